/*
 * Finds the four views that AppDetailActivity uses by their ids and assigns them to its
 * package-visible fields. findRequiredViewAsType raises an error when a view is missing or has the
 * wrong type. unbind clears the fields again and may run only once per binding.
 */
package com.jallania.ligar.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallania.ligar.R;

public class AppDetailActivity_ViewBinding implements Unbinder {
  private AppDetailActivity target;

  public AppDetailActivity_ViewBinding(AppDetailActivity target) {
    // With no source given, the search covers the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AppDetailActivity_ViewBinding(AppDetailActivity target, View source) {
    this.target = target;

    target.appDescriptionWebView = Utils.findRequiredViewAsType(source, R.id.appDescriptionWebView, "field 'appDescriptionWebView'", WebView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.headerImage, "field 'headerImage'", ImageView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_adplaceholder, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AppDetailActivity target = this.target;
    // Target is cleared on the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appDescriptionWebView = null;
    target.ratingBar = null;
    target.headerImage = null;
    target.frameLayout = null;
  }
}
