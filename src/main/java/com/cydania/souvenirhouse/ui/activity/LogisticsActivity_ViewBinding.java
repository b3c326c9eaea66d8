/*
 * Looks up the four LogisticsActivity views under a source view and assigns them to its annotated
 * fields. unbind sets them back to null and fails if called twice. No click listeners are attached
 * here.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.CircleImageView;
import com.cydania.souvenirhouse.widget.MyTitleView;

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsActivity_ViewBinding(LogisticsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, naming the field.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitleView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", CircleImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    LogisticsActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.imageView = null;
    target.recyclerView = null;
    target.listView = null;
  }
}
