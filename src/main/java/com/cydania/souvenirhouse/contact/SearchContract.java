/*
 * Search contract: both presenter calls take no arguments, and the view gets a List<SearchBean>,
 * the type MainApis.Search returns, or the DelSearch result as a String.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;
import com.cydania.souvenirhouse.bean.SearchBean;

import java.util.List;

public interface SearchContract {

    interface View extends BaseView{
        void getSearchData(List<SearchBean> data);
        void getDelSearchData(String data);
    }

    interface Presenter extends BasePresenter<View>{
        void Search();
        void DelSearch();
    }
}
