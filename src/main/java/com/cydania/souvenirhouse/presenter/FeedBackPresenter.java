/*
 * Sends a feedback text and a contact string to the server through RetrofitHelper and reports the
 * result to the FeedBackContract view. The request goes through RxUtil.compose(), and its
 * Disposable is registered with the RxPresenter base. Each callback checks that a view is still
 * attached before touching it.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.contact.FeedBackContract;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class FeedBackPresenter extends RxPresenter<FeedBackContract.View> implements FeedBackContract.Presenter{
    private RetrofitHelper helper;
    @Inject
    FeedBackPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }

    @Override
    public void Feddback(String faContent, String faContact) {
        helper.Feddback(faContent,faContact)
                .compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse mainHttpResponse) {
                        if (mView == null) {
                            return;
                        }
                        // A resultCode of 0 passes the server message to getFeddback; anything
                        // else sends that message to onError.
                        if (mainHttpResponse.getResultCode()==0) {
                            mView.getFeddback(mainHttpResponse.getMessage());
                        }else {
                            mView.onError(mainHttpResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // The throwable's message can be null, and that null is forwarded as is.
                        if (mView != null) {
                            mView.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // This runs after onNext even when the response carried a non-zero code,
                        // so the view may see onError and then onComplete.
                        if (mView != null) {
                            mView.onComplete();
                        }
                    }
                });

    }
}
