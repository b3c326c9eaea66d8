/*
 * Connects a FeedBackActivity to its layout. The constructor looks up four required views by id,
 * stores them in the activity's fields and sends clicks on the sure button to onViewClicked.
 * unbind later clears those fields and the listener, and it can run only once.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.MyGridView;
import com.cydania.souvenirhouse.widget.MyTitleView;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View sureTvView;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // The window's decor view is the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'titleBar'", MyTitleView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", Button.class);
    sureTvView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.gridView = null;
    target.sureTv = null;
    target.contentEdit = null;

    // The listener is removed through the stored view because target.sureTv was just set to null,
    // and the listener holds the activity.
    sureTvView.setOnClickListener(null);
    sureTvView = null;
  }
}
