/*
 * Does the view lookups and click wiring for TipRenderer. The constructor fills the three text
 * fields and attaches debounced click listeners to the row and read-more views when they exist;
 * unbind undoes both. Keeping the clicked views in fields lets unbind remove exactly the listeners
 * it attached.
 */
package com.jallania.ligar.ui.renderers.tips;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallania.ligar.R;

public class TipRenderer_ViewBinding implements Unbinder {
  private TipRenderer target;

  private View view2131296634;

  private View view2131296553;

  public TipRenderer_ViewBinding(final TipRenderer target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave a field null when the layout lacks that id, so one binder serves
    // layouts with or without these views.
    target.tipTitle = Utils.findOptionalViewAsType(source, R.id.tipTitle, "field 'tipTitle'", TextView.class);
    target.tipContentShort = Utils.findOptionalViewAsType(source, R.id.tipContentShort, "field 'tipContentShort'", TextView.class);
    target.typeTextView = Utils.findOptionalViewAsType(source, R.id.typeTextView, "field 'typeTextView'", TextView.class);
    view = source.findViewById(R.id.tipRowLayout);
    if (view != null) {
      view2131296634 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTipRowLayoutClicked();
        }
      });
    }
    view = source.findViewById(R.id.readMoreBt);
    if (view != null) {
      view2131296553 = view;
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
    TipRenderer target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipTitle = null;
    target.tipContentShort = null;
    target.typeTextView = null;

    if (view2131296634 != null) {
      view2131296634.setOnClickListener(null);
      view2131296634 = null;
    }
    if (view2131296553 != null) {
      view2131296553.setOnClickListener(null);
      view2131296553 = null;
    }
  }
}
