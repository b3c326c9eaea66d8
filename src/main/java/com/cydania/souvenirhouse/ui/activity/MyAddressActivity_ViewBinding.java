/*
 * Connects the address list screen's title bar, list, add button, header and refresh layout to a
 * MyAddressActivity by id, and sends add-button clicks to its onViewClicked. Only the add button
 * gets a listener, so it is the only view stored here for unbind to detach. unbind throws if the
 * bindings were already cleared.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAddressActivity_ViewBinding implements Unbinder {
  private MyAddressActivity target;

  private View addAddressImgView;

  @UiThread
  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    // The search starts from the decor view, so every id must exist in the activity's content; a
    // missing id makes findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'titleBar'", MyTitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_address_img, "field 'addAddressImg' and method 'onViewClicked'");
    target.addAddressImg = Utils.castView(view, R.id.add_address_img, "field 'addAddressImg'", ImageView.class);
    addAddressImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header is bound directly here, while the activity colours the header it gets from
    // refreshLayout.getRefreshHeader().
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.addAddressImg = null;
    target.header = null;
    target.refreshLayout = null;

    // The listener is removed through the stored view, because the target's addAddressImg field
    // was already set to null above.
    addAddressImgView.setOnClickListener(null);
    addAddressImgView = null;
  }
}
