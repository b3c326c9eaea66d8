/*
 * Binds ModifyActivity's views by id from the given source view, which defaults to the window's
 * decor view, and fails with a message naming the field when a view is missing or of the wrong
 * type. The code view and the verify button both route clicks to onViewClicked through
 * DebouncingOnClickListener. Their views are kept in fields so that unbind can detach those
 * listeners. unbind nulls every bound field, removes both click listeners and clears the target,
 * so a second call throws IllegalStateException.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.MyTitleView;

public class ModifyActivity_ViewBinding implements Unbinder {
  private ModifyActivity target;

  private View codeTvView;

  private View yanZhengBtnView;

  public ModifyActivity_ViewBinding(ModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyActivity_ViewBinding(final ModifyActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'titleBar'", MyTitleView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    // The clickable views use findRequiredView followed by castView, so the plain View can be kept
    // for removing its listener in unbind.
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeTv' and method 'onViewClicked'");
    target.codeTv = Utils.castView(view, R.id.code_tv, "field 'codeTv'", TextView.class);
    codeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.yan_zheng_btn, "field 'yanZhengBtn' and method 'onViewClicked'");
    target.yanZhengBtn = Utils.castView(view, R.id.yan_zheng_btn, "field 'yanZhengBtn'", Button.class);
    yanZhengBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'textView2'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.editPhone = null;
    target.editCode = null;
    target.codeTv = null;
    target.yanZhengBtn = null;
    target.textView2 = null;

    codeTvView.setOnClickListener(null);
    codeTvView = null;
    yanZhengBtnView.setOnClickListener(null);
    yanZhengBtnView = null;
  }
}
