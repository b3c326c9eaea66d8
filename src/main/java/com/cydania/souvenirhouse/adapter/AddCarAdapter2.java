/*
 * RecyclerView adapter that shows ModelData options as labels and highlights rows whose status is
 * 1. It takes its list once, in the constructor, and has no way to append. Binding resets each row
 * to grey, turns it pink when status is 1, and records that position for getSelectItem. Clicks are
 * forwarded with the adapter position to the listener set by setClickListener.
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
import com.cydania.souvenirhouse.model.main.ModelData;

import java.util.List;

public class AddCarAdapter2 extends RecyclerView.Adapter<AddCarAdapter2.SyTjViewHolder> {

    private Context mContext;
    private List<ModelData> values;
    /**
     * Last bound position of a row with status 1; it stays 100 until such a row is bound.
     */
    private int pos = 100;
    private int selectItem = -1;

    /**
     * Keeps the caller's list itself, so clear() empties that list too. For a non-empty list, the
     * first item's status is set to 1 unconditionally, so if another item already had status 1,
     * both show as selected.
     */
    public AddCarAdapter2(Context context, List<ModelData> values) {
        this.mContext = context;

        if (values != null && values.size() > 0) {
            values.get(0).setStatus(1);
            int staus = 0;
            for (ModelData data : values) {
                if (1 == (data.getStatus())) {
                    staus = staus + 1;
                }
            }

            if (staus == 0) {
                this.values.get(0).setStatus(1);
            }
        }
        this.values = values;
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
        private final ColorStateList defaultTextColors;

        public SyTjViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            tv = (TextView) itemView.findViewById(R.id.tv_month);
            defaultTextColors = tv.getTextColors();
        }

        @Override
        public void onClick(View v) {
            if (null != clickListener) {
                // The position can be RecyclerView.NO_POSITION (-1) when the item is removed
                // before the click is handled.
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
        if (values.get(position).getStatus() == 1) {
            holder.tv.setBackgroundResource(R.drawable.bg_shape_pink_shixin_corners_small);
            holder.tv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            // Records the selected row's position as it is bound; getSelectItem returns the last
            // one recorded.
            pos = position;
        }

        holder.tv.setText(values.get(position).getName());
    }


    @Override
    public int getItemCount() {
        return values.size();
    }

    public ModelData getItem(int position) {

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
