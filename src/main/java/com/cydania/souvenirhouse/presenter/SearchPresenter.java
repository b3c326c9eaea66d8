/*
 * Presenter for the search screen, with two argument-free requests made through RetrofitHelper and
 * RxUtil.compose(). Search returns a list of SearchBean. DelSearch returns only a message on
 * success. Result code 0 goes to getSearchData or getDelSearchData, while other codes and stream
 * errors go to onError. Every callback returns early when mView is null.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.bean.SearchBean;
import com.cydania.souvenirhouse.contact.SearchContract;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class SearchPresenter extends RxPresenter<SearchContract.View> implements SearchContract.Presenter {
    private RetrofitHelper helper;

    @Inject
    SearchPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }


    @Override
    public void Search() {
        // Takes no parameters, so what comes back depends only on the helper and the server. Each
        // call issues a new request.
        helper.Search()
                .compose(RxUtil.compose())
                .subscribe(new io.reactivex.Observer<MainHttpResponse<List<SearchBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is handed to the base class before any result arrives.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse<List<SearchBean>> listMainHttpResponse) {
                        if (mView == null){
                            return;
                        }
                        // Only code 0 counts as success. The list is not checked, so a null or
                        // empty list reaches the view unchanged.
                        if (listMainHttpResponse.getResultCode() == 0){
                            mView.getSearchData(listMainHttpResponse.getData());
                        }else{
                            mView.onError(listMainHttpResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView!=null){
                            mView.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView!=null){
                            mView.onComplete();
                        }
                    }
                });
    }

    @Override
    public void DelSearch() {
        // No list comes back from this request. This presenter updates the view only with the
        // returned message, not with new search data.
        helper.DelSearch()
                .compose(RxUtil.compose())
                .subscribe(new io.reactivex.Observer<MainHttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse mainHttpResponse) {
                        if (mView == null){
                            return;
                        }
                        if (mainHttpResponse.getResultCode() == 0){
                            // Success passes the server message rather than data. Error codes
                            // route the same message to onError, and onComplete follows in both
                            // cases.
                            mView.getDelSearchData(mainHttpResponse.getMessage());
                        }else{
                            mView.onError(mainHttpResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView!=null){
                            mView.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView!=null){
                            mView.onComplete();
                        }
                    }
                });
    }
}
