/*
 * Connects SettingActivity's @BindView fields to views in its layout and sends clicks on eight of
 * them to onViewClicked. The constructor looks up each id under the source view, casts it to the
 * field's type and stores it on the target. Each clickable view is also kept in a field of this
 * class so that unbind can detach its listener. unbind nulls every target field, then clears the
 * listeners; after the first call the binding cannot be used again.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.MyTitleView;

/**
 * Holds the activity until unbind; its field assignments reach SettingActivity's package-private
 * fields, which is why this class sits in the same package.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Holds the login_out_btn view for unbind; the fields below do the same, in assignment order,
   * for clear cache, feedback, phone, password, about-us, version and contact.
   */
  private View view7f09020e;

  private View view7f0900c9;

  private View view7f090140;

  private View view7f09028b;

  private View view7f0902b0;

  private View view7f090022;

  private View view7f090402;

  private View view7f0900d7;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type raises an exception that names the field in the
    // quoted description.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'titleBar'", MyTitleView.class);
    view = Utils.findRequiredView(source, R.id.login_out_btn, "field 'loginOutBtn' and method 'onViewClicked'");
    target.loginOutBtn = Utils.castView(view, R.id.login_out_btn, "field 'loginOutBtn'", ImageView.class);
    view7f09020e = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a double tap
    // opens one screen or dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache_layout, "field 'clearCacheLayout' and method 'onViewClicked'");
    target.clearCacheLayout = Utils.castView(view, R.id.clear_cache_layout, "field 'clearCacheLayout'", LinearLayout.class);
    view7f0900c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feed_back_layout, "field 'feedBackLayout' and method 'onViewClicked'");
    target.feedBackLayout = Utils.castView(view, R.id.feed_back_layout, "field 'feedBackLayout'", LinearLayout.class);
    view7f090140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two text views are only assigned and get no click listener, so no view field is kept
    // for them.
    target.cacheText = Utils.findRequiredViewAsType(source, R.id.cache_text, "field 'cacheText'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_layout, "field 'phone_layout' and method 'onViewClicked'");
    target.phone_layout = Utils.castView(view, R.id.phone_layout, "field 'phone_layout'", LinearLayout.class);
    view7f09028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_layout, "field 'pwdLayout' and method 'onViewClicked'");
    target.pwdLayout = Utils.castView(view, R.id.pwd_layout, "field 'pwdLayout'", LinearLayout.class);
    view7f0902b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_layout, "field 'aboutUsLayout' and method 'onViewClicked'");
    target.aboutUsLayout = Utils.castView(view, R.id.about_us_layout, "field 'aboutUsLayout'", LinearLayout.class);
    view7f090022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.version_layout, "field 'versionLayout' and method 'onViewClicked'");
    target.versionLayout = Utils.castView(view, R.id.version_layout, "field 'versionLayout'", LinearLayout.class);
    view7f090402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_layout, "field 'contactLayout' and method 'onViewClicked'");
    target.contactLayout = Utils.castView(view, R.id.contact_layout, "field 'contactLayout'", LinearLayout.class);
    view7f0900d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.loginOutBtn = null;
    target.clearCacheLayout = null;
    target.feedBackLayout = null;
    target.cacheText = null;
    target.phoneTv = null;
    target.phone_layout = null;
    target.pwdLayout = null;
    target.aboutUsLayout = null;
    target.versionLayout = null;
    target.contactLayout = null;

    // Removing each listener drops its reference to the activity, so the retained views no longer
    // call onViewClicked.
    view7f09020e.setOnClickListener(null);
    view7f09020e = null;
    view7f0900c9.setOnClickListener(null);
    view7f0900c9 = null;
    view7f090140.setOnClickListener(null);
    view7f090140 = null;
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
    view7f0902b0.setOnClickListener(null);
    view7f0902b0 = null;
    view7f090022.setOnClickListener(null);
    view7f090022 = null;
    view7f090402.setOnClickListener(null);
    view7f090402 = null;
    view7f0900d7.setOnClickListener(null);
    view7f0900d7 = null;
  }
}
