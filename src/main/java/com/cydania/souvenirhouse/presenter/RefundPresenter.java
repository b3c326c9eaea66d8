/*
 * Presenter for a refund request screen. Refund loads refund data for an order and SaveRefund
 * submits the refund form, each through RetrofitHelper and RxUtil.compose(). Result code 0 goes to
 * the matching view callback. Other codes and stream errors go to the view's onError with a
 * message, and onComplete is forwarded when the stream ends. Every callback checks mView first, so
 * nothing reaches a missing view.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.bean.refund.RefundData;
import com.cydania.souvenirhouse.contact.RefundContract;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class RefundPresenter extends RxPresenter<RefundContract.View> implements RefundContract.Presenter {
    private RetrofitHelper helper;

    @Inject
    RefundPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }

    @Override
    public void Refund(String orderid) {
        // Fetches the RefundData for one order id. On code 0 the data goes to GetRefundData;
        // otherwise the server message goes to onError.
        helper.Refund(orderid)
                .compose(RxUtil.compose())
                .subscribe(new io.reactivex.Observer<MainHttpResponse<RefundData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable reaches the base class before any response is delivered.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse<RefundData> refundDataMainHttpResponse) {
                        if (mView == null){
                            return;
                        }
                        // A non-zero code is not an Rx error, so onComplete still runs afterwards
                        // and the view receives onError followed by onComplete.
                        if (refundDataMainHttpResponse.getResultCode() == 0){
                            mView.GetRefundData(refundDataMainHttpResponse.getData());
                        }else{
                            mView.onError(refundDataMainHttpResponse.getMessage());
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

    @Override
    public void SaveRefund(String orderid, String itype, String refundamount, String name, String phone, String region, String address, String betype) {
        // All eight form strings go to the helper in the order they were received. None are
        // checked or trimmed here, so empty or null values reach the endpoint unchanged.
        helper.SaveRefund(orderid,itype,refundamount,name,phone,region,address,betype)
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
                            // Success carries only the server message, and that message becomes
                            // the argument of GetSaveRefundData.
                            mView.GetSaveRefundData(mainHttpResponse.getMessage());
                        }else{
                            mView.onError(mainHttpResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView!=null){
                            // Transport or parsing failures land here instead of onNext, and the
                            // view gets only the exception's message.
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
