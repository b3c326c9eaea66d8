/*
 * Loads the MineBean shown by a MineContract.View. GetMyInfo requests it through RetrofitHelper
 * and RxUtil.compose(), registers the subscription with addSubscription, and on a result code of 0
 * delivers it through GetMyInfoData. Other codes and stream errors go to onError, and a null mView
 * makes each callback do nothing.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.contact.MineContract;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.model.mine.MineBean;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * @函数功能:我的页presenter
 */

public class MinePresenter extends RxPresenter<MineContract.View> implements MineContract.Presenter {

    private RetrofitHelper helper;

    @Inject
    MinePresenter(RetrofitHelper helper) {
        this.helper = helper;
    }

    @Override
    public void GetMyInfo() {
        helper.GetMyInfo().compose(RxUtil.compose()).subscribe(new Observer<MainHttpResponse<MineBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(MainHttpResponse<MineBean> mineBeanMainHttpResponse) {
                if (mView == null) return;
                if (mineBeanMainHttpResponse.getResultCode() == 0) {//成功
                    mView.GetMyInfoData(mineBeanMainHttpResponse.getData());
                } else {
                    mView.onError(mineBeanMainHttpResponse.getMessage());
                }
            }

            // onComplete runs after a successful delivery or after a non-zero code. After a
            // network error, the view gets onError with no onComplete following it.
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
