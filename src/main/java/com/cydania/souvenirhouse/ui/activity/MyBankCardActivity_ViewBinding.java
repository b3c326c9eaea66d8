/*
 * Connects the bank card screen's title bar, card list, add button, count text and constraint
 * layout to a MyBankCardActivity by id, casting each view to its field type. The add button and
 * the constraint layout both send clicks to the activity's single onViewClicked, which tells them
 * apart by view id. Those two views are stored here so that unbind can remove their listeners.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.cydania.souvenirhouse.widget.SlideRecyclerView;

public class MyBankCardActivity_ViewBinding implements Unbinder {
  private MyBankCardActivity target;

  private View addBankView;

  private View constraintLayoutView;

  @UiThread
  public MyBankCardActivity_ViewBinding(MyBankCardActivity target) {
    // The search starts from the decor view, so each id must exist in the activity's content; a
    // missing one makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankCardActivity_ViewBinding(final MyBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'titleBar'", MyTitleView.class);
    // The field is bound from the id recyclerView but must be a SlideRecyclerView; otherwise the
    // cast fails with an error that names recycler_view_list.
    target.recycler_view_list = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recycler_view_list'", SlideRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_bank, "field 'addBank' and method 'onViewClicked'");
    target.addBank = Utils.castView(view, R.id.add_bank, "field 'addBank'", ImageView.class);
    addBankView = view;
    // The debouncing listener ignores repeat taps that arrive before the main thread runs again,
    // so a fast double tap opens only one add screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardCountTv = Utils.findRequiredViewAsType(source, R.id.card_count_tv, "field 'cardCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.constraintLayout, "field 'constraintLayout' and method 'onViewClicked'");
    target.constraintLayout = Utils.castView(view, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    constraintLayoutView = view;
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
    MyBankCardActivity target = this.target;
    // After the first call target is null, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recycler_view_list = null;
    target.addBank = null;
    target.cardCountTv = null;
    target.constraintLayout = null;

    // Listeners are detached through the views stored here, because the target's fields were set
    // to null just above.
    addBankView.setOnClickListener(null);
    addBankView = null;
    constraintLayoutView.setOnClickListener(null);
    constraintLayoutView = null;
  }
}
