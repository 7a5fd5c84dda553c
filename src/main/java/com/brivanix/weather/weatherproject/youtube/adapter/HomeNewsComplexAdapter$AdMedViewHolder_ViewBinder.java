package com.brivanix.weather.weatherproject.youtube.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding for an AdMedViewHolder. The returned Unbinder releases its views.
 */
public final class HomeNewsComplexAdapter$AdMedViewHolder_ViewBinder implements ViewBinder<HomeNewsComplexAdapter.AdMedViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeNewsComplexAdapter.AdMedViewHolder target, Object source) {
    return new HomeNewsComplexAdapter$AdMedViewHolder_ViewBinding<>(target, finder, source);
  }
}
