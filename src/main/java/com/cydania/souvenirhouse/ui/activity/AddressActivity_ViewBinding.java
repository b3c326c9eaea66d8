/*
 * Binds AddressActivity's views and clicks. The constructor finds each required view under source,
 * stores it in the activity's fields, and routes clicks on areaTv and sureTv to onViewClicked
 * through debouncing listeners. unbind undoes all of this.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.MyTitleView;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  /**
   * Kept so unbind can detach the click listener from areaTv; view7f090356 does the same for
   * sureTv.
   */
  private View view7f09006a;

  private View view7f090356;

  public AddressActivity_ViewBinding(AddressActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, and the
    // error names the field being bound.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'titleBar'", MyTitleView.class);
    view = Utils.findRequiredView(source, R.id.area_tv, "field 'areaTv' and method 'onViewClicked'");
    target.areaTv = Utils.castView(view, R.id.area_tv, "field 'areaTv'", TextView.class);
    view7f09006a = view;
    // The debouncing listener ignores clicks that arrive before its previous click has been reset,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.addressEdit = Utils.findRequiredViewAsType(source, R.id.address_edit, "field 'addressEdit'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    view7f090356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.areaTv = null;
    target.editName = null;
    target.editPhone = null;
    target.addressEdit = null;
    target.checkBox = null;
    target.sureTv = null;

    // Removing the listeners drops their references to the activity.
    view7f09006a.setOnClickListener(null);
    view7f09006a = null;
    view7f090356.setOnClickListener(null);
    view7f090356 = null;
  }
}
