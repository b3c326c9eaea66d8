/*
 * Connects WebViewActivity's title view and WebView to views found by id, searching the window
 * decor view when no source is given, and sets both fields to null on unbind. Each lookup throws
 * if the id is missing or the view has the wrong type.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.MyTitleView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitleView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // Only one unbind is allowed; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.webView = null;
  }
}
