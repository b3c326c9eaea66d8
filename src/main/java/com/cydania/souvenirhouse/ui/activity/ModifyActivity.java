/*
 * Verifies the user's current phone number with an SMS code before moving on to
 * ModifyPhoneActivity. The number arrives as the "phone" extra and is shown in a coloured HTML
 * prompt. Tapping the code view asks the presenter to send a code; a result of 0 disables that
 * view and starts a 60-second countdown that re-enables it. The verify button is enabled only
 * while the code field has text. Pressing it sends the phone and the code to the presenter, and
 * the getVerifyCode callback opens the next screen with the same phone and finishes this one.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.contact.ModifyContract;
import com.cydania.souvenirhouse.presenter.ModifyPresenter;
import com.cydania.souvenirhouse.utils.ClickUtils;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.gyf.barlibrary.ImmersionBar;

/*
 *  身份验证：验证当前手机号后进入修改手机号界面
 */

public class ModifyActivity extends BaseActivity<ModifyPresenter> implements ModifyContract.View {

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


    /**
     * Phone number from the intent, reused for sending the code, for verifying and for passing on;
     * while it is empty, code requests are ignored.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_modify;
    }

    /**
     * Runs 60 s in 1 s ticks; getSendMobileCode and getSavePhone start it, and onDestroy cancels
     * and clears it.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

            // The isFinishing checks keep ticks that arrive while the activity is closing from
            // touching its views.
            if (!mContext.isFinishing()) {
                // Example: with 45300 ms left, day, hour and minute are 0 and second is 45, shown
                // as "45秒".
                long day = millisUntilFinished / (1000 * 60 * 60 * 24);
                long hour = (millisUntilFinished - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minute = (millisUntilFinished - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60);
                long second = (millisUntilFinished - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;

                codeTv.setText(second + "秒");
            }
        }

        @Override
        public void onFinish() {
            if (!mContext.isFinishing()) {
                // Restores the code view's enabled look, so a new code can be requested.
                codeTv.setEnabled(true);
                codeTv.setTextColor(mContext.getResources().getColor(R.color.white));
                // Context.getDrawable needs API 21, so older devices keep their current background
                // and only the text colour and state change.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    codeTv.setBackground(mContext.getDrawable(R.drawable.code_tv_bg));
                }
                codeTv.setText("获取验证码");
            }
        }
    };

    @Override
    protected void initEventAndData() {

        ImmersionBar.with(mContext).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();


        titleBar.setLeftView(R.drawable.ic_left_back);
        titleBar.getLeftBtn().setOnClickListener((View v) -> {
            finish();
        });
        titleBar.setTitleText("身份验证");


        phone = getIntent().getStringExtra("phone");

        // The second font tag colours the phone number, and Html.fromHtml parses the whole string;
        // with no phone, the layout's default text stays.
        StringBuffer stringBuffer = new StringBuffer();

        if (!TextUtils.isEmpty(phone)) {

            stringBuffer.append("<font color=\"#000000\">").append("请确认你的手机")
                    .append("</font>").append("<font color=\"#88C440\">").append("\t")
                    .append(phone).append("\t").append("</font>")
                    .append("能正常接收短信");
            textView2.setText(Html.fromHtml(stringBuffer.toString()));
        }

        //监听输入框非空
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the verify button enabled exactly while the code field has text, which
                // matches the empty check in onViewClicked.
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


    @OnClick({R.id.code_tv, R.id.yan_zheng_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.code_tv: //获取验证码

                // A request goes out only when ClickUtils.isFastClick(1000) returns true and the
                // phone is not empty.
                if (ClickUtils.isFastClick(1000)) {
                    if (TextUtils.isEmpty(phone)) {
                        return;
                    } else {
                        getCode(phone);
                    }
                }
                break;
            case R.id.yan_zheng_btn: //验证

                // Guards the same condition as the button's enabled state.
                String code = editCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    return;
                }

                // The result comes back through getVerifyCode.
                mPresenter.VerifyCode(phone, code);//验证


                break;
        }
    }


    /**
     * 获取验证码
     *
     * @param phone
     */
    private void getCode(String phone) {
        // The result comes back through getSendMobileCode.
        mPresenter.SendMobileCode(phone, 2);
    }

    /**
     * Part of the view contract; it does nothing on this screen.
     */
    @Override
    public void getEditPwd(String result) {

    }

    @Override
    public void getSendMobileCode(int Code, String Message) {
        // Only code 0 is handled; any other code shows nothing and leaves the code view enabled.
        switch (Code) {
            case 0: //发送验证码  成功
                showToast(Message);

                // Disabling the view blocks new requests until the timer's onFinish enables it
                // again.
                codeTv.setEnabled(false);
                codeTv.setTextColor(mContext.getResources().getColor(R.color.grey_1));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    codeTv.setBackground(mContext.getDrawable(R.drawable.code_tv_grey_bg));
                }

                countDownTimer.start(); // 获取验证码倒计时

                break;
        }
    }

    /**
     * 验证验证码
     *
     * @param result
     */
    @Override
    public void getVerifyCode(String result) {
        // The app moves to ModifyPhoneActivity whether or not a message is shown, and finishing
        // removes this screen from the back stack.
        if (!TextUtils.isEmpty(result)) {
            showToast(result);

        }
        //验证成功跳转
        startActivity(new Intent(mContext, ModifyPhoneActivity.class).putExtra("phone", phone));
        finish();
    }

    @Override
    public void getSavePhone(String smg, String phone) {
        // Unlike getSendMobileCode, this keeps the current background and only greys the text
        // before it starts the countdown.
        if (!TextUtils.isEmpty(smg)) {
            showToast(smg);
        }
        //获取验证码后
        codeTv.setEnabled(false);
        codeTv.setTextColor(mContext.getResources().getColor(R.color.grey_1));
        countDownTimer.start(); // 获取验证码倒计时
    }

    @Override
    public void onError(String error) {
        // The base handling runs first, then any non-empty message is shown as a toast.
        super.onError(error);


        if (!TextUtils.isEmpty(error)) {
            showToast(error);
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks and onFinish after destruction; the null check covers a
        // repeated call.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
