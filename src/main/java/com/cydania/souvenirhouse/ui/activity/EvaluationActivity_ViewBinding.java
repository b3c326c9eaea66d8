/*
 * Binds EvaluationActivity's title, list, three rating bars and confirm button by id and sends
 * confirm clicks to onViewClicked; unbind reverses every binding. The findRequired calls throw if
 * a view is missing or has the wrong type, and the error message names the field.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.MyTitleView;

public class EvaluationActivity_ViewBinding implements Unbinder {
  private EvaluationActivity target;

  /**
   * Kept so that unbind can detach the confirm button's listener.
   */
  private View view7f090355;

  /**
   * Binds against the whole window, so the layout must already be set.
   */
  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationActivity_ViewBinding(final EvaluationActivity target, View source) {
    this.target = target;

    View view;
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ratingBarDes = Utils.findRequiredViewAsType(source, R.id.rating_bar_des, "field 'ratingBarDes'", RatingBar.class);
    target.ratingBarService = Utils.findRequiredViewAsType(source, R.id.rating_bar_service, "field 'ratingBarService'", RatingBar.class);
    target.ratingBarZhiLiang = Utils.findRequiredViewAsType(source, R.id.rating_bar_zhi_liang, "field 'ratingBarZhiLiang'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.sure_btn_, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn_, "field 'sureBtn'", TextView.class);
    view7f090355 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a double tap
    // does not call save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluationActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.recyclerView = null;
    target.ratingBarDes = null;
    target.ratingBarService = null;
    target.ratingBarZhiLiang = null;
    target.sureBtn = null;

    view7f090355.setOnClickListener(null);
    view7f090355 = null;
  }
}
