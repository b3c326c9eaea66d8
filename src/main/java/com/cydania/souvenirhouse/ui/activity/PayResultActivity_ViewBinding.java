/*
 * Binds a PayResultActivity's title, text, image, button and grid fields to its views by id with
 * Butter Knife. It sends button clicks to onViewClicked. unbind clears all of this exactly once.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.MyTitleView;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  /**
   * Holds the button so unbind can detach its listener after the activity's fields are nulled.
   */
  private View view7f090092;

  public PayResultActivity_ViewBinding(PayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitleView.class);
    target.successTv = Utils.findRequiredViewAsType(source, R.id.success_tv, "field 'successTv'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    view7f090092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click carries no view argument, because the activity's handler serves only this
        // button.
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.successTv = null;
    target.imageView = null;
    target.button = null;
    target.recyclerView = null;

    // The listener captures the activity, so it is removed to stop the button from keeping the
    // activity reachable.
    view7f090092.setOnClickListener(null);
    view7f090092 = null;
  }
}
