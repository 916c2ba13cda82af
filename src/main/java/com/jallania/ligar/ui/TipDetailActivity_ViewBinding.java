/*
 * Connects TipDetailActivity's three @BindView fields to views and clears them again. The
 * one-argument constructor searches the activity's window decor view; the two-argument one looks
 * each id up in the given source, and Butter Knife's findRequiredViewAsType throws when a view is
 * missing or of another type. unbind nulls the fields and may run only once.
 */
package com.jallania.ligar.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallania.ligar.R;

public class TipDetailActivity_ViewBinding implements Unbinder {
  private TipDetailActivity target;

  @UiThread
  public TipDetailActivity_ViewBinding(TipDetailActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipDetailActivity_ViewBinding(TipDetailActivity target, View source) {
    this.target = target;

    target.tipDescriptionWebView = Utils.findRequiredViewAsType(source, R.id.tipDescriptionWebView, "field 'tipDescriptionWebView'", WebView.class);
    target.tipTitleTextView = Utils.findRequiredViewAsType(source, R.id.tipTitleTextView, "field 'tipTitleTextView'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_adplaceholder, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so a repeated call hits the check above.
    this.target = null;

    target.tipDescriptionWebView = null;
    target.tipTitleTextView = null;
    target.frameLayout = null;
  }
}
