/*
 * Connects a BaseInfoActivity to the views of its layout. The constructor finds each view by id
 * under a root, fills the activity's fields, and routes clicks on the avatar row and the save
 * button to onViewClicked. unbind clears those fields and listeners again. The two calls must run
 * in that order and only once each.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.CircleImageView;
import com.cydania.souvenirhouse.widget.MyTitleView;

public class BaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind nulls it so that a repeated call can be detected.
   */
  private BaseInfoActivity target;

  /**
   * Held so unbind can remove this row's click listener.
   */
  private View headImgLayoutView;

  private View saveBtnView;

  @UiThread
  public BaseInfoActivity_ViewBinding(BaseInfoActivity target) {
    // With no root given, the search starts at the window's decor view, which holds the whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseInfoActivity_ViewBinding(final BaseInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'titleBar'", MyTitleView.class);
    target.circleImg = Utils.findRequiredViewAsType(source, R.id.circle_img, "field 'circleImg'", CircleImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.head_img_layout, "field 'headImgLayout' and method 'onViewClicked'");
    target.headImgLayout = Utils.castView(view, R.id.head_img_layout, "field 'headImgLayout'", LinearLayout.class);
    headImgLayoutView = view;
    // The debouncing listener drops clicks that come while an earlier one is still being handled,
    // so a double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'nickNameTv'", EditText.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radio_button1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radio_button2, "field 'radioButton2'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // The save button has no field in the activity; only its click is bound, so saveBtnView is the
    // sole reference to it.
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'onViewClicked'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseInfoActivity target = this.target;
    // A second unbind fails here rather than passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.circleImg = null;
    target.headImgLayout = null;
    target.nickNameTv = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioGroup = null;

    // Clearing the listeners drops their references to the activity.
    headImgLayoutView.setOnClickListener(null);
    headImgLayoutView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
