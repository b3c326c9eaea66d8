/*
 * Screen for changing the account password. It reuses the activity_modify layout that
 * ModifyPhoneActivity also uses, with the code row hidden and the old, new and repeat password
 * fields shown. Three text watchers keep the submit button enabled only while all three fields
 * hold text. A click checks the fields in order, shows a progress dialog and calls
 * ModifyPresenter.EditPwd. getEditPwd and onError each dismiss that dialog and show any message;
 * getEditPwd also closes the screen. The other ModifyContract.View callbacks are empty here.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.os.Build;
import android.os.Bundle;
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
import com.cydania.souvenirhouse.contact.ModifyContract;
import com.cydania.souvenirhouse.presenter.ModifyPresenter;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.gyf.barlibrary.ImmersionBar;

public class ModifyPwdActivity extends BaseActivity<ModifyPresenter> implements ModifyContract.View {


    @BindView(R.id.my_title)
    MyTitleView myTitle;
    @BindView(R.id.edit_old_pwd)
    EditText editOldPwd;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.edit_pwd_again)
    EditText editPwdAgain;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.yan_zheng_btn)
    Button yanZhengBtn;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text_layout)
    LinearLayout textLayout;
    @BindView(R.id.code_layout)
    LinearLayout codeLayout;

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
        myTitle.setLeftView(R.drawable.ic_left_back);
        myTitle.getLeftBtn().setOnClickListener(view -> finish());
        myTitle.setLeftView("修改密码");
        // Hides the rows this flow does not use, shows the three password fields, and starts the
        // submit button disabled and grey.
        textLayout.setVisibility(View.GONE);
        codeLayout.setVisibility(View.GONE);
        editPwd.setVisibility(View.VISIBLE);
        editOldPwd.setVisibility(View.VISIBLE);
        editPwdAgain.setVisibility(View.VISIBLE);
        yanZhengBtn.setEnabled(false);
        yanZhengBtn.setText("确认提交");
        yanZhengBtn.setTextColor(mContext.getResources().getColor(R.color.grey_1));
        // Context.getDrawable(int) needs API 21, so older devices keep the layout's background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            yanZhengBtn.setBackground(mContext.getDrawable(R.drawable.code_tv_grey_bg));
        }

        // Each of the three watchers checks its own new text plus the current text of the other
        // two, so the button reflects all the fields whichever one changed. For example, old "a",
        // new "b" and repeat "" leave the button disabled until the repeat field gets a character.
        editOldPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String pwd = editPwd.getText().toString();
                String againPwd = editPwdAgain.getText().toString();
                // Only emptiness is tested here; whether the two new passwords match is checked
                // when the button is clicked.
                if (!TextUtils.isEmpty(s) &&
                        !TextUtils.isEmpty(pwd) &&
                        !TextUtils.isEmpty(againPwd)) {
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
        // Same rule as the old-password watcher, applied from the new-password field.
        editPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String oldPwd = editOldPwd.getText().toString();
                String againPwd = editPwdAgain.getText().toString();
                if (!TextUtils.isEmpty(s) &&
                        !TextUtils.isEmpty(oldPwd) &&
                        !TextUtils.isEmpty(againPwd)) {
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
        // Same rule again, applied from the repeat field.
        editPwdAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String pwd = editPwd.getText().toString();
                String oldPwd = editOldPwd.getText().toString();
                if (!TextUtils.isEmpty(s) &&
                        !TextUtils.isEmpty(pwd) &&
                        !TextUtils.isEmpty(oldPwd)) {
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
     * No-op: the verify-code, phone-save and send-code results of the shared contract are not
     * handled on this screen.
     */
    @Override
    public void getVerifyCode(String message) {

    }

    @Override
    public void getEditPwd(String message) {
        // Dismisses the dialog shown on submit, then reports the message and closes the screen.
        disMissDialog();
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
        finish();
    }

    @Override
    public void getSavePhone(String message, String phone) {

    }

    /**
     * Runs the base handling first, then dismisses the progress dialog so that a failed request
     * does not leave it on screen, and shows the message when there is one.
     */
    @Override
    public void onError(String msg) {
        super.onError(msg);
        disMissDialog();
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    @Override
    public void getSendMobileCode(int is_reg, String phone) {

    }


    @OnClick({R.id.code_tv, R.id.yan_zheng_btn})
    public void onViewClicked(View view) {
        // All three fields are read up front for the checks below. Only the submit button has a
        // case, so a click on the code link passes through the switch with no effect.
        String oldPwd = editOldPwd.getText().toString();
        String pwd = editPwd.getText().toString();
        String againPwd = editPwdAgain.getText().toString();
        switch (view.getId()) {
            case R.id.yan_zheng_btn:
                // Checks run in field order and stop at the first problem: missing old password,
                // missing new password, missing repeat, then mismatch. No dialog is shown until
                // all of them pass.
                if (TextUtils.isEmpty(oldPwd)) {
                    showToast("请输入旧密码");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(againPwd)) {
                    showToast("请再次输入新密码");
                    return;
                }
                // Uses an exact, case-sensitive comparison, so "abc" and "abc " differ. The
                // mismatch shows as an error on the repeat field rather than as a toast.
                if (!pwd.equals(againPwd)) {
                    editPwdAgain.setError("两次输入的密码不一致");
                    return;
                }
                showDialog("提交中...");
                // The new password is the first argument and the old password the second.
                mPresenter.EditPwd(pwd, oldPwd);
                break;
        }
    }
}
