/*
 * Wires the activity's enter button to onEnterBtClicked and keeps the button so unbind can remove
 * the listener again. Only one click binding is made here; no fields of the activity are assigned.
 */
package com.jallania.ligar.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallania.ligar.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  /**
   * Held so unbind can clear the listener; the activity has no field for this button.
   */
  private View enterBtView;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.enterBt, "method 'onEnterBtClicked'");
    enterBtView = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that follow too quickly after one
    // another, so a double tap calls onEnterBtClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterBtClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target on the first unbind makes a repeat call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    enterBtView.setOnClickListener(null);
    enterBtView = null;
  }
}
