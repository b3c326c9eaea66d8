/*
 * Connects the views of the password-change screen to a ModifyPwdActivity, and sends clicks on its
 * code text view and its button to the activity's single onViewClicked handler. The constructor
 * finds each view by id under a source view and casts it to the field's declared type. It also
 * keeps the two clickable views in fields so that unbind can detach their listeners. unbind may
 * run only once: it clears the target's view fields and both listeners.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.MyTitleView;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  private View codeTvView;

  private View yanZhengBtnView;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // The search starts from the window's decor view, so every id must exist somewhere in the
    // activity's content view; findRequiredView throws when an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitleView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.textLayout = Utils.findRequiredViewAsType(source, R.id.text_layout, "field 'textLayout'", LinearLayout.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    // The two clickable views use findRequiredView and then castView, not findRequiredViewAsType,
    // because the raw View is also stored for unbind. The description string names both the field
    // and the method, so an error for a missing id points at both.
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeTv' and method 'onViewClicked'");
    target.codeTv = Utils.castView(view, R.id.code_tv, "field 'codeTv'", TextView.class);
    codeTvView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread runs
    // again, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    target.editPwdAgain = Utils.findRequiredViewAsType(source, R.id.edit_pwd_again, "field 'editPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yan_zheng_btn, "field 'yanZhengBtn' and method 'onViewClicked'");
    target.yanZhengBtn = Utils.castView(view, R.id.yan_zheng_btn, "field 'yanZhengBtn'", Button.class);
    yanZhengBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editOldPwd = Utils.findRequiredViewAsType(source, R.id.edit_old_pwd, "field 'editOldPwd'", EditText.class);
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'codeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // The first call sets target to null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.text2 = null;
    target.textLayout = null;
    target.editPhone = null;
    target.editCode = null;
    target.codeTv = null;
    target.editPwd = null;
    target.editPwdAgain = null;
    target.yanZhengBtn = null;
    target.editOldPwd = null;
    target.codeLayout = null;

    // Listeners are removed through the views stored in this object, because the target's own
    // fields were set to null just above.
    codeTvView.setOnClickListener(null);
    codeTvView = null;
    yanZhengBtnView.setOnClickListener(null);
    yanZhengBtnView = null;
  }
}
