/*
 * Connects GoodDetailActivity to its layout. The constructor finds 33 required views by id and
 * stores them in the activity's fields. Nine of these views also get a debounced click listener
 * that passes the clicked view to the single onViewClicked(View) method, which has to tell them
 * apart by the view it receives. The nine clicked views are also kept here so unbind can detach
 * their listeners after clearing the activity's fields. Lookups run in the order listed, and the
 * first missing or mistyped view throws and leaves the later fields unset.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.MyViewPager;
import com.flyco.tablayout.widget.MsgView;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public class GoodDetailActivity_ViewBinding implements Unbinder {
  private GoodDetailActivity target;

  /**
   * These are the nine views that received click listeners. They are filled in by the constructor
   * and set to null in unbind, which uses them to remove the listeners.
   */
  private View imageBackView;
  private View imageShareView;
  private View imageCartView;
  private View goInTvView;
  private View collectLayoutView;
  private View serviceLayoutView;
  private View speaceLayoutView;
  private View cartTvView;
  private View buyTvView;

  public GoodDetailActivity_ViewBinding(GoodDetailActivity target) {
    // The decor view is used as the search root, so ids are found anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can call it. Each listener therefore keeps
   * the activity reachable until unbind removes it.
   */
  public GoodDetailActivity_ViewBinding(final GoodDetailActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener. It holds the raw View found by
    // id before it is cast to the field's type.
    View view;
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    // castView throws if the view found under this id is not an ImageView, and the message names
    // the field.
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // Debouncing drops a click that arrives while an earlier one is still being handled, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. Every listener here passes its own view, so onViewClicked can
        // branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_share, "field 'imageShare' and method 'onViewClicked'");
    target.imageShare = Utils.castView(view, R.id.image_share, "field 'imageShare'", ImageView.class);
    imageShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_cart, "field 'imageCart' and method 'onViewClicked'");
    target.imageCart = Utils.castView(view, R.id.image_cart, "field 'imageCart'", ImageView.class);
    imageCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views found with findRequiredViewAsType are display-only: they are bound to
    // fields but get no listener.
    target.rtvMsgTip = Utils.findRequiredViewAsType(source, R.id.rtv_msg_tip, "field 'rtvMsgTip'", MsgView.class);
    target.cartLayout = Utils.findRequiredViewAsType(source, R.id.cart_layout, "field 'cartLayout'", FrameLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'oldPrice'", TextView.class);
    target.saledTv = Utils.findRequiredViewAsType(source, R.id.saled_tv, "field 'saledTv'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTv'", TextView.class);
    target.serviceTv = Utils.findRequiredViewAsType(source, R.id.service_tv, "field 'serviceTv'", TextView.class);
    target.logisticsTv = Utils.findRequiredViewAsType(source, R.id.logistics_tv, "field 'logisticsTv'", TextView.class);
    // The same find, cast, store and listen steps as for the header icons. A change to one of
    // these blocks should be mirrored in the unbind steps for its stored view.
    view = Utils.findRequiredView(source, R.id.go_in_tv, "field 'goInTv' and method 'onViewClicked'");
    target.goInTv = Utils.castView(view, R.id.go_in_tv, "field 'goInTv'", TextView.class);
    goInTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyViewPager.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.freightTv = Utils.findRequiredViewAsType(source, R.id.freight_tv, "field 'freightTv'", TextView.class);
    target.guaranteeTv = Utils.findRequiredViewAsType(source, R.id.guarantee_tv, "field 'guaranteeTv'", TextView.class);
    // collectLayout gets the click, while collectImage below is bound only as a field.
    view = Utils.findRequiredView(source, R.id.collect_layout, "field 'collectLayout' and method 'onViewClicked'");
    target.collectLayout = Utils.castView(view, R.id.collect_layout, "field 'collectLayout'", LinearLayout.class);
    collectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_layout, "field 'serviceLayout' and method 'onViewClicked'");
    target.serviceLayout = Utils.castView(view, R.id.service_layout, "field 'serviceLayout'", LinearLayout.class);
    serviceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.collectImage = Utils.findRequiredViewAsType(source, R.id.collect_image, "field 'collectImage'", ImageView.class);
    target.brandNumber = Utils.findRequiredViewAsType(source, R.id.brand_number, "field 'brandNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.speace_layout, "field 'speaceLayout' and method 'onViewClicked'");
    target.speaceLayout = Utils.castView(view, R.id.speace_layout, "field 'speaceLayout'", LinearLayout.class);
    speaceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.specTv = Utils.findRequiredViewAsType(source, R.id.spec_tv, "field 'specTv'", TextView.class);
    // cartTv and buyTv both go to the same onViewClicked, which has to distinguish them by the
    // view's id.
    view = Utils.findRequiredView(source, R.id.cart_tv, "field 'cartTv' and method 'onViewClicked'");
    target.cartTv = Utils.castView(view, R.id.cart_tv, "field 'cartTv'", TextView.class);
    cartTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_tv, "field 'buyTv' and method 'onViewClicked'");
    target.buyTv = Utils.castView(view, R.id.buy_tv, "field 'buyTv'", TextView.class);
    buyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.fragmentFrg = Utils.findRequiredViewAsType(source, R.id.fragment_frg, "field 'fragmentFrg'", FrameLayout.class);
    // This is the last lookup. Reaching the end of the constructor means all 33 fields and all
    // nine listeners are in place.
    target.Layout = Utils.findRequiredViewAsType(source, R.id.Layout, "field 'Layout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    GoodDetailActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared through the local copy, since this.target is already null.
    target.imageBack = null;
    target.imageShare = null;
    target.imageCart = null;
    target.rtvMsgTip = null;
    target.cartLayout = null;
    target.constraintLayout = null;
    target.banner = null;
    target.oldPrice = null;
    target.saledTv = null;
    target.imageView = null;
    target.textName = null;
    target.descriptionTv = null;
    target.serviceTv = null;
    target.logisticsTv = null;
    target.goInTv = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.bottomLayout = null;
    target.nameTv = null;
    target.priceTv = null;
    target.freightTv = null;
    target.guaranteeTv = null;
    target.collectLayout = null;
    target.serviceLayout = null;
    target.collectImage = null;
    target.brandNumber = null;
    target.speaceLayout = null;
    target.specTv = null;
    target.cartTv = null;
    target.buyTv = null;
    target.webview = null;
    target.fragmentFrg = null;
    target.Layout = null;

    // The listeners are removed through the stored views because the activity's fields were just
    // set to null. Without this, each view would keep a listener that holds the activity.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    imageShareView.setOnClickListener(null);
    imageShareView = null;
    imageCartView.setOnClickListener(null);
    imageCartView = null;
    goInTvView.setOnClickListener(null);
    goInTvView = null;
    collectLayoutView.setOnClickListener(null);
    collectLayoutView = null;
    serviceLayoutView.setOnClickListener(null);
    serviceLayoutView = null;
    speaceLayoutView.setOnClickListener(null);
    speaceLayoutView = null;
    cartTvView.setOnClickListener(null);
    cartTvView = null;
    // After this the binding holds no views and no activity. Another unbind throws at the check
    // above.
    buyTvView.setOnClickListener(null);
    buyTvView = null;
  }
}
