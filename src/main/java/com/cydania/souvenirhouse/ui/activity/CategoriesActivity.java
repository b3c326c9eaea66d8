/*
 * Shows category rows in a ListView through RightAdapter, each row with a grid of child
 * categories. Tapping a child opens GoodListActivity with that child's nid as typeNid. GetTypeInfo
 * on the presenter answers through GetTypeInfoData, which copies the rows into the list object the
 * adapter already holds and refreshes it. The progress dialog opened before the request is closed
 * by that callback or by onError.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.BindView;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.adapter.RightAdapter;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.contact.CategoriesContract;
import com.cydania.souvenirhouse.model.home.CategoryBean;
import com.cydania.souvenirhouse.presenter.CategoriesPresenter;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部分类：每个分类一行，行内是它的子分类网格。点子分类进入该分类的商品列表。
 */
public class CategoriesActivity extends BaseActivity<CategoriesPresenter> implements CategoriesContract.View {

    @BindView(R.id.my_title)
    MyTitleView myTitle;
    @BindView(R.id.list_view)
    ListView listView;

    /**
     * The adapter keeps this list by reference, so it is refilled in place.
     */
    private List<CategoryBean> categoryBeanList = new ArrayList<>();
    /**
     * Created once in initEventAndData and kept for notifyDataSetChanged.
     */
    private RightAdapter rightAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_categories;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.with(mContext)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        myTitle.setLeftView(R.drawable.ic_left_back);
        myTitle.getLeftBtn().setOnClickListener(view -> finish());
        myTitle.setTitleText("全部分类");

        // RightAdapter builds each row's grid itself, so the grid's item clicks are set here on
        // the row it returns. The row's own category gives the tapped child.
        rightAdapter = new RightAdapter(mContext, categoryBeanList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                GridView gridView = view.findViewById(R.id.gridView);
                // The listener is set again on every getView, so a recycled row's grid always
                // points at the category now at that position.
                gridView.setOnItemClickListener((adapterView, itemView, index, id) -> {
                    // The category is read from the list at tap time, so it follows any refill
                    // done since the row was drawn.
                    List<CategoryBean.DataListBean> children = categoryBeanList.get(position).getChildren();
                    // A null child list, or an index past its end, ignores the tap.
                    if (children == null || children.size() <= index) {
                        return;
                    }
                    startActivity(new Intent(mContext, GoodListActivity.class).putExtra("typeNid", children.get(index).getNid()));
                });
                return view;
            }
        };
        listView.setAdapter(rightAdapter);

        showDialog("加载中...");
        mPresenter.GetTypeInfo();
    }

    @Override
    public void GetTypeInfoData(List<CategoryBean> data) {
        disMissDialog();
        // A null list leaves the rows as they were.
        if (data != null) {
            // An empty reply list clears every row; clearing the same object keeps the adapter in
            // step.
            categoryBeanList.clear();
            categoryBeanList.addAll(data);
            rightAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        // After an error the rows keep their previous content.
        disMissDialog();
    }
}
