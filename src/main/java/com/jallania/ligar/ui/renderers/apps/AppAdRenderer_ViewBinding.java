/*
 * ButterKnife binding for AppAdRenderer. The superclass binding wires the shared AppRenderer
 * fields first. The placeholder is then looked up as a required view, which fails if the layout
 * lacks it.
 */
package com.jallania.ligar.ui.renderers.apps;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.jallania.ligar.R;

public class AppAdRenderer_ViewBinding extends AppRenderer_ViewBinding {
  private AppAdRenderer target;

  public AppAdRenderer_ViewBinding(AppAdRenderer target, View source) {
    super(target, source);

    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_adplaceholder, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AppAdRenderer target = this.target;
    // A second unbind throws; this field is cleared before the shared ones.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;

    super.unbind();
  }
}
