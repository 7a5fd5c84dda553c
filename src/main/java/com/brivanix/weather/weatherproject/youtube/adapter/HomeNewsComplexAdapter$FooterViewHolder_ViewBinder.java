package com.brivanix.weather.weatherproject.youtube.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding for a FooterViewHolder. The returned Unbinder releases its views.
 */
public final class HomeNewsComplexAdapter$FooterViewHolder_ViewBinder implements ViewBinder<HomeNewsComplexAdapter.FooterViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeNewsComplexAdapter.FooterViewHolder target, Object source) {
    return new HomeNewsComplexAdapter$FooterViewHolder_ViewBinding<>(target, finder, source);
  }
}
