/*
 * Turns an activity's status bar into a black overlay of chosen opacity with the content drawn
 * beneath it, and can push one view down by the status bar height.
 */
package com.cydania.souvenirhouse.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具类
 */
public class StatusBarUtil {

    /**
     * 状态栏透明（alpha 为状态栏遮罩的不透明度 0~255），页面内容（图片）延伸到状态栏下面；
     * needOffsetView 不为空时向下偏移一个状态栏高度
     */
    public static void setTranslucentForImageViewInFragment(Activity activity, int statusBarAlpha, View needOffsetView) {
        // setStatusBarColor does not exist before Lollipop, so on older systems the call does
        // nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag is cleared so that the color set below is the one drawn.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // For example, alpha 0 gives a fully transparent bar and 255 an opaque black one.
        window.setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
        if (needOffsetView != null) {
            // The view's layout params must be MarginLayoutParams or this cast throws.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            // The height is added to the existing top margin, so each further call on the same
            // view moves it down again.
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + getStatusBarHeight(activity),
                    layoutParams.rightMargin, layoutParams.bottomMargin);
            needOffsetView.setLayoutParams(layoutParams);
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        // Reads the platform's status_bar_height dimension; when that resource is missing the
        // height is 0.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
