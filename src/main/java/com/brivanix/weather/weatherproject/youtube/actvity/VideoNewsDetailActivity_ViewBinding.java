/*
 * Fills the three view fields of VideoNewsDetailActivity from the given source and clears them
 * again on unbind.
 */
package com.brivanix.weather.weatherproject.youtube.actvity;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brivanix.weather.weatherproject.R;

public class VideoNewsDetailActivity_ViewBinding<T extends VideoNewsDetailActivity> implements Unbinder {
  protected T target;

  public VideoNewsDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These lookups are required: a missing id or a view of another type fails, and the quoted
    // field name appears in the failure message.
    target.mVedioLayout = finder.findRequiredViewAsType(source, R.id.video_layout, "field 'mVedioLayout'", FrameLayout.class);
    target.mVedioTitleView = finder.findRequiredViewAsType(source, R.id.video_title, "field 'mVedioTitleView'", TextView.class);
    target.mRelatedVedioRecyclerView = finder.findRequiredViewAsType(source, R.id.related_vedio_recycler_view, "field 'mRelatedVedioRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only one unbind per binding is allowed; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVedioLayout = null;
    target.mVedioTitleView = null;
    target.mRelatedVedioRecyclerView = null;

    this.target = null;
  }
}
