/*
 * Pairs the index view with its presenter. GetIndex takes no arguments, and the view accepts one
 * HomeData through getIndexData.
 */
package com.cydania.souvenirhouse.ui.fragment.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;
import com.cydania.souvenirhouse.model.home.HomeData;

/**
 * 首页分类页
 */
public interface IndexOneContract {

    interface View extends BaseView {
        void getIndexData(HomeData data);
    }

    abstract interface Presenter extends BasePresenter<View> {
        void GetIndex();
    }
}
