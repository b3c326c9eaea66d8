/*
 * Looks up the bank card form's views under a root view, stores them in AddBankActivity's fields,
 * and gives the bank row and save button listeners that pass the clicked view to onViewClicked.
 * unbind reverses this: it nulls the fields and removes both listeners. Both listeners are
 * DebouncingOnClickListener, which drops quick repeat taps.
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

/**
 * Binds the bank card form and routes the bank row and save clicks to onViewClicked.
 */
public class AddBankActivity_ViewBinding implements Unbinder {
  private AddBankActivity target;

  private View bankLayoutView;

  private View saveBtnView;

  public AddBankActivity_ViewBinding(AddBankActivity target) {
    // This one-argument form searches the Activity's whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddBankActivity_ViewBinding(final AddBankActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout or the view has another
    // type, so a mismatched layout fails at bind time.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitleView.class);
    view = Utils.findRequiredView(source, R.id.bank_layout, "field 'bankLayout' and method 'onViewClicked'");
    target.bankLayout = Utils.castView(view, R.id.bank_layout, "field 'bankLayout'", LinearLayout.class);
    // Kept so that unbind can remove the listener from this view.
    bankLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankTv = Utils.findRequiredViewAsType(source, R.id.bank_tv, "field 'bankTv'", TextView.class);
    target.cardNumberEt = Utils.findRequiredViewAsType(source, R.id.card_number_et, "field 'cardNumberEt'", EditText.class);
    target.userNameEt = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'userNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBankActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which is what marks the binding as spent.
    this.target = null;

    target.myTitle = null;
    target.bankLayout = null;
    target.bankTv = null;
    target.cardNumberEt = null;
    target.userNameEt = null;
    target.saveBtn = null;

    // Removing the listeners stops the views from keeping the Activity reachable through the
    // captured target.
    bankLayoutView.setOnClickListener(null);
    bankLayoutView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
