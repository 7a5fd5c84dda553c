/*
 * Butter Knife entry point that wraps a HomeNewsItemFragment and its view source in a
 * HomeNewsItemFragment_ViewBinding, returned as the Unbinder.
 */
package com.brivanix.weather.weatherproject.youtube.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeNewsItemFragment_ViewBinder implements ViewBinder<HomeNewsItemFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeNewsItemFragment target, Object source) {
    return new HomeNewsItemFragment_ViewBinding<>(target, finder, source);
  }
}
