/*
 * Single shared presenter that turns each share action into a ShareActivity launched for a result
 * from the Activity most recently passed to start. Each onShare method passes a fixed style code
 * from 0 to 5. That code is both the style in the intent and the request code, so the caller's
 * onActivityResult can tell which target returned. The Activity is held weakly, so once it is
 * collected, share calls do nothing.
 */
package com.cydania.souvenirhouse.share.presenter;

import android.app.Activity;
import android.util.Log;

import com.cydania.souvenirhouse.share.model.ShareBean;
import com.cydania.souvenirhouse.share.view.ShareActivity;

import java.lang.ref.WeakReference;

public class SharePresenter implements ISharePresenter {
    /**
     * volatile lets the double-checked creation in start hand other threads a fully built
     * instance.
     */
    private static volatile SharePresenter presenter;
    private WeakReference<Activity> context;

    //单例模式：分享从当前调用的界面发起，结果回到它
    public static ISharePresenter start(Activity activity) {
        if (presenter == null) {
            synchronized (SharePresenter.class) {
                if (presenter == null) {
                    presenter = new SharePresenter(activity);
                }
            }
        }
        // This rebinds on every call, not only on creation, so results reach the current caller
        // rather than the first one.
        presenter.context = new WeakReference<>(activity);
        return presenter;
    }
    private SharePresenter(Activity activity) {
        this.context = new WeakReference<>(activity);
    }


    private void startActivityForResult(int style,ShareBean shareBean) {
        Activity activity = context.get();
        Log.i("TAG", "startActivityForResult: "+ activity);
        if (activity != null) {

            activity.startActivityForResult(ShareActivity.getIntent(activity, shareBean, style), style);

        }

    }


    @Override
    public void onShareWeiBo(ShareBean shareBean) {
        startActivityForResult(4,shareBean);
    }

    @Override
    public void onShareWxCircle(ShareBean shareBean) {
        startActivityForResult(1,shareBean);

    }

    @Override
    public void onShareWx(ShareBean shareBean) {
        startActivityForResult(0,shareBean);

    }

    @Override
    public void onShareQQ(ShareBean shareBean) {
        startActivityForResult(2,shareBean);

    }

    @Override
    public void onShareQZone(ShareBean shareBean) {
        startActivityForResult(3,shareBean);

    }

    @Override
    public void onShareMore(ShareBean shareBean) {
        startActivityForResult(5,shareBean);

    }
}
