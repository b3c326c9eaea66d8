/*
 * Butter Knife binding for ModifyPhoneActivity. The constructor finds each bound view by id under
 * the source view and casts it into the matching activity field. It also attaches debouncing click
 * listeners to the code link and the save button, and both listeners call onViewClicked. unbind
 * reverses this by clearing the fields and the two listeners, and it can run only once.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.MyTitleView;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View codeTvView;

  private View yanZhengBtnView;

  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // Without an explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the error Butter Knife raises when the id is missing
    // or the view has the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'titleBar'", MyTitleView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeTv' and method 'onViewClicked'");
    target.codeTv = Utils.castView(view, R.id.code_tv, "field 'codeTv'", TextView.class);
    codeTvView = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession before one
    // reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yan_zheng_btn, "field 'yanZhengBtn' and method 'onViewClicked'");
    target.yanZhengBtn = Utils.castView(view, R.id.yan_zheng_btn, "field 'yanZhengBtn'", Button.class);
    yanZhengBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound even though this activity uses it nowhere except the field itself.
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'textView2'", TextView.class);
    target.textLayout = Utils.findRequiredViewAsType(source, R.id.text_layout, "field 'textLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    // A second call throws IllegalStateException because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.editPhone = null;
    target.editCode = null;
    target.codeTv = null;
    target.yanZhengBtn = null;
    target.textView2 = null;
    target.textLayout = null;

    // Removing the listeners stops the views from calling back into the released activity.
    codeTvView.setOnClickListener(null);
    codeTvView = null;
    yanZhengBtnView.setOnClickListener(null);
    yanZhengBtnView = null;
  }
}
