/*
 * Binds saved addresses into a quick-adapter list. Each row shows name, phone and address text,
 * ticks the check box for the default address and registers four child views so that their taps
 * reach the host's item-child click handler.
 */
package com.cydania.souvenirhouse.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.model.mine.Address;

public class MyAddressAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {

    public MyAddressAdapter() {
        super(R.layout.my_address_recycler_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, Address item) {
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.name_tv, item.getName());
        } else {
            // Empty values are set to "" on purpose, so a recycled row never shows a previous
            // address's data.
            helper.setText(R.id.name_tv, "");
        }
        if (!TextUtils.isEmpty(item.getPhone())) {
            helper.setText(R.id.phone_tv, item.getPhone());
        } else {
            helper.setText(R.id.phone_tv, "");
        }
        if (!TextUtils.isEmpty(item.getAddressText())) {
            helper.setText(R.id.address_tv, item.getAddressText());
        } else {
            helper.setText(R.id.address_tv, "");
        }
        CheckBox checkBox = helper.getView(R.id.check_box);
        // Only an isDefault of exactly 1 counts as the default; 0 or any other value unchecks the
        // box.
        if (1 == item.getIsDefault()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        helper.addOnClickListener(R.id.edit_address_im);
        helper.addOnClickListener(R.id.delete_address_im);
        helper.addOnClickListener(R.id.check_box);
        helper.addOnClickListener(R.id.address_layout);
    }
}
