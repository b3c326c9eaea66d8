/*
 * Fetches one page of the product list, with search, sort and filter options, through
 * RetrofitHelper and hands the resulting GoodListBean list to the GoodListContract view. The
 * request goes through RxUtil.compose(), and its Disposable is registered with the RxPresenter
 * base via addSubscription. Responses are dropped when no view is attached.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.bean.GoodListBean;
import com.cydania.souvenirhouse.contact.GoodListContract;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class GoodListPresenter extends RxPresenter<GoodListContract.View> implements GoodListContract.Presenter {
    private RetrofitHelper helper;
    @Inject
    GoodListPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }

    /**
     * All six arguments go to the helper unchanged and in the same order; this class keeps no page
     * or query state, so the caller must resend every option for each page.
     */
    @Override
    public void GetProductList(int page, String productSpecificationId, String keyWord, String orderBy, String sort, String filter) {
        helper.GetProductList(page,productSpecificationId,keyWord,orderBy,sort,filter)
                .compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse<List<GoodListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse<List<GoodListBean>> goodListBeans) {
                        if (mView == null) {
                            return;
                        }
                        if (goodListBeans.getResultCode()==0) {
                            // On resultCode 0, the list is passed on as received, empty pages
                            // included.
                            mView.getProductListData(goodListBeans.getData());
                        }else {
                            mView.onError(goodListBeans.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // The message may be null and is forwarded as is.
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
