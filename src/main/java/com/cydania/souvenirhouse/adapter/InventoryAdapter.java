/*
 * Binds bank entries into rows of a recycler list and passes taps on each row's delete view to a
 * listener set through setOnDeleteClickListener. Each row shows an icon loaded with Glide, the
 * bank name and a tail number with the "尾号" prefix. Each field is written only when it is
 * non-empty; otherwise the view keeps its previous content.
 */
package com.cydania.souvenirhouse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.adapter.base.BaseRecyclerViewAdapter;
import com.cydania.souvenirhouse.adapter.base.RecyclerViewHolder;
import com.cydania.souvenirhouse.bean.bank.BankListBean;

import java.util.List;

public class InventoryAdapter extends BaseRecyclerViewAdapter<BankListBean> {

    /**
     * Receives delete taps; while it is null, taps do nothing.
     */
    private OnDeleteClickLister mDeleteClickListener;
    private Context context;

    public InventoryAdapter(Context context, List<BankListBean> list) {
        super(context, list, R.layout.item_inventroy);
        this.context = context;
    }

    @Override
    protected void onBindData(RecyclerViewHolder viewHolder, final BankListBean itemBean, int position) {

        View deleteView = viewHolder.getView(R.id.tv_delete);
        // The position is stored on the view at every bind and read back at tap time, so a
        // recycled view reports the row it shows now rather than the row it was first bound to.
        deleteView.setTag(position);
        // The listener is attached only once per view, and later binds only refresh the tag, so
        // rebinding never stacks listeners.
        if (!deleteView.hasOnClickListeners()) {
            deleteView.setOnClickListener(v -> {
                if (mDeleteClickListener != null) {
                    mDeleteClickListener.onDeleteClick(v, (Integer) v.getTag());
                }
            });
        }
        ImageView imageView = (ImageView) viewHolder.getView(R.id.bank_pic);
        TextView quantityText = (TextView) viewHolder.getView(R.id.tv_quantity);
        TextView nameText = (TextView) viewHolder.getView(R.id.tv_item_desc);
        if (!TextUtils.isEmpty(itemBean.getIcon())) {
            Glide.with(context).load(itemBean.getIcon()).into(imageView);
        }
        if (!TextUtils.isEmpty(itemBean.getBankName())) {
            // The tv_quantity view receives the bank name, not a quantity.
            quantityText.setText(itemBean.getBankName());
        }
        if (!TextUtils.isEmpty(itemBean.getEndNum())) {
            // An end number of "1234" shows as "尾号1234".
            nameText.setText("尾号" + itemBean.getEndNum());
        }
    }


    public void setOnDeleteClickListener(InventoryAdapter.OnDeleteClickLister listner) {
        mDeleteClickListener = listner;
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(View v, int position);
    }
}
