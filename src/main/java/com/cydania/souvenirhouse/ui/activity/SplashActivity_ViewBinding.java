/*
 * Looks up SplashActivity's imageViewTop under the source view, casts it to ResizableImageView,
 * and clears it in unbind, which throws if called a second time.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.ResizableImageView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.imageViewTop = Utils.findRequiredViewAsType(source, R.id.image_view_top, "field 'imageViewTop'", ResizableImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewTop = null;
  }
}
