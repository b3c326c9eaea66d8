/*
 * Pairs a View receiving addresses, a deletion and a default-change message with a Presenter that
 * pages, deletes or marks an address default.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;
import com.cydania.souvenirhouse.model.mine.Address;

import java.util.List;

/**
 * 我的地址
 */
public interface MyAddressContract {
    interface View extends BaseView {
        void getAddresData(List<Address> data);

        /**
         * Repeats addressId and position from DelAddres so the caller can remove the row.
         */
        void getDelAddresData(String addressId, int position);

        void getDefaultAddres(String msg);
    }

    abstract interface Presenter extends BasePresenter<View> {
        void GetAddres(int page);

        void DelAddres(String addressId, int position);

        void DefaultAddres(String addressId);
    }
}
