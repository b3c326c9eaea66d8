/*
 * Drives the home screen. On attach it registers a receiver for refresh and avatar broadcasts. On
 * setup it starts an AMap location request, asks the presenter for hot cities, and builds a
 * RecyclerView over three fixed sections (category children, center banners, goods) under a header
 * that holds the top banner. Each pull-to-refresh requests the index data. getIndexData then fills
 * the tabs, banners and first category, and requests that category's goods, which arrive in
 * getGoodsListData. The section lists are shared by reference with the adapter, so they are only
 * cleared and refilled in place, then followed by notifyDataSetChanged.
 */
package com.cydania.souvenirhouse.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.adapter.HomeRecyclerAdapterTwo;
import com.cydania.souvenirhouse.base.BaseFragment;
import com.cydania.souvenirhouse.bean.HomeModel;
import com.cydania.souvenirhouse.bean.MyHomeMultipleItem;
import com.cydania.souvenirhouse.bean.UserBean;
import com.cydania.souvenirhouse.bean.city.CityRoot;
import com.cydania.souvenirhouse.contact.IndexContract;
import com.cydania.souvenirhouse.model.home.CenterBanner;
import com.cydania.souvenirhouse.model.home.Children;
import com.cydania.souvenirhouse.model.home.HomeData;
import com.cydania.souvenirhouse.model.home.TopBnner;
import com.cydania.souvenirhouse.model.home.TypeInfo;
import com.cydania.souvenirhouse.model.main.BannerBean;
import com.cydania.souvenirhouse.model.main.GoodBean;
import com.cydania.souvenirhouse.model.main.HomeBean;
import com.cydania.souvenirhouse.presenter.IndexPresenter;
import com.cydania.souvenirhouse.ui.activity.CategoriesActivity;
import com.cydania.souvenirhouse.ui.activity.GoodDetailActivity;
import com.cydania.souvenirhouse.ui.activity.GoodListActivity;
import com.cydania.souvenirhouse.ui.activity.SearchActivity;
import com.cydania.souvenirhouse.ui.fragment.index.HomeFragment;
import com.cydania.souvenirhouse.utils.GlideImageLoader;
import com.cydania.souvenirhouse.widget.CircleImageView;
import com.cydania.souvenirhouse.widget.dialog.DialogContactFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 首页页面
 */

public class IndexFragment extends BaseFragment<IndexPresenter> implements IndexContract.View {

    /**
     * Title-bar avatar: initHeadImag reloads it, and clicking it switches to the mine page through
     * the host activity.
     */
    @BindView(R.id.titleBar_scan_img)
    CircleImageView titleBarScanImg;
    /**
     * Pull-to-refresh container: load-more is turned off in initData, and each refresh runs
     * getData.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.header)
    MaterialHeader header;
    /**
     * Shows the current city: either the located city with "市" removed, or the parent name of a
     * city picked in the picker.
     */
    @BindView(R.id.titleBar_city_name)
    TextView cityNameTextView;
    @BindView(R.id.titleBar_location_lay)
    LinearLayout locationLayout;
    @BindView(R.id.titleBar_search_ll)
    LinearLayout searchLayout;
    @BindView(R.id.edit_text)
    EditText editText;

    /**
     * Binding made in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String mTitle;
    /**
     * Top banner taken from the header view inflated in initData; getIndexData relies on it having
     * been assigned there.
     */
    private Banner banner;
    /**
     * Host activity cast in onAttach; a host that does not implement onMyClick makes that cast
     * throw ClassCastException.
     */
    private onMyClick onMyClick;
    @BindView(R.id.im_right)
    LinearLayout imRight;

    /**
     * One HomeFragment per category tab, rebuilt on every index response.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * This list and the two below are handed by reference to the adapter's HomeModel items in
     * initData, so they must be mutated in place and never reassigned.
     */
    private List<BannerBean> bannerList = new ArrayList<>();
    private List<BannerBean> centerBannerList = new ArrayList<>();
    private List<GoodBean> goodBeanList = new ArrayList<>();
    /**
     * Last index response, possibly null; tab selection reads its categories to find the children
     * and nid for a position.
     */
    private HomeData homeData;
    /**
     * Registered in onAttach and unregistered in onDestroy.
     */
    private ReceiveBroadCast receiveBroadCast;
    private HomeRecyclerAdapterTwo homeRecyclerAdapter;
    /**
     * Backing list of the adapter, holding exactly three section items, of types 2, 3 and 4 in
     * that order.
     */
    private List<MyHomeMultipleItem> myHomeMultipleItem;
    private MaterialHeader mMaterialHeader;
    private HomeBean homeBean;
    private DialogContactFragment dialogListFragment;

    /**
     * Broadcast registration happens here, so the receiver lives from attach until onDestroy,
     * across view re-creation.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onMyClick = (onMyClick) getActivity();
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.refresh");
        filter.addAction("com.headImage");
        context.registerReceiver(receiveBroadCast, filter);
    }


    /**
     * The title goes into a plain field rather than the arguments Bundle.
     */
    public static IndexFragment getInstance(String title) {
        IndexFragment sf = new IndexFragment();
        sf.mTitle = title;
        return sf;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to follow inflation because the @BindView fields are looked up in the
        // returned view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    protected void initInject() {
        // Fills mPresenter through the fragment component; IndexFragment_MembersInjector does the
        // assignment.
        getFragmentComponent().inject(this);
    }

    /**
     * Hot cities offered by the city picker; getLocatingData appends to it.
     */
    private List<HotCity> hotCities;

    /**
     * Order matters: homeRecyclerAdapter is created inside initData, so its click listener can
     * only be set after that call.
     */
    @Override
    protected void initEventAndData() {
        hotCities = new ArrayList<>();
        getLocation();

        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Log.i(TAG, "onTabSelect: " + position);
                // Guards out-of-range tabs: with three categories, position 3 fails the size check
                // and nothing changes.
                if (homeData != null &&
                        homeData.getTypeInfo() != null &&
                        homeData.getTypeInfo().size() > position) {
                    // Refilling the same list instance keeps the type-2 section's HomeModel
                    // pointing at the new children.
                    pageTwoData.clear();
                    pageTwoData.addAll(homeData.getTypeInfo().get(position).getChildren());
                    homeRecyclerAdapter.notifyDataSetChanged();
                    //请求数据
                    mPresenter.GetGoodsList(homeData.getTypeInfo().get(position).getNid());
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.i(TAG, "onPageSelected: " + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initData();
        // The first overload handles goods items and opens the detail page with the goods nid; the
        // second handles category-child items and opens the goods list with the child's nid as
        // typeNid.
        homeRecyclerAdapter.setOnItemClickListener(new HomeRecyclerAdapterTwo.OnMyItemClickListener() {
            @Override
            public void onClick(BaseQuickAdapter itemAdapter, View view, int position) {

                if (itemAdapter == null) {
                    return;
                }
                // Assumes the inner adapter holds GoodBean items; a null item is ignored.
                GoodBean goodBean = (GoodBean) itemAdapter.getItem(position);
                if (goodBean == null) {
                    return;
                }
                startActivity(new Intent(mContext, GoodDetailActivity.class).putExtra("nid",goodBean.getNid()));


            }

            @Override
            public void onClick(AdapterView<?> parent, View view, int position) {

                if (parent == null) {
                    return;
                }
                // The item at the position is treated as a Children entry.
                Children children = (Children) parent.getItemAtPosition(position);
                if (children == null) {
                    return;
                }
                startActivity(new Intent(mContext, GoodListActivity.class).putExtra("typeNid",children.getNid()));

            }
        });
    }

    /**
     * Set by the location listener on success; the picker's onLocate falls back to a fixed city
     * while this is still null.
     */
    private LocatedCity locatedCity;

    /**
     * Builds a client with the listener, sets options with mock locations off and the sign-in
     * purpose, and starts it. It then switches the options to high-accuracy mode and starts again.
     */
    public void getLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(mActivity);
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
//设置定位参数
        mLocationOption.setMockEnable(false);
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);

        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            //设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
            mLocationClient.stopLocation();
            mLocationClient.startLocation();

        }
//高精度定位模式：会同时使用网络定位和GPS定位，优先返回最高精度的定位结果，以及对应的地址描述信息。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // The mode change only reaches the client when the option object is set on it again before
        // the next start.
        mLocationClient.setLocationOption(mLocationOption);

//启动定位
        mLocationClient.startLocation();

    }

    /**
     * Decodes an image file from a path and returns null on failure. This covers a missing file, a
     * read error, and a null path (FileInputStream throws NullPointerException for it).
     * decodeStream itself also returns null for data it cannot decode.
     */
    public static Bitmap getLoacalBitmap(String url) {
        Bitmap bitmap = null;
        try {
            FileInputStream fis = new FileInputStream(url);
            bitmap = BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片
            fis.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
        return bitmap;
    }


    /**
     * Created in getLocation; stopped and destroyed in onDestroyView.
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * Error code 0 means success. Only then is the city shown and kept for the picker; any other
     * code is only logged.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            Log.d("Location", "mLocationListener>>>>: ");
            if (null != aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    //这里进行获取位置
                    String address = aMapLocation.getAddress();
                    Log.d("Location", "aMapLocation.getAddress(): " + aMapLocation.getAddress() + "坐标" + aMapLocation.getLatitude());
                    // replaceAll strips every "市" in the name, so "重庆市" is shown as "重庆".
                    cityNameTextView.setText(aMapLocation.getCity().replaceAll("市", ""));
                    // Built from the stripped city name, the province and the city code, so the
                    // picker can show it as the located city.
                    locatedCity = new LocatedCity(aMapLocation.getCity().replaceAll("市", ""), aMapLocation.getProvince(), aMapLocation.getCityCode());
                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };
    public AMapLocationClientOption mLocationOption = null;


    /**
     * Refresh path: requests the index data and reloads the avatar together.
     */
    private void getData() {
        mPresenter.GetIndex();
        initHeadImag();
    }

    /**
     * 加载头像
     */
    private void initHeadImag() {

        // Uses the first stored UserBean row; with no row the avatar is left as is, and a failed
        // load shows the default drawable.
        UserBean userBean = LitePal.findFirst(UserBean.class);
        if (userBean != null) {
            Log.e(TAG, "onResume: " + userBean.getHeadImg());
            Glide.with(mContext)
                    .load(userBean.getHeadImg())
                    .error(R.drawable.toux)
                    .into(titleBarScanImg);
        }
    }

    /**
     * Children of the selected category; this same instance sits inside the type-2 section's
     * HomeModel.
     */
    private List<Children> pageTwoData = new ArrayList<>();

    /**
     * Requests hot cities, builds the three sections and the adapter, configures refresh, and
     * attaches the banner header.
     */
    private void initData() {
        mPresenter.Locating();
        myHomeMultipleItem = new ArrayList<>();

        homeRecyclerAdapter = new HomeRecyclerAdapterTwo(myHomeMultipleItem);

        // Each item's number picks its section and carries one shared list in its own HomeModel
        // slot, so later in-place updates appear after notifyDataSetChanged.
        myHomeMultipleItem.add(new MyHomeMultipleItem(2
                , new HomeModel(null, pageTwoData, null, null)));
        //第三种布局数据
        myHomeMultipleItem.add(new MyHomeMultipleItem(3
                , new HomeModel(null, null, centerBannerList, null)));
        //第四种布局数据
        myHomeMultipleItem.add(new MyHomeMultipleItem(4
                , new HomeModel(null, null, null, goodBeanList)));


        // The header may not be a MaterialHeader instance set, hence the null check before
        // colouring it.
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();

        if (mMaterialHeader != null) {
            mMaterialHeader.setColorSchemeResources(R.color.colorPrimary);
        }
        refreshLayout.setEnableLoadMore(false);
        // The first index load comes from this automatic refresh through the listener below;
        // getData is not called directly.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {

        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(homeRecyclerAdapter);
        // onInterceptTouchEvent always returns false, so touches pass on to the rows and the
        // banner.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    BaseViewHolder viewHolder = (BaseViewHolder) rv.getChildViewHolder(child);
                    int itemViewType = viewHolder.getItemViewType();

                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        // Inflated against recyclerView for its layout params but not attached; the adapter adds
        // it as a header.
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_head_page, recyclerView, false);
        banner = view.findViewById(R.id.banner);

        homeRecyclerAdapter.addHeaderView(view);
        homeRecyclerAdapter.openLoadAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view bindings go first, then the location client is stopped and destroyed so no
        // callback reaches the released views.
        unbinder.unbind();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
            mLocationClient.onDestroy();
        }

    }

    @OnClick({R.id.titleBar_location_lay, R.id.titleBar_search_ll, R.id.im_right, R.id.edit_text, R.id.titleBar_scan_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_right:
                startActivity(new Intent(mContext, CategoriesActivity.class));
                break;
            case R.id.titleBar_location_lay:

                Log.e(TAG, "onViewClicked: " + hotCities.size());
                // Opens the picker with animation off, no located city at first, and the hot
                // cities gathered so far.
                CityPicker.from(getActivity())
                        .enableAnimation(false)
                        .setAnimationStyle(0)
                        .setLocatedCity(null)
                        .setHotCities(hotCities)
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data) {
                                // The text shows the picked city's parent name: the city the pick
                                // stands for.
                                cityNameTextView.setText(String.format("%s", data.getParentName()));
                                Log.e(TAG, "onPick: " + String.format("点击的数据：%s，%s", data.getParentName(), data.getCode()));
                            }

                            @Override
                            public void onCancel() {
                                Log.e(TAG, "取消选择: ");
                            }

                            @Override
                            public void onLocate() {
                                //开始定位，这里模拟一下定位
                                new Handler().postDelayed(() -> {
                                    if (locatedCity == null) {
                                        locatedCity = new LocatedCity("重庆", "重庆", "101280601");
                                    }
                                    // 132: located successfully
                                    CityPicker.from(getActivity()).locateComplete(locatedCity, 132);
                                }, 1000);
                            }
                        })
                        .show();
                break;
            case R.id.edit_text:
                //跳转搜索界面
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.titleBar_search_ll:
                //跳转搜索界面
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.titleBar_scan_img:
                // Delegates to the host activity cast in onAttach.
                onMyClick.toMineFragment();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void getIndexData(HomeData data) {
        // Refresh is finished first, so the spinner stops even when data is null.
        refreshLayout.finishRefresh();
        homeData = data;
        if (data != null) {

            data.getIsPolicy();
            List<TypeInfo> typeInfo = data.getTypeInfo();
            if (typeInfo != null) {
                // One title and one fragment per category: three categories give three titles and
                // three HomeFragments.
                String[] tabTitleArray = new String[typeInfo.size()];

                mFragments.clear();
                for (int i = 0; i < typeInfo.size(); i++) {
                    tabTitleArray[i] = typeInfo.get(i).getTitle();
                    mFragments.add(HomeFragment.getInstance());
                }

                // Binds the tab strip to the pager with the new titles and fragments.
                slidingTabLayout.setViewPager(viewPager, tabTitleArray, getActivity(), mFragments);

                pageTwoData.clear();
                // With no categories the children section is left empty and no goods request is
                // sent, so the previous goods stay shown.
                if (typeInfo.size() > 0) {

                    pageTwoData.addAll(typeInfo.get(0).getChildren());
                    mPresenter.GetGoodsList(typeInfo.get(0).getNid());

                }
            }

            List<TopBnner> topBnner = data.getTopBnner();
            if (topBnner != null) {
                // Rebuilds the top banner entries from each item's url and pic.
                bannerList.clear();
                for (TopBnner bnner : topBnner) {
                    Log.e(TAG, "getIndexData: " + bnner.getPic());
                    bannerList.add(new BannerBean(bnner.getUrl(), bnner.getPic()));

                }

                // The loader and images must be set before start for the banner to render them.
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(bannerList);
                banner.start();
            }


            List<CenterBanner> centerBanner = data.getCenterBanner();
            if (centerBanner != null) {
                centerBannerList.clear();
                for (CenterBanner centerBanner1 : centerBanner) {
                    centerBannerList.add(new BannerBean(centerBanner1.getUrl(), centerBanner1.getPic()));

                }
            }


            // One notification covers the children and center-banner changes; goods arrive
            // separately through getGoodsListData.
            homeRecyclerAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void getGoodsListData(List<GoodBean> goodBeanList1) {
        // Replaces the whole goods section in place with the latest category's goods.
        goodBeanList.clear();
        goodBeanList.addAll(goodBeanList1);
        homeRecyclerAdapter.notifyDataSetChanged();

    }

    @Override
    public void getLocatingData(CityRoot cityRoot) {

        Log.e(TAG, "getLocatingData: " + cityRoot);
        if (cityRoot == null) {
            return;
        }
        // A null root or an empty hot-city list leaves hotCities unchanged.
        if (cityRoot.getHotCityList() == null || cityRoot.getHotCityList().size() <= 0) {
            return;
        }
        for (com.cydania.souvenirhouse.bean.city.HotCity data : cityRoot.getHotCityList()) {

            // hotCities is not cleared here, so every call appends to the entries already present.
            hotCities.add(new HotCity(data.getName(), "", data.getAreaCode()));

        }


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onAttach.
        if (receiveBroadCast != null) {
            mContext.unregisterReceiver(receiveBroadCast);
        }
        // dismiss can throw IllegalStateException at this point in the lifecycle; it is caught and
        // logged.
        try {
            if (dialogListFragment != null && dialogListFragment.isVisible()) {
                dialogListFragment.dismiss();
            }
        } catch (IllegalStateException stateException) {
            Log.e(TAG, "onDestroy: " + stateException.toString());
        }

    }

    /**
     * "com.refresh" restarts the refresh, and so the index load; "com.headImage" reloads the
     * avatar. The null checks skip actions that arrive while the views are unbound.
     */
    class ReceiveBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if ("com.refresh".equals(action) && refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
                if ("com.headImage".equals(action) && titleBarScanImg != null) {
                    initHeadImag();
                }
            }


        }


    }

    /**
     * Implemented by the host activity; only toMineFragment is called here.
     */
    public interface onMyClick {

        void toMineFragment();

        void disagree();
    }


}
