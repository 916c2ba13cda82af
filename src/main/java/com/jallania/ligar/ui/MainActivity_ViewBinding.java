/*
 * Connects MainActivity's bottom navigation field to its view found under a root view, which
 * defaults to the window's decor view, and clears it on unbind.
 */
package com.jallania.ligar.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallania.ligar.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The lookup is required, so a layout without this id throws instead of leaving the field
    // null.
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigation, "field 'bottomNavigationView'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationView = null;
  }
}
