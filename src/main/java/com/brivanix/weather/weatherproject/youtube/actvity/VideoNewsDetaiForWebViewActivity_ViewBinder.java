/*
 * Binds a VideoNewsDetaiForWebViewActivity by passing the target, finder and source to a new
 * VideoNewsDetaiForWebViewActivity_ViewBinding, which does the lookups and later clears them.
 */
package com.brivanix.weather.weatherproject.youtube.actvity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoNewsDetaiForWebViewActivity_ViewBinder implements ViewBinder<VideoNewsDetaiForWebViewActivity> {
  @Override
  public Unbinder bind(Finder finder, VideoNewsDetaiForWebViewActivity target, Object source) {
    return new VideoNewsDetaiForWebViewActivity_ViewBinding<>(target, finder, source);
  }
}
