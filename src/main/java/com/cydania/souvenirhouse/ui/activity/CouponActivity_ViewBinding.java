/*
 * Connects a CouponActivity's title bar, sliding tab strip and view pager fields to views found
 * under a root view, and clears those fields again when unbound; the one-argument constructor uses
 * the activity window's decor view as that root.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.flyco.tablayout.SlidingTabLayout;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  public CouponActivity_ViewBinding(CouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponActivity_ViewBinding(CouponActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class; Butter Knife throws
    // IllegalStateException naming the field if the view is absent.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitleView.class);
    target.slidingTablayout = Utils.findRequiredViewAsType(source, R.id.sliding_tablayout, "field 'slidingTablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // Unbinding is allowed once: target is nulled right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.slidingTablayout = null;
    target.viewPager = null;
  }
}
