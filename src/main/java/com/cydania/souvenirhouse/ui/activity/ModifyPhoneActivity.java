/*
 * Screen for changing the account's phone number: the user types a new number, asks for a
 * verification code, types that code and saves. Clicks on the code link and on the save button
 * both reach onViewClicked, which checks the input and calls the injected ModifyPresenter. Results
 * come back through the ModifyContract.View callbacks. getSendMobileCode locks the code link and
 * starts a 60-second countdown on it. getSavePhone updates the locally stored UserBean and closes
 * the screen. The countdown timer is a field shared by those callbacks and is cancelled in
 * onDestroy.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.bean.UserBean;
import com.cydania.souvenirhouse.contact.ModifyContract;
import com.cydania.souvenirhouse.presenter.ModifyPresenter;
import com.cydania.souvenirhouse.utils.ClickUtils;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.gyf.barlibrary.ImmersionBar;

import org.litepal.LitePal;

public class ModifyPhoneActivity extends BaseActivity<ModifyPresenter> implements ModifyContract.View {
    /**
     * Number taken from the "phone" intent extra. It is sent as the first argument of SavePhone,
     * ahead of the newly typed number.
     */
    private String phone;
    @BindView(R.id.my_title)
    MyTitleView titleBar;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.yan_zheng_btn)
    Button yanZhengBtn;
    @BindView(R.id.text2)
    TextView textView2;
    @BindView(R.id.text_layout)
    LinearLayout textLayout;

    @Override
    protected int getLayout() {
        return R.layout.activity_modify;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.with(mContext).statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true).init();
        // May be null if the caller sent no extra; in the code shown it is only forwarded to the
        // presenter.
        phone = getIntent().getStringExtra("phone");

        titleBar.setLeftView(R.drawable.ic_left_back);
        titleBar.getLeftBtn().setOnClickListener(view -> finish());
        titleBar.setLeftView("修改手机号");

        // Sets up the shared layout for this flow: the extra text row is hidden and the phone
        // field is shown. The button starts disabled and grey until a code is typed.
        textLayout.setVisibility(View.GONE);

        editPhone.setVisibility(View.VISIBLE);
        yanZhengBtn.setEnabled(false);
        yanZhengBtn.setText("保存");
        yanZhengBtn.setTextColor(mContext.getResources().getColor(R.color.grey_1));
        // Context.getDrawable(int) exists only from API 21, so older devices keep the layout's own
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            yanZhengBtn.setBackground(mContext.getDrawable(R.drawable.code_tv_grey_bg));
        }

        // Only the code field drives the button state; the phone field is checked when the button
        // is clicked.
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty code switches the button to white text on shape_btn and enables
                // it. Clearing the field greys and disables it again.
                if (!TextUtils.isEmpty(s)) {
                    yanZhengBtn.setTextColor(mContext.getResources().getColor(R.color.white));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        yanZhengBtn.setBackground(mContext.getDrawable(R.drawable.shape_btn));
                    }
                    yanZhengBtn.setEnabled(true);
                } else {
                    yanZhengBtn.setTextColor(mContext.getResources().getColor(R.color.grey_1));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        yanZhengBtn.setBackground(mContext.getDrawable(R.drawable.shape_grey_btn));
                    }
                    yanZhengBtn.setEnabled(false);
                }
            }
        });
    }

    /**
     * Counts down 60 s in 1 s ticks and shows the remaining seconds on the code link, which
     * getSendMobileCode disables just before starting it.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Skips view updates once the activity is finishing.
            if (!mContext.isFinishing()) {
                // Splits the remaining time into days, hours, minutes and seconds, but only the
                // seconds are shown. Below 60000 ms, day, hour and min are 0. For example, 45300
                // ms gives day 0, hour 0, min 0 and s 45, so the link shows 45 followed by the
                // seconds character.
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                long hour = (millisUntilFinished - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                long min = ((millisUntilFinished - day * (24 * 60 * 60 * 1000)) - hour * (60 * 60 * 1000))
                        / (60 * 1000);
                long s = (((millisUntilFinished - day * (24 * 60 * 60 * 1000)) - hour * (60 * 60 * 1000))
                        - min * (60 * 1000)) / 1000;
                codeTv.setText(s + "秒");
            }
        }

        @Override
        public void onFinish() {
            // Restores the link's enabled state, white text, code_tv_bg background and first
            // label, so that another code can be requested.
            if (!mContext.isFinishing()) {
                codeTv.setEnabled(true);
                codeTv.setTextColor(mContext.getResources().getColor(R.color.white));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    codeTv.setBackground(mContext.getDrawable(R.drawable.code_tv_bg));
                }
                codeTv.setText("获取验证码");
            }
        }
    };

    /**
     * No-op: this screen does not handle the verify-code or password-edit results of the shared
     * contract.
     */
    @Override
    public void getVerifyCode(String message) {

    }

    @Override
    public void getEditPwd(String message) {

    }

    /**
     * Shows the message if there is one. If the first stored UserBean's phone differs from the new
     * number, it writes the number in, then closes the screen. phone must be non-null because
     * equals is called on it. With no stored user, nothing local changes.
     */
    @Override
    public void getSavePhone(String message, String phone) {
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
        UserBean userBean = LitePal.findFirst(UserBean.class);
        if (userBean != null && !phone.equals(userBean.getPhone())) {
            userBean.setPhone(phone);
            userBean.saveOrUpdate();
        }
        finish();
    }

    @Override
    public void getSendMobileCode(int is_reg, String phone) {
        // Only is_reg == 0 locks the code link and starts the countdown; any other value leaves
        // the link clickable. The toast shows the phone argument as it was received.
        if(is_reg==0){
            showToast(phone);
            codeTv.setEnabled(false);
            codeTv.setTextColor(mContext.getResources().getColor(R.color.grey_1));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                codeTv.setBackground(mContext.getDrawable(R.drawable.code_tv_grey_bg));
            }
            // The link stays disabled until onFinish, so it cannot be clicked again while the
            // countdown runs.
            countDownTimer.start();
        }
    }

    @OnClick({R.id.code_tv, R.id.yan_zheng_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.code_tv:
                // Requires a non-empty number of exactly 11 characters before asking for a code;
                // length is the only format check. The request goes out only when
                // ClickUtils.isFastClick(1000) returns true.
                if (!TextUtils.isEmpty(editPhone.getText().toString())) {
                    if (editPhone.getText().toString().length() == 11) {
                        if (ClickUtils.isFastClick(1000))
                            getCode(editPhone.getText().toString());
                    } else {
                        showToast("手机号码不合法");
                    }
                } else {
                    showToast("请输入手机号");
                }
                break;
            case R.id.yan_zheng_btn:
                String phone = editPhone.getText().toString();
                String code = editCode.getText().toString();
                // Submits only when both the typed number and the code are non-empty; otherwise
                // the click silently does nothing.
                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
                    mPresenter.SavePhone(this.phone, phone, code);
                }
                break;
        }
    }

    /**
     * Requests a code for the given number, always passing the fixed second argument 2.
     */
    private void getCode(String phone) {
        mPresenter.SendMobileCode(phone, 2);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not keep ticking after the activity is destroyed, then
        // drops the reference.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
