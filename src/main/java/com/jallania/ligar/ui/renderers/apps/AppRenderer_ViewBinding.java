/*
 * ButterKnife binding for AppRenderer. The constructor fills the four view fields and attaches
 * click listeners, and unbind reverses both. Every lookup is optional, so a layout missing a view
 * leaves that field null or that click unbound instead of failing. This lets subclasses such as
 * the ad renderer use other layouts.
 */
package com.jallania.ligar.ui.renderers.apps;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallania.ligar.R;

public class AppRenderer_ViewBinding implements Unbinder {
  private AppRenderer target;

  /**
   * The click views are stored only so unbind can detach their listeners.
   */
  private View view7f090129;

  private View view7f09004f;

  public AppRenderer_ViewBinding(final AppRenderer target, View source) {
    this.target = target;

    View view;
    target.appTitle = Utils.findOptionalViewAsType(source, R.id.appTitle, "field 'appTitle'", TextView.class);
    target.appContentShort = Utils.findOptionalViewAsType(source, R.id.appContentShort, "field 'appContentShort'", TextView.class);
    target.ratingBar = Utils.findOptionalViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.appImage = Utils.findOptionalViewAsType(source, R.id.appImage, "field 'appImage'", ImageView.class);
    view = source.findViewById(R.id.appRowLayout);
    if (view != null) {
      view7f09004f = view;
      // DebouncingOnClickListener ignores rapid repeat clicks before calling the renderer's
      // handler.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAppRowLayoutClicked();
        }
      });
    }
    view = source.findViewById(R.id.readMoreBt);
    if (view != null) {
      view7f090129 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onReadMoreBtClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    AppRenderer target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.appContentShort = null;
    target.ratingBar = null;
    target.appImage = null;

    // The listeners are removed so these views no longer hold the binding and its renderer.
    if (view7f09004f != null) {
      view7f09004f.setOnClickListener(null);
      view7f09004f = null;
    }
    if (view7f090129 != null) {
      view7f090129.setOnClickListener(null);
      view7f090129 = null;
    }
  }
}
