/*
 * Loads the category list over the network and hands it to the attached view. GetTypeInfo sends
 * the helper's request through RxUtil.compose() and subscribes an Observer that registers its
 * Disposable with the RxPresenter base. On a response it either passes parsed CategoryBean objects
 * to the view or sends the server message to onError. The result callbacks check mView first, so
 * nothing is delivered while no view is set.
 */
package com.cydania.souvenirhouse.presenter;

import com.alibaba.fastjson.JSON;
import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.contact.CategoriesContract;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.model.home.CategoryBean;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class CategoriesPresenter extends RxPresenter<CategoriesContract.View> implements CategoriesContract.Presenter {
    private RetrofitHelper helper;

    /**
     * Package-private so that only code in this package, such as CategoriesPresenter_Factory, can
     * call it directly.
     */
    @Inject
    CategoriesPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }

    @Override
    public void GetTypeInfo() {
        helper.GetTypeInfo().compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable goes to RxPresenter's addSubscription as soon as the
                        // request starts, before any onNext can arrive.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse response) {
                        if (mView == null) return;
                        // A result code of 0 counts as success; any other code sends getMessage()
                        // to the view's onError instead of data.
                        if (response.getResultCode() == 0) {
                            // The response type is raw, so getData() is written back to a JSON
                            // string with fastjson and parsed again as a list of CategoryBean,
                            // turning whatever object the payload holds into typed beans.
                            List<CategoryBean> categoryBeanList = JSON.parseArray(JSON.toJSONString(response.getData()),CategoryBean.class);
                            mView.GetTypeInfoData(categoryBeanList);
                        } else {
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
