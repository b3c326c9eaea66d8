/*
 * Looks up the pager and the tab strip in the activity's layout, using the window decor view by
 * default. It assigns them to the activity's fields and fails with a message naming the field if
 * either view is missing. unbind clears both fields and can run only once; a second call throws
 * IllegalStateException.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.NoPreloadViewPager;
import com.flyco.tablayout.CommonTabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mViewPager'", NoPreloadViewPager.class);
    target.mMainTab = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'mMainTab'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mMainTab = null;
  }
}
