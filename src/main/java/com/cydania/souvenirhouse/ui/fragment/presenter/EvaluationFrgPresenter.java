/*
 * Loads a shop's evaluations over the network and forwards the outcome to the attached view.
 * GetShopEvaluation builds the request through RetrofitHelper, applies RxUtil.compose(), and
 * subscribes an Observer that registers its Disposable with the inherited addSubscription. That
 * Observer then routes success data, server-side errors, stream failures and completion to mView.
 */
package com.cydania.souvenirhouse.ui.fragment.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.bean.evaluation.ShopEvaluation;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.ui.fragment.contact.EvaluationFrgContract;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class EvaluationFrgPresenter extends RxPresenter<EvaluationFrgContract.View>
        implements EvaluationFrgContract.Presenter {
    private RetrofitHelper helper;

    @Inject
    EvaluationFrgPresenter(RetrofitHelper retrofitHelper) {
        this.helper = retrofitHelper;
    }

    @Override
    public void GetShopEvaluation(String shopId) {
        helper.GetShopEvaluation(shopId).compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse<List<ShopEvaluation>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse<List<ShopEvaluation>> listMainHttpResponse) {
                        if (mView == null) return;
                        // Only a result code of exactly 0 hands the data list to the view. Any
                        // other code, such as 1 or -1, sends the server message to onError
                        // instead, and the stream can still complete afterwards, so the view may
                        // get onError followed by onComplete.
                        if (listMainHttpResponse.getResultCode() == 0)
                            mView.getShopEvaluationData(listMainHttpResponse.getData());
                        else
                            mView.onError(listMainHttpResponse.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable.getMessage() can return null, so the view's onError must
                        // accept a null message.
                        if (mView != null)
                            mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) mView.onComplete();
                    }
                });
    }
}
