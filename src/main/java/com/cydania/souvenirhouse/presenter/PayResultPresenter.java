/*
 * Loads a product list for the payment-result screen through the injected RetrofitHelper. The
 * single request goes through RxUtil.compose(), its Disposable is handed to addSubscription, and a
 * result code of 0 passes the list of GoodBean to the view. Any other code, or a transport
 * failure, reaches onError, completion reaches onComplete, and each view call is skipped when
 * mView is null.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.contact.PayResultContract;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.model.main.GoodBean;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class PayResultPresenter extends RxPresenter<PayResultContract.View> implements PayResultContract.Presenter {
    private RetrofitHelper helper;

    @Inject
    PayResultPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }

    /**
     * Takes no arguments, so every call sends the same request; the whole list goes to the view in
     * one call rather than item by item.
     */
    @Override
    public void ProductList() {
        helper.ProductList().compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse<List<GoodBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse<List<GoodBean>> objectCommonResponse) {
                        if (mView == null) return;
                        if (objectCommonResponse.getResultCode() == 0) {
                            // The list is passed on as received, with no filtering or copying in
                            // this presenter.
                            mView.getProductListData(objectCommonResponse.getData());
                        } else {
                            mView.onError(objectCommonResponse.getMessage());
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
