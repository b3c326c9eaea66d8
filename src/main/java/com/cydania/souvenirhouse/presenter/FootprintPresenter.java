/*
 * Loads one page of browsing history through RetrofitHelper and passes the list of FootPrintBean
 * entries to the FootprintContract view. The request goes through RxUtil.compose(), and its
 * Disposable is registered with the RxPresenter base via addSubscription. Every callback first
 * checks that a view is attached.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.bean.foot.FootPrintBean;
import com.cydania.souvenirhouse.contact.FootprintContract;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class FootprintPresenter extends RxPresenter<FootprintContract.View>implements FootprintContract.Presenter {
    private RetrofitHelper helper;
    @Inject
    FootprintPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }

    /**
     * pageIndex is forwarded unchanged; this class keeps no page counter, so the caller must track
     * which page comes next.
     */
    @Override
    public void BrowseHistory(int pageIndex) {
        helper.BrowseHistory(pageIndex)
                .compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse<List<FootPrintBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse<List<FootPrintBean>> listMainHttpResponse) {
                        if (mView == null) {
                            return;
                        }
                        // On resultCode 0, the list from getData() is passed on without a null or
                        // empty check, so an empty page reaches the view as is.
                        if (listMainHttpResponse.getResultCode()==0) {
                            mView.getBrowseHistoryData(listMainHttpResponse.getData());
                        }else {
                            mView.onError(listMainHttpResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Failures surface as the throwable's message, which may be null.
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
