/*
 * Connects ExtractCashActivity's annotated fields and click method to its layout through
 * ButterKnife. The constructor finds each view by id in the source view, which is the window's
 * decor view by default, casts it and stores it on the activity. Clicks on bank_tv, all_extract
 * and next_btn go to onViewClicked through debouncing listeners. unbind reverses all of this once.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.MyTitleView;

public class ExtractCashActivity_ViewBinding implements Unbinder {
  private ExtractCashActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View bankTvClickView;
  private View allExtractClickView;
  private View nextBtnClickView;

  public ExtractCashActivity_ViewBinding(ExtractCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExtractCashActivity_ViewBinding(final ExtractCashActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls fail when the id is missing or the view has another type, and the
    // message names the field given here.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'titleBar'", MyTitleView.class);
    view = Utils.findRequiredView(source, R.id.bank_tv, "field 'bankTv' and method 'onViewClicked'");
    target.bankTv = Utils.castView(view, R.id.bank_tv, "field 'bankTv'", TextView.class);
    bankTvClickView = view;
    // The debouncing listener filters rapid repeat clicks before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankImg = Utils.findRequiredViewAsType(source, R.id.bank_img, "field 'bankImg'", ImageView.class);
    target.yuETv = Utils.findRequiredViewAsType(source, R.id.yu_e_tv, "field 'yuETv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_extract, "field 'allExtract' and method 'onViewClicked'");
    target.allExtract = Utils.castView(view, R.id.all_extract, "field 'allExtract'", TextView.class);
    allExtractClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextCash = Utils.findRequiredViewAsType(source, R.id.edit_text_cash, "field 'editTextCash'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", TextView.class);
    nextBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExtractCashActivity target = this.target;
    // target also serves as the bound flag: nulling it first makes a second unbind throw instead
    // of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.bankTv = null;
    target.bankImg = null;
    target.yuETv = null;
    target.allExtract = null;
    target.editTextCash = null;
    target.nextBtn = null;

    // Removing the listeners drops the references they hold to the activity.
    bankTvClickView.setOnClickListener(null);
    bankTvClickView = null;
    allExtractClickView.setOnClickListener(null);
    allExtractClickView = null;
    nextBtnClickView.setOnClickListener(null);
    nextBtnClickView = null;
  }
}
