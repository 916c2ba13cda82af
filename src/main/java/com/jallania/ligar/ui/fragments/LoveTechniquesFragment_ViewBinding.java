/*
 * Wires the three click areas of LoveTechniquesFragment to its handler methods and undoes that
 * wiring on unbind. Each view is found by id, stored in a field and given a debouncing listener
 * that calls the matching fragment method. unbind clears the target first, so a second call
 * throws, and then removes every listener and view reference.
 */
package com.jallania.ligar.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallania.ligar.R;

public class LoveTechniquesFragment_ViewBinding implements Unbinder {
  private LoveTechniquesFragment target;

  /**
   * The views are kept so that unbind can detach their listeners. Otherwise the listeners would
   * keep the fragment reachable from the views.
   */
  private View tipsLayoutView;

  private View phrasesLayoutView;

  private View complimentsLayoutView;

  public LoveTechniquesFragment_ViewBinding(final LoveTechniquesFragment target, View source) {
    this.target = target;

    View view;
    // The description names the handler method in the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.tipsLayout, "method 'onTipsLayoutClicked'");
    tipsLayoutView = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before the current
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTipsLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.phrasesLayout, "method 'onPhrasesLayoutClicked'");
    phrasesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPhrasesLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.complimentsLayout, "method 'onComplimentsLayoutClicked'");
    complimentsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onComplimentsLayoutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners means a late tap can no longer call into a fragment that has been
    // unbound.
    tipsLayoutView.setOnClickListener(null);
    tipsLayoutView = null;
    phrasesLayoutView.setOnClickListener(null);
    phrasesLayoutView = null;
    complimentsLayoutView.setOnClickListener(null);
    complimentsLayoutView = null;
  }
}
