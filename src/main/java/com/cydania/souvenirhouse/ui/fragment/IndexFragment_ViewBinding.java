/*
 * Wires an IndexFragment to its inflated layout: the constructor looks up each required view by
 * resource id, casts it to the field's type and stores it on the fragment. It also attaches
 * debounced click listeners to five views, and all five forward to the fragment's single
 * onViewClicked handler. The binding keeps its own references to those clickable views so that
 * unbind can detach their listeners later. unbind can succeed only once; it nulls every bound
 * field and listener.
 */
package com.cydania.souvenirhouse.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.CircleImageView;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how a repeated unbind call is
   * detected.
   */
  private IndexFragment target;

  /**
   * The clickable views are held here as well as on the fragment because unbind nulls the
   * fragment's fields first and still needs these references to clear listeners.
   */
  private View imRightView;

  private View titleBarScanImgView;

  private View editTextView;

  private View locationLayoutView;

  private View searchLayoutView;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so a layout change that drops or retypes a view fails here instead of later as a null.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    // A view that is both a field and a click target is found once, then cast for the field, and
    // the uncast reference is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.im_right, "field 'imRight' and method 'onViewClicked'");
    target.imRight = Utils.castView(view, R.id.im_right, "field 'imRight'", LinearLayout.class);
    imRightView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted back
    // through the main thread, so rapid taps reach onViewClicked once; the handler tells the five
    // views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.titleBar_scan_img, "field 'titleBarScanImg' and method 'onViewClicked'");
    target.titleBarScanImg = Utils.castView(view, R.id.titleBar_scan_img, "field 'titleBarScanImg'", CircleImageView.class);
    titleBarScanImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Tapping the text field goes through the same onViewClicked handler as the title bar
    // controls.
    view = Utils.findRequiredView(source, R.id.edit_text, "field 'editText' and method 'onViewClicked'");
    target.editText = Utils.castView(view, R.id.edit_text, "field 'editText'", EditText.class);
    editTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleBar_location_lay, "field 'locationLayout' and method 'onViewClicked'");
    target.locationLayout = Utils.castView(view, R.id.titleBar_location_lay, "field 'locationLayout'", LinearLayout.class);
    locationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cityNameTextView = Utils.findRequiredViewAsType(source, R.id.titleBar_city_name, "field 'cityNameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleBar_search_ll, "field 'searchLayout' and method 'onViewClicked'");
    target.searchLayout = Utils.castView(view, R.id.titleBar_search_ll, "field 'searchLayout'", LinearLayout.class);
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be nulled after this.target is reset.
    IndexFragment target = this.target;
    // Reached on a second unbind, because the first one nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.imRight = null;
    target.viewPager = null;
    target.titleBarScanImg = null;
    target.editText = null;
    target.locationLayout = null;
    target.cityNameTextView = null;
    target.searchLayout = null;
    target.header = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the fragment reachable.
    imRightView.setOnClickListener(null);
    imRightView = null;
    titleBarScanImgView.setOnClickListener(null);
    titleBarScanImgView = null;
    editTextView.setOnClickListener(null);
    editTextView = null;
    locationLayoutView.setOnClickListener(null);
    locationLayoutView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
