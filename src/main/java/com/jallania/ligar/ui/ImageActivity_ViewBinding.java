/*
 * Connects ImageActivity's view fields to views looked up by id under a root view, and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root.
 */
package com.jallania.ligar.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallania.ligar.R;

public class ImageActivity_ViewBinding implements Unbinder {
  private ImageActivity target;

  public ImageActivity_ViewBinding(ImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageActivity_ViewBinding(ImageActivity target, View source) {
    this.target = target;

    // The ad placeholder is looked up as optional, so the field is left null when the layout lacks
    // that id; each other view is required and its lookup throws when missing.
    target.adPlaceholder = Utils.findOptionalViewAsType(source, R.id.adPlaceholder, "field 'adPlaceholder'", ViewGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.imagesViewPager, "field 'viewPager'", ViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.forwardBt = Utils.findRequiredViewAsType(source, R.id.forwardBt, "field 'forwardBt'", ImageButton.class);
    target.backwardBt = Utils.findRequiredViewAsType(source, R.id.backwardBt, "field 'backwardBt'", ImageButton.class);
    target.shareBt = Utils.findRequiredViewAsType(source, R.id.shareBt, "field 'shareBt'", ImageButton.class);
    target.setWallpaperBt = Utils.findRequiredViewAsType(source, R.id.setWallpaperBt, "field 'setWallpaperBt'", ImageButton.class);
    target.downloadBt = Utils.findRequiredViewAsType(source, R.id.downloadBt, "field 'downloadBt'", ImageButton.class);
    target.interstitialLoader = Utils.findRequiredViewAsType(source, R.id.interstitialLoader, "field 'interstitialLoader'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adPlaceholder = null;
    target.viewPager = null;
    target.progressBar = null;
    target.forwardBt = null;
    target.backwardBt = null;
    target.shareBt = null;
    target.setWallpaperBt = null;
    target.downloadBt = null;
    target.interstitialLoader = null;
  }
}
