/*
 * Connects the views of a StoreActivity layout to the activity's fields, sends clicks on ten of
 * them to the activity's single onViewClicked handler, and undoes all of it in unbind. The
 * constructor looks each view up by id under one root view, checks its type and stores it on the
 * target. For each clickable view it also keeps the view in a local field and installs a
 * debouncing listener. unbind may run only once; it nulls the 25 target fields and detaches the
 * ten listeners through the locally kept views.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.CustomDrawerLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private StoreActivity target;

  /**
   * Each of these ten fields keeps one clickable view, so unbind can remove its listener even
   * after the matching target field has been cleared.
   */
  private View storeNameTvView;

  private View threePointImgView;

  private View picFollowView;

  private View followTvView;

  private View searchImgView;

  private View quitImView;

  private View followLayoutView;

  private View searchLayoutView;

  private View cancelTvView;

  private View sureTvView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist in the
   * activity's content once its layout is set. Calling this before the layout is in place makes
   * the first lookup fail.
   */
  public StoreActivity_ViewBinding(StoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong view type makes the Utils call throw with the quoted description.
   * Fields bound before that point stay assigned, and nothing rolls them back.
   */
  public StoreActivity_ViewBinding(final StoreActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: the raw view is found once, cast for the target field and
    // then kept locally for listener removal.
    View view;
    view = Utils.findRequiredView(source, R.id.store_name_tv, "field 'storeNameTv' and method 'onViewClicked'");
    target.storeNameTv = Utils.castView(view, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
    storeNameTvView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind detaches it. The debouncing base class drops repeated clicks that come in quick
    // succession before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view passes itself here, so the activity's handler has to tell the ten
        // sources apart from the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_point_img, "field 'threePointImg' and method 'onViewClicked'");
    target.threePointImg = Utils.castView(view, R.id.three_point_img, "field 'threePointImg'", ImageView.class);
    threePointImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups like this one bind a field without a listener, so no local copy is needed for
    // unbind.
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pic_follow, "field 'picFollow' and method 'onViewClicked'");
    target.picFollow = Utils.castView(view, R.id.pic_follow, "field 'picFollow'", ImageView.class);
    picFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_tv, "field 'followTv' and method 'onViewClicked'");
    target.followTv = Utils.castView(view, R.id.follow_tv, "field 'followTv'", TextView.class);
    followTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.fanNumberTv = Utils.findRequiredViewAsType(source, R.id.fan_number_tv, "field 'fanNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_img, "field 'searchImg' and method 'onViewClicked'");
    target.searchImg = Utils.castView(view, R.id.search_img, "field 'searchImg'", ImageView.class);
    searchImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioBtnAll = Utils.findRequiredViewAsType(source, R.id.radio_btn_all, "field 'radioBtnAll'", RadioButton.class);
    target.radioBtnRecommend = Utils.findRequiredViewAsType(source, R.id.radio_btn_recommend, "field 'radioBtnRecommend'", RadioButton.class);
    target.radioBtnNew = Utils.findRequiredViewAsType(source, R.id.radio_btn_new, "field 'radioBtnNew'", RadioButton.class);
    target.radioBtnClassification = Utils.findRequiredViewAsType(source, R.id.radio_btn_classification, "field 'radioBtnClassification'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.quit_im, "field 'quitIm' and method 'onViewClicked'");
    target.quitIm = Utils.castView(view, R.id.quit_im, "field 'quitIm'", ImageView.class);
    quitImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageViewBg = Utils.findRequiredViewAsType(source, R.id.image_view_bg, "field 'imageViewBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.follow_layout, "field 'followLayout' and method 'onViewClicked'");
    target.followLayout = Utils.castView(view, R.id.follow_layout, "field 'followLayout'", LinearLayout.class);
    followLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'onViewClicked'");
    target.searchLayout = Utils.castView(view, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightRecycler = Utils.findRequiredViewAsType(source, R.id.right_recycler, "field 'rightRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.drawRightLayout = Utils.findRequiredViewAsType(source, R.id.draw_right_layout, "field 'drawRightLayout'", ConstraintLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", CustomDrawerLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field. The nulling below can then still
    // reach the activity while this binding already counts as cleared.
    StoreActivity target = this.target;
    // A second call fails fast instead of dereferencing a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all 25 view fields stops the activity from holding its views after teardown. The
    // activity must not use these fields after unbind.
    target.storeNameTv = null;
    target.threePointImg = null;
    target.rightLayout = null;
    target.picFollow = null;
    target.followTv = null;
    target.ratingBar = null;
    target.fanNumberTv = null;
    target.searchImg = null;
    target.radioBtnAll = null;
    target.radioBtnRecommend = null;
    target.radioBtnNew = null;
    target.radioBtnClassification = null;
    target.radioGroup = null;
    target.recyclerView = null;
    target.quitIm = null;
    target.imageViewBg = null;
    target.followLayout = null;
    target.header = null;
    target.refreshLayout = null;
    target.searchLayout = null;
    target.rightRecycler = null;
    target.cancelTv = null;
    target.sureTv = null;
    target.drawRightLayout = null;
    target.drawerLayout = null;

    // Detaching each listener breaks the link from the view back to the activity that the
    // anonymous listener held, and then the local reference is dropped as well.
    storeNameTvView.setOnClickListener(null);
    storeNameTvView = null;
    threePointImgView.setOnClickListener(null);
    threePointImgView = null;
    picFollowView.setOnClickListener(null);
    picFollowView = null;
    followTvView.setOnClickListener(null);
    followTvView = null;
    searchImgView.setOnClickListener(null);
    searchImgView = null;
    quitImView.setOnClickListener(null);
    quitImView = null;
    followLayoutView.setOnClickListener(null);
    followLayoutView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
  }
}
