/*
 * Pairs a View that receives cart rows, a confirmed order, a deleted cart id and a quantity change
 * with a Presenter that issues the matching four requests.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;
import com.cydania.souvenirhouse.bean.ShoppingCarDataBean;
import com.cydania.souvenirhouse.bean.order.OrderBean;

import java.util.List;

public interface CartContract {
    interface View extends BaseView {
        void getCartListData(List<ShoppingCarDataBean.DatasBean> data);//购物车

        void getCartConfirmList(OrderBean data);//购物车确认订单

        void getDelCartData(String cartId);//删除购物车

        /**
         * Repeats the request's type, cartId, number, goodNum, position and cartIds so the caller
         * can update the matching row without a lookup.
         */
        void getSaveNumberData(String type, int cartId, int number, int goodNum, int position, String cartIds);//增减数量

    }

    abstract interface Presenter extends BasePresenter<View> {
        void GetCartList();

        void CartConfirmList(String cartIds);

        void DelCart(String cartId);

        /**
         * Takes childPosition and puts cartId before type, while the callback drops childPosition
         * and lists type first.
         */
        void SaveNumber(int cartId, String type, int number, int goodNum, int position, int childPosition, String cartIds);
    }
}
