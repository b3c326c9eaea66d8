/*
 * Pairs a View receiving a list of goods with a Presenter that fetches one page filtered and
 * sorted by its string arguments.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;
import com.cydania.souvenirhouse.bean.GoodListBean;

import java.util.List;

public interface GoodListContract {
    interface View extends BaseView {

        void getProductListData(List<GoodListBean> data);
    }

    abstract interface Presenter extends BasePresenter<View> {
        void GetProductList(int page, String sort, String order, String categoryId, String brand, String keywords);

    }
}
