/*
 * Lists either the user's collected goods or the stores they follow, chosen by the "type" intent
 * extra (0 or 1), in a pull-to-refresh list with paging. Refresh and load-more call the presenter
 * for a page, and the presenter answers through GetMyCollectionData or GetStoreFollowListData,
 * which replace or append rows and roll page back when nothing arrives. Swipe-delete asks for
 * confirmation, sends the row's id and index to the presenter, and the matching callback removes
 * that index once the status is "2". The field page is shared by the listeners and the callbacks,
 * so each callback reads the page that was requested.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.adapter.CollectAdapter;
import com.cydania.souvenirhouse.adapter.CollectionStoreAdapter;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.bean.CollectionBean;
import com.cydania.souvenirhouse.bean.CollectionRoot;
import com.cydania.souvenirhouse.bean.store.CollectionStoreBean;
import com.cydania.souvenirhouse.contact.CollectContract;
import com.cydania.souvenirhouse.presenter.CollectPresenter;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.cydania.souvenirhouse.widget.SlideRecyclerView;
import com.cydania.souvenirhouse.widget.dialog.MyAlertDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏 关注店铺
 */
public class CollectActivity extends BaseActivity<CollectPresenter> implements CollectContract.View {

    @BindView(R.id.my_title)
    MyTitleView titleBar;

    @BindView(R.id.count_tv)
    TextView countTv;

    @BindView(R.id.recyclerView)
    SlideRecyclerView recyclerView;

    @BindView(R.id.header)
    MaterialHeader header;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Used only when type is 0; it displays the strings list.
     */
    private CollectAdapter adapter;

    /**
     * Rows of collected goods; cleared when page 1 arrives and appended to on later pages.
     */
    private List<CollectionBean> strings = new ArrayList<>();

    private CollectionStoreAdapter collectionStoreAdapter;

    /**
     * Rows of followed stores, kept in the same way as strings but used only when type is 1.
     */
    private List<CollectionStoreBean> stringsTwo = new ArrayList<>();

    private MyAlertDialog alertDialog;

    private MaterialHeader mMaterialHeader;

    /**
     * type picks the list shown; page is the page last requested, 1 after a refresh and increased
     * by one on each load-more.
     */
    private int type, page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.with(mContext).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();
        // Any value other than 0 or 1 leaves the title unset, creates no adapter, and makes the
        // refresh and load-more listeners do nothing.
        type = getIntent().getIntExtra("type", 0);
        titleBar.setLeftView(R.drawable.ic_left_back);
        titleBar.getLeftBtn().setOnClickListener(view -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        switch (type) {
            case 0:
                titleBar.setTitleText("我的收藏");
                break;
            case 1:
                titleBar.setTitleText("关注店铺");
                // Shows a count of 0 until the first store page arrives; in goods mode the count
                // text is first set by the data callback.
                countTv.setText(String.format(getResources().getString(R.string.collecton_store), 0));
                break;
            default:
                break;
        }

        alertDialog = new MyAlertDialog(this).builder();
        // Reads the refresh header from the layout to tint it; it may be null if the layout uses a
        // different header type, hence the check.
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        if (mMaterialHeader != null) {
            mMaterialHeader.setColorSchemeResources(R.color.colorPrimary);
        }
        // Starts the refresh animation; the page-1 request itself comes from the refresh listener
        // set just below.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // A refresh always restarts from page 1, so its callback clears the list before adding
            // the new rows.
            page = 1;
            switch (type) {
                case 0:
                    mPresenter.MyCollection(page);
                    break;
                case 1:
                    mPresenter.StoreFollowList(page);
                    break;
                default:
                    break;
            }
        });

        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // page is raised before the request; if that page comes back empty or null, the
            // callback lowers it again so the next load-more asks for the same page.
            page = page + 1;
            switch (type) {
                case 0:
                    mPresenter.MyCollection(page);
                    break;
                case 1:
                    mPresenter.StoreFollowList(page);
                    break;
                default:
                    break;
            }
        });

        switch (type) {
            case 0:
                adapter = new CollectAdapter(mContext, strings);
                recyclerView.setAdapter(adapter);
                adapter.setOnDeleteClickListener((view, position) -> {
                    // The confirm action runs later, so it checks the index again, because a
                    // refresh may have shortened the list while the dialog was open.
                    alertDialog.setGone().setTitle("提示").setMsg("确定删除商品吗？")
                            .setNegativeButton("取消", R.color.colorPrimary, v -> {
                            })
                            .setPositiveButton("确定", R.color.white, -1, v -> {
                        if (strings.size() > position) {
                            CollectionBean bean = strings.get(position);
                            // The index goes to the presenter along with the id, so
                            // getSaveCollectionData knows which row to remove.
                            mPresenter.SaveCollection(bean.getCommodityNid(), position);
                        } else {
                            showToast("出错了!");
                        }
                    }).show();
                    // Closes the swiped-open row menu straight away, while the dialog is still
                    // open.
                    recyclerView.closeMenu();
                });

                // Opens the goods detail screen with the row's commodity nid; a null row or an
                // out-of-range index does nothing.
                adapter.setOnItemClickListener((baseAdapter, view, position) -> {
                    if (strings.size() > position) {
                        CollectionBean bean = strings.get(position);
                        if (bean == null) {
                            return;
                        }
                        Intent intent = new Intent(mContext, GoodDetailActivity.class);
                        intent.putExtra("nid", bean.getCommodityNid());
                        startActivity(intent);
                    }
                });
                break;
            case 1:
                collectionStoreAdapter = new CollectionStoreAdapter(mContext, stringsTwo);
                recyclerView.setAdapter(collectionStoreAdapter);
                collectionStoreAdapter.setOnDeleteClickListener((view, position) -> {
                    alertDialog.setGone().setTitle("提示").setMsg("确定取消关注吗？")
                            .setNegativeButton("取消", R.color.colorPrimary, v -> {
                            })
                            .setPositiveButton("确定", R.color.white, -1, v -> {
                                if (stringsTwo.size() > position) {
                                    CollectionStoreBean bean = stringsTwo.get(position);
                                    // Same flow as the goods delete, but the presenter gets the
                                    // store nid and getSaveCollectionStoreData removes the row.
                                    mPresenter.StoreFollow(bean.getNid(), position);
                                } else {
                                    showToast("出错了!");
                                }
                            }).show();
                    recyclerView.closeMenu();
                });

                collectionStoreAdapter.setOnItemClickListener((baseAdapter, view, position) -> {
                    if (stringsTwo.size() > position) {
                        CollectionStoreBean bean = stringsTwo.get(position);
                        if (bean == null) {
                            return;
                        }
                        // Opens the store screen, passing the store's nid as "storeNid".
                        Intent intent = new Intent(mContext, StoreActivity.class);
                        intent.putExtra("storeNid", bean.getNid());
                        startActivity(intent);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still on screen so it does not outlive the activity's window.
        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
    }

    @Override
    public void GetMyCollectionData(CollectionRoot rootBean, String msg) {
        // Both finish calls run on every response, so the spinner stops whether this answer was
        // for a refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (rootBean != null) {
            if (rootBean.getData() != null) {
                if (rootBean.getData().size() > 0) {
                    // Only page 1 replaces the list; for example, a page of 10 rows followed by a
                    // page of 5 gives 15 rows.
                    if (page == 1) {
                        strings.clear();
                    }
                    strings.addAll(rootBean.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty later page means the end was reached, so page goes back; an empty
                    // page 1 means the user has no items and the list is emptied.
                    if (page != 1) {
                        page = page - 1;
                    } else {
                        strings.clear();
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                if (page != 1) {
                    page = page - 1;
                }
            }
            // The goods count shown is the server's total from getCount, not the number of loaded
            // rows.
            countTv.setText(String.format(getResources().getString(R.string.collecton_good), rootBean.getCount()));
        } else {
            if (page != 1) {
                page = page - 1;
            }
            countTv.setText(String.format(getResources().getString(R.string.collecton_good), 0));
        }
    }

    @Override
    public void getSaveCollectionData(String resultStatus, int position) {
        // Empty strings are rejected first, so "2".contains matches only when the status is
        // exactly "2"; any other status leaves the row in place.
        if (!TextUtils.isEmpty(resultStatus) && "2".contains(resultStatus)) {
            if (strings.size() > position) {
                strings.remove(position);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // After a removal the count shows the rows still loaded locally.
                countTv.setText(String.format(getResources().getString(R.string.collecton_good), strings.size()));
            }
        }
    }

    /**
     * 取消关注
     */
    @Override
    public void getSaveCollectionStoreData(String resultStatus, int position) {
        if (!TextUtils.isEmpty(resultStatus) && "2".contains(resultStatus)) {
            if (stringsTwo.size() > position) {
                stringsTwo.remove(position);
                if (collectionStoreAdapter != null) {
                    collectionStoreAdapter.notifyDataSetChanged();
                }
                // The store count is always the local list size, both here and in
                // GetStoreFollowListData.
                countTv.setText(String.format(getResources().getString(R.string.collecton_store), stringsTwo.size()));
            }
        }
    }

    /**
     * Follows the same paging rules as GetMyCollectionData, but receives the store list directly,
     * with no wrapper object and no server count.
     */
    @Override
    public void GetStoreFollowListData(List<CollectionStoreBean> rootBean) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (rootBean != null) {
            if (rootBean.size() > 0) {
                if (page == 1) {
                    stringsTwo.clear();
                }
                stringsTwo.addAll(rootBean);
                collectionStoreAdapter.notifyDataSetChanged();
            } else {
                if (page != 1) {
                    page = page - 1;
                } else {
                    stringsTwo.clear();
                    collectionStoreAdapter.notifyDataSetChanged();
                }
            }
            countTv.setText(String.format(getResources().getString(R.string.collecton_store), stringsTwo.size()));
        } else {
            // A null response keeps the rows on screen but sets the count text to 0; on a later
            // page it also lowers page again.
            if (page != 1) {
                page = page - 1;
            }
            countTv.setText(String.format(getResources().getString(R.string.collecton_store), 0));
        }
    }
}
