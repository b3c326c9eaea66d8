/*
 * Signs a user in for a LoginContract.View, either with a mobile number and code or through
 * WxAuthorization with openid, icon URL, nickname, sex and unionId. Both requests go through
 * RxUtil.compose() and register their Disposable with addSubscription. On a result code of 0, both
 * deliver a UserBean to the same view method, getLogin, so the view cannot tell which path
 * produced it. Non-zero codes and stream errors both end up in the view's onError, and every
 * callback skips the view when mView is null.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.bean.UserBean;
import com.cydania.souvenirhouse.contact.LoginContract;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * @函数功能:登录页逻辑处理类
 */

public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {

    private RetrofitHelper helper;

    @Inject
    LoginPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }

    @Override
    public void Login(String mobile, String code) {
        // mobile and code go to the helper exactly as given, with no formatting or emptiness check
        // here.
        helper.login(mobile, code).compose(RxUtil.compose()).subscribe(new Observer<MainHttpResponse<UserBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(MainHttpResponse<UserBean> userBeanMainHttpResponse) {
                if (mView == null) return;
                if (userBeanMainHttpResponse.getResultCode() == 0) {//成功
                    // The server message is passed along with the user data even on success, so
                    // the view receives both values in one call.
                    mView.getLogin(userBeanMainHttpResponse.getData(), userBeanMainHttpResponse.getMessage());
                } else {
                    mView.onError(userBeanMainHttpResponse.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // e.getMessage() can be null for some Throwables, so the view's onError may
                    // receive null here.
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

    @Override
    public void WxAuthorization(String openid, String iconUrl, String nickname, int sex, String unionId) {
        // sex is an int passed through untouched, and its encoding is left to the helper and the
        // server.
        helper.WxAuthorization(openid, iconUrl, nickname, sex, unionId).compose(RxUtil.compose()).subscribe(new Observer<MainHttpResponse<UserBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(MainHttpResponse<UserBean> userBeanMainHttpResponse) {
                if (mView == null) return;
                if (userBeanMainHttpResponse.getResultCode() == 0) {//成功
                    mView.getLogin(userBeanMainHttpResponse.getData(), userBeanMainHttpResponse.getMessage());
                } else {
                    mView.onError(userBeanMainHttpResponse.getMessage());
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
