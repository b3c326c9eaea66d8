/*
 * Hosts the app's four main tabs in a NoPreloadViewPager linked to a CommonTabLayout, and keeps
 * the pager and the tab strip on the same index. initEventAndData builds the fragment list and the
 * tab entities in the same index order, installs the pager adapter, and then picks the opening
 * page from the "toCartFragment" and "type" intent extras. The presenter's GetMsgCount supplies
 * the message and cart badge counts, which come back through getMsgCountData. It is called on
 * resume, on entering tab 1 or 2, on the CartFragment callback and on request code 10010.
 * Broadcasts go both ways: the activity sends "com.refresh" and "com.messageRefresh", and it
 * listens for "com.cydania.souvenirhouse.RECEIVER" to switch pages.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;

import com.cydania.souvenirhouse.MyApplication;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.contact.MainContract;
import com.cydania.souvenirhouse.model.main.TabEntity;
import com.cydania.souvenirhouse.presenter.MainPresenter;
import com.cydania.souvenirhouse.ui.fragment.CartFragment;
import com.cydania.souvenirhouse.ui.fragment.IndexFragment;
import com.cydania.souvenirhouse.ui.fragment.MessageFragment;
import com.cydania.souvenirhouse.ui.fragment.MineFragment;
import com.cydania.souvenirhouse.utils.ToastUtil;
import com.cydania.souvenirhouse.widget.NoPreloadViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

import javax.annotation.Nullable;

/**
 * Implements the presenter's view contract and callbacks from IndexFragment and CartFragment; each
 * callback ends in a page switch, an app exit or a badge count refresh.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View, IndexFragment.onMyClick, CartFragment.OnRefreshMessage {

    @BindView(R.id.main_vp)
    NoPreloadViewPager mViewPager;

    @BindView(R.id.main_tab)
    CommonTabLayout mMainTab;

    /**
     * Tab titles; their order fixes the index of every page, so the fragment switch, both icon
     * arrays and the hard-coded indices 0 to 3 used below must follow it.
     */
    private String[] mTitles = {"首页", "消息", "购物车", "我的"};

    /**
     * Shared with MyPagerAdapter, which reads it by position; filled once in initEventAndData.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();//将要分页显示的View装入数组中
    private int[] mIconUnselectIds = {
            R.drawable.ic_index_unselecter, R.drawable.ic_message_unselected,
            R.drawable.ic_cart_unselected, R.drawable.ic_mine_unselected};
    private int[] mIconSelectIds = {
            R.drawable.ic_index_selecter, R.drawable.ic_message_selected,
            R.drawable.ic_cart_selected, R.drawable.ic_mine_selected};
    /**
     * One TabEntity per title, built from the matching entries of the selected and unselected icon
     * arrays.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Read from the intent; when true the activity opens on the cart page, index 2.
     */
    private boolean toCartFragment;
    /**
     * Routing key from the intent, overwritten by each broadcast received; only "toIndex" and
     * "toMessage" are acted on.
     */
    private String type;
    private ReceiveBroadCast receiveBroadCast;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    /**
     * Reselect taps on the home tab counted so far; reset to 0 after a double tap, or to 1 when
     * the gap between taps is too long.
     */
    private int count = 0;
    /**
     * Starts at 0, so the first back press always takes the toast branch in exit().
     */
    private long exitTime;//退出app时间
    private long firstClick = 0;//第一次点击时间
    private long secondClick = 0;//第二次点击时间
    /**
     * In milliseconds; a second reselect within this window counts as a double tap.
     */
    private final int totalTime = 1000;//双击之间间隔


    @Override
    protected void initEventAndData() {

        ImmersionBar.with(mContext).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();


        // Read before the pager is built, so the start page can be chosen at the end of this
        // method.
        toCartFragment = getIntent().getBooleanExtra("toCartFragment", false);
        type = getIntent().getStringExtra("type");

        // Registered here and unregistered in onDestroy; the receiver moves mViewPager, which is
        // already bound at this point.
        registerBoradCast();

        // Index i here must match tab i and the icon arrays; only the home fragment is given its
        // title.
        for (int i = 0; i < mTitles.length; i++) {
            switch (i) {
                case 0:
                    mFragments.add(IndexFragment.getInstance(mTitles[i]));
                    break;
                case 1:

                    mFragments.add(MessageFragment.getInstance());
                    break;
                case 2:
                    mFragments.add(CartFragment.getInstance());
                    break;
                case 3:
                    mFragments.add(MineFragment.getInstance());
                    break;
            }

        }
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        // The adapter reads mFragments, so it is installed only after the list is complete.
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));


        mMainTab.setTabData(mTabEntities);
        mMainTab.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        mMainTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Entering the messages or the cart tab refreshes both badge counts.
                if (position == 1 || position == 2) {
                    mPresenter.GetMsgCount();//获取消息数量
                }

                if (position == 1) {
                    Intent intent = new Intent();
                    intent.setAction("com.messageRefresh");
                    sendBroadcast(intent);//进入消息界面发送广播
                }
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
                Log.i(TAG, "onTabReselect: " + position);
                // Example: taps at t=0 and t=600 ms give a gap of 600 < 1000, so "com.refresh" is
                // sent and the counter resets; taps at t=0 and t=1500 ms make the second tap the
                // new first tap, with count 1.
                if (position == 0) {                        //双击首页刷新
                    count++;
                    if (1 == count) {
                        firstClick = System.currentTimeMillis();
                    } else if (2 == count) {
                        secondClick = System.currentTimeMillis();

                        if (secondClick - firstClick < totalTime) {
                            Intent intent = new Intent();
                            intent.setAction("com.refresh");
                            sendBroadcast(intent);//发送广播
                            count = 0;
                            firstClick = 0;
                        } else {
                            firstClick = secondClick;
                            count = 1;
                        }

                        secondClick = 0;
                    }
                }

            }
        });


        // The tab strip follows the pager from onPageScrolled; onPageSelected and
        // onPageScrollStateChanged are left empty.
        mViewPager.setOnPageChangeListener(new NoPreloadViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.i(TAG, "onPageScrollStateChanged: " + position + "  ");
                mMainTab.setCurrentTab(position);
                if (position == 1) {
                    Intent intent = new Intent();
                    intent.setAction("com.messageRefresh");
                    sendBroadcast(intent);//进入消息界面发送广播
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });

        // Both the pager and the tab strip are set, so they agree from the start.
        if (toCartFragment) {
            mViewPager.setCurrentItem(2);
            mMainTab.setCurrentTab(2);
        } else {
            mViewPager.setCurrentItem(0);
        }


        // Applied after the cart choice, so "toIndex" or "toMessage" override toCartFragment; any
        // other value leaves the page chosen above.
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "toIndex":

                    mViewPager.setCurrentItem(0);
                    mMainTab.setCurrentTab(0);

                    break;
                case "toMessage":
                    mViewPager.setCurrentItem(1);
                    mMainTab.setCurrentTab(1);
                    break;


            }

        }
    }

    /**
     * Serves the shared fragment list as pages. Each fragment is committed to the FragmentManager
     * on first use, and the page object is the fragment's root view, not the fragment.
     */
    private class MyPagerAdapter extends PagerAdapter {
        private FragmentManager fragmentManager;

        MyPagerAdapter(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public void destroyItem(@Nullable View container, int position, @Nullable Object object) {
            NoPreloadViewPager noPreloadViewPager = (NoPreloadViewPager) container;
            // Only detaches the view; the fragment stays added, so a later instantiateItem reuses
            // both the fragment and its view.
            noPreloadViewPager.removeView(mFragments.get(position).getView());
        }

        @Override
        public Object instantiateItem(@Nullable ViewGroup container, int position) {

            Fragment fragment = mFragments.get(position);

            // executePendingTransactions runs the add at once, so the fragment has created its
            // view before getView is read below.
            if (!fragment.isAdded()) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(fragment, fragment.getClass().getSimpleName());
                transaction.commit();
                fragmentManager.executePendingTransactions();
            }

            // Adding a view that already has a parent would throw, so the view is attached only
            // when it has none.
            if (fragment.getView().getParent() == null) {
                container.addView(fragment.getView());
            }
            return fragment.getView();

        }

        @Override
        public boolean isViewFromObject(@Nullable View view, @Nullable Object object) {
            // Holds because instantiateItem returns the fragment's view itself as the key.
            return view == object;
        }

    }

    /**
     * Keeps the receiver in a field so that onDestroy can unregister the same instance.
     */
    private void registerBoradCast() {
        //定义广播接收者
        receiveBroadCast = new ReceiveBroadCast();
        //定制过滤器
        IntentFilter intentFilter3 = new IntentFilter();
        intentFilter3.addAction("com.cydania.souvenirhouse.RECEIVER");
        //注册广播
        registerReceiver(receiveBroadCast, intentFilter3);
    }

    class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Overwrites the shared type field; unlike the start-up routing, only the pager is
            // moved here, not the tab strip.
            type = intent.getStringExtra("type");
            if (!TextUtils.isEmpty(type)) {
                switch (type) {
                    case "toIndex":
                        mViewPager.setCurrentItem(0);
                        break;
                    case "toMessage":
                        mViewPager.setCurrentItem(1);
                        break;


                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before registration in initEventAndData.
        if (receiveBroadCast != null) {
            unregisterReceiver(receiveBroadCast);//销毁广播
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts are refreshed on each return to the foreground.
        mPresenter.GetMsgCount();//获取消息数量
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is handled here without calling super, so the default back handling is skipped and
        // exit() decides.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // Example: a press at time t and another at t+1500 ms exits the app; a second press more
        // than 2000 ms later only shows the toast again and restarts the window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtil.shortShow("再按一次退出");
            exitTime = System.currentTimeMillis();
        } else {
            MyApplication.getInstance().exitApp();
        }
    }

    @Override
    public void toMineFragment() { //去"我的"界面
        // Switches only the pager; index 3 is the mine page.
        mViewPager.setCurrentItem(3);
    }

    @Override
    public void disagree() {
        MyApplication.getInstance().exitApp();
    }

    @Override
    public void getMsgCountData(int msgCount, int cartCount) {
        // Each badge is shown for a positive count and hidden at exactly 0; a negative count
        // leaves that badge as it was.
        if (msgCount > 0) {
            mMainTab.showMsg(1, msgCount);
            mMainTab.setMsgMargin(1, -10, 5);
        }

        if (cartCount > 0) {
            mMainTab.showMsg(2, cartCount);
            mMainTab.setMsgMargin(2, -10, 5);
        }


        if (msgCount == 0) {
            mMainTab.hideMsg(1);
        }

        if (cartCount == 0) {
            mMainTab.hideMsg(2);
        }
    }

    @Override
    public void onRefreshMessageCount() {
        mPresenter.GetMsgCount();//获取消息数量
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.e(TAG, "onActivityResult: " + requestCode + " " + resultCode);

        // Only request code 10010 triggers a count refresh; other results are only logged.
        if (10010 == requestCode) {
            mPresenter.GetMsgCount();//获取消息数量
        }
    }
}
