/*
 * Runs the settings screen. Setup styles the status bar, reads the "aboutUrl" extra, shows the
 * current cache size and shows the stored user's phone. One click handler then dispatches by view
 * id to web pages, phone and password editing, feedback, an upgrade check, a
 * confirm-then-clear-cache dialog and a confirm-then-logout dialog. The single myAlertDialog is
 * built in initEventAndData and reused by both confirmations, so that setup must run before those
 * clicks. Logout blanks identity fields of the first stored UserBean, turns off auto login, clears
 * the app-wide user and opens LoginActivity.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydania.souvenirhouse.MyApplication;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.bean.UserBean;
import com.cydania.souvenirhouse.contact.SettingContract;
import com.cydania.souvenirhouse.http.MainApis;
import com.cydania.souvenirhouse.presenter.SettingPresenter;
import com.cydania.souvenirhouse.utils.CleanDataUtils;
import com.cydania.souvenirhouse.utils.SharedPreferenceUtil;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.cydania.souvenirhouse.widget.dialog.MyAlertDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import org.litepal.LitePal;

/**
 * Description：设置页
 * <p>
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {

    @BindView(R.id.my_title)
    MyTitleView titleBar;

    @BindView(R.id.login_out_btn)
    ImageView loginOutBtn;//退出登录的按钮
    @BindView(R.id.clear_cache_layout)
    LinearLayout clearCacheLayout;
    @BindView(R.id.feed_back_layout)
    LinearLayout feedBackLayout;
    @BindView(R.id.cache_text)
    TextView cacheText;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.phone_layout)
    LinearLayout phone_layout;
    @BindView(R.id.pwd_layout)
    LinearLayout pwdLayout;
    @BindView(R.id.about_us_layout)
    LinearLayout aboutUsLayout;
    @BindView(R.id.version_layout)
    LinearLayout versionLayout;
    @BindView(R.id.contact_layout)
    LinearLayout contactLayout;

    /**
     * Built once in initEventAndData; the clear-cache and logout cases each set their own title,
     * message and buttons on it before calling show.
     */
    private MyAlertDialog myAlertDialog;
    /**
     * Comes from the launching intent's "aboutUrl" extra, so it is null when that extra is absent;
     * it is passed unchanged to WebViewActivity for the about-us page.
     */
    private  String aboutUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initInject() {
        // Fills this activity's injected members from the activity component before the screen
        // uses them.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.with(mContext)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        // Read here rather than on click, so the about-us case always uses the URL this activity
        // was started with.
        aboutUrl=getIntent().getStringExtra("aboutUrl");
        titleBar.setLeftView(R.drawable.ic_left_back);
        // The left title button only closes this screen and returns to the previous one.
        titleBar.getLeftBtn().setOnClickListener(v -> finish());
        titleBar.setTitleText("设置");
        // The dialog is created once here and shared by the two confirmation cases in
        // onViewClicked.
        myAlertDialog = new MyAlertDialog(this).builder();

        /**
         * 清除缓存按钮--------------------------
         * 需要动态获取缓存大小显示在清除数值上
         */
        try {
            // Any exception from the size lookup is swallowed, so cacheText keeps its layout text.
            String totalCacheSize = CleanDataUtils.getTotalCacheSize(mContext);
            cacheText.setText(totalCacheSize);
        } catch (Exception e) {
        }


        /***************************************** 初始化数据 *************************************************/

        UserBean userBean = LitePal.findFirst(UserBean.class);
        // The phone is shown only when a user row exists with a non-empty phone; otherwise phoneTv
        // keeps its layout text, and that text is still what the phone and password cases pass on
        // as the "phone" extra.
        if (userBean != null&&!TextUtils.isEmpty(userBean.getPhone())) {
            phoneTv.setText(userBean.getPhone());
       }
    }

    /**
     * One handler serves all eight clickable ids; it branches on view.getId(), so adding a
     * clickable view means adding its id both here and as a case below.
     */
    @OnClick({R.id.about_us_layout, R.id.clear_cache_layout, R.id.contact_layout,R.id.feed_back_layout, R.id.login_out_btn,R.id.phone_layout,R.id.version_layout,R.id.pwd_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_us_layout:
                // About-us and contact both open WebViewActivity with an "aboutUrl" extra; the
                // "type" extra (3 here, 2 for contact) tells the two uses apart.
                Intent intent=new Intent(mContext,WebViewActivity.class);
                intent.putExtra("aboutUrl",aboutUrl);
                intent.putExtra("type",3);
                startActivity(intent);
                break;
            case R.id.contact_layout:
                Intent intent1=new Intent(mContext,WebViewActivity.class);
                // The contact page URL is built by joining MainApis.HOST and
                // MainApis.PRIVACY_CONTACT, not taken from the intent.
                intent1.putExtra("aboutUrl", MainApis.HOST + MainApis.PRIVACY_CONTACT);
                intent1.putExtra("type",2);
                startActivity(intent1);
                break;
            case R.id.pwd_layout:
                Intent intent3 = new Intent(mContext, ModifyPwdActivity.class);
                // Passes the displayed phone text, not a fresh read from the database.
                intent3.putExtra("phone",phoneTv.getText().toString());
                startActivity(intent3);
                break;
            // loadUpgradeInfo runs right after checkUpgrade and reads whatever upgrade info Beta
            // holds at that moment.
            case R.id.version_layout:
                // 检查升级
                Beta.checkUpgrade();
                // 加载升级信息
                loadUpgradeInfo();
                break;
            case R.id.clear_cache_layout:
                // The message is set empty, and the cancel listener does nothing itself.
                myAlertDialog.setGone().setTitle("确认清除缓存吗？").setMsg("")
                        .setColorMsg(getResources().getColor(R.color.AAAAAA))
                        .setNegativeButton("取消", R.color.black, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).setPositiveButton("确认", R.color.white, R.drawable.confirm_green_bg, v -> {
                    try {
                        // 清除缓存操作，CleanDataUtils类封装清除应用缓存的工具类，可以直接调用
                        CleanDataUtils.clearAllCache(mContext);
                        // The size is recomputed after clearing, so the label shows what remains
                        // instead of dropping straight to zero text.
                        String totalCacheSize = CleanDataUtils.getTotalCacheSize(mContext);
                        cacheText.setText(totalCacheSize);

                        showToast("清除缓存成功");
                    } catch (Exception e) {
                        // On failure only the stack trace is printed: no success toast appears and
                        // the label keeps its old size.
                        e.printStackTrace();
                    }
                }).show();

                break;
            case R.id.feed_back_layout:
                startActivity(new Intent(mContext, FeedBackActivity.class));
                break;
            case R.id.phone_layout:
                Intent intent2 = new Intent(mContext, ModifyActivity.class);
                intent2.putExtra("phone",phoneTv.getText().toString());
                startActivity(intent2);
                break;
            case R.id.login_out_btn:
                // Logout is a two-step action: nothing changes until the red "退出" button in this
                // dialog is pressed.
                myAlertDialog.setGone().setTitle("退出确认").setMsg("确定退出此账号？")
                        .setColorMsg(getResources().getColor(R.color.AAAAAA))
                        .setNegativeButton("取消", R.color.black, v -> {
                        }).setPositiveButton("退出", R.color.white, R.drawable.confirm_red_bg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Turned off first, so the next launch will not sign in automatically with
                        // the old account.
                        SharedPreferenceUtil.setAutoLogin(false);
                        // Re-reads the stored user rather than using one from setup, because the
                        // row may have changed since then.
                        UserBean userBean = LitePal.findFirst(UserBean.class);
                        if (userBean != null) {
                            // Seven identity fields are blanked and the row is saved back with
                            // saveOrUpdate; fields not listed here, such as the phone, stay
                            // stored. If no row exists, this step is skipped.
                            userBean.setNid("");
                            userBean.setBusinessNid("");
                            userBean.setCustomerType("");
                            userBean.setToken("");
                            userBean.setOpenId("");
                            userBean.setHeadImg("");
                            userBean.setInviterNid("");
                            userBean.saveOrUpdate();
                        }
                        // Clears the in-memory user as well, so code reading it from MyApplication
                        // sees no one logged in.
                        MyApplication.getInstance().setUserBean(null);
                        startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                        // Finishing here means Back from LoginActivity does not return to the
                        // settings of the logged-out account.
                        finish();
                    }
                }).show();
                break;
            default:
                break;
        }

    }

    /**
     * When Beta has no upgrade info, this logs, toasts that the app is up to date and returns.
     * Otherwise it builds six labelled lines (id, title, newFeature, versionCode, versionName,
     * publishTime) and shows them in a cancelable dialog whose single button dismisses it.
     */
    private void loadUpgradeInfo() {
        // 获取升级信息
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        if (upgradeInfo == null) {
            Log.e(TAG, "无升级信息");
            showToast("已经是最新版本了！");
            return;
        }

        StringBuilder info = new StringBuilder();
        // 拼接升级信息
        info.append("id: ").append(upgradeInfo.id).append("\n");
        info.append("标题: ").append(upgradeInfo.title).append("\n");
        info.append("升级说明: ").append(upgradeInfo.newFeature).append("\n");
        info.append("versionCode: ").append(upgradeInfo.versionCode).append("\n");
        info.append("versionName: ").append(upgradeInfo.versionName).append("\n");
        info.append("发布时间: ").append(upgradeInfo.publishTime).append("\n");

        // 弹窗显示升级信息
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder.setTitle("提示：");

        // A StringBuilder is a CharSequence, so the builder is passed without calling toString.
        builder.setMessage(info);

        builder.setCancelable(true);

        //设置一个正面按钮，需在创建对话框之前设置
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
        });

        final AlertDialog alertDialog = builder.create();

        //显示该对话框
        alertDialog.show();
    }

}
