/*
 * Looks up CartFragment's view fields by id in a given view and wires the two title bar text views
 * to the fragment's onViewClicked. The constructor fills every field on the target. unbind
 * reverses this by nulling those fields and detaching both click listeners. A binding can be
 * unbound only once.
 */
package com.cydania.souvenirhouse.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;

/**
 * 购物车
 */

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call throw.
   */
  private CartFragment target;

  /**
   * The two clickable views are kept here so unbind can still reach them to remove their listeners
   * after the target's own fields have been cleared.
   */
  private View tvTitlebarRightView;
  private View tvTitlebarLeftView;

  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    // Every lookup is a required one: findRequiredView and findRequiredViewAsType throw if the id
    // is absent from source or the view has another type, so the layout must contain all of these
    // views.
    target.tvTitlebarCenter = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight' and method 'onViewClicked'");
    target.tvTitlebarRight = Utils.castView(view, R.id.tv_titlebar_right, "field 'tvTitlebarRight'", TextView.class);
    tvTitlebarRightView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a fast
    // double tap calls onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.elvShoppingCar = Utils.findRequiredViewAsType(source, R.id.elv_shopping_car, "field 'elvShoppingCar'", ExpandableListView.class);
    target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    target.btnOrder = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'btnOrder'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.rlTotalPrice = Utils.findRequiredViewAsType(source, R.id.rl_total_price, "field 'rlTotalPrice'", RelativeLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.ivNoContant = Utils.findRequiredViewAsType(source, R.id.iv_no_contant, "field 'ivNoContant'", ImageView.class);
    target.rlNoContant = Utils.findRequiredViewAsType(source, R.id.rl_no_contant, "field 'rlNoContant'", RelativeLayout.class);
    // The local view variable is reused for the left title bar view, which shares the same
    // onViewClicked handler; the handler has to tell the two apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft' and method 'onViewClicked'");
    target.tvTitlebarLeft = Utils.castView(view, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'", TextView.class);
    tvTitlebarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    CartFragment target = this.target;
    // Guards against a second call, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitlebarCenter = null;
    target.tvTitlebarRight = null;
    target.elvShoppingCar = null;
    target.ivSelectAll = null;
    target.llSelectAll = null;
    target.btnOrder = null;
    target.btnDelete = null;
    target.tvTotalPrice = null;
    target.rlTotalPrice = null;
    target.rl = null;
    target.ivNoContant = null;
    target.rlNoContant = null;
    target.tvTitlebarLeft = null;
    target.tvCount = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners that capture target.
    tvTitlebarRightView.setOnClickListener(null);
    tvTitlebarRightView = null;
    tvTitlebarLeftView.setOnClickListener(null);
    tvTitlebarLeftView = null;
  }
}
