/*
 * Pairs a View receiving a list of FootPrintBean with a Presenter that requests one page by
 * number.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;
import com.cydania.souvenirhouse.bean.foot.FootPrintBean;

import java.util.List;

public interface FootprintContract {
    interface View extends BaseView {

        void getBrowseHistoryData(List<FootPrintBean> data);
    }

    abstract interface Presenter extends BasePresenter<View> {


        void BrowseHistory(int page);

    }
}
