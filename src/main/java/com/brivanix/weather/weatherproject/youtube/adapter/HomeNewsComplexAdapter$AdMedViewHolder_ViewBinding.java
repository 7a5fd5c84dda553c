package com.brivanix.weather.weatherproject.youtube.adapter;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brivanix.weather.weatherproject.R;

/**
 * Ties the ad frame of an AdMedViewHolder to its view by id. unbind lets the holder drop it.
 */
public class HomeNewsComplexAdapter$AdMedViewHolder_ViewBinding<T extends HomeNewsComplexAdapter.AdMedViewHolder> implements Unbinder {
  protected T target;

  public HomeNewsComplexAdapter$AdMedViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.adFrameLayout = finder.findRequiredViewAsType(source, R.id.ad_frame_layout, "field 'adFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.adFrameLayout = null;

    this.target = null;
  }
}
