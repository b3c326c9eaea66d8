/*
 * Binds CollectActivity's title bar, swipe-menu list, refresh header, refresh layout and count
 * text to its fields, looking each one up under the window's decor view. None of these views get
 * listeners here; the activity sets its own in initEventAndData. unbind nulls the five fields and
 * may be called only once.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.cydania.souvenirhouse.widget.SlideRecyclerView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 我的收藏 关注店铺
 */
public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so every view
    // named here must exist in activity_collect.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'titleBar'", MyTitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SlideRecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectActivity target = this.target;
    // Calling unbind again throws, since target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.header = null;
    target.refreshLayout = null;
    target.countTv = null;
  }
}
