/*
 * Runs one screen that either registers a new account or resets a forgotten password, chosen by
 * the integer "type" extra: 1 means reset, any other value means registration. Input goes from the
 * edit fields through onViewClicked into the validation methods, which call the RMPresenter;
 * results come back through the RMContract.View callbacks, which show messages, start the
 * 60-second resend countdown or close the screen. In registration mode an agreement line holds two
 * tappable spans, one toggling the checkbox and one opening a popup that shows the agreement page
 * in a WebView. The countdown timer is shared state, cancelled and cleared in onDestroy.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.contact.RMContract;
import com.cydania.souvenirhouse.http.MainApis;
import com.cydania.souvenirhouse.presenter.RMPresenter;
import com.cydania.souvenirhouse.utils.ClickUtils;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.gyf.barlibrary.ImmersionBar;

import javax.annotation.Nullable;

public class RegistrationModificationActivity extends BaseActivity<RMPresenter>
        implements RMContract.View {


    @BindView(R.id.title_bar)
    MyTitleView titleBar;
    @BindView(R.id.top_image)
    ImageView topImage;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.phone_layout)
    LinearLayout phoneLayout;
    @BindView(R.id.contact_layout)
    LinearLayout contactLayout;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.again_edit)
    EditText againEdit;
    @BindView(R.id.password_layout)
    LinearLayout passwordLayout;
    @BindView(R.id.again_password_layout)
    LinearLayout againPasswordLayout;
    @BindView(R.id.send_mobile_code_tv)
    TextView sendMobileCodeTv;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.check_code_layout)
    LinearLayout checkCodeLayout;
    @BindView(R.id.check_box)
    CheckBox checkBox;
    @BindView(R.id.check_text)
    TextView checkText;
    @BindView(R.id.apply_btn)
    Button applyBtn;
    /**
     * Built only by showPopwindow in registration mode, so it stays null on the reset screen.
     */
    private PopupWindow popupWindow;
    /**
     * Read from the intent in initEventAndData and sent with each code request.
     */
    private int type = 0;
    private View contentView;

    @Override
    protected int getLayout() {
        return R.layout.activity_registration_modification;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.with(mContext)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true).init();
        // A missing extra gives 0, so the screen falls back to registration.
        type = getIntent().getIntExtra("type", 0);
        titleBar.setLeftView(R.drawable.ic_left_back);
        titleBar.getLeftBtn().setOnClickListener(v -> {
            finish();
        });
        // Reset mode hides the top image and the contact row and shows the confirmation field that
        // modification compares against.
        if (type == 1) {
            topImage.setVisibility(View.GONE);
            titleBar.setTitleText("忘记密码");
            contactLayout.setVisibility(View.GONE);
            againPasswordLayout.setVisibility(View.VISIBLE);
            applyBtn.setText("确认修改");
        } else {
            // The popup is built before the spans so the agreement link has something to open.
            showPopwindow();
            topImage.setVisibility(View.VISIBLE);
            titleBar.setTitleText("注册");
            applyBtn.setText("注册");
            // The text splits at the length of the first phrase, 4 characters: indices 0 to 4
            // toggle the checkbox, and 4 to the end open the agreement popup.
            SpannableString spannableString = new SpannableString("我已同意" + "《用户注册协议》");
            //用户注册协议点击事件
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(@Nullable View widget) {
                    if (popupWindow != null) {
                        darkenBackground(0.5f);
                        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                    }
                }

                @Override
                public void updateDrawState(@Nullable TextPaint ds) {
                    if (ds != null) {
                        ds.setUnderlineText(false);
                    }
                }
            };
            //设置关键词效果
            spannableString.setSpan(clickableSpan1, "我已同意".length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Flips the checkbox, so tapping the text works like tapping the box.
                    if (checkBox.isChecked()) {
                        checkBox.setChecked(false);
                    } else {
                        checkBox.setChecked(true);
                    }
                }

                @Override
                public void updateDrawState(@Nullable TextPaint ds) {
                    if (ds != null) {
                        ds.setUnderlineText(false);
                    }
                }
            };
            spannableString.setSpan(clickableSpan2, 0, "我已同意".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //设置文字颜色
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimary)), 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            checkText.setText(spannableString);
            // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the
            // spans get no clicks.
            checkText.setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight hides the colored block drawn over a span while it is
            // tapped.
            checkText.setHighlightColor(getResources().getColor(android.R.color.transparent));

        }
    }

    @Override
    public void onError(String error) {
        // Closes the progress dialog that registration opens; an empty message shows no toast.
        disMissDialog();
        if (!TextUtils.isEmpty(error)) {
            showToast(error);
        }
    }

    @Override
    public void onComplete() {
        disMissDialog();
    }

    @Override
    public void onLoad() {

    }

    @OnClick({R.id.apply_btn, R.id.send_mobile_code_tv})
    public void onViewClicked(View view) {
        String userName = phoneEdit.getText().toString();
        String code = editCode.getText().toString();
        String password = editPassword.getText().toString();
        String againPassword = againEdit.getText().toString();
        // The apply button runs reset or registration by type; the code button requests an SMS
        // code only when ClickUtils.isFastClick(1000) returns true.
        switch (view.getId()) {
            case R.id.apply_btn:
                if (type == 1) {
                    modification(userName, password, againPassword, code);
                } else {
                    registration(userName, code, password);
                }
                break;
            case R.id.send_mobile_code_tv:
                if (ClickUtils.isFastClick(1000)) {
                    getCode(userName);
                }
                break;
        }
    }

    /**
     * 修改密码
     */
    private void modification(String userName, String password, String againPassword, String code) {
        // Checks run in order and stop at the first failure, so one message shows: empty phone,
        // empty code, empty password, empty confirmation, then mismatch. A mismatch marks the
        // confirmation field with an error instead of a toast, and since both passwords are equal
        // past that point, sending againPassword equals sending password.
        if (TextUtils.isEmpty(userName)) {
            showToast("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("登录密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(againPassword)) {
            showToast("登录密码不能为空");
            return;
        }
        if (!againPassword.equals(password)) {
            againEdit.setError("两次输入的密码不一致");
            return;
        }
        //验证码，密码
        mPresenter.ForgetPwd(userName, code, againPassword);
        return;

    }

    /**
     * 注册用户
     */
    private void registration(String userName, String code, String password) {
        // Registration has no confirmation field but needs the agreement box ticked; if it is not,
        // the user gets a toast and a 400 ms vibration. The progress dialog opens only after every
        // check passes.
        if (TextUtils.isEmpty(userName)) {
            showToast("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("登录密码不能为空");
            return;
        }
        if (!checkBox.isChecked()) {
            showToast("请阅读并同意协议");
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(400);
            }
            return;
        }
        showDialog();
        //手机号码，短信验证码，密码
        mPresenter.RegisterCustomer(userName, code, password);
    }

    private void getCode(String userName) {
        // Only the length is checked here: an empty field prompts for a number, and anything other
        // than exactly 11 characters, such as a 10-digit entry, is rejected before the presenter
        // is called.
        if (TextUtils.isEmpty(userName)) {
            showToast("请输入手机号码");
            return;
        }
        if (!TextUtils.isEmpty(userName)) {
            if (userName.length() != 11) {
                showToast("手机号码不合法");
                return;
            }
            //发送短信，手机号   type:0是注册，1是找回密码
            mPresenter.SendMobileCode(userName, type);
        }
    }

    /**
     * 60秒倒计时，每秒回调一次
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        // Counts down 60000 ms in 1000 ms steps; the timer is created with the activity and
        // started from getSendMobileCode.
        @Override
        public void onTick(long millisUntilFinished) {
            // Skips label updates once the activity is finishing.
            if (!mContext.isFinishing()) {
                // Splits the remaining time into days, hours, minutes and seconds; below 60000 ms
                // the first three are 0, so s is millisUntilFinished / 1000, for example 42500 ms
                // gives 42 and the label reads 42s后重新获取.
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                long hour = (millisUntilFinished - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                long min = ((millisUntilFinished - day * (24 * 60 * 60 * 1000)) - hour * (60 * 60 * 1000)) / (60 * 1000);
                long s = (((millisUntilFinished - day * (24 * 60 * 60 * 1000)) - hour * (60 * 60 * 1000)) - min * (60 * 1000)) / 1000;
                sendMobileCodeTv.setText(s + "s后重新获取");
            }
        }

        @Override
        public void onFinish() {
            // At the end of the countdown the button is enabled, recolored and relabeled so
            // another code can be requested.
            if (!mContext.isFinishing()) {
                sendMobileCodeTv.setEnabled(true);
                sendMobileCodeTv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                sendMobileCodeTv.setText("获取验证码");
            }
        }
    };

    //验证手机号码是否合法
    public static boolean isMobileNO(String mobiles) {
        // Null or empty input gives false; otherwise the whole string must match the pattern,
        // which fixes the leading digits and then requires exactly 8 more digits.
        if (TextUtils.isEmpty(mobiles)) return false;
        String telRegex = "^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$";
        return mobiles.matches(telRegex);
    }

    @Override
    public void getSendMobileCode(int code, String message) {
        // Any non-empty message is shown; only code 0 disables the button, greys it and starts the
        // countdown, so after a failed request the button stays usable.
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
        if (code == 0) {
            showToast(message);
            sendMobileCodeTv.setEnabled(false);
            sendMobileCodeTv.setTextColor(mContext.getResources().getColor(R.color.grey_1));
            countDownTimer.start();
        }

    }

    @Override
    public void getRegisterCustomer(int code, String message) {
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
        // Only code 0 closes the screen; any other code leaves the form open with the message
        // shown.
        if (code == 0) {
            finish();
        }

    }

    @Override
    public void getForgetPwd(String message) {
        // Closes the screen whatever the message says.
        disMissDialog();
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
        finish();
    }

    protected void onDestroy() {
        // Cancelling stops pending ticks from updating views after destruction; the field is then
        // nulled.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * 展示popupWindow
     */
    private void showPopwindow() {
        // 加载popupWindow的布局文件
        contentView = LayoutInflater.from(mContext).inflate(R.layout.contact_popupwindow, null);
        //创建对象设置宽高
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WebView webView = contentView.findViewById(R.id.webview);
        ImageView closeImg = contentView.findViewById(R.id.close_img);
        // Loads the agreement page from the API host; the client below keeps each link the page
        // opens inside this WebView by loading it there and returning true.
        webView.loadUrl(MainApis.HOST + MainApis.AGREE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        });
        //是否可以获取焦点
        popupWindow.setFocusable(true);

        // PopupWindow的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //popupwindow收起时的监听
        popupWindow.setOnDismissListener(() -> darkenBackground(1.0f));
        //设置popupwindow外部可点击
        popupWindow.setOutsideTouchable(true);
        //设置可触摸
        popupWindow.setTouchable(true);

        // The close icon dismisses the popup, which runs the dismiss listener.
        closeImg.setOnClickListener(v -> {
            popupWindow.dismiss();
        });

        // 弹出窗口消失监听
        popupWindow.setOnDismissListener(() -> {
            // This listener replaces the one set above, so dismissing the popup in any way ticks
            // the agreement box and restores full window brightness.
            if (!checkBox.isChecked()) {
                checkBox.setChecked(true);
            }
            darkenBackground(1.0f);
        });
    }

    //设置背景颜色变暗
    private void darkenBackground(Float bgcolor) {
        // Sets the window's alpha to the given value: 0.5 dims it while the popup shows, 1.0
        // restores it.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgcolor;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * Prepares a WebView for wide pages with JavaScript, DOM storage, zoom and cache-first
     * loading, and attaches clients that log page start, page finish and each link it loads
     * itself.
     */
    private void initView(WebView webView) {
        //设置WebView的基础属性
        WebSettings settings = webView.getSettings();
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        // Cached content is used whenever present, even if stale, and the network only when
        // nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//加载缓存否则网络;

        //支持JavaScript
        settings.setJavaScriptEnabled(true);
        //设置可以支持缩放
        settings.setBuiltInZoomControls(true);
        //提高渲染优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //设置是否支持缩放
        settings.setSupportZoom(true);
        //设置使用WideViewPort
        settings.setUseWideViewPort(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.i(TAG, "onPageStarted: ");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                Log.i(TAG, "onPageFinished: ");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the link in the same WebView and returns true so the system does not hand
                // it to another app.
                view.loadUrl(url);
                Log.i(TAG, "shouldOverrideUrlLoading: " + url);
                return true;
            }
        });
        //设置WebChromeClient
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }
        });
    }
}
