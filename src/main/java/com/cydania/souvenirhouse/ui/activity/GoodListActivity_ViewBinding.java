/*
 * Connects GoodListActivity's fields to the views of its layout and routes clicks on the location
 * bar to onViewClicked. The constructor looks up each id under a source view and stores the cast
 * result on the target. unbind reverses this by clearing every field and removing the click
 * listener. Each binding object serves one activity: it holds the target until unbind, and a
 * second unbind throws.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.soft.SoftRadioButton;
import com.cydania.souvenirhouse.widget.soft.SoftRadioGroup;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodListActivity_ViewBinding implements Unbinder {
  private GoodListActivity target;

  /**
   * This is kept apart from the target's field so that unbind can still detach the click listener
   * after the fields have been nulled.
   */
  private View titleBarLocationView;

  public GoodListActivity_ViewBinding(GoodListActivity target) {
    // The window's decor view is the search root, so every bound id must be somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public GoodListActivity_ViewBinding(final GoodListActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with the given description when an id is missing or the view has
    // another type. A layout change that drops one of these ids therefore breaks the screen at
    // bind time, not later.
    view = Utils.findRequiredView(source, R.id.titleBar_location_lay, "field 'titleBarLocationLay' and method 'onViewClicked'");
    target.titleBarLocationLay = Utils.castView(view, R.id.titleBar_location_lay, "field 'titleBarLocationLay'", LinearLayout.class);
    titleBarLocationView = view;
    // DebouncingOnClickListener drops a repeat click until the previous one has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleBarSearchLl = Utils.findRequiredViewAsType(source, R.id.titleBar_search_ll, "field 'titleBarSearchLl'", LinearLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.radioBtnAll = Utils.findRequiredViewAsType(source, R.id.radio_btn_all, "field 'radioBtnAll'", SoftRadioButton.class);
    target.softradiobutton0 = Utils.findRequiredViewAsType(source, R.id.softradiobutton0, "field 'softradiobutton0'", SoftRadioButton.class);
    target.softradiobutton1 = Utils.findRequiredViewAsType(source, R.id.softradiobutton1, "field 'softradiobutton1'", SoftRadioButton.class);
    target.softradiobutton2 = Utils.findRequiredViewAsType(source, R.id.softradiobutton2, "field 'softradiobutton2'", SoftRadioButton.class);
    target.checkLayout = Utils.findRequiredViewAsType(source, R.id.check_layout, "field 'checkLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // viewLine is declared as a plain View, so the lookup needs no cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", SoftRadioGroup.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    GoodListActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLocationLay = null;
    target.titleBarSearchLl = null;
    target.topLayout = null;
    target.radioBtnAll = null;
    target.softradiobutton0 = null;
    target.softradiobutton1 = null;
    target.softradiobutton2 = null;
    target.checkLayout = null;
    target.recyclerView = null;
    target.viewLine = null;
    target.radiogroup = null;
    target.header = null;
    target.refreshLayout = null;
    target.editSearch = null;

    // The stored view is used here because target.titleBarLocationLay was already nulled above.
    titleBarLocationView.setOnClickListener(null);
    titleBarLocationView = null;
  }
}
