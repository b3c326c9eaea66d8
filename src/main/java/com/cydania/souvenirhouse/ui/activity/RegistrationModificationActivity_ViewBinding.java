/*
 * Binds the registration-modification screen's views into the activity's fields, and routes clicks
 * on its apply button and its send-code text to the activity's onViewClicked. The constructor
 * looks up each view by id under one root view. It fails at once if a view is absent or of the
 * wrong type. It also keeps the two clickable views so that unbind can later detach their
 * listeners. unbind clears the target reference and every bound field, and a second call throws.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.MyTitleView;

/** @noinspection ALL*/
public class RegistrationModificationActivity_ViewBinding implements Unbinder {
  private RegistrationModificationActivity target;

  private View applyBtnView;

  private View sendMobileCodeView;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's window can be
   * found; the layout must already be inflated, or the required lookups throw.
   */
  public RegistrationModificationActivity_ViewBinding(RegistrationModificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegistrationModificationActivity_ViewBinding(final RegistrationModificationActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleView.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", LinearLayout.class);
    target.checkCodeLayout = Utils.findRequiredViewAsType(source, R.id.check_code_layout, "field 'checkCodeLayout'", LinearLayout.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'passwordLayout'", LinearLayout.class);
    target.againPasswordLayout = Utils.findRequiredViewAsType(source, R.id.again_password_layout, "field 'againPasswordLayout'", LinearLayout.class);
    // Looks the view up untyped first, so the same reference can be cast into the field and also
    // kept in applyBtnView for unbind; the quoted description only appears in the error when the
    // id is missing or the type is wrong.
    View view = Utils.findRequiredView(source, R.id.apply_btn, "field 'applyBtn' and method 'onViewClicked'");
    target.applyBtn = Utils.castView(view, R.id.apply_btn, "field 'applyBtn'", Button.class);
    applyBtnView = view;
    // The debouncing listener drops clicks that follow the first one too closely, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.checkText = Utils.findRequiredViewAsType(source, R.id.check_text, "field 'checkText'", TextView.class);
    target.contactLayout = Utils.findRequiredViewAsType(source, R.id.contact_layout, "field 'contactLayout'", LinearLayout.class);
    View view1 = Utils.findRequiredView(source, R.id.send_mobile_code_tv, "field 'sendMobileCodeTv' and method 'onViewClicked'");
    target.sendMobileCodeTv = Utils.castView(view1, R.id.send_mobile_code_tv, "field 'sendMobileCodeTv'", TextView.class);
    sendMobileCodeView = view1;
    // Shares onViewClicked with the apply button; both pass the clicked view, so the handler can
    // tell them apart by its id.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.againEdit = Utils.findRequiredViewAsType(source, R.id.again_edit, "field 'againEdit'", EditText.class);
    target.topImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegistrationModificationActivity target = this.target;
    // Clearing target first makes unbind one-shot: a repeat call finds null and throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.phoneLayout = null;
    target.checkCodeLayout = null;
    target.passwordLayout = null;
    target.againPasswordLayout = null;
    target.applyBtn = null;
    target.checkBox = null;
    target.checkText = null;
    target.contactLayout = null;
    target.sendMobileCodeTv = null;
    target.phoneEdit = null;
    target.editCode = null;
    target.editPassword = null;
    target.againEdit = null;
    target.topImage = null;

    // Detaching the listeners drops their hold on the activity, which each anonymous listener
    // captures as target.
    applyBtnView.setOnClickListener(null);
    applyBtnView = null;
    sendMobileCodeView.setOnClickListener(null);
    sendMobileCodeView = null;
  }
}
