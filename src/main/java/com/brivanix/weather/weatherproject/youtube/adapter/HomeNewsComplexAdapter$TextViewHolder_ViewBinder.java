package com.brivanix.weather.weatherproject.youtube.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding for a TextViewHolder. The returned Unbinder releases its views.
 */
public final class HomeNewsComplexAdapter$TextViewHolder_ViewBinder implements ViewBinder<HomeNewsComplexAdapter.TextViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeNewsComplexAdapter.TextViewHolder target, Object source) {
    return new HomeNewsComplexAdapter$TextViewHolder_ViewBinding<>(target, finder, source);
  }
}
