/*
 * Finds the order screen's views under a root view, stores them in OrderActivity's fields, and
 * routes taps on four of them to the activity's single onViewClicked. All lookups happen once, in
 * the constructor. unbind undoes this by nulling the activity's fields and removing the four click
 * listeners. It may run only once. The clickable views are also kept here, so their listeners can
 * still be removed after the activity's fields have been cleared.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.MyTitleView;

/**
 * Binds the order confirmation views and routes the address and pay clicks to onViewClicked.
 */
public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, and that null is how a
   * second unbind is detected.
   */
  private OrderActivity target;

  /**
   * These four clickable views are kept apart from the target's fields so unbind can detach their
   * listeners after it has nulled those fields.
   */
  private View locationLayoutView;

  private View payTvView;

  private View addAddressLayoutView;

  private View addAddressTvView;

  public OrderActivity_ViewBinding(OrderActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // before this constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or has the wrong type; the description
    // string names the field in that exception.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitleView.class);
    // Each clickable view goes through the same steps: it is found once, cast for the field, kept
    // for unbind, then given a listener.
    view = Utils.findRequiredView(source, R.id.location_layout, "field 'locationLayout' and method 'onViewClicked'");
    target.locationLayout = Utils.castView(view, R.id.location_layout, "field 'locationLayout'", ConstraintLayout.class);
    locationLayoutView = view;
    // The debouncing listener absorbs a quick burst of taps. All four listeners call the same
    // onViewClicked, which tells them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shNameTv = Utils.findRequiredViewAsType(source, R.id.sh_name_tv, "field 'shNameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.textPriceTv = Utils.findRequiredViewAsType(source, R.id.text_price_tv, "field 'textPriceTv'", TextView.class);
    target.yfTv = Utils.findRequiredViewAsType(source, R.id.yf_tv, "field 'yfTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'onViewClicked'");
    target.payTv = Utils.castView(view, R.id.pay_tv, "field 'payTv'", TextView.class);
    payTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address_layout, "field 'addAddressLayout' and method 'onViewClicked'");
    target.addAddressLayout = Utils.castView(view, R.id.add_address_layout, "field 'addAddressLayout'", ConstraintLayout.class);
    addAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.add_address_tv, "field 'addAddressTv' and method 'onViewClicked'");
    target.addAddressTv = Utils.castView(view, R.id.add_address_tv, "field 'addAddressTv'", TextView.class);
    addAddressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.locationLayout = null;
    target.shNameTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.recyclerView = null;
    target.textPriceTv = null;
    target.yfTv = null;
    target.payTv = null;
    target.addAddressLayout = null;
    target.bottomLayout = null;
    target.addAddressTv = null;

    // Listeners are removed through the kept views because the target's matching fields were
    // nulled just above.
    locationLayoutView.setOnClickListener(null);
    locationLayoutView = null;
    payTvView.setOnClickListener(null);
    payTvView = null;
    addAddressLayoutView.setOnClickListener(null);
    addAddressLayoutView = null;
    addAddressTvView.setOnClickListener(null);
    addAddressTvView = null;
  }
}
