package com.cydania.souvenirhouse.ui.fragment.index;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.adapter.HomeRecyclerAdapter;
import com.cydania.souvenirhouse.base.BaseFragment;
import com.cydania.souvenirhouse.model.home.Children;
import com.cydania.souvenirhouse.model.home.HomeData;
import com.cydania.souvenirhouse.ui.fragment.contact.IndexOneContract;
import com.cydania.souvenirhouse.ui.fragment.presenter.IndexOnePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页分类页签的页面。IndexFragment makes one per category tab with getInstance(), which takes
 * no arguments, so every page loads the index and shows the first category's children grid
 * followed by the content block of HomeRecyclerAdapter.
 */
public class HomeFragment extends BaseFragment<IndexOnePresenter> implements IndexOneContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private HomeRecyclerAdapter homeRecyclerAdapter;
    /**
     * The children list is handed to the adapter once and refilled in place.
     */
    private List<Children> childrenList = new ArrayList<>();

    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        homeRecyclerAdapter = new HomeRecyclerAdapter(mContext, childrenList, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(homeRecyclerAdapter);
        mPresenter.GetIndex();
    }

    @Override
    public void getIndexData(HomeData data) {
        // A null result or one without categories leaves the grid as it was.
        if (data != null && data.getTypeInfo() != null && data.getTypeInfo().size() > 0) {
            childrenList.clear();
            if (data.getTypeInfo().get(0).getChildren() != null) {
                childrenList.addAll(data.getTypeInfo().get(0).getChildren());
            }
            homeRecyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onLoad() {

    }
}
