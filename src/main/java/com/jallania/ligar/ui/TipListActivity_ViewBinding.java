/*
 * Connects TipListActivity's RecyclerView and SwipeRefreshLayout fields to their layout views and
 * clears them in unbind. Without a source view it searches the window's decor view, and
 * findRequiredViewAsType throws when an id is missing or has the wrong type.
 */
package com.jallania.ligar.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallania.ligar.R;

public class TipListActivity_ViewBinding implements Unbinder {
  private TipListActivity target;

  @UiThread
  public TipListActivity_ViewBinding(TipListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipListActivity_ViewBinding(TipListActivity target, View source) {
    this.target = target;

    target.tipsRV = Utils.findRequiredViewAsType(source, R.id.tips_rv, "field 'tipsRV'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipListActivity target = this.target;
    // Clearing target on the first call makes any repeat unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once bindings end.
    target.tipsRV = null;
    target.swipeRefreshLayout = null;
  }
}
