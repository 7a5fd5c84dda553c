package com.brivanix.weather.weatherproject.youtube.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding for a ThreeImgViewHolder. The returned Unbinder releases its views.
 */
public final class HomeNewsComplexAdapter$ThreeImgViewHolder_ViewBinder implements ViewBinder<HomeNewsComplexAdapter.ThreeImgViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeNewsComplexAdapter.ThreeImgViewHolder target, Object source) {
    return new HomeNewsComplexAdapter$ThreeImgViewHolder_ViewBinding<>(target, finder, source);
  }
}
