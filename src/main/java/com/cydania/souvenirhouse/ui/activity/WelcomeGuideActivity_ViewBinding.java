/*
 * Connects WelcomeGuideActivity's banner, two caption views and enter button to views found by id.
 * Clicks on the button go to onViewClicked through a DebouncingOnClickListener, which drops a
 * click that follows another too quickly. The button view is kept in viewBtnGoIn so unbind can
 * remove its listener. unbind sets the fields to null and throws if it is called a second time.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cydania.souvenirhouse.R;

public class WelcomeGuideActivity_ViewBinding implements Unbinder {
  private WelcomeGuideActivity target;

  private View viewBtnGoIn;

  public WelcomeGuideActivity_ViewBinding(WelcomeGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeGuideActivity_ViewBinding(final WelcomeGuideActivity target, View source) {
    this.target = target;

    View view;
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenient_banner, "field 'convenientBanner'", ConvenientBanner.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // One lookup serves both the field and the click method, so its error message names both.
    view = Utils.findRequiredView(source, R.id.btn_go_in, "field 'btnGoIn' and method 'onViewClicked'");
    target.btnGoIn = Utils.castView(view, R.id.btn_go_in, "field 'btnGoIn'", TextView.class);
    viewBtnGoIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
    target.titleName = null;
    target.nameTv = null;
    target.btnGoIn = null;

    // Without this, the view would keep the listener and, through it, the activity.
    viewBtnGoIn.setOnClickListener(null);
    viewBtnGoIn = null;
  }
}
