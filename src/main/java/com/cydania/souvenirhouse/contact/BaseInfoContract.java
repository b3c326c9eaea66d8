/*
 * Pairs a View receiving customer info and a save message with a Presenter that loads the info or
 * saves nickname, avatar and an int sex.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;
import com.cydania.souvenirhouse.model.BaseInfoBean;

public interface BaseInfoContract {
    interface View extends BaseView {
        void GetCustomerInfoData(BaseInfoBean data);

        void GetSaveCustomer(String message);
    }

    abstract interface Presenter extends BasePresenter<View> {
        void CustomerInfo();

        void SaveCustomer(String nickName, String avatar, int sex);
    }
}
