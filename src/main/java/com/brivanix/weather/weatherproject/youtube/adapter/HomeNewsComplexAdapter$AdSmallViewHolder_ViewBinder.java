package com.brivanix.weather.weatherproject.youtube.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding for an AdSmallViewHolder. The returned Unbinder releases its views.
 */
public final class HomeNewsComplexAdapter$AdSmallViewHolder_ViewBinder implements ViewBinder<HomeNewsComplexAdapter.AdSmallViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeNewsComplexAdapter.AdSmallViewHolder target, Object source) {
    return new HomeNewsComplexAdapter$AdSmallViewHolder_ViewBinding<>(target, finder, source);
  }
}
