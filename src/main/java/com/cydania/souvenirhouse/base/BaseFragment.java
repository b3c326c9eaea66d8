/*
 * Base class for MVP fragments, following BaseActivity's pattern but spread across the fragment
 * lifecycle. onAttach stores the host, and onCreateView inflates getLayoutId and runs initInject
 * so that mPresenter is injected first. onViewCreated then attaches the presenter, binds
 * ButterKnife and calls initEventAndData, and onDestroyView detaches and unbinds. The class
 * declares BaseView but implements none of its methods, so each concrete subclass must supply
 * them.
 */
package com.cydania.souvenirhouse.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cydania.souvenirhouse.MyApplication;
import com.cydania.souvenirhouse.component.DaggerFragmentComponent;
import com.cydania.souvenirhouse.component.FragmentComponent;
import com.cydania.souvenirhouse.component.module.FragmentModule;

import javax.inject.Inject;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {

    /**
     * Assigned in onAttach, so it is null before the fragment attaches.
     */
    protected String TAG;
    protected Activity mActivity;
    protected Context mContext;
    protected View mView;

    @Inject
    protected T mPresenter;


    Unbinder unbinder;

    /**
     * Built lazily by the first showDialog call; unlike in BaseActivity, nothing here dismisses it
     * on pause.
     */
    private MaterialDialog loadingDialog;


    @Override
    public void onAttach(Context context) {
        // Assumes the host context is an Activity; any other Context throws ClassCastException.
        mActivity = (Activity) context;
        mContext = context;
        TAG = this.getClass().getSimpleName();
        super.onAttach(context);
    }

    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .fragmentModule(getFragmentModule())
                .build();
    }

    protected FragmentModule getFragmentModule() {
        return new FragmentModule(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root is not measured against the container
        // during inflation.
        mView = inflater.inflate(getLayoutId(),null);
        // Injection happens here, before onViewCreated, so the presenter exists by the time it is
        // attached.
        initInject();
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }

        // Binds against the view passed in, which is mView returned above.
        unbinder = ButterKnife.bind(this, view);

        // Runs only after binding and attachment are done.
        initEventAndData();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached each time the view is destroyed, and onViewCreated attaches it
        // again if the view is recreated.
        if (mPresenter != null) mPresenter.detachView();
        if (unbinder != null) unbinder.unbind();
    }




    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    protected abstract void initInject();


    protected void disMissDialog() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    /**
     * Whichever overload runs first sets the dialog text; later calls only show it again.
     */
    protected void showDialog() {
        if (loadingDialog == null) {
            // The dialog is built from mContext, so it needs the fragment to be attached.
            loadingDialog = new MaterialDialog.Builder(mContext)
                    .content("数据加载中...")
                    .progress(true, 100)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .build();
        }
        loadingDialog.show();
    }

    protected void showDialog(String text) {
        if (loadingDialog == null) {
            loadingDialog = new MaterialDialog.Builder(mContext)
                    .content(text)
                    .progress(true, 100)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .build();
        }
        loadingDialog.show();
    }


}
