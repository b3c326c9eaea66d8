/*
 * Connects the views of a StoreDetailActivity layout to the activity's fields and sends clicks on
 * the follow label and the follow layout to onViewClicked. All 21 lookups happen in the
 * constructor under one root view. Only the two clickable views are also kept here, so that unbind
 * can remove their listeners. unbind may be called only once.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.MyTitleView;

public class StoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private StoreDetailActivity target;

  private View followTvView;

  private View followLayoutView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils lookup throws with its quoted description when the id is absent or the view has
   * another type, and fields bound before it stay set.
   */
  public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
    this.target = target;

    View view;
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitleView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.funTv = Utils.findRequiredViewAsType(source, R.id.fun_tv, "field 'funTv'", TextView.class);
    // The follow icon gets no listener here. Only follow_tv and follow_layout are wired, matching
    // the ids in the activity's @OnClick.
    target.picFollow = Utils.findRequiredViewAsType(source, R.id.pic_follow, "field 'picFollow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.follow_tv, "field 'followTv' and method 'onViewClicked'");
    target.followTv = Utils.castView(view, R.id.follow_tv, "field 'followTv'", TextView.class);
    followTvView = view;
    // The listener captures target, so the view keeps the activity reachable until unbind detaches
    // it. Both clickable views reach the same handler, and the handler branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_layout, "field 'followLayout' and method 'onViewClicked'");
    target.followLayout = Utils.castView(view, R.id.follow_layout, "field 'followLayout'", LinearLayout.class);
    followLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
    target.progressBarOne = Utils.findRequiredViewAsType(source, R.id.progress_bar_one, "field 'progressBarOne'", ProgressBar.class);
    target.scoreOne = Utils.findRequiredViewAsType(source, R.id.score_one, "field 'scoreOne'", TextView.class);
    target.progressBarTwo = Utils.findRequiredViewAsType(source, R.id.progress_bar_two, "field 'progressBarTwo'", ProgressBar.class);
    target.scoreTwo = Utils.findRequiredViewAsType(source, R.id.score_two, "field 'scoreTwo'", TextView.class);
    target.progressBarThree = Utils.findRequiredViewAsType(source, R.id.progress_bar_three, "field 'progressBarThree'", ProgressBar.class);
    target.scoreThree = Utils.findRequiredViewAsType(source, R.id.score_three, "field 'scoreThree'", TextView.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
    target.ziZhiTv = Utils.findRequiredViewAsType(source, R.id.zi_zhi_tv, "field 'ziZhiTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", ConstraintLayout.class);
    target.evaluateTv = Utils.findRequiredViewAsType(source, R.id.evaluate_tv, "field 'evaluateTv'", TextView.class);
    target.ziZhiImg = Utils.findRequiredViewAsType(source, R.id.zi_zhi_img, "field 'ziZhiImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoreDetailActivity target = this.target;
    // A second call throws rather than touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the 21 fields stops the activity from referencing its views after teardown.
    target.myTitle = null;
    target.imageView = null;
    target.nameTv = null;
    target.ratingBar = null;
    target.funTv = null;
    target.picFollow = null;
    target.followTv = null;
    target.followLayout = null;
    target.remarkTv = null;
    target.progressBarOne = null;
    target.scoreOne = null;
    target.progressBarTwo = null;
    target.scoreTwo = null;
    target.progressBarThree = null;
    target.scoreThree = null;
    target.storeNameTv = null;
    target.ziZhiTv = null;
    target.dateTv = null;
    target.topLayout = null;
    target.evaluateTv = null;
    target.ziZhiImg = null;

    // Removing the listeners drops the last references from these views back to the activity.
    followTvView.setOnClickListener(null);
    followTvView = null;
    followLayoutView.setOnClickListener(null);
    followLayoutView = null;
  }
}
