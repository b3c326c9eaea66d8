/*
 * Pairs a View receiving goods details, a collection result and a cart result with a Presenter
 * that loads, collects or adds the goods.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;
import com.cydania.souvenirhouse.model.main.GoodDetailData;

public interface GoodDetailContact {
    interface View extends BaseView {
        void getCommodityDetailsData(GoodDetailData data);

        void getSaveCollectionData(String goodId);

        void getSaveCart(String type, String goodId);//添加购物车立即购买
    }

    abstract interface Presenter extends BasePresenter<View> {
        void GetCommodityDetails(String goodsId);

        void SaveCollection(String goodsId);

        /**
         * Quantity is passed as a String; type comes back in getSaveCart so one callback serves
         * both actions.
         */
        void SaveCart(String type, String goodsId, String quantity);//添加购物车立即购买
    }
}
