/*
 * Creates the binding object for a HomeNewsDetailActivity; that object fills its view fields and
 * attaches its click handlers, and unbind undoes both.
 */
package com.brivanix.weather.weatherproject.youtube.actvity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeNewsDetailActivity_ViewBinder implements ViewBinder<HomeNewsDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, HomeNewsDetailActivity target, Object source) {
    return new HomeNewsDetailActivity_ViewBinding<>(target, finder, source);
  }
}
