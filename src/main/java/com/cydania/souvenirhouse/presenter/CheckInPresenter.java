/*
 * Loads and saves store entry data for the CheckInContract view. StoreEnterDetail fetches a
 * StoreEnterDetail object and passes it to getStoreEnterDetail. SaveStore sends ten text fields
 * and, on success, passes only the server's message to getSaveStore. Both methods send the request
 * through RxUtil.compose() and register the Disposable with RxPresenter. A result code of 0 means
 * success; any other code, or a thrown error, reaches the view's onError. Each result callback
 * returns early when mView is null.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.bean.store.StoreEnterDetail;
import com.cydania.souvenirhouse.contact.CheckInContract;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class CheckInPresenter extends RxPresenter<CheckInContract.View> implements CheckInContract.Presenter {
    private RetrofitHelper helper;

    @Inject
    CheckInPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }

    @Override
    public void StoreEnterDetail() {
        helper.StoreEnterDetail().compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse<StoreEnterDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse<StoreEnterDetail> response) {
                        if (mView == null) return;
                        if (response.getResultCode() == 0) {
                            // The typed response lets getData() go to the view as it is, with no
                            // JSON round trip.
                            mView.getStoreEnterDetail(response.getData());
                        } else {
                            mView.onError(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) mView.onComplete();
                    }
                });
    }

    /**
     * Every argument is a String and goes to helper.SaveStore in the same position, so the
     * compiler cannot catch swapped arguments; the argument order here and at each call site must
     * match the helper's parameter order.
     */
    @Override
    public void SaveStore(String store, String linkman, String address, String provice, String city, String area, String lat, String lng, String desc, String caption) {
        helper.SaveStore(store, linkman, address, provice, city, area, lat, lng, desc, caption)
                .compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse response) {
                        if (mView == null) return;
                        if (response.getResultCode() == 0) {
                            // On success the view receives the response message text, not
                            // getData(); any payload the server returns here is ignored.
                            mView.getSaveStore(response.getMessage());
                        } else {
                            mView.onError(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) mView.onComplete();
                    }
                });
    }
}
