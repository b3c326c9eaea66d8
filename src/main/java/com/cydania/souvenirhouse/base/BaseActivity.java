/*
 * Base class for MVP activities, giving them a fixed start-up order. onCreate sets the layout from
 * getLayout, binds ButterKnife views, sets mContext and TAG, and calls the subclass's initInject,
 * which can use getActivityComponent to fill mPresenter. It then attaches this view to the
 * presenter, registers the activity with MyApplication and finally calls initEventAndData.
 * onDestroy releases the bar, the bindings, pending handler messages, the presenter and the
 * registration. It also provides one shared loading dialog and default BaseView callbacks.
 */
package com.cydania.souvenirhouse.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cydania.souvenirhouse.MyApplication;
import com.cydania.souvenirhouse.component.ActivityComponent;
import com.cydania.souvenirhouse.component.DaggerActivityComponent;
import com.cydania.souvenirhouse.component.module.ActivityModule;
import com.cydania.souvenirhouse.utils.ToastUtil;
import com.gyf.barlibrary.ImmersionBar;

import javax.inject.Inject;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * Set only if the subclass's initInject performs injection; if it stays null, attaching and
     * detaching are both skipped.
     */
    @Inject
    public T mPresenter;
    /**
     * 当前界面的上下文对象
     */
    protected Activity mContext;
    /**
     * 当前类的名称
     */
    protected String TAG;
    /**
     * One dialog per activity, built lazily by the first showDialog call and reused afterwards.
     */
    MaterialDialog loadingDialog;
    private Unbinder unbinder;

    /**
     * Created during field initialisation with this activity, which HandlerHelper holds only
     * weakly.
     */
    public HandlerHelper handlerHelper = new HandlerHelper(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Binding comes after setContentView so the annotated views already exist.
        unbinder = ButterKnife.bind(this);

        mContext = this;
        TAG = this.getClass().getSimpleName();


        // Must run before the null check below, or the presenter would never be attached.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }

        MyApplication.getInstance().addActivity(this);




        // Runs last, so the subclass already sees bound views and an attached presenter.
        initEventAndData();

    }

    protected abstract int getLayout();

    protected abstract void initEventAndData();

    protected abstract void initInject();


    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(getActivityModule())
                .build();
    }

    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }


    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        if (unbinder != null) unbinder.unbind();
        // A null token removes every pending callback and message, so nothing reaches the callback
        // after destruction.
        if (handlerHelper != null) handlerHelper.removeCallbacksAndMessages(null);
        // With RxPresenter, detaching also disposes the presenter's collected subscriptions.
        if (mPresenter != null) mPresenter.detachView();

        MyApplication.getInstance().removeActivity(mContext);

        super.onDestroy();
    }



    /**
     * 启动一个Activity
     *
     * @param targetActivity 目标Activity
     */
    protected void startThActivity(Class<?> targetActivity) {
        Intent intent = new Intent();
        intent.setClass(this, targetActivity);
        startActivity(intent);
    }

    protected void startThActivityByIntent(Intent intent) {
        startActivity(intent);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The loading dialog closes whenever the activity leaves the foreground.
        disMissDialog();
    }

    protected void setTextColor(TextView textView,int colorRes){
        textView.setTextColor(ContextCompat.getColor(mContext,colorRes));
    }

    protected void disMissDialog() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    protected void showDialog() {
        // Whichever showDialog overload runs first sets the text; later calls only show the
        // existing dialog again.
        if (loadingDialog == null) {
            // Indeterminate spinner that neither back nor an outside touch can cancel, so only
            // disMissDialog or onPause closes it.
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

    @Override
    public void onLoad() {

    }


    @Override
    public void showToast(String msg) {
        ToastUtil.shortShow(msg);
    }

    @Override
    public void onComplete() {
        // Finishing a load closes the dialog, while onError below only shows a toast and leaves
        // the dialog open.
        disMissDialog();
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }


}
