/*
 * Pairs a View receiving a MineBean with a Presenter whose one parameterless request fills it.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;
import com.cydania.souvenirhouse.model.mine.MineBean;

public interface MineContract {
    interface View extends BaseView {
        void GetMyInfoData(MineBean data);
    }

    abstract interface Presenter extends BasePresenter<View> {
        void GetMyInfo();
    }
}
