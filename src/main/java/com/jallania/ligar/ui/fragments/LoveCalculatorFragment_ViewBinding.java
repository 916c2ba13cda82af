/*
 * Connects the calculator fragment to its image, its two name fields and its ad placeholder by id.
 * It also sends clicks on the calculate button to onLoveCalculatorBtTouched. Each lookup throws if
 * the layout lacks that view. unbind reverses this by clearing the fields and removing the click
 * listener, and it may run only once.
 */
package com.jallania.ligar.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallania.ligar.R;

public class LoveCalculatorFragment_ViewBinding implements Unbinder {
  private LoveCalculatorFragment target;

  /**
   * Kept so that unbind can remove the click listener it was given.
   */
  private View loveCalculatorBt;

  public LoveCalculatorFragment_ViewBinding(final LoveCalculatorFragment target, View source) {
    this.target = target;

    View view;
    target.loveImage = Utils.findRequiredViewAsType(source, R.id.loveImage, "field 'loveImage'", ImageView.class);
    target.name1EditText = Utils.findRequiredViewAsType(source, R.id.name1EditText, "field 'name1EditText'", EditText.class);
    target.name2EditText = Utils.findRequiredViewAsType(source, R.id.name2EditText, "field 'name2EditText'", EditText.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_adplaceholder, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.loveCalculatorBt, "method 'onLoveCalculatorBtTouched'");
    loveCalculatorBt = view;
    // A debouncing listener drops a click that follows another before the first has been handled,
    // so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoveCalculatorBtTouched();
      }
    });
  }

  @Override
  public void unbind() {
    LoveCalculatorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loveImage = null;
    target.name1EditText = null;
    target.name2EditText = null;
    target.frameLayout = null;

    loveCalculatorBt.setOnClickListener(null);
    loveCalculatorBt = null;
  }
}
