/*
 * Pairs a View taking an address to edit and a save message with a Presenter that loads an address
 * by id or saves one.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;
import com.cydania.souvenirhouse.model.mine.EditAddressBean;

public interface AddressContract {
    interface View extends BaseView {
        void getEditAddres(EditAddressBean data);

        void getSaveAddres(String msg);
    }

    abstract interface Presenter extends BasePresenter<View> {
        void EditAddres(String addressId);

        /**
         * SaveAddres takes the address id plus every field, with isDefault as an int and postCode
         * as a string.
         */
        void SaveAddres(String addressId, String receiver, String telephone, String province, String city, String district, String address, int isDefault, String postCode);
    }
}
