/*
 * Store contract: the presenter loads a store, sends StoreFollow, pages the store's goods and
 * fetches message counts, and the view receives StoreData, an int follow result, GoodBean lists
 * and two counts.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;
import com.cydania.souvenirhouse.bean.store.StoreData;
import com.cydania.souvenirhouse.model.main.GoodBean;

import java.util.List;

public interface StoreContract {

    interface View extends BaseView{
        void getStoreData(StoreData data);
        void getStoreFollowData(int data);
        void getGoodListData(List<GoodBean> data);
        void getMsgCountData(int MsgCount, int SysMsgCount);
    }

    interface Presenter extends BasePresenter<View>{
        void GetStore(String storeNid);
        void StoreFollow(String storeNid);
        /**
         * pageIndex and pageSize are ints while MainApis form fields are Strings, so they must be
         * converted before any request.
         */
        void GetGoodsList( String StoreNid,String price_sort,  int pageIndex,  int pageSize,  String pname);
        void GetMsgCount();
    }
}
