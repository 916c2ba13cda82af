/*
 * Connects LoveCalculatorResultFragment's eight view fields to views in the inflated layout and
 * later clears them. The constructor looks up each id under source and casts it to the field's
 * type, failing if the view is missing or has another type. unbind nulls every field and the
 * stored target, so a second call throws.
 */
package com.jallania.ligar.ui.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallania.ligar.R;

public class LoveCalculatorResultFragment_ViewBinding implements Unbinder {
  private LoveCalculatorResultFragment target;

  public LoveCalculatorResultFragment_ViewBinding(LoveCalculatorResultFragment target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the lookup fails.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.circularProgressbar, "field 'progressBar'", ProgressBar.class);
    target.percentageTextView = Utils.findRequiredViewAsType(source, R.id.tv, "field 'percentageTextView'", TextView.class);
    target.namesTextView = Utils.findRequiredViewAsType(source, R.id.namesTextView, "field 'namesTextView'", TextView.class);
    target.physicalCircularProgressbar = Utils.findRequiredViewAsType(source, R.id.physicalCircularProgressbar, "field 'physicalCircularProgressbar'", ProgressBar.class);
    target.physicalPercentageTextView = Utils.findRequiredViewAsType(source, R.id.physicalTv, "field 'physicalPercentageTextView'", TextView.class);
    target.mentalCircularProgressbar = Utils.findRequiredViewAsType(source, R.id.mentalCircularProgressbar, "field 'mentalCircularProgressbar'", ProgressBar.class);
    target.mentalPercentageTextView = Utils.findRequiredViewAsType(source, R.id.mentalTv, "field 'mentalPercentageTextView'", TextView.class);
    target.resultTextTextView = Utils.findRequiredViewAsType(source, R.id.resultTextTextView, "field 'resultTextTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LoveCalculatorResultFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views of a layout that is being
    // torn down.
    target.progressBar = null;
    target.percentageTextView = null;
    target.namesTextView = null;
    target.physicalCircularProgressbar = null;
    target.physicalPercentageTextView = null;
    target.mentalCircularProgressbar = null;
    target.mentalPercentageTextView = null;
    target.resultTextTextView = null;
  }
}
