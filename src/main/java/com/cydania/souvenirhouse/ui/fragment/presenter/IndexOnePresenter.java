/*
 * Fetches the home page data and reports it to the attached view. GetIndex takes no arguments,
 * starts a request through RetrofitHelper, applies RxUtil.compose(), and hands the Disposable to
 * the inherited addSubscription before any result arrives.
 */
package com.cydania.souvenirhouse.ui.fragment.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.model.home.HomeData;
import com.cydania.souvenirhouse.ui.fragment.contact.IndexOneContract;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class IndexOnePresenter extends RxPresenter<IndexOneContract.View>
        implements IndexOneContract.Presenter {
    private RetrofitHelper helper;

    @Inject
    IndexOnePresenter(RetrofitHelper retrofitHelper) {
        this.helper = retrofitHelper;
    }

    @Override
    public void GetIndex() {
        helper.GetIndex().compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse<HomeData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse<HomeData> homeDataMainHttpResponse) {
                        // With no view attached the response is ignored entirely, including any
                        // error message it carries.
                        if (mView == null) return;
                        // Only result code 0 counts as success and delivers HomeData. For example,
                        // code 2 would pass getMessage() to the view's onError, after which
                        // onComplete may still reach the view.
                        if (homeDataMainHttpResponse.getResultCode() == 0) {
                            mView.getIndexData(homeDataMainHttpResponse.getData());
                        } else {
                            mView.onError(homeDataMainHttpResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure reported by the stream ends it here, so RxJava does not call
                        // onComplete afterwards.
                        if (mView != null) {
                            mView.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) mView.onComplete();
                    }
                });
    }
}
