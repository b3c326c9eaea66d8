/*
 * Binds MyOrderActivity's six view fields by looking up their ids in the given root view, which is
 * the window's decor view when only the activity is passed. unbind nulls every field and the
 * target reference.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from the layout
    // or the view has another type.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitleView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second unbind throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the bindings count as released from this point
    // on.
    this.target = null;

    target.myTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.header = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
