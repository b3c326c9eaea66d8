/*
 * Binds each CustomerBankData to a row showing the bank name, the masked card number, the icon
 * loaded with Glide (or an error image if loading fails) and a check box that mirrors the item's
 * check flag. The adapter only reads the flag; the code that changes it must refresh the row.
 */
package com.cydania.souvenirhouse.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.bean.bank.CustomerBankData;

public class BankChoiceListAdapter extends BaseQuickAdapter<CustomerBankData, BaseViewHolder> {


    public BankChoiceListAdapter() {
        super(R.layout.chicoe_bank_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerBankData item) {
        TextView text_1= helper.getView(R.id.name_tv_);
        TextView text_2= helper.getView(R.id.text_2);
        CheckBox check_box= helper.getView(R.id.check_box);
        ImageView imageView = helper.getView(R.id.image_view_bank);
        ConstraintLayout layout = helper.getView(R.id.layout_s);
        // Set directly, so a null bank name shows as empty text.
        text_1.setText(item.getBankName());
        // Shows only the last four characters; e.g. "62221234" gives "尾号1234". A non-empty number
        // shorter than four characters is shown whole.
        if (!TextUtils.isEmpty(item.getCardNumber())){
            text_2.setText("尾号"+item.getCardNumber().substring(Math.max(0, item.getCardNumber().length()-4)));
        }else {
            text_2.setText("");
        }

        //加载图片
        Glide.with(mContext).load(item.getIcon()).error(R.drawable.iv_error_bg).into(imageView);
        // Both branches set the box, so a recycled row never keeps the previous item's tick.
        if (item.isCheck()){
            check_box.setChecked(true);
        }else {
            check_box.setChecked(false);
        }

    }
}
