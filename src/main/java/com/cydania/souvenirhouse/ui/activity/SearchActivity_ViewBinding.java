/*
 * Binds the search screen's views into SearchActivity's fields. It routes clicks on the back,
 * clear-input, clear-history, search and expand-arrow views to the single onViewClicked, which
 * switches on the view id. Each view is looked up under one root view and fails with an error
 * naming the field if missing or mistyped. The five clickable views are also kept in their own
 * fields so that unbind can remove their listeners after nulling every bound field; a second
 * unbind throws.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/** @noinspection ALL*/
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View ivBackView;

  private View ivClearSearchView;

  private View clearAllRecordsView;

  private View ivSearchView;

  private View moreArrowView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * before binding.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // Looks the view up untyped so the same reference fills the field and is kept in ivBackView
    // for unbind; the description string only appears in the error message.
    View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing drops clicks that follow the first too closely, so a double tap on back calls
    // finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editQuery = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'editQuery'", EditText.class);
    View view1 = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'ivClearSearch' and method 'onViewClicked'");
    target.ivClearSearch = Utils.castView(view1, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
    ivClearSearchView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view2 = Utils.findRequiredView(source, R.id.clear_all_records, "field 'clearAllRecords' and method 'onViewClicked'");
    target.clearAllRecords = Utils.castView(view2, R.id.clear_all_records, "field 'clearAllRecords'", ImageView.class);
    clearAllRecordsView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view3 = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    // Cast to TextView to match the field's declared type; castView throws if the layout holds a
    // different view type under this id.
    target.ivSearch = Utils.castView(view3, R.id.iv_search, "field 'ivSearch'", TextView.class);
    ivSearchView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clToolbar = Utils.findRequiredViewAsType(source, R.id.cl_toolbar, "field 'clToolbar'", ConstraintLayout.class);
    target.tvHistoryHint = Utils.findRequiredViewAsType(source, R.id.tv_history_hint, "field 'tvHistoryHint'", TextView.class);
    // The lookup goes by the id fl_search_records, not by the field name.
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.fl_search_records, "field 'tagFlowLayout'", TagFlowLayout.class);
    View view4 = Utils.findRequiredView(source, R.id.iv_arrow, "field 'moreArrow' and method 'onViewClicked'");
    target.moreArrow = Utils.castView(view4, R.id.iv_arrow, "field 'moreArrow'", ImageView.class);
    moreArrowView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHistoryContent = Utils.findRequiredViewAsType(source, R.id.ll_history_content, "field 'mHistoryContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target first makes unbind one-shot: a repeat call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.editQuery = null;
    target.ivClearSearch = null;
    target.clearAllRecords = null;
    target.ivSearch = null;
    target.clToolbar = null;
    target.tvHistoryHint = null;
    target.tagFlowLayout = null;
    target.moreArrow = null;
    target.mHistoryContent = null;

    // Removing each listener drops its captured reference to the activity along with the stored
    // view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivClearSearchView.setOnClickListener(null);
    ivClearSearchView = null;
    clearAllRecordsView.setOnClickListener(null);
    clearAllRecordsView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    moreArrowView.setOnClickListener(null);
    moreArrowView = null;
  }
}
