/*
 * MVP contract for store check-in: a view with two callbacks, for the check-in details and a save
 * message, and a presenter with one request for each of them.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;
import com.cydania.souvenirhouse.bean.store.StoreEnterDetail;

/**
 * 商家入驻
 */
public interface CheckInContract {
    interface View extends BaseView {
        void getStoreEnterDetail(StoreEnterDetail data);

        void getSaveStore(String msg);
    }

    abstract interface Presenter extends BasePresenter<View> {
        void StoreEnterDetail();

        void SaveStore(String nid, String name, String phone, String typeNid, String logo, String province, String city, String area, String address, String licenseImg);
    }
}
