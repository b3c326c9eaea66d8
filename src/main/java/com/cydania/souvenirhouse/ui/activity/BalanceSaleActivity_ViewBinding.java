/*
 * Connects a BalanceSaleActivity to the views of its layout. The constructor looks up each view by
 * id under a root view, stores it in the matching activity field, and routes clicks on the
 * cash-extract text to the activity's onViewClicked. unbind undoes every step. The two calls must
 * run in that order and only once each, and the held target records whether bindings are live.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BalanceSaleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind clears it so that a second call can be detected.
   */
  private BalanceSaleActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view it was attached to.
   */
  private View extractCashTvView;

  @UiThread
  public BalanceSaleActivity_ViewBinding(BalanceSaleActivity target) {
    // With no root given, the search starts at the window's decor view, which contains the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceSaleActivity_ViewBinding(final BalanceSaleActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'titleBar'", MyTitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.extract_cash_tv, "field 'extractCashTv' and method 'onViewClicked'");
    target.extractCashTv = Utils.castView(view, R.id.extract_cash_tv, "field 'extractCashTv'", TextView.class);
    extractCashTvView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text_3, "field 'text3'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", ConstraintLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceSaleActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.extractCashTv = null;
    target.text2 = null;
    target.text3 = null;
    target.text1 = null;
    target.headLayout = null;
    target.header = null;
    target.refreshLayout = null;

    // Removing the listener drops the reference the anonymous listener holds to the activity.
    extractCashTvView.setOnClickListener(null);
    extractCashTvView = null;
  }
}
