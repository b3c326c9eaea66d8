/*
 * Pairs a View receiving code, registration and reset results with a Presenter that sends a code,
 * registers or resets a password.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;

public interface RMContract {
    interface View extends BaseView {
        /**
         * Gets back the int type given to SendMobileCode along with the mobile.
         */
        void getSendMobileCode(int type, String mobile);

        /**
         * Registration returns an int totalCount and the mobile, not a message.
         */
        void getRegisterCustomer(int totalCount, String mobile);

        void getForgetPwd(String msg);
    }

    abstract interface Presenter extends BasePresenter<View> {

        void SendMobileCode(String mobile, int type);

        void RegisterCustomer(String mobile, String code, String password);

        void ForgetPwd(String mobile, String code, String password);
    }
}
