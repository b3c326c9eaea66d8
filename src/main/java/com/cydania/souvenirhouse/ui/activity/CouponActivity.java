/*
 * Shows the user's coupons in three swipeable tabs for unused, used and expired, each backed by
 * its own fragment. The fragments and titles are two parallel lists handed to the tab layout
 * together with the ViewPager, so the order of titles must match the order in which the fragments
 * are added. The tab and page listeners only log the selected position; the fragments do all the
 * loading.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.contact.CouponContract;
import com.cydania.souvenirhouse.presenter.CouponPresenter;
import com.cydania.souvenirhouse.ui.fragment.OverTimeFragment;
import com.cydania.souvenirhouse.ui.fragment.UnusedFragment;
import com.cydania.souvenirhouse.ui.fragment.UsedFragment;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

/**
 * 我的优惠券
 */
public class CouponActivity extends BaseActivity<CouponPresenter> implements CouponContract.View {

    @BindView(R.id.my_title)
    MyTitleView myTitle;

    @BindView(R.id.sliding_tablayout)
    SlidingTabLayout slidingTablayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Index 0 is unused, 1 is used, and 2 is expired, matching titles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Tab labels in fragment order; the tab layout uses one title per fragment, so both lists hold
     * three entries.
     */
    private String[] titles = {"未使用", "已使用", "已过期"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.with(mContext).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();
        myTitle.setLeftView(R.drawable.ic_left_back);
        myTitle.getLeftBtn().setOnClickListener(view -> finish());
        myTitle.setTitleText("我的优惠劵");

        mFragments.add(new UnusedFragment());
        mFragments.add(new UsedFragment());
        mFragments.add(new OverTimeFragment());

        // Logs the selected tab; tab reselection is ignored.
        slidingTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Log.i(TAG, "onTabSelect: " + position);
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
        // Binds the tabs to the pager and builds the pager's pages from mFragments, using this
        // activity for the fragment manager.
        slidingTablayout.setViewPager(viewPager, titles, this, mFragments);
        // A limit of 3 covers all three pages, so the pager keeps every coupon fragment alive and
        // none is rebuilt when the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
    }
}
