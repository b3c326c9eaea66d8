/*
 * Connects an OrderDetailActivity to its inflated views with Butter Knife. The constructor looks
 * up each required id under the source view, casts it and assigns it to the matching activity
 * field. It also sends clicks on the two clickable text views to onViewClicked. unbind reverses
 * this once: it nulls every field and detaches both listeners, and a second call throws. The
 * layout must already be set when this is built, because a missing id or a wrong view type makes
 * the lookup throw.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.ListViewForScrollView;
import com.cydania.souvenirhouse.widget.MyTitleView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener from the wuliu_tv view after the activity's
   * fields are nulled.
   */
  private View view7f090428;

  /**
   * Kept so that unbind can remove the click listener from the sure_tv view.
   */
  private View view7f090356;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitleView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.imageViewLocation = Utils.findRequiredViewAsType(source, R.id.image_view_location, "field 'imageViewLocation'", ImageView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The view is found as a plain View first, so the same reference can be cast for the field,
    // saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.wuliu_tv, "field 'wuliuTv' and method 'onViewClicked'");
    target.wuliuTv = Utils.castView(view, R.id.wuliu_tv, "field 'wuliuTv'", TextView.class);
    view7f090428 = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a quick
    // double tap reaches the activity once. Both views call the same method and pass the clicked
    // view so the activity can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    view7f090356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomConstraintLayout = Utils.findRequiredViewAsType(source, R.id.bottom_constraint_layout, "field 'bottomConstraintLayout'", ConstraintLayout.class);
    target.listViewTwo = Utils.findRequiredViewAsType(source, R.id.list_view_one, "field 'listViewTwo'", ListViewForScrollView.class);
    target.listViewOne = Utils.findRequiredViewAsType(source, R.id.list_view_two, "field 'listViewOne'", ListViewForScrollView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here instead of writing to a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.nestedScrollView = null;
    target.imageView = null;
    target.statusTv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.imageViewLocation = null;
    target.locationTv = null;
    target.recyclerView = null;
    target.wuliuTv = null;
    target.sureTv = null;
    target.bottomConstraintLayout = null;
    target.listViewTwo = null;
    target.listViewOne = null;

    // The anonymous listeners capture the activity, so they are detached to stop the views from
    // keeping it reachable.
    view7f090428.setOnClickListener(null);
    view7f090428 = null;
    view7f090356.setOnClickListener(null);
    view7f090356 = null;
  }
}
