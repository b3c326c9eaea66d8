/*
 * Pairs a View receiving a user and token with a Presenter offering two login routes: mobile and
 * password, or WeChat fields.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;
import com.cydania.souvenirhouse.bean.UserBean;

public interface LoginContract {
    interface View extends BaseView {
        void getLogin(UserBean data, String token);
    }

    abstract interface Presenter extends BasePresenter<View> {
        void Login(String mobile, String password);

        /**
         * Reports through the same getLogin callback as Login.
         */
        void WxAuthorization(String openId, String nickName, String avatar, int sex, String unionID);

    }
}
