/*
 * Binds each DiscountData to a row showing its name and end time, and ticks the check box from the
 * item's check flag.
 */
package com.cydania.souvenirhouse.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.bean.order.DiscountData;

public class ChoiceListAdapter extends BaseQuickAdapter<DiscountData, BaseViewHolder> {


    public ChoiceListAdapter() {
        super(R.layout.chicoe_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountData item) {


        TextView text_1= helper.getView(R.id.name_tv_);
        TextView text_2= helper.getView(R.id.text_2);
        CheckBox check_box= helper.getView(R.id.check_box);
        ConstraintLayout layout = helper.getView(R.id.layout_s);
        text_1.setText(item.getName());
        text_2.setText(item.getEndTime());

        // Both branches set the box, so a recycled row never keeps the previous item's tick.
        if (item.isCheck()){
            check_box.setChecked(true);
        }else {
            check_box.setChecked(false);
        }

    }
}
