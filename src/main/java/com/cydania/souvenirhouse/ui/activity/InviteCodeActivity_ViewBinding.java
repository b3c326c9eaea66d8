/*
 * Connects InviteCodeActivity's title, web view and progress bar fields to views found by id, and
 * clears them again in unbind. The one-argument constructor searches from the window's decor view.
 * A missing id or a wrong view type fails at bind time. unbind may run only once; a second call
 * throws.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.MyTitleView;

public class InviteCodeActivity_ViewBinding implements Unbinder {
  private InviteCodeActivity target;

  public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteCodeActivity_ViewBinding(InviteCodeActivity target, View source) {
    this.target = target;

    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitleView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    InviteCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.webView = null;
    target.myProgressBar = null;
  }
}
