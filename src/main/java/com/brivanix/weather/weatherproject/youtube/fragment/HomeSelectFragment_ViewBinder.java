/*
 * Factory for ButterKnife: bind wraps the fragment, finder and source in a
 * HomeSelectFragment_ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.brivanix.weather.weatherproject.youtube.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeSelectFragment_ViewBinder implements ViewBinder<HomeSelectFragment> {
  @Override public Unbinder bind(Finder finder, HomeSelectFragment target, Object source) {
    return new HomeSelectFragment_ViewBinding<>(target, finder, source);
  }
}
