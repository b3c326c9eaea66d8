/*
 * Loads one page of system messages. SysMsglist asks the injected RetrofitHelper for that page,
 * runs the stream through RxUtil.compose(), and sends a result code 0 reply's list to the View and
 * any other code's message to onError.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.bean.SystemBean;
import com.cydania.souvenirhouse.contact.SystemMsgContract;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class SystemMsgPresenter extends RxPresenter<SystemMsgContract.View> implements SystemMsgContract.Presenter {

    private RetrofitHelper helper;

    @Inject
    SystemMsgPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }

    @Override
    public void SysMsglist(int page) {
        helper.SysMsglist(page)
                .compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse<List<SystemBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept with the base class through addSubscription; this Observer holds no
                        // other reference to the request.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse<List<SystemBean>> value) {
                        // A null mView means there is no View to notify, so the reply is dropped.
                        if (mView == null)
                            return;
                        if (value.getResultCode() == 0) {
                            mView.getSysMsglistData(value.getData());
                        } else {
                            mView.onError(value.getMessage());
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
                        // Reached after onNext for both result codes, so an error code yields
                        // onError and then onComplete. It is not reached after a stream failure.
                        if (mView != null) {
                            mView.onComplete();
                        }
                    }
                });
    }
}
