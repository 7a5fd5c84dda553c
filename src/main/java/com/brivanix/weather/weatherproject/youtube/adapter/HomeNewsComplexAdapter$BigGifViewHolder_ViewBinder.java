package com.brivanix.weather.weatherproject.youtube.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding for a BigGifViewHolder. The returned Unbinder releases its views.
 */
public final class HomeNewsComplexAdapter$BigGifViewHolder_ViewBinder implements ViewBinder<HomeNewsComplexAdapter.BigGifViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeNewsComplexAdapter.BigGifViewHolder target, Object source) {
    return new HomeNewsComplexAdapter$BigGifViewHolder_ViewBinding<>(target, finder, source);
  }
}
