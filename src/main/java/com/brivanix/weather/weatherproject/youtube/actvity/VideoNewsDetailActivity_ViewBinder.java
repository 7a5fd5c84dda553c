/*
 * Binds a VideoNewsDetailActivity by constructing a VideoNewsDetailActivity_ViewBinding for the
 * given target, finder and source.
 */
package com.brivanix.weather.weatherproject.youtube.actvity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoNewsDetailActivity_ViewBinder implements ViewBinder<VideoNewsDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, VideoNewsDetailActivity target, Object source) {
    return new VideoNewsDetailActivity_ViewBinding<>(target, finder, source);
  }
}
