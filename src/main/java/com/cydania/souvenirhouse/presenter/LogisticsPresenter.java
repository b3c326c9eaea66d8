/*
 * Fetches shipment tracking for one express number and passes it to a LogisticsContract.View.
 * GetExpress sends the number through the injected RetrofitHelper and RxUtil.compose(), and
 * registers the subscription with addSubscription. On a result code of 0 it hands the
 * LogisticsData to getExpressData. Other codes and stream errors go to the view's onError, and a
 * null mView makes each callback do nothing.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.bean.logistics.LogisticsData;
import com.cydania.souvenirhouse.contact.LogisticsContract;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * @函数功能: 物流列表
 */

public class LogisticsPresenter extends RxPresenter<LogisticsContract.View> implements LogisticsContract.Presenter {

    private RetrofitHelper helper;


    @Inject
    LogisticsPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }

    @Override
    public void GetExpress(String expressno) {
        // Each call starts a separate request. Calling GetExpress twice in quick succession can
        // therefore produce two getExpressData calls in the order the replies arrive, not the
        // order of the calls.
        helper.GetExpress(expressno).compose(RxUtil.compose()).subscribe(new Observer<MainHttpResponse<LogisticsData>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(MainHttpResponse<LogisticsData> logisticsDataMainHttpResponse) {
                if (mView == null) return;
                if (logisticsDataMainHttpResponse.getResultCode() == 0) {//成功
                    mView.getExpressData(logisticsDataMainHttpResponse.getData());
                } else {
                    mView.onError(logisticsDataMainHttpResponse.getMessage());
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
