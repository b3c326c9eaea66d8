/*
 * Connects LoginActivity's annotated fields to views found under a source view and routes clicks
 * on four of them to onViewClicked. The constructor must run before the activity touches those
 * fields. unbind clears the fields and detaches the listeners, and can run only once.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View registerBtnView;
  private View forgetPasswordBtnView;
  private View loginBtnView;
  private View weChatLoginView;

  /**
   * Uses the window's decor view as the root for the view lookups.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method for that
    // error. The debouncing listener ignores repeated clicks that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", TextView.class);
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password_btn, "field 'forgetPasswordBtn' and method 'onViewClicked'");
    target.forgetPasswordBtn = Utils.castView(view, R.id.forget_password_btn, "field 'forgetPasswordBtn'", TextView.class);
    forgetPasswordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text fields have no click handler, so they are fetched and cast in one step.
    target.edUsername = Utils.findRequiredViewAsType(source, R.id.ed_username, "field 'edUsername'", EditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.wechat_login, "field 'weChatLogin' and method 'onViewClicked'");
    target.weChatLogin = Utils.castView(view, R.id.wechat_login, "field 'weChatLogin'", ImageView.class);
    weChatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerBtn = null;
    target.forgetPasswordBtn = null;
    target.loginBtn = null;
    target.edUsername = null;
    target.edPassword = null;
    target.weChatLogin = null;

    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    forgetPasswordBtnView.setOnClickListener(null);
    forgetPasswordBtnView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    weChatLoginView.setOnClickListener(null);
    weChatLoginView = null;
  }
}
