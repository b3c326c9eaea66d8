/*
 * Drives order confirmation and payment: it loads the confirmation list for a cart, submits the
 * order, requests payment data and checks the payment state. Each method subscribes to one
 * RetrofitHelper observable run through RxUtil.compose(), gives the Disposable to addSubscription,
 * and maps the reply onto the view. A result code of 0 calls the success callback and other codes
 * call onError with the server message, except in OrderPayment, where code 1 has its own callback.
 * The observers check mView for null before each view call, so replies after the view is gone are
 * ignored.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.bean.order.OrderBean;
import com.cydania.souvenirhouse.bean.order.PayOrder;
import com.cydania.souvenirhouse.contact.OrderContract;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.payUtils.PayData;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class OrderPresenter extends RxPresenter<OrderContract.View> implements OrderContract.Presenter {
    /**
     * Injected request source shared by all four methods; only the constructor assigns it.
     */
    private RetrofitHelper helper;

    @Inject
    OrderPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }

    /**
     * Builds the confirmation data for a cart with the chosen coupon and address ids, passing all
     * three unchanged; on code 0 the OrderBean goes to getFastConfirmListData.
     */
    @Override
    public void FastConfirmList(String cartId, String userCouponId, String userAddressId) {
        helper.FastConfirmList(cartId, userCouponId, userAddressId).compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse<OrderBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse<OrderBean> objectCommonResponse) {
                        if (mView == null) return;
                        if (objectCommonResponse.getResultCode() == 0) {
                            mView.getFastConfirmListData(objectCommonResponse.getData());
                        } else {
                            mView.onError(objectCommonResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onError(e.getMessage());
                        }

                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onComplete();
                        }

                    }
                });
    }

    @Override
    public void SubmitOrder(String userCouponId, String userAddressId, String cartId, int buyerMessage) {
        // The helper takes all four values as strings, so the int buyerMessage is converted first,
        // for example 5 becomes "5"; the other three ids are passed in a different order from the
        // method's own parameters.
        helper.SubmitOrder(userCouponId, userAddressId, cartId, String.valueOf(buyerMessage)).compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse<PayOrder>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse<PayOrder> objectCommonResponse) {
                        if (mView == null) return;
                        if (objectCommonResponse.getResultCode() == 0) {
                            // A successful submit gives the view both the server message and the
                            // PayOrder payload in one call.
                            mView.getSubmitOrder(objectCommonResponse.getMessage(), objectCommonResponse.getData());
                        } else {
                            mView.onError(objectCommonResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onError(e.getMessage());
                        }

                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onComplete();
                        }

                    }
                });
    }

    /**
     * Same flow as the order-detail payment request: payType comes back with the PayData on code
     * 0, code 1 goes to getOrderError, and any other code goes to onError.
     */
    @Override
    public void OrderPayment(String couponId, int payType, int payChannel) {
        helper.OrderPayment(couponId, payType, payChannel).compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse<PayData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse<PayData> objectCommonResponse) {
                        if (mView == null) return;
                        if (objectCommonResponse.getResultCode() == 0) {
                            mView.getOrderPayment(objectCommonResponse.getData(), payType);
                        } else if (1 == objectCommonResponse.getResultCode()) {
                            mView.getOrderError(objectCommonResponse.getMessage());
                        } else {
                            mView.onError(objectCommonResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onError(e.getMessage());
                        }

                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onComplete();
                        }

                    }
                });
    }

    /**
     * Checks payment state for an order id; unlike the order-detail version there is no code-1
     * branch, so any non-zero code, 1 included, ends in onError.
     */
    @Override
    public void PaymentState(String orderId) {
        helper.PaymentState(orderId).compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse objectCommonResponse) {
                        if (mView == null) return;
                        if (objectCommonResponse.getResultCode() == 0) {
                            mView.getPaymentState(objectCommonResponse.getMessage());
                        } else {
                            mView.onError(objectCommonResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onError(e.getMessage());
                        }

                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onComplete();
                        }

                    }
                });
    }

}
