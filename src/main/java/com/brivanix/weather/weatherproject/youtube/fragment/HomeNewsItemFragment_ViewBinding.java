/*
 * Fills HomeNewsItemFragment's list and swipe-refresh fields by required, type-checked lookups in
 * the source, and unbind nulls both fields and drops the target. A missing view fails at bind
 * time, and unbinding twice throws IllegalStateException.
 */
package com.brivanix.weather.weatherproject.youtube.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brivanix.weather.weatherproject.R;

public class HomeNewsItemFragment_ViewBinding<T extends HomeNewsItemFragment> implements Unbinder {
  protected T target;

  public HomeNewsItemFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipRefreshLayout = finder.findRequiredViewAsType(source, R.id.bga_refresh_layout, "field 'swipRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swipRefreshLayout = null;

    this.target = null;
  }
}
