/*
 * Loads the user's orders by type and page and runs the per-order actions: cancel, delete, remind
 * and confirm receipt. Every action sends one RetrofitHelper request through RxUtil.compose,
 * registers the subscription via addSubscription, and passes the result to the inherited mView
 * unless it is null. Result code 0 counts as success; otherwise the server message goes to the
 * view's onError, the same callback used for thrown errors. All actions but RemindOrder echo the
 * type argument back, so the view knows which order list a reply belongs to.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.bean.order.ChangeStatusOrderBean;
import com.cydania.souvenirhouse.bean.order.MyOrderRoot;
import com.cydania.souvenirhouse.contact.MyOrderContract;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class MyOrderPresenter extends RxPresenter<MyOrderContract.View> implements MyOrderContract.Presenter {
    private RetrofitHelper helper;

    @Inject
    MyOrderPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }

    /**
     * Both type and page go into the request, but only type is echoed back with the list, so a
     * caller issuing several pages must track itself which page it asked for.
     */
    @Override
    public void OrderListJson(int type, int page) {
        helper.OrderListJson(type, page)
                .compose(RxUtil.<MainHttpResponse<List<MyOrderRoot>>>compose())
                .subscribe(new Observer<MainHttpResponse<List<MyOrderRoot>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse<List<MyOrderRoot>> response) {
                        if (mView == null)return;
                        if (response.getResultCode()==0){
                            // getData() is forwarded unchecked, so an empty or null list reaches
                            // the view as is.
                            mView.getOrderListData(response.getData(),type);
                        }else {
                            mView.onError(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null)
                            mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null)
                            mView.onComplete();
                    }
                });
    }

    /**
     * Only orderId is sent; type never leaves the presenter. On success, type is returned
     * alongside the message and the ChangeStatusOrderBean from getData().
     */
    @Override
    public void CancelOrder(String orderId,int type) {
        helper.CancelOrder(orderId)
                .compose(RxUtil.<MainHttpResponse<ChangeStatusOrderBean>>compose())
                .subscribe(new Observer<MainHttpResponse<ChangeStatusOrderBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The base presenter keeps this disposable; it is the only reference to
                        // the running request.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse<ChangeStatusOrderBean> response) {
                        if (mView == null)return;
                        // A code of 0 is the only success value. The status bean from getData() is
                        // passed on without a null check.
                        if (response.getResultCode()==0){
                            mView.getCancelOrderData(response.getMessage(),response.getData(),type);
                        }else {
                            mView.onError(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null)
                            mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null)
                            mView.onComplete();
                    }
                });
    }

    /**
     * Unlike cancel and receipt, a successful delete carries no data, only the message and the
     * echoed type.
     */
    @Override
    public void DelOrder(String orderId,int type) {
        helper.DelOrder(orderId)
                .compose(RxUtil.<MainHttpResponse>compose())
                .subscribe(new Observer<MainHttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse response) {
                        if (mView == null)return;
                        if (response.getResultCode()==0){
                            mView.getDelOrderData(response.getMessage(),type);
                        }else {
                            mView.onError(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null)
                            mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null)
                            mView.onComplete();
                    }
                });
    }

    /**
     * The one order action that echoes nothing back. Success returns just the server message, so
     * the view cannot tell from the callback which order was reminded if several requests are
     * pending.
     */
    @Override
    public void RemindOrder(String orderId) {
        helper.RemindOrder(orderId)
                .compose(RxUtil.<MainHttpResponse>compose())
                .subscribe(new Observer<MainHttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse response) {
                        if (mView == null) return;
                        if (response.getResultCode() == 0) {
                            mView.getRemindOrderData(response.getMessage());
                        } else {
                            mView.onError(response.getMessage());
                        }
                    }

                    // Network or parsing failures arrive here rather than in onNext, and
                    // e.getMessage() can be null.
                    @Override
                    public void onError(Throwable e) {
                        if (mView != null)
                            mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null)
                            mView.onComplete();
                    }
                });
    }

    /**
     * Works like CancelOrder, but getReceiptOrderData takes type before the data, so the argument
     * order differs between the two callbacks.
     */
    @Override
    public void ReceiptOrder(String orderId, int type) {
        helper.ReceiptOrder(orderId)
                .compose(RxUtil.<MainHttpResponse<ChangeStatusOrderBean>>compose())
                .subscribe(new Observer<MainHttpResponse<ChangeStatusOrderBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse<ChangeStatusOrderBean> response) {
                        if (mView == null)return;
                        if (response.getResultCode()==0){
                            mView.getReceiptOrderData(response.getMessage(),type,response.getData());
                        }else {
                            mView.onError(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null)
                            mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null)
                            mView.onComplete();
                    }
                });
    }


}
