/*
 * System-message contract: the presenter takes only a page index, and the view receives a
 * List<SystemBean>, the type MainApis.SysMsglist returns.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;
import com.cydania.souvenirhouse.bean.SystemBean;

import java.util.List;

public interface SystemMsgContract {

    interface View extends BaseView{
        void getSysMsglistData(List<SystemBean> data);
    }

    interface Presenter extends BasePresenter<View> {
        void SysMsglist(int pageIndex);
    }
}
