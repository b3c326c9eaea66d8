/*
 * Connects SystemMsgActivity's four view fields to views found by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, so the activity's content
 * view must already be set. Each lookup throws if the id is missing or the view has another type,
 * so a layout change that drops one of these ids fails at bind time.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemMsgActivity_ViewBinding implements Unbinder {
  private SystemMsgActivity target;

  public SystemMsgActivity_ViewBinding(SystemMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemMsgActivity_ViewBinding(SystemMsgActivity target, View source) {
    this.target = target;

    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SystemMsgActivity target = this.target;
    // A second unbind call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.recyclerView = null;
    target.header = null;
    target.refreshLayout = null;
  }
}
