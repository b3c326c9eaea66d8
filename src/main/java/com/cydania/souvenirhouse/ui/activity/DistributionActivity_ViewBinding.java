/*
 * Connects a DistributionActivity's title bar, refresh header, list and refresh layout fields to
 * views found under a root view, and nulls them again on unbind. The one-argument constructor uses
 * the activity window's decor view as root, so the layout must be set before binding.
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

public class DistributionActivity_ViewBinding implements Unbinder {
  private DistributionActivity target;

  public DistributionActivity_ViewBinding(DistributionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DistributionActivity_ViewBinding(DistributionActivity target, View source) {
    this.target = target;

    // A view missing from the layout, or not of the stated class, stops binding here with an
    // exception that names the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'titleBar'", MyTitleView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DistributionActivity target = this.target;
    // Unbinding is allowed once: target is cleared right after this check, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.header = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
