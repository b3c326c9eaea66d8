/*
 * Fetches distribution order lists for the DistributionCashContract view. CustomreOrder passes
 * page and state to the helper, sends the request through RxUtil.compose() and registers the
 * Disposable with RxPresenter. It delivers the typed list of DistributionData to
 * getCustomreOrderData when the result code is 0.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.bean.DistributionData;
import com.cydania.souvenirhouse.contact.DistributionCashContract;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class DistributionPresenter extends RxPresenter<DistributionCashContract.View> implements DistributionCashContract.Presenter {
    private RetrofitHelper helper;

    @Inject
    DistributionPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }

    @Override
    public void CustomreOrder(int page, String state) {
        helper.CustomreOrder(page, state)
                .compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse<List<DistributionData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse<List<DistributionData>> response) {
                        // Returning early when no view is set means a late response is dropped
                        // rather than delivered.
                        if (mView == null) return;
                        if (response.getResultCode() == 0) {
                            mView.getCustomreOrderData(response.getData());
                        } else {
                            // A non-zero result code sends the server message to onError, and
                            // getCustomreOrderData is not called.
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
