/*
 * RecyclerView adapter that shows SpecData options as labels and highlights a row when its staus
 * is 1. addData appends items, and if none in the batch has staus 1, it marks the batch's first
 * item. onBindViewHolder resets each row to the grey look, then switches it to pink and records
 * its position in pos when staus is 1; getSelectItem returns the last position recorded this way.
 * Clicks go, with the adapter position, to the OnItemClickListener set by setClickListener.
 */
package com.cydania.souvenirhouse.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.model.main.SpecData;

import java.util.ArrayList;
import java.util.List;

public class AddCarAdapter extends RecyclerView.Adapter<AddCarAdapter.SyTjViewHolder> {

    private Context mContext;
    private List<SpecData> values;
    /**
     * Position of the last bound row with staus 1; it starts at 100 and keeps that value until
     * such a row is bound.
     */
    private int pos = 100;
    private int selectItem = -1;

    public AddCarAdapter(Context context) {
        this.mContext = context;
        this.values = new ArrayList<>();
    }

    /**
     * Appends a batch; if no item in it has staus 1, the batch's first item is set to 1 on the
     * caller's objects. Only the new batch is counted: statuses 0,0,2 make the first item 1, while
     * 0,1,1 stay unchanged. An empty batch is appended unchanged, and a null one reaches addAll
     * and throws NullPointerException.
     */
    public void addData(List<SpecData> values) {
        if (values != null && values.size() > 0) {
            int staus = 0;
            for (SpecData mBean : values) {
                if (mBean.getStaus() == 1) {
                    staus = staus + 1;
                }
            }
            if (staus == 0) {
                values.get(0).setStaus(1);
            }
        }
        this.values.addAll(values);
    }

    public void clear() {
        values.clear();
    }


    private OnItemClickListener clickListener;

    /**
     * item 点击事件
     */
    class SyTjViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView tv;
        /**
         * Captured once from the inflated layout, so each bind can restore the unselected colour.
         */
        private final ColorStateList defaultTextColors;

        public SyTjViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            tv = (TextView) itemView.findViewById(R.id.tv_month);
            defaultTextColors = tv.getTextColors();
        }

        @Override
        public void onClick(View v) {
            // The position can be RecyclerView.NO_POSITION (-1) when the item is removed before
            // the click is handled.
            if (null != clickListener) {
                clickListener.onClick(itemView, this.getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        public void onClick(View view, int position);
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Returns pos, which depends on which rows have been bound so far, not on selectItem.
     */
    public int getSelectItem() {
        return pos;
    }


    @Override
    public SyTjViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_add_car, parent, false);
        SyTjViewHolder h = new SyTjViewHolder(view);
        return h;
    }

    @Override
    public void onBindViewHolder(SyTjViewHolder holder, int position) {

        //设置高亮
        holder.tv.setBackgroundResource(R.drawable.bg_shape_grey_no_border);
        holder.tv.setTextColor(holder.defaultTextColors);
        // The grey background and default text colour are set first because a recycled holder
        // may still show the pink state.
        if (values.get(position).getStaus() == 1) {
            holder.tv.setBackgroundResource(R.drawable.bg_shape_pink_shixin_corners_small);
            holder.tv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            pos = position;
        }

        holder.tv.setText(values.get(position).getName());
    }


    @Override
    public int getItemCount() {
        return values.size();
    }

    public SpecData getItem(int position) {

        return values.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions, so an item's id changes when it moves.
        return position;
    }

    public void setSelectItem(int position) {
        this.selectItem = position;
    }
}
