/*
 * Pairs a View that receives collected goods, followed stores and the result of each toggle with a
 * Presenter that lists or toggles goods collections and store follows.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;
import com.cydania.souvenirhouse.bean.CollectionRoot;
import com.cydania.souvenirhouse.bean.store.CollectionStoreBean;

import java.util.List;

public interface CollectContract {
    interface View extends BaseView {
        void GetMyCollectionData(CollectionRoot data, String goodsId);

        /**
         * Returns goodsId and collectionId unchanged so the caller can match the toggled item.
         */
        void getSaveCollectionData(String goodsId, int collectionId);

        void GetStoreFollowListData(List<CollectionStoreBean> data);//店铺

        void getSaveCollectionStoreData(String storeId, int storeInfoId);//店铺
    }

    abstract interface Presenter extends BasePresenter<View> {
        void MyCollection(int collect);

        void SaveCollection(String goodsId, int collectionId);

        //店关注
        void StoreFollowList(int type);

        //店关注
        void StoreFollow(String storeId, int goodsId);
    }
}
