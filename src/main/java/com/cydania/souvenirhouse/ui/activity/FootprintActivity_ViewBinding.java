/*
 * Binds FootprintActivity's title bar, list, refresh header and refresh layout by id when it is
 * constructed. unbind sets those four fields back to null.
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

public class FootprintActivity_ViewBinding implements Unbinder {
  private FootprintActivity target;

  public FootprintActivity_ViewBinding(FootprintActivity target) {
    // The decor view is used as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public FootprintActivity_ViewBinding(FootprintActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // fails here instead of later.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FootprintActivity target = this.target;
    // Only the first unbind succeeds, because it sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.recyclerView = null;
    target.header = null;
    target.refreshLayout = null;
  }
}
