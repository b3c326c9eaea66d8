/*
 * Stand-in for ImmersionBar 2.x, which Maven Central does not serve.
 * Colours the activity's status bar and picks dark or light status-bar icons (light status bar,
 * Android 6+), applied by init().
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

public class ImmersionBar {

    private final Activity activity;
    private Integer statusBarColor;
    private boolean darkFont;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        darkFont = isDarkFont;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (statusBarColor != null) {
            window.setStatusBarColor(statusBarColor);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }

    /** Nothing is kept per activity, so there is nothing to release. */
    public void destroy() {
    }
}
