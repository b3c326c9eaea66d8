/*
 * Binds a MessageFragment to its layout: six required views are looked up by id and stored on the
 * fragment. Only the clear-message TextView gets a debounced click listener, which forwards to
 * onViewClicked. The binding keeps that view separately so unbind can detach the listener after
 * nulling the fragment's fields, and a second unbind throws.
 */
package com.cydania.souvenirhouse.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View clearMessageView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has the wrong type, so
    // construction fails fast on a mismatched layout.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Unlike in IndexFragment, the search row here is bound as a field only and gets no click
    // listener.
    target.titleBarSearchLl = Utils.findRequiredViewAsType(source, R.id.titleBar_search_ll, "field 'titleBarSearchLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.clear_message, "field 'clearMessage' and method 'onViewClicked'");
    target.clearMessage = Utils.castView(view, R.id.clear_message, "field 'clearMessage'", TextView.class);
    clearMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // R.id.header is stored under mMaterialHeader; a missing view or one that is not a
    // MaterialHeader throws here.
    target.mMaterialHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mMaterialHeader'", MaterialHeader.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A repeated unbind throws here, since the first call cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.recyclerView = null;
    target.titleBarSearchLl = null;
    target.clearMessage = null;
    target.refreshLayout = null;
    target.mMaterialHeader = null;

    // Clearing the listener drops the anonymous class, and with it the captured fragment
    // reference, from the view.
    clearMessageView.setOnClickListener(null);
    clearMessageView = null;
  }
}
