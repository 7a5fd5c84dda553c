/*
 * Lets ButterKnife bind an AdBigViewHolder: bind passes the target, finder and source to a new
 * HomeNewsComplexAdapter$AdBigViewHolder_ViewBinding and returns it as the Unbinder.
 */
package com.brivanix.weather.weatherproject.youtube.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeNewsComplexAdapter$AdBigViewHolder_ViewBinder implements ViewBinder<HomeNewsComplexAdapter.AdBigViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeNewsComplexAdapter.AdBigViewHolder target, Object source) {
    return new HomeNewsComplexAdapter$AdBigViewHolder_ViewBinding<>(target, finder, source);
  }
}
