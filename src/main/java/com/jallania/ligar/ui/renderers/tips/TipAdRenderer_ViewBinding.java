/*
 * Connects TipAdRenderer's ad placeholder to its row view, on top of the text-field bindings the
 * parent class makes, and releases it again on unbind.
 */
package com.jallania.ligar.ui.renderers.tips;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.jallania.ligar.R;

public class TipAdRenderer_ViewBinding extends TipRenderer_ViewBinding {
  private TipAdRenderer target;

  public TipAdRenderer_ViewBinding(TipAdRenderer target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup makes construction throw when the row has no such view, instead of leaving
    // the field null.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_adplaceholder, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TipAdRenderer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;

    super.unbind();
  }
}
