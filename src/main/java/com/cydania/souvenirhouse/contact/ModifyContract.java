/*
 * Pairs a View receiving result messages with a Presenter that verifies a code, changes the
 * password, sends a code or changes the phone number.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;

/**
 * 修改密码、验证码、手机号码
 */
public interface ModifyContract {
    interface View extends BaseView {
        void getVerifyCode(String msg);

        void getEditPwd(String msg);

        /**
         * Receives the same int type passed to SendMobileCode so one callback can serve several
         * code kinds.
         */
        void getSendMobileCode(int type, String msg);

        /**
         * Gets the mobile back with the message so the caller knows the new number.
         */
        void getSavePhone(String msg, String mobile);
    }

    abstract interface Presenter extends BasePresenter<View> {
        void VerifyCode(String mobile, String code);

        void EditPwd(String oldMobile, String password);

        void SendMobileCode(String mobile, int type);

        void SavePhone(String oldMobile, String mobile, String code);
    }
}
