package com.brivanix.weather.weatherproject.youtube.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding for a DoubleGifViewHolder. The returned Unbinder releases its views.
 */
public final class HomeNewsComplexAdapter$DoubleGifViewHolder_ViewBinder implements ViewBinder<HomeNewsComplexAdapter.DoubleGifViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeNewsComplexAdapter.DoubleGifViewHolder target, Object source) {
    return new HomeNewsComplexAdapter$DoubleGifViewHolder_ViewBinding<>(target, finder, source);
  }
}
