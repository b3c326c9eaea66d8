/*
 * Shows drawer category names and highlights the one whose TypeList is checked with a pink
 * background and the primary color.
 */
package com.cydania.souvenirhouse.adapter;

import android.content.res.ColorStateList;
import android.os.Build;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.bean.store.TypeList;

/**
 * @program: souvenirhouse
 * @description:抽屉的adapter
 */
public class DrawerAdapter extends BaseQuickAdapter<TypeList,BaseViewHolder> {

    public DrawerAdapter() {
        super(R.layout.drawer_item);
    }



    @Override
    protected void convert(BaseViewHolder helper, TypeList item) {
        TextView textView=helper.getView(R.id.tv_month);
        textView.setBackgroundResource(R.drawable.tv_bg_shape_black_no_border);
        // The view's first text colors are stored in a tag keyed by the view id, so every later
        // bind can restore them before deciding on the highlight; without this a recycled view
        // would keep the highlight color.
        if (textView.getTag(R.id.tv_month)==null){
            textView.setTag(R.id.tv_month,textView.getTextColors());
        }
        textView.setTextColor((ColorStateList) textView.getTag(R.id.tv_month));
        if (item.isChecked()){
            textView.setBackgroundResource(R.drawable.bg_shape_pink_shixin_corners_small);
            // Context.getColor exists only from API 23, so on older devices a checked item gets
            // the pink background alone.
            if (Build.VERSION.SDK_INT>=23){
                textView.setTextColor(mContext.getColor(R.color.colorPrimary));//设置文本颜色
            }
        }
        textView.setText(item.getName());

    }
}
