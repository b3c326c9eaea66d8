/*
 * Store-detail contract keyed by a store id: the view receives StoreDetailData or an int follow
 * result, and StoreFollow repeats StoreContract's signature.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;
import com.cydania.souvenirhouse.bean.store.StoreDetailData;

public interface StoreDetailContract {

    interface View extends BaseView{
        void getStoreDetailsData(StoreDetailData data);
        void getStoreFollowData(int data);
    }

    interface Presenter extends BasePresenter<View> {
        void StoreDetails(String storeNid);
        void StoreFollow(String storeNid);
    }
}
