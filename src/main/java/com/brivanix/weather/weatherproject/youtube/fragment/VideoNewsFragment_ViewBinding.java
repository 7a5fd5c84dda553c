/*
 * Fills the three view fields of VideoNewsFragment from the source and clears them again in
 * unbind. No listeners are set here, because the fragment wires its views itself in
 * initEventAndData.
 */
package com.brivanix.weather.weatherproject.youtube.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brivanix.weather.weatherproject.R;
import com.brivanix.weather.weatherproject.youtube.widget.VideoKindLayout;

public class VideoNewsFragment_ViewBinding<T extends VideoNewsFragment> implements Unbinder {
  protected T target;

  public VideoNewsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails at once if its id is absent or belongs to another view type.
    target.mVideoKindLayout = finder.findRequiredViewAsType(source, R.id.video_kind_layout, "field 'mVideoKindLayout'", VideoKindLayout.class);
    target.vedioRecyclerView = finder.findRequiredViewAsType(source, R.id.vedio_recycler_view, "field 'vedioRecyclerView'", RecyclerView.class);
    target.swipRefreshLayout = finder.findRequiredViewAsType(source, R.id.bga_refresh_layout, "field 'swipRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVideoKindLayout = null;
    target.vedioRecyclerView = null;
    target.swipRefreshLayout = null;

    this.target = null;
  }
}
