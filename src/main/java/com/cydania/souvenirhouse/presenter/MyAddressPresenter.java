/*
 * Loads the user's saved addresses, deletes one and marks one as default over the network,
 * reporting each outcome to the address view. Each method wraps a RetrofitHelper call in
 * RxUtil.compose, hands the subscription to addSubscription and forwards the outcome to the
 * inherited mView, skipping the call when that field is null. A result code of 0 is treated as
 * success. Any other code, like a thrown error, goes to the view's onError with the server or
 * exception message.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.contact.MyAddressContract;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.model.mine.Address;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class MyAddressPresenter extends RxPresenter<MyAddressContract.View> implements MyAddressContract.Presenter {
    private RetrofitHelper helper;

    @Inject
    MyAddressPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }


    /**
     * The int argument is sent to the helper as the request's only parameter and is not handed
     * back. On success, the view receives the list from getData() as it is, with no null or
     * emptiness check here.
     */
    @Override
    public void GetAddres(int position) {
        helper.GetAddres(position)
                .compose(RxUtil.<MainHttpResponse<List<Address>>>compose())
                .subscribe(new Observer<MainHttpResponse<List<Address>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The base presenter holds this disposable; nothing else in this class
                        // keeps a reference to the running request.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse<List<Address>> response) {
                        if (mView == null)return;
                        if (response.getResultCode()==0){
                            mView.getAddresData(response.getData());
                        }else {
                            mView.onError(response.getMessage());
                        }
                    }

                    // Failures other than a non-zero result code come in here, and e.getMessage()
                    // may be null.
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
     * Only addressId goes to the server. position stays local and is echoed back unchanged with
     * the message on success, so the callback can tell which list entry the request concerned. On
     * failure, position is not reported.
     */
    @Override
    public void DelAddres(String addressId,int position) {
        helper.DelAddres(addressId)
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
                            mView.getDelAddresData(response.getMessage(),position);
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
     * Nothing about the request is echoed back here; the view gets only the server message, so it
     * must already know which address it asked to make default.
     */
    @Override
    public void DefaultAddres(String addressId) {
        helper.DefaultAddres(addressId)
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
                            mView.getDefaultAddres(response.getMessage());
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
