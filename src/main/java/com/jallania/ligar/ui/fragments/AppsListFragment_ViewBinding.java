/*
 * Connects the list fragment to its RecyclerView and SwipeRefreshLayout by id when constructed,
 * and clears both references on unbind. Each lookup throws if the layout lacks that view.
 */
package com.jallania.ligar.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallania.ligar.R;

public class AppsListFragment_ViewBinding implements Unbinder {
  private AppsListFragment target;

  public AppsListFragment_ViewBinding(AppsListFragment target, View source) {
    this.target = target;

    target.appsRV = Utils.findRequiredViewAsType(source, R.id.apps_rv, "field 'appsRV'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AppsListFragment target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appsRV = null;
    target.swipeRefreshLayout = null;
  }
}
