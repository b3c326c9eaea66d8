/*
 * Base presenter that holds the attached view and collects RxJava Disposables in a lazily created
 * ListCompositeDisposable. detachView clears the view and disposes everything collected, so
 * subscriptions stop with the screen. isLogin combines a network check with whether MyApplication
 * holds a user.
 */
package com.cydania.souvenirhouse.base;

import com.cydania.souvenirhouse.MyApplication;
import com.cydania.souvenirhouse.utils.NetworkUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.ListCompositeDisposable;

public class RxPresenter<T extends BaseView> implements BasePresenter<T> {
    protected T mView;

    private ListCompositeDisposable mListCompositeDisposable;


    public void addSubscription(Disposable disposable) {
        // The container is created on the first add, so a presenter that never subscribes never
        // allocates one.
        if (mListCompositeDisposable == null) {
            mListCompositeDisposable = new ListCompositeDisposable();
        }

        // Null or already-disposed disposables are skipped.
        if (disposable != null && !disposable.isDisposed()) {
            mListCompositeDisposable.add(disposable);
        }
    }

    public void disposed(Disposable disposable) {
        if (mListCompositeDisposable != null) {
            // ListCompositeDisposable.remove also disposes the removed entry.
            mListCompositeDisposable.remove(disposable);
        }
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // The view is cleared before unsubscribing.
        this.mView = null;
        unSubscribe();
    }

    protected void unSubscribe() {
        if (mListCompositeDisposable != null && !mListCompositeDisposable.isDisposed()) {
            // clear disposes the current entries but keeps the container usable, so a presenter
            // attached again can keep adding subscriptions.
            mListCompositeDisposable.clear();
        }
    }



    public boolean isLogin() {
        if (!NetworkUtils.checkNetWork()) {
            // Needs an attached view for the toast, which means it must be called between
            // attachView and detachView.
            mView.showToast("请检查网络连接");
            return false;
        }
        // Returns true only when the network is up and a user bean is present.
        if (MyApplication.getInstance().getUserBean() == null) {
            return false;
        } else {
            return true;
        }
    }

}
