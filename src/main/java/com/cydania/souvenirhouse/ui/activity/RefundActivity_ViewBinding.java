/*
 * Connects RefundActivity's annotated fields to views in a layout. The constructor looks up each
 * id in the source view, casts it to the field's type and assigns it. Two of these views also get
 * click listeners that forward to onViewClicked. The listener views are kept so unbind can detach
 * them after clearing every bound field. The target reference is nulled on unbind, so a second
 * unbind call fails.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.MyGridView;
import com.cydania.souvenirhouse.widget.MyTitleView;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  private View kuaiDiLayoutView;

  private View sumbitBtnView;

  public RefundActivity_ViewBinding(RefundActivity target) {
    // With no source given, the activity window's decor view is the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitleView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", MyGridView.class);
    View view;
    // The error text names both the field and the click method, because this view serves both.
    view = Utils.findRequiredView(source, R.id.kuai_di_layout, "field 'kuaiDiLayout' and method 'onViewClicked'");
    target.kuaiDiLayout = Utils.castView(view, R.id.kuai_di_layout, "field 'kuaiDiLayout'", LinearLayout.class);
    // Kept only so unbind can detach its listener.
    kuaiDiLayoutView = view;
    // DebouncingOnClickListener passes a click to doClick only if no other debounced click was
    // taken just before it, so quick repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sumbit_btn, "field 'sumbitBtn' and method 'onViewClicked'");
    target.sumbitBtn = Utils.castView(view, R.id.sumbit_btn, "field 'sumbitBtn'", TextView.class);
    sumbitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rest of the fields are only looked up and cast, with no listener. A missing id or wrong
    // type throws with the quoted field name.
    target.kuaiDiCompany = Utils.findRequiredViewAsType(source, R.id.kuai_di_company, "field 'kuaiDiCompany'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radio_button_1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radio_button_2, "field 'radioButton2'", RadioButton.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.explainTv = Utils.findRequiredViewAsType(source, R.id.explain_tv, "field 'explainTv'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view_, "field 'imageView'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.specTv = Utils.findRequiredViewAsType(source, R.id.spec_tv, "field 'specTv'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.expressEdit = Utils.findRequiredViewAsType(source, R.id.express_edit, "field 'expressEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    RefundActivity target = this.target;
    // Unbinding twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.gridView = null;
    target.kuaiDiLayout = null;
    target.sumbitBtn = null;
    target.kuaiDiCompany = null;
    target.recyclerView = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.priceTv = null;
    target.explainTv = null;
    target.editText = null;
    target.imageView = null;
    target.nameTv = null;
    target.specTv = null;
    target.radioGroup = null;
    target.expressEdit = null;

    // Removing the listeners stops the views from calling back into the released activity.
    kuaiDiLayoutView.setOnClickListener(null);
    kuaiDiLayoutView = null;
    sumbitBtnView.setOnClickListener(null);
    sumbitBtnView = null;
  }
}
