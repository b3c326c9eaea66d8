/*
 * Finds the title and the category ListView under a root view, stores them in CategoriesActivity's
 * fields, and nulls both on unbind. Each lookup throws if its id is missing or the view has
 * another type.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.MyTitleView;

/**
 * Binds the title and the category list.
 */
public class CategoriesActivity_ViewBinding implements Unbinder {
  private CategoriesActivity target;

  public CategoriesActivity_ViewBinding(CategoriesActivity target) {
    // The one-argument form uses the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public CategoriesActivity_ViewBinding(CategoriesActivity target, View source) {
    this.target = target;

    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitleView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    CategoriesActivity target = this.target;
    // A second unbind throws; target is cleared first to mark the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.listView = null;
  }
}
