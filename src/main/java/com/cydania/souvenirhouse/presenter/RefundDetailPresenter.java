/*
 * Presenter for a refund's detail screen. Each public method calls one RetrofitHelper endpoint,
 * passes the stream through RxUtil.compose() and reports the outcome to the attached view. A
 * response with result code 0 counts as success and goes to that method's own view callback. Any
 * other code, and any stream error, goes to the view's onError with a message. Every callback
 * checks mView first, so replies that arrive while no view is attached are dropped.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.bean.refund.RefundDetailRoot;
import com.cydania.souvenirhouse.contact.RefundDetailContract;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class RefundDetailPresenter extends RxPresenter<RefundDetailContract.View> implements RefundDetailContract.Presenter {
    private RetrofitHelper helper;

    @Inject
    RefundDetailPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }

    /**
     * 退款明细
     * @param refundid
     */
    @Override
    public void RefundDetails(String refundid) {
        // Loads the detail record for one refund id. On code 0 the RefundDetailRoot payload
        // reaches getRefundDetailsData unchecked, so a null payload is passed on as null.
        helper.RefundDetails(refundid)
                .compose(RxUtil.compose())
                .subscribe(new io.reactivex.Observer<MainHttpResponse<RefundDetailRoot>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is handed to the base class's addSubscription as soon as
                        // the request starts, before any response can arrive.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse<RefundDetailRoot> refundDetailRootMainHttpResponse) {
                        if (mView == null){
                            return;
                        }
                        // A non-zero code is reported through the same onError as a network
                        // failure, so the view cannot tell the two apart by callback. Because
                        // calling view.onError does not end the Rx stream, onComplete still
                        // follows and the view sees both callbacks.
                        if (refundDetailRootMainHttpResponse.getResultCode() == 0){
                            mView.getRefundDetailsData(refundDetailRootMainHttpResponse.getData());
                        }else{
                            mView.onError(refundDetailRootMainHttpResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView!=null){
                            mView.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView!=null){
                            mView.onComplete();
                        }
                    }
                });
    }

    /**
     * 撤销退款
     * @param salesreturnsid 退款ID
     */
    @Override
    public void CancelRefund(String salesreturnsid) {
        // The raw MainHttpResponse carries no typed payload, so on success only the server message
        // is passed to getCancelRefundData.
        helper.CancelRefund(salesreturnsid)
                .compose(RxUtil.compose())
                .subscribe(new io.reactivex.Observer<MainHttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse mainHttpResponse) {
                        if (mView == null){
                            return;
                        }
                        if (mainHttpResponse.getResultCode() == 0){
                            mView.getCancelRefundData(mainHttpResponse.getMessage());
                        }else{
                            mView.onError(mainHttpResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView!= null){
                            // Only the exception's message is passed on, and some exceptions carry
                            // a null message.
                            mView.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView!=null){
                            mView.onComplete();
                        }
                    }
                });
    }
}
