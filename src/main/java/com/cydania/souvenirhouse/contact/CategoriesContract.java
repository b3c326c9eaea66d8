/*
 * Pairs a View receiving a list of categories with a Presenter whose single parameterless method
 * requests it.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;
import com.cydania.souvenirhouse.model.home.CategoryBean;

import java.util.List;

/**
 * 类别
 */
public interface CategoriesContract {
    interface View extends BaseView {
        void GetTypeInfoData(List<CategoryBean> data);
    }

    abstract interface Presenter extends BasePresenter<View> {
        void GetTypeInfo();
    }
}
