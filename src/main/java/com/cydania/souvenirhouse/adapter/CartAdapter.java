/*
 * Shows the cart as an expandable list: each group row is one store from datas with its tick box
 * and name, and each child row is one goods line with its tick box, photo, name, spec text, price,
 * quantity and minus and plus buttons. The adapter never changes the beans itself. Every tap is
 * passed to the OnCartClickListener with its group and child positions. The handler must update
 * the beans and redraw the list before the new ticks and counts appear, because each bind reads
 * isChecked and saleNumber fresh.
 */
package com.cydania.souvenirhouse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.bean.ShoppingCarDataBean;
import com.cydania.souvenirhouse.utils.ImageLoader;

import java.util.List;

/**
 * @program: souvenirhouse
 * @description: 购物车：按店铺分组，组下是该店的商品
 */
public class CartAdapter extends BaseExpandableListAdapter {

    /**
     * Used to inflate both row layouts and to load goods photos.
     */
    private Context context;
    /**
     * Kept by reference; the fragment refills it and calls notifyDataSetChanged.
     */
    private List<ShoppingCarDataBean.DatasBean> datas;
    /**
     * Optional; while it is null, taps on the tick boxes and the minus and plus buttons do
     * nothing.
     */
    private OnCartClickListener listener;

    /**
     * A null list is allowed and shows no groups, since getGroupCount returns 0 for it.
     */
    public CartAdapter(Context context, List<ShoppingCarDataBean.DatasBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setOnCartClickListener(OnCartClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getGroupCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A store whose goods list is null counts as having no children, so only its group row
        // shows.
        List<ShoppingCarDataBean.GoodsBean> goods = datas.get(groupPosition).getGoods();
        return goods == null ? 0 : goods.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return datas.get(groupPosition).getGoods().get(childPosition);
    }

    /**
     * Ids are plain positions, so they change when rows move; hasStableIds returns false to match.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        // The layout is inflated and its views looked up only for a new row; a recycled row gets
        // its holder back from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_cart_group, null);
            holder = new GroupHolder();
            holder.ivSelect = convertView.findViewById(R.id.iv_select);
            holder.tvStoreName = convertView.findViewById(R.id.tv_store_name);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        ShoppingCarDataBean.DatasBean store = datas.get(groupPosition);
        holder.tvStoreName.setText(store.getStoreName());
        // The tick image is set on every bind, because a recycled row may still show the tick of
        // the store it showed before.
        holder.ivSelect.setImageResource(store.isChecked() ? R.drawable.ic_cart_check_selected : R.drawable.ic_cart_check_unselected);
        // The click listener is replaced on each bind so it reports this bind's groupPosition and
        // not a stale one. The null check runs at click time, so a listener set after binding
        // still receives the click.
        holder.ivSelect.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCheckStore(groupPosition);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_cart_goods, null);
            holder = new ChildHolder();
            holder.ivSelect = convertView.findViewById(R.id.iv_select);
            holder.ivPhoto = convertView.findViewById(R.id.iv_photo);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvSpec = convertView.findViewById(R.id.tv_spec);
            holder.tvPrice = convertView.findViewById(R.id.tv_price);
            holder.tvReduce = convertView.findViewById(R.id.tv_reduce);
            holder.tvNumber = convertView.findViewById(R.id.tv_number);
            holder.tvAdd = convertView.findViewById(R.id.tv_add);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        ShoppingCarDataBean.GoodsBean goods = datas.get(groupPosition).getGoods().get(childPosition);
        holder.tvName.setText(goods.getName());
        // 规格 + 型号, the model only when there is one
        String spec = goods.getSpecName() == null ? "" : goods.getSpecName();
        // Example: spec "Red" and model "L" give "Red L". A null spec with model "L" gives " L".
        // An empty model leaves the spec text as it is.
        if (!TextUtils.isEmpty(goods.getModelName())) {
            spec = spec + " " + goods.getModelName();
        }
        holder.tvSpec.setText(spec);
        // The price string is shown exactly as the bean holds it, after the yuan sign; nothing
        // here formats it.
        holder.tvPrice.setText("￥" + goods.getSalePrice());
        holder.tvNumber.setText(String.valueOf(goods.getSaleNumber()));
        holder.ivSelect.setImageResource(goods.isChecked() ? R.drawable.ic_cart_check_selected : R.drawable.ic_cart_check_unselected);
        ImageLoader.load(context, goods.getPic(), holder.ivPhoto);
        // The three buttons each report the positions of this bind, and the handler resolves them
        // against datas.
        holder.ivSelect.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCheckGoods(groupPosition, childPosition);
            }
        });
        holder.tvReduce.setOnClickListener(v -> {
            if (listener != null) {
                listener.onReduce(groupPosition, childPosition);
            }
        });
        holder.tvAdd.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdd(groupPosition, childPosition);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the group row's views so findViewById runs once for each inflated view.
     */
    private static class GroupHolder {
        private ImageView ivSelect;
        private TextView tvStoreName;
    }

    private static class ChildHolder {
        private ImageView ivSelect;
        private ImageView ivPhoto;
        private TextView tvName;
        private TextView tvSpec;
        private TextView tvPrice;
        private TextView tvReduce;
        private TextView tvNumber;
        private TextView tvAdd;
    }

    //监听事件
    public interface OnCartClickListener {
        /**
         * Tick box of a store row.
         */
        void onCheckStore(int groupPosition);

        /**
         * Tick box of a goods row.
         */
        void onCheckGoods(int groupPosition, int childPosition);

        /**
         * Plus button; no stock or limit is checked here, so the handler owns that rule.
         */
        void onAdd(int groupPosition, int childPosition);

        /**
         * Minus button; no lower bound is checked here, so the handler decides what happens at
         * quantity 1.
         */
        void onReduce(int groupPosition, int childPosition);
    }
}
