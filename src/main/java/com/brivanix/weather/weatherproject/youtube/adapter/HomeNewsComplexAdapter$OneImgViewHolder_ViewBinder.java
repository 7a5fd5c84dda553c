package com.brivanix.weather.weatherproject.youtube.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding for a OneImgViewHolder. The returned Unbinder releases its views.
 */
public final class HomeNewsComplexAdapter$OneImgViewHolder_ViewBinder implements ViewBinder<HomeNewsComplexAdapter.OneImgViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeNewsComplexAdapter.OneImgViewHolder target, Object source) {
    return new HomeNewsComplexAdapter$OneImgViewHolder_ViewBinding<>(target, finder, source);
  }
}
