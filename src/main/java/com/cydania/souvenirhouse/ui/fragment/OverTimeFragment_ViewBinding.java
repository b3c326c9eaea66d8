/*
 * Binds OverTimeFragment's refresh layout and list by ID from the source view and clears them on
 * unbind. Both lookups are required, so a missing ID or a wrong view class fails the constructor.
 */
package com.cydania.souvenirhouse.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OverTimeFragment_ViewBinding implements Unbinder {
  private OverTimeFragment target;

  public OverTimeFragment_ViewBinding(OverTimeFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_diet_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OverTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
