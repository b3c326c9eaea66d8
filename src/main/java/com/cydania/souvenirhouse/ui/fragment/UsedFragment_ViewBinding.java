/*
 * Gives UsedFragment its refresh container and its list, both looked up in the inflated layout.
 * unbind clears both fields, so the fragment may use them only between construction and unbind.
 */
package com.cydania.souvenirhouse.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Both views are required; unbind may run only once.
 */
public class UsedFragment_ViewBinding implements Unbinder {
  private UsedFragment target;

  public UsedFragment_ViewBinding(UsedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if an id is absent or the view has another type, so the
    // layout must hold both views.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_diet_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UsedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
