/*
 * Factory called by ButterKnife: bind returns a VideoNewsFragment_ViewBinding, which fills the
 * fragment's view fields and later clears them.
 */
package com.brivanix.weather.weatherproject.youtube.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoNewsFragment_ViewBinder implements ViewBinder<VideoNewsFragment> {
  @Override public Unbinder bind(Finder finder, VideoNewsFragment target, Object source) {
    return new VideoNewsFragment_ViewBinding<>(target, finder, source);
  }
}
