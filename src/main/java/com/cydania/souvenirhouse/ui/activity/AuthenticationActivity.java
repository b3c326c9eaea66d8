/*
 * Sets the layout for this screen, has its presenter injected through the activity component, and
 * gives the status bar the primary colour with dark icons. It handles no input of its own and
 * makes no presenter calls.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.os.Bundle;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.contact.AuthenticationContract;
import com.cydania.souvenirhouse.presenter.AuthenticationPresenter;
import com.gyf.barlibrary.ImmersionBar;

public class AuthenticationActivity extends BaseActivity<AuthenticationPresenter> implements AuthenticationContract.View{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_authentication;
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
    }

}
