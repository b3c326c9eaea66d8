/*
 * Builds the account screen: a five-tab order-status bar, a profile header and shortcut rows, each
 * opening another activity. On every onResume, and after BaseInfoActivity returns RESULT_OK for
 * request 1111, it asks the presenter for data. The result arrives in GetMyInfoData, the contract
 * callback. That method fills the views and keeps the MineBean for later click checks. It also
 * copies the phone number into the first locally stored UserBean. ButterKnife binds the views in
 * onCreateView and releases them in onDestroyView, so the bound fields are usable only between
 * those two calls.
 */
package com.cydania.souvenirhouse.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.base.BaseFragment;
import com.cydania.souvenirhouse.bean.UserBean;
import com.cydania.souvenirhouse.contact.MineContract;
import com.cydania.souvenirhouse.http.MainApis;
import com.cydania.souvenirhouse.model.main.TabEntity;
import com.cydania.souvenirhouse.model.mine.MineBean;
import com.cydania.souvenirhouse.presenter.MinePresenter;
import com.cydania.souvenirhouse.ui.activity.BalanceSaleActivity;
import com.cydania.souvenirhouse.ui.activity.BaseInfoActivity;
import com.cydania.souvenirhouse.ui.activity.CheckInActivity;
import com.cydania.souvenirhouse.ui.activity.CollectActivity;
import com.cydania.souvenirhouse.ui.activity.CouponActivity;
import com.cydania.souvenirhouse.ui.activity.FootprintActivity;
import com.cydania.souvenirhouse.ui.activity.InviteCodeActivity;
import com.cydania.souvenirhouse.ui.activity.MyAddressActivity;
import com.cydania.souvenirhouse.ui.activity.MyBankCardActivity;
import com.cydania.souvenirhouse.ui.activity.MyOrderActivity;
import com.cydania.souvenirhouse.ui.activity.SettingActivity;
import com.cydania.souvenirhouse.ui.activity.WebViewActivity;
import com.cydania.souvenirhouse.widget.CircleImageView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import org.litepal.LitePal;

public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {


    @BindView(R.id.head_icon)
    CircleImageView headIcon;
    @BindView(R.id.check_in_tv)
    TextView checkInTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.custom_type_name)
    TextView customTypeName;
    @BindView(R.id.edit_info_im)
    ImageView editInfoIm;
    @BindView(R.id.mine_tab)
    CommonTabLayout mineTab;
    @BindView(R.id.watch_all_im)
    ImageView watchAllIm;
    @BindView(R.id.collect_tv)
    TextView collectTv;
    @BindView(R.id.collect_layout)
    LinearLayout collectLayout;
    @BindView(R.id.follow_tv)
    TextView followTv;
    @BindView(R.id.follow_layout)
    LinearLayout followLayout;
    @BindView(R.id.yu_e_layout)
    LinearLayout yuELayout;
    @BindView(R.id.coupon_layout)
    LinearLayout couponLayout;
    @BindView(R.id.my_bank_layout)
    LinearLayout myBankLayout;
    @BindView(R.id.my_address_layout)
    LinearLayout myAddressLayout;
    @BindView(R.id.foot_print_layout)
    LinearLayout footPrintLayout;
    @BindView(R.id.private_layout)
    LinearLayout privateLayout;
    @BindView(R.id.check_in_layout)
    LinearLayout checkInLayout;
    @BindView(R.id.my_fen_xiao)
    LinearLayout myFenXiaoLayout;
    @BindView(R.id.balance_tv)
    TextView balanceTv;
    @BindView(R.id.coupon_tv)
    TextView couponTv;
    private Unbinder unbinder;
    @BindView(R.id.left_img)
    ImageView leftImg;
    /**
     * The order of these titles fixes the tab indices 0 to 4. GetMyInfoData uses the same indices
     * for badges, and tab clicks send them on as positions 1 to 5.
     */
    private String[] mTitles = {"待付款", "待发货", "待收货", "待评价", "售后"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Indexed in step with mTitles in initEventAndData, so this array must have at least as many
     * entries as there are titles.
     */
    private int[] mIconUnselectIds = {
            R.drawable.ic_pay, R.drawable.ic_fa_huo, R.drawable.ic_shou_huo,
            R.drawable.ic_ping_jia, R.drawable.ic_sale_after};
    /**
     * Holds the same drawables as the unselected set, so a tab's icon does not change when it is
     * selected.
     */
    private int[] mIconSelectIds = {
            R.drawable.ic_pay, R.drawable.ic_fa_huo, R.drawable.ic_shou_huo,
            R.drawable.ic_ping_jia, R.drawable.ic_sale_after};

    /**
     * Null until the first GetMyInfoData call. The invite-code and privacy clicks test it and do
     * nothing while it is null.
     */
    private MineBean mineBean;
    /**
     * Null until a response with a customer arrives. Until then SettingActivity receives a null
     * "aboutUrl" extra.
     */
    private String aboutUrl;

    /**
     * Takes no argument bundle; all shown data comes from the presenter after resume.
     */
    public static MineFragment getInstance() {
        return new MineFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view returned by the base class. The Unbinder is kept
        // so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onError(String msg) {
        // Null or empty messages are dropped before they reach showToast.
        if (!TextUtils.isEmpty(msg))
            showToast(msg);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Builds one TabEntity per title, pairing title i with icon i from both icon arrays.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mineTab.setTabData(mTabEntities);
        mineTab.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        mineTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Log.i(TAG, "onTabSelect: " + position);
                // Sends the zero-based tab index plus one. Tapping the third tab (index 2) opens
                // MyOrderActivity with position 3.
                startActivity(new Intent(mContext, MyOrderActivity.class).putExtra("position", position + 1));
            }

            @Override
            public void onTabReselect(int position) {
                Log.i(TAG, "onTabReselect: " + position);
                // Same as onTabSelect, so tapping the tab that is already selected still opens the
                // order list.
                startActivity(new Intent(mContext, MyOrderActivity.class).putExtra("position", position + 1));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so returning from any activity launched here refreshes the
        // header, totals and badges.
        mPresenter.GetMyInfo();
    }

    @OnClick({R.id.right_img, R.id.edit_info_im, R.id.name_tv, R.id.head_icon, R.id.watch_all_im, R.id.collect_layout, R.id.follow_layout,R.id.private_layout,
            R.id.yu_e_layout, R.id.coupon_layout, R.id.check_in_layout, R.id.my_bank_layout, R.id.my_address_layout, R.id.foot_print_layout, R.id.my_fen_xiao, R.id.invite_code_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //系统设置
            case R.id.right_img:
                // intent is declared inside this case, but its scope is the whole switch. Later
                // cases reuse it by assigning a new Intent.
                Intent intent = new Intent(getContext(), SettingActivity.class);
                intent.putExtra("aboutUrl", aboutUrl);
                startActivity(intent);
                break;
            //基本信息编辑
            case R.id.edit_info_im:
            case R.id.head_icon:
            case R.id.name_tv:
                // Request code 1111 is the one onActivityResult checks to trigger a refresh.
                startActivityForResult(new Intent(getContext(), BaseInfoActivity.class), 1111);
                break;
            //订单
            case R.id.watch_all_im:
                // Unlike the tab clicks, this opens the order list with no "position" extra.
                startActivity(new Intent(getContext(), MyOrderActivity.class));
                break;
            //收藏
            case R.id.collect_layout:
                intent = new Intent(getContext(), CollectActivity.class);
                // CollectActivity serves both lists: type 0 here for collections, type 1 below for
                // follows.
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            //关注
            case R.id.follow_layout:
                intent = new Intent(getContext(), CollectActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            //足迹
            case R.id.foot_print_layout:
                intent = new Intent(getContext(), FootprintActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            //余额
            case R.id.yu_e_layout:
                intent = new Intent(getContext(), BalanceSaleActivity.class);
                // Type 1 with a title opens the balance view. my_fen_xiao opens the same activity
                // with type 0 and no title.
                intent.putExtra("type", 1);
                intent.putExtra("title", "余额");
                startActivity(intent);
                break;
            //优惠卷
            case R.id.coupon_layout:
                startActivity(new Intent(getContext(), CouponActivity.class));
                break;
            //银行卡设置
            case R.id.my_bank_layout:
                startActivity(new Intent(getContext(), MyBankCardActivity.class));
                break;
            //地址设置
            case R.id.my_address_layout:
                intent = new Intent(getContext(), MyAddressActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            //签到
            case R.id.check_in_layout:
                startActivity(new Intent(getContext(), CheckInActivity.class));
                break;
            case R.id.my_fen_xiao:
                intent = new Intent(getContext(), BalanceSaleActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.invite_code_layout:
                intent=new Intent(getContext(), InviteCodeActivity.class);
                // Needs a loaded customer with a non-empty codeUrl. Before the first response, or
                // with a blank URL, the click does nothing.
                if(mineBean!=null&&mineBean.getCustomer()!=null&&!TextUtils.isEmpty(mineBean.getCustomer().getCodeUrl())){
                    intent.putExtra("url",mineBean.getCustomer().getCodeUrl());
                    startActivity(intent);
                }
                break;
            //隐私设置
            case R.id.private_layout:
                // Opens only when getIsHide returns exactly 1. Any other value, or no data yet,
                // leaves the click without effect.
                if (mineBean != null && 1 == mineBean.getIsHide()) {
                    intent = new Intent(mContext, WebViewActivity.class);
                    // The page URL is the API host joined with the privacy path, and the type is
                    // 2.
                    intent.putExtra("aboutUrl", MainApis.HOST + MainApis.PRIVACY_CONTACT);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored here. The onResume fetch still runs when this
        // fragment comes back.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1111:
                    mPresenter.GetMyInfo();
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView. Bound fields must not be touched
        // after this.
        unbinder.unbind();
    }

    @Override
    public void GetMyInfoData(MineBean mineBean) {
        // Stored even when null, which disables the invite-code and privacy clicks again.
        this.mineBean = mineBean;
        if (mineBean != null) {
            // aboutUrl changes only when a customer is present, so a response without one keeps
            // the earlier URL.
            if (mineBean.getCustomer() != null)
                aboutUrl = mineBean.getCustomer().getAboutUrl();
            // Each header field is written only when its value is non-empty. A blank value leaves
            // whatever the view showed before.
            if (mineBean.getCustomer() != null && !TextUtils.isEmpty(mineBean.getCustomer().getHeadImg()))
                Glide.with(mActivity).load(mineBean.getCustomer().getHeadImg()).into(headIcon);
            if (mineBean.getCustomer() != null && !TextUtils.isEmpty(mineBean.getCustomer().getNickname()))
                nameTv.setText(mineBean.getCustomer().getNickname());
            // The store state goes in as a hint, so it is visible only while checkInTv has no text
            // of its own.
            if (mineBean.getCustomer() != null && !TextUtils.isEmpty(mineBean.getCustomer().getStoreState()))
                checkInTv.setHint(mineBean.getCustomer().getStoreState());
            if (mineBean.getCustomer() != null && !TextUtils.isEmpty(mineBean.getCustomer().getCustomerTypeName()))
                customTypeName.setText(mineBean.getCustomer().getCustomerTypeName());
            if (mineBean.getCustomer() != null && !TextUtils.isEmpty(mineBean.getCustomer().getPhone())) {
                // findFirst returns the first stored row or null. No row is created when none
                // exists.
                UserBean userBean = LitePal.findFirst(UserBean.class);
                // Saves only when the phone number differs, so an unchanged number causes no
                // database write.
                if (userBean != null && !mineBean.getCustomer().getPhone().equals(userBean.getPhone())) {
                    userBean.setPhone(mineBean.getCustomer().getPhone());
                    userBean.saveOrUpdate();
                }
            }

            // As with the header, empty totals keep the previous text instead of clearing it.
            if (mineBean.getTotal() != null && !TextUtils.isEmpty(mineBean.getTotal().getCollection()))
                collectTv.setText(mineBean.getTotal().getCollection());
            if (mineBean.getTotal() != null && !TextUtils.isEmpty(mineBean.getTotal().getFollow()))
                followTv.setText(mineBean.getTotal().getFollow());
            if (mineBean.getTotal() != null && !TextUtils.isEmpty(mineBean.getTotal().getBalance()))
                balanceTv.setText(mineBean.getTotal().getBalance());
            if (mineBean.getTotal() != null && !TextUtils.isEmpty(mineBean.getTotal().getCoupon()))
                couponTv.setText(mineBean.getTotal().getCoupon());

            // Only tabs 0 to 3 get badges. The fifth tab is never shown or hidden here.
            if (mineBean.getOrderTotal() != null) {
                // Unpaid "3" shows a badge of 3 on tab 0, offset by -13 and 5. "0" or an empty
                // value hides the badge. parseInt expects a plain decimal integer string.
                if (TextUtils.isEmpty(mineBean.getOrderTotal().getUnpaid()) || "0".equals(mineBean.getOrderTotal().getUnpaid())) {
                    mineTab.hideMsg(0);
                } else {
                    mineTab.showMsg(0, Integer.parseInt(mineBean.getOrderTotal().getUnpaid()));
                    mineTab.setMsgMargin(0, -13, 5);
                }
                if (TextUtils.isEmpty(mineBean.getOrderTotal().getDelivered()) || "0".equals(mineBean.getOrderTotal().getDelivered())) {
                    mineTab.hideMsg(1);
                } else {
                    mineTab.showMsg(1, Integer.parseInt(mineBean.getOrderTotal().getDelivered()));
                    mineTab.setMsgMargin(1, -13, 5);
                }

                if (TextUtils.isEmpty(mineBean.getOrderTotal().getReceipt()) || "0".equals(mineBean.getOrderTotal().getReceipt())) {
                    mineTab.hideMsg(2);
                } else {
                    mineTab.showMsg(2, Integer.parseInt(mineBean.getOrderTotal().getReceipt()));
                    mineTab.setMsgMargin(2, -13, 5);
                }

                // The empty case is handled first, so for a non-empty count "0".contains matches
                // only the exact string "0". It then behaves like the equals checks above.
                if (TextUtils.isEmpty(mineBean.getOrderTotal().getEvaluate()) || "0".contains(mineBean.getOrderTotal().getEvaluate())) {
                    mineTab.hideMsg(3);
                } else {
                    mineTab.showMsg(3, Integer.parseInt(mineBean.getOrderTotal().getEvaluate()));
                    mineTab.setMsgMargin(3, -13, 5);
                }
            }

        }
    }
}
