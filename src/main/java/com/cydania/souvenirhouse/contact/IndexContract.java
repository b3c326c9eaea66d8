/*
 * Pairs a View receiving home data, a goods list and a city result with a Presenter whose three
 * methods request each.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;
import com.cydania.souvenirhouse.bean.city.CityRoot;
import com.cydania.souvenirhouse.model.home.HomeData;
import com.cydania.souvenirhouse.model.main.GoodBean;

import java.util.List;

/**
 * 首页
 */

public interface IndexContract {
    interface View extends BaseView {
        void getIndexData(HomeData data);

        void getGoodsListData(List<GoodBean> data);

        void getLocatingData(CityRoot data);
    }

    abstract interface Presenter extends BasePresenter<View> {
        void GetIndex();

        /**
         * Takes ids as one string, not a list.
         */
        void GetGoodsList(String ids);

        void Locating();
    }
}
