/*
 * Shows one store's header and a paged two-column grid of its goods, loaded through
 * StorePresenter, with the answers arriving in the StoreContract.View callbacks. The filter fields
 * keyword, typeNid, isScreen and page are shared state that getGoods reads for every request.
 * Tabs, drawer confirmation, a search result and pull-to-refresh each set page back to 1 before
 * asking. Load-more first raises page, and getGoodListData or onError lower it again when that
 * page is empty or fails. Following toggles through StoreFollow, and the message badge is
 * refreshed on every onResume.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.adapter.DrawerAdapter;
import com.cydania.souvenirhouse.adapter.HomeContextAdapter;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.bean.store.StoreData;
import com.cydania.souvenirhouse.bean.store.TypeList;
import com.cydania.souvenirhouse.contact.StoreContract;
import com.cydania.souvenirhouse.model.main.GoodBean;
import com.cydania.souvenirhouse.presenter.StorePresenter;
import com.cydania.souvenirhouse.utils.ClickUtils;
import com.cydania.souvenirhouse.widget.CustomDrawerLayout;
import com.flyco.tablayout.widget.MsgView;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺首页，keyed by the "storeNid" extra: header with follow, the store's goods with the
 * all/recommend/new tabs, in-store search, and the category drawer. The store name opens
 * StoreDetailActivity. When opened from a good's detail page the chat extras (custId, goodName,
 * goodPic, goodPrice, commodityNid, type, title) are passed on to ChatActivity from the "more"
 * menu.
 */
public class StoreActivity extends BaseActivity<StorePresenter> implements StoreContract.View {

    @BindView(R.id.store_name_tv)
    TextView storeNameTv;
    @BindView(R.id.three_point_img)
    ImageView threePointImg;
    @BindView(R.id.right_layout)
    LinearLayout rightLayout;
    @BindView(R.id.pic_follow)
    ImageView picFollow;
    @BindView(R.id.follow_tv)
    TextView followTv;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.fan_number_tv)
    TextView fanNumberTv;
    @BindView(R.id.search_img)
    ImageView searchImg;
    @BindView(R.id.radio_btn_all)
    RadioButton radioBtnAll;
    @BindView(R.id.radio_btn_recommend)
    RadioButton radioBtnRecommend;
    @BindView(R.id.radio_btn_new)
    RadioButton radioBtnNew;
    @BindView(R.id.radio_btn_classification)
    RadioButton radioBtnClassification;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.quit_im)
    ImageView quitIm;
    @BindView(R.id.image_view_bg)
    ImageView imageViewBg;
    @BindView(R.id.follow_layout)
    LinearLayout followLayout;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.right_recycler)
    RecyclerView rightRecycler;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.draw_right_layout)
    ConstraintLayout drawRightLayout;
    @BindView(R.id.drawer_layout)
    CustomDrawerLayout drawerLayout;

    /**
     * Request code that onActivityResult matches to pick up the in-store search keyword.
     */
    private static final int REQUEST_SEARCH = 10086;

    /**
     * Unread-message badge, found by id rather than bound. getMsgCountData shows it only for a
     * count above zero.
     */
    private MsgView rtvMsgTip;
    private MaterialHeader mMaterialHeader;
    private HomeContextAdapter goodAdapter;
    private DrawerAdapter drawerAdapter;
    /**
     * Built on the first tap of the three-point image and reused after that.
     */
    private PopupWindow morePopup;

    /**
     * Read once from the intent and passed unchanged to every store, goods and follow request.
     */
    private String storeNid;
    /**
     * Goods filters: keyword from the in-store search, typeNid from the drawer, isScreen from
     * the tabs (0 all, 1 recommend, 2 new, 3 by category).
     */
    private String keyword = "";
    private String typeNid = "";
    private int isScreen = 0;
    /**
     * 1-based goods page. A page-1 answer replaces the grid and any later page is appended.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_store;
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
        storeNid = getIntent().getStringExtra("storeNid");
        rtvMsgTip = findViewById(R.id.rtv_msg_tip);

        goodAdapter = new HomeContextAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        goodAdapter.bindToRecyclerView(recyclerView);
        // getItem can yield null for the position, and such taps are ignored.
        goodAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodBean goodBean = goodAdapter.getItem(position);
            if (goodBean == null) {
                return;
            }
            startActivity(new Intent(mContext, GoodDetailActivity.class).putExtra("nid", goodBean.getNid()));
        });

        // 分类抽屉：单选
        drawerAdapter = new DrawerAdapter();
        rightRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        drawerAdapter.bindToRecyclerView(rightRecycler);
        // Single choice: only the tapped entry ends up checked. Nothing is requested until sure_tv
        // confirms.
        drawerAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<TypeList> data = drawerAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setChecked(i == position);
            }
            drawerAdapter.notifyDataSetChanged();
        });

        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        if (mMaterialHeader != null) {
            mMaterialHeader.setColorSchemeResources(R.color.colorPrimary);
        }
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // A refresh reloads the header (name, follow state, categories) as well as the goods,
        // which restart from page 1 with the current filters.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.GetStore(storeNid);
            page = 1;
            getGoods();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request; an empty or failed answer steps it back.
            page++;
            getGoods();
        });

        // Choosing a tab clears the category and restarts at page 1 but keeps the search keyword.
        // For example, tapping the recommend tab asks for isScreen 1, typeNid "" and page 1.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_btn_all:
                    isScreen = 0;
                    break;
                case R.id.radio_btn_recommend:
                    isScreen = 1;
                    break;
                case R.id.radio_btn_new:
                    isScreen = 2;
                    break;
                default:
                    // 分类 only opens the drawer; the goods are asked for when it is confirmed.
                    return;
            }
            typeNid = "";
            page = 1;
            getGoods();
        });
        // Opening the drawer is handled by this click listener, since checking this button falls
        // into the default branch above and loads nothing.
        radioBtnClassification.setOnClickListener(view -> drawerLayout.openDrawer(GravityCompat.END));

        // The dialog closes when the store arrives in getStoreData or when onError runs.
        showDialog("加载中...");
        mPresenter.GetStore(storeNid);
        getGoods();
    }

    /**
     * StorePresenter.GetGoodsList(storeNid, typeNid, page, isScreen, keyword).
     */
    private void getGoods() {
        mPresenter.GetGoodsList(storeNid, typeNid, page, isScreen, keyword);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity returns to the front, so the badge reflects messages read
        // elsewhere.
        mPresenter.GetMsgCount();
    }

    @OnClick({R.id.store_name_tv, R.id.three_point_img, R.id.pic_follow, R.id.follow_tv, R.id.search_img,
            R.id.quit_im, R.id.follow_layout, R.id.search_layout, R.id.cancel_tv, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.quit_im:
                finish();
                break;
            case R.id.store_name_tv:
                // 店铺详情
                startActivity(new Intent(mContext, StoreDetailActivity.class).putExtra("storeNid", storeNid));
                break;
            case R.id.three_point_img:
                showMorePopup();
                break;
            case R.id.pic_follow:
            case R.id.follow_tv:
            case R.id.follow_layout:
                // 防止快速点击
                if (ClickUtils.isFastClick(1000)) {
                    showDialog("加载中");
                    mPresenter.StoreFollow(storeNid);
                }
                break;
            case R.id.search_img:
            case R.id.search_layout:
                // 店内搜索：SearchActivity returns the keyword as "keyWord"
                Intent intent = new Intent(mContext, SearchActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, REQUEST_SEARCH);
                break;
            case R.id.cancel_tv:
                // 重置分类
                for (TypeList typeList : drawerAdapter.getData()) {
                    typeList.setChecked(false);
                }
                drawerAdapter.notifyDataSetChanged();
                drawerLayout.closeDrawer(GravityCompat.END);
                break;
            case R.id.sure_tv:
                typeNid = "";
                // The loop keeps the last checked entry, which under single choice is the only
                // one. With none checked, typeNid stays "" while isScreen still becomes 3.
                for (TypeList typeList : drawerAdapter.getData()) {
                    if (typeList.isChecked()) {
                        typeNid = typeList.getNid();
                    }
                }
                isScreen = 3;
                page = 1;
                drawerLayout.closeDrawer(GravityCompat.END);
                getGoods();
                break;
        }
    }

    /**
     * 更多：首页、消息 go back to MainActivity on that page; 客服 opens the chat passed in from the
     * good's detail page and is hidden without one.
     */
    private void showMorePopup() {
        // Built once; later taps only show it again under the three-point image.
        if (morePopup == null) {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_store_more, null);
            morePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // The transparent background together with outside-touchable lets a tap outside the
            // popup close it.
            morePopup.setBackgroundDrawable(new ColorDrawable(0));
            morePopup.setOutsideTouchable(true);
            contentView.findViewById(R.id.more_index_tv).setOnClickListener(view -> {
                morePopup.dismiss();
                toMain("toIndex");
            });
            contentView.findViewById(R.id.more_message_tv).setOnClickListener(view -> {
                morePopup.dismiss();
                toMain("toMessage");
            });
            View serviceTv = contentView.findViewById(R.id.more_service_tv);
            // Visibility is decided once, when the popup is first built.
            if (TextUtils.isEmpty(getIntent().getStringExtra("custId"))) {
                serviceTv.setVisibility(View.GONE);
            }
            serviceTv.setOnClickListener(view -> {
                morePopup.dismiss();
                Intent intent = new Intent(mContext, ChatActivity.class);
                // Copies every extra of this activity's intent, so ChatActivity receives the
                // custId and good extras along with storeNid.
                intent.putExtras(getIntent());
                startActivity(intent);
            });
        }
        morePopup.showAsDropDown(threePointImg);
    }

    /**
     * MainActivity reads the "type" extra when it is created; CLEAR_TOP recreates the one below.
     */
    private void toMain(String type) {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("type", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search, or one returning no data, leaves the keyword and the grid unchanged.
        if (requestCode == REQUEST_SEARCH && resultCode == RESULT_OK && data != null) {
            keyword = data.getStringExtra("keyWord");
            page = 1;
            getGoods();
        }
    }

    @Override
    public void getStoreData(StoreData data) {
        disMissDialog();
        // Ends a pull-to-refresh here too, because refreshing reloads the store.
        refreshLayout.finishRefresh();
        // A null store leaves the header as it was.
        if (data == null) {
            return;
        }
        if (!TextUtils.isEmpty(data.getName())) {
            storeNameTv.setText(data.getName());
        }
        if (!TextUtils.isEmpty(data.getBackground())) {
            Glide.with(mContext).load(data.getBackground()).into(imageViewBg);
        }
        // grade is text; anything that is not a number leaves the stars as they are.
        if (!TextUtils.isEmpty(data.getGrade())) {
            try {
                ratingBar.setRating(Float.parseFloat(data.getGrade()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // The label text is followed directly by the count, for example 粉丝数12.
        fanNumberTv.setText("粉丝数" + data.getFollowCount());
        // Only 1 counts as followed; any other value shows the follow icon and text.
        if (data.getIsFollow() == 1) {
            picFollow.setVisibility(View.GONE);
            followTv.setText("已关注");
        } else {
            picFollow.setVisibility(View.VISIBLE);
            followTv.setText("关注");
        }
        // The store's categories replace the drawer entries; a null list keeps the current ones.
        if (data.getTypeList() != null) {
            drawerAdapter.setNewData(data.getTypeList());
        }
    }

    @Override
    public void getStoreFollowData(int data) {
        disMissDialog();
        // 1 followed, 2 not followed; the count is read again with the store.
        if (1 == data) {
            picFollow.setVisibility(View.GONE);
            followTv.setText("已关注");
        }
        if (2 == data) {
            picFollow.setVisibility(View.VISIBLE);
            followTv.setText("关注");
        }
        // The store is asked for again so the fan count matches the new follow state.
        mPresenter.GetStore(storeNid);
    }

    @Override
    public void getGoodListData(List<GoodBean> data) {
        // Both are finished because this answer can belong to either a refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (page == 1) {
            // A page-1 answer replaces the grid even when it is empty, which clears the goods of
            // the previous filter.
            goodAdapter.setNewData(data == null ? new ArrayList<>() : data);
        } else if (data == null || data.size() == 0) {
            // 没有更多：stay on the last page that had goods
            page--;
        } else {
            goodAdapter.addData(data);
        }
    }

    @Override
    public void getMsgCountData(int MsgCount, int SysMsgCount) {
        if (MsgCount > 0) {
            rtvMsgTip.setText(String.valueOf(MsgCount));
            rtvMsgTip.setVisibility(View.VISIBLE);
        } else {
            rtvMsgTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        disMissDialog();
        // Steps back only when a load-more failed. For example, a failed request for page 2 sets
        // page back to 1, while a failed refresh keeps page 1.
        if (page > 1 && refreshLayout.getState() == RefreshState.Loading) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    protected void onDestroy() {
        // Closes the popup before the activity goes away, so its window does not outlive the
        // activity.
        if (morePopup != null && morePopup.isShowing()) {
            morePopup.dismiss();
        }
        super.onDestroy();
    }
}
