/*
 * Connects RefundDetailActivity's view fields to the views of its layout and wires the can_refund
 * view to the activity's onViewClicked handler. The constructor fills every field from one root
 * view and keeps the single clickable view, so unbind can later detach its listener and null every
 * field. Binding needs the activity's content view to be set already, and unbind can succeed only
 * once.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.ListViewForScrollView;
import com.cydania.souvenirhouse.widget.MyTitleView;

public class RefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already released.
   */
  private RefundDetailActivity target;

  /**
   * Holds the can_refund view so unbind can remove its click listener.
   */
  private View view7f090097;

  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    // Uses the window's decor view as the search root, so every view of the content set on the
    // activity can be found.
    this(target, target.getWindow().getDecorView());
  }

  public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent from the root or the view has
    // another type; the quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'titleBar'", MyTitleView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListViewForScrollView.class);
    target.recyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recycler_view_bottom, "field 'recyclerViewBottom'", RecyclerView.class);
    // Looked up once and then cast, because the same view both fills canRefund and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.can_refund, "field 'canRefund' and method 'onViewClicked'");
    target.canRefund = Utils.castView(view, R.id.can_refund, "field 'canRefund'", TextView.class);
    view7f090097 = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // runs its queued re-enable step, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageViewPic = Utils.findRequiredViewAsType(source, R.id.image_view_pic, "field 'imageViewPic'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.oldPriceTv = Utils.findRequiredViewAsType(source, R.id.old_price_tv, "field 'oldPriceTv'", TextView.class);
    target.heightTv = Utils.findRequiredViewAsType(source, R.id.height_tv, "field 'heightTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundDetailActivity target = this.target;
    // A second call throws here instead of running over fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.countTv = null;
    target.topLayout = null;
    target.recyclerView = null;
    target.listView = null;
    target.recyclerViewBottom = null;
    target.canRefund = null;
    target.imageViewPic = null;
    target.nameTv = null;
    target.priceTv = null;
    target.oldPriceTv = null;
    target.heightTv = null;
    target.numberTv = null;
    target.remarkTv = null;

    // Removing the listener drops the reference the view holds, through the anonymous listener, to
    // the activity.
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
  }
}
