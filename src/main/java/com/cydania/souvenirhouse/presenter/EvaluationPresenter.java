/*
 * Submits an order evaluation with three scores to the server through RetrofitHelper and reports
 * the outcome to the attached EvaluationContract view. The request stream is passed through
 * RxUtil.compose() and observed by an anonymous Observer, whose Disposable is registered with the
 * RxPresenter base via addSubscription.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.contact.EvaluationContract;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class EvaluationPresenter extends RxPresenter<EvaluationContract.View>  implements EvaluationContract.Presenter{
    private RetrofitHelper helper;
    @Inject
    EvaluationPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }


    @Override
    public void MakeEvaluation(String orderId, float score, float logisticsScore, float serviceScore) {
        helper.MakeEvaluation(orderId,score,logisticsScore,serviceScore)
                .compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse mainHttpResponse) {
                        // With no view attached, the response is dropped silently.
                        if (mView == null) {
                            return;
                        }
                        // A resultCode of 0 counts as success and hands the server message to
                        // getMakeEvaluation; any other code sends the same message to onError.
                        if (mainHttpResponse.getResultCode()==0) {
                            mView.getMakeEvaluation(mainHttpResponse.getMessage());
                        }else {
                            mView.onError(mainHttpResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Transport or parsing failures reach the view as the throwable's message,
                        // which may be null.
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
