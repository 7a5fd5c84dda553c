/*
 * Creates the binding object for a GifDetailActivity; that object fills the activity's view fields
 * and is returned so they can be cleared later.
 */
package com.brivanix.weather.weatherproject.youtube.actvity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GifDetailActivity_ViewBinder implements ViewBinder<GifDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, GifDetailActivity target, Object source) {
    return new GifDetailActivity_ViewBinding<>(target, finder, source);
  }
}
