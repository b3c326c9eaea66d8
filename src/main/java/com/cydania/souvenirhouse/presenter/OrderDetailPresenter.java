/*
 * Runs the order-detail screen's network actions: fetching one order, requesting payment data,
 * checking payment state, and cancelling, deleting, reminding or confirming receipt of an order.
 * Each public method takes one request observable from the injected RetrofitHelper and pipes it
 * through RxUtil.compose(). It then subscribes an anonymous Observer that hands its Disposable to
 * addSubscription and turns the reply into a call on the view. A result code of 0 goes to the
 * method's own success callback; OrderPayment and PaymentState also single out code 1; every other
 * code goes to onError with the server's message. Transport failures reach onError with the
 * throwable's message and the end of the stream reaches onComplete, and every callback checks
 * mView for null first.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.bean.order.ChangeStatusOrderBean;
import com.cydania.souvenirhouse.bean.order.OrderDetailBean;
import com.cydania.souvenirhouse.contact.OrderDetailContract;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.payUtils.PayData;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class OrderDetailPresenter extends RxPresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter {
    /**
     * Source of every request observable in this class; it is set once by the constructor and only
     * read afterwards.
     */
    private RetrofitHelper helper;

    @Inject
    OrderDetailPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }

    /**
     * Loads one order by its id and, on result code 0, hands the OrderDetailBean payload to
     * getOrderDetailData; the view gets either that data or an error message, never both from one
     * reply.
     */
    @Override
    public void OrderDetail(String orderId) {
        helper.OrderDetail(orderId).compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse<OrderDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Passes the subscription to the RxPresenter base class's addSubscription
                        // as soon as the request starts; every observer in this class does the
                        // same before any reply can arrive.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse<OrderDetailBean> objectCommonResponse) {
                        // Returning early when the view is gone skips both the success and the
                        // error callbacks, so a reply that lands after the view is detached has no
                        // effect.
                        if (mView == null) return;
                        // Code 0 is the only success code in this method; any other value, for
                        // example 1 or 500, takes the else branch and shows the server's message
                        // instead of data.
                        if (objectCommonResponse.getResultCode() == 0) {
                            mView.getOrderDetailData(objectCommonResponse.getData());
                        } else {
                            mView.onError(objectCommonResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // Reached for failures that produce no response object, unlike the
                            // server error codes above; only the message string is forwarded, and
                            // Throwable.getMessage() may return null.
                            mView.onError(e.getMessage());
                        }

                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            // Signals the end of the request to the view, which happens after
                            // onNext for a normal reply.
                            mView.onComplete();
                        }

                    }
                });
    }

    /**
     * Requests the payment data for an order with the chosen pay type and channel; the three
     * arguments go to the helper unchanged.
     */
    @Override
    public void OrderPayment(String couponId, int payType, int payChannel) {
        helper.OrderPayment( couponId,payType,payChannel).compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse<PayData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse<PayData> objectCommonResponse) {
                        if (mView == null) return;
                        if (objectCommonResponse.getResultCode() == 0) {
                            // payType is captured from the method argument and sent back beside
                            // the PayData, so the view knows which pay type the returned data
                            // belongs to.
                            mView.getOrderPayment(objectCommonResponse.getData(), payType);
                        } else if(1 == objectCommonResponse.getResultCode()){
                            // Result code 1 has its own view callback, separate from the generic
                            // error: code 1 reaches getOrderError, while code 3, for example,
                            // reaches onError.
                            mView.getOrderError(objectCommonResponse.getMessage());
                        }else {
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
     * Checks the payment status; only couponId is sent to the server, and payType is used locally
     * to decide how a result code of 1 is reported.
     */
    @Override
    public void PaymentState(String couponId, int payType) {
        helper.PaymentState( couponId).compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse objectCommonResponse) {
                        if (mView == null) return;
                        if (objectCommonResponse.getResultCode() == 0) {
                            // On success the view receives only the server's message, because this
                            // response carries no typed payload.
                            mView.getPaymentState(objectCommonResponse.getMessage());
                        }else if(1 == objectCommonResponse.getResultCode() && payType == 1){
                            // Code 1 goes to getPaymentTwoState only when payType is 1; with
                            // payType 2, the same code 1 fails this test and ends in onError.
                            mView.getPaymentTwoState(objectCommonResponse.getMessage());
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
     * Cancels an order by id; on code 0 both the server message and the ChangeStatusOrderBean
     * payload go to getCancelOrderData.
     */
    @Override
    public void CancelOrder(String orderId) {
        helper.CancelOrder(orderId).compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse<ChangeStatusOrderBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse<ChangeStatusOrderBean> objectCommonResponse) {
                        if (mView == null) return;
                        if (objectCommonResponse.getResultCode() == 0) {
                            mView.getCancelOrderData(objectCommonResponse.getMessage(),objectCommonResponse.getData());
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
     * Deletes an order by id; the untyped response means only the result code and message are
     * read, and the message is what the view gets on success.
     */
    @Override
    public void DelOrder(String orderId) {
        helper.DelOrder(orderId).compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse objectCommonResponse) {
                        if (mView == null) return;
                        if (objectCommonResponse.getResultCode() == 0) {
                            mView.getDelOrderData(objectCommonResponse.getMessage());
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
     * Sends a reminder for an order by id; as in DelOrder, only the message is passed to the view
     * on code 0.
     */
    @Override
    public void RemindOrder(String orderId) {
        helper.RemindOrder(orderId).compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse objectCommonResponse) {
                        if (mView == null) return;
                        if (objectCommonResponse.getResultCode() == 0) {
                            mView.getRemindOrderData(objectCommonResponse.getMessage());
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
     * Confirms receipt of an order by id and reports success through getCancelOrderData, the same
     * view callback that CancelOrder uses, with the same message and ChangeStatusOrderBean
     * arguments.
     */
    @Override
    public void ReceiptOrder(String orderId) {
        helper.ReceiptOrder(orderId).compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse<ChangeStatusOrderBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse<ChangeStatusOrderBean> objectCommonResponse) {
                        if (mView == null) return;
                        if (objectCommonResponse.getResultCode() == 0) {
                            mView.getCancelOrderData(objectCommonResponse.getMessage(),objectCommonResponse.getData());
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
