/*
 * Connects CheckInActivity's layout views to the activity's fields and sends clicks from seven of
 * them to the activity's single onViewClicked method. The two-argument constructor looks up each
 * id under the source view, casts it, assigns it to the activity, and attaches a debounced click
 * listener where a click handler is wanted. The views that carry listeners are also kept in
 * private fields, so unbind can detach the listeners after the activity's fields are gone. unbind
 * may run only once; after it, every bound field on the activity is null.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.MyTitleView;

public class CheckInActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind checks it for null, so it also marks
   * whether the bindings are still live.
   */
  private CheckInActivity target;

  /**
   * The views that carry click listeners, kept here so unbind can remove their listeners without
   * reading the activity's fields, which it has already nulled by then.
   */
  private View typeTvClickView;
  private View logoTvClickView;
  private View areaTvClickView;
  private View zhiZhaoTvClickView;
  private View sureTvClickView;
  private View logoLayoutClickView;
  private View zhiZhaoLayoutClickView;

  @UiThread
  public CheckInActivity_ViewBinding(CheckInActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's content can be
    // found; the content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckInActivity_ViewBinding(final CheckInActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException when the id is absent or the view has a
    // different type, so a changed layout fails here at bind time and not later with a null field.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitleView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    // The description string is used only in the error message, naming both the field and the
    // click method that depend on this id.
    view = Utils.findRequiredView(source, R.id.type_tv, "field 'typeTv' and method 'onViewClicked'");
    target.typeTv = Utils.castView(view, R.id.type_tv, "field 'typeTv'", TextView.class);
    typeTvClickView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // main thread has handled the current one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven click targets call the same method, so onViewClicked has to tell them apart by
        // the id of the clicked view p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logo_tv, "field 'logoTv' and method 'onViewClicked'");
    target.logoTv = Utils.castView(view, R.id.logo_tv, "field 'logoTv'", TextView.class);
    logoTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_tv, "field 'areaTv' and method 'onViewClicked'");
    target.areaTv = Utils.castView(view, R.id.area_tv, "field 'areaTv'", TextView.class);
    areaTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // addressEdit is bound as a field only and gets no click listener.
    target.addressEdit = Utils.findRequiredViewAsType(source, R.id.address_edit, "field 'addressEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.zhi_zhao_tv, "field 'zhiZhaoTv' and method 'onViewClicked'");
    target.zhiZhaoTv = Utils.castView(view, R.id.zhi_zhao_tv, "field 'zhiZhaoTv'", TextView.class);
    zhiZhaoTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.logo_img, "field 'logoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.logo_layout, "field 'logoLayout' and method 'onViewClicked'");
    target.logoLayout = Utils.castView(view, R.id.logo_layout, "field 'logoLayout'", ConstraintLayout.class);
    logoLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zhiZhaoImg = Utils.findRequiredViewAsType(source, R.id.zhi_zhao_img, "field 'zhiZhaoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.zhi_zhao_layout, "field 'zhiZhaoLayout' and method 'onViewClicked'");
    target.zhiZhaoLayout = Utils.castView(view, R.id.zhi_zhao_layout, "field 'zhiZhaoLayout'", ConstraintLayout.class);
    zhiZhaoLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInActivity target = this.target;
    // A second unbind call throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no references to views from this layout
    // after unbinding.
    target.myTitle = null;
    target.editName = null;
    target.editPhone = null;
    target.typeTv = null;
    target.logoTv = null;
    target.areaTv = null;
    target.addressEdit = null;
    target.zhiZhaoTv = null;
    target.sureTv = null;
    target.logoImg = null;
    target.logoLayout = null;
    target.zhiZhaoImg = null;
    target.zhiZhaoLayout = null;

    // Each anonymous listener captured the activity, so removing it also drops the view's path
    // back to the activity.
    typeTvClickView.setOnClickListener(null);
    typeTvClickView = null;
    logoTvClickView.setOnClickListener(null);
    logoTvClickView = null;
    areaTvClickView.setOnClickListener(null);
    areaTvClickView = null;
    zhiZhaoTvClickView.setOnClickListener(null);
    zhiZhaoTvClickView = null;
    sureTvClickView.setOnClickListener(null);
    sureTvClickView = null;
    logoLayoutClickView.setOnClickListener(null);
    logoLayoutClickView = null;
    zhiZhaoLayoutClickView.setOnClickListener(null);
    zhiZhaoLayoutClickView = null;
  }
}
