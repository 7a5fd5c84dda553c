/*
 * Fills the four view fields of VideoNewsDetaiForWebViewActivity from the given source and clears
 * them again on unbind.
 */
package com.brivanix.weather.weatherproject.youtube.actvity;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brivanix.weather.weatherproject.R;

public class VideoNewsDetaiForWebViewActivity_ViewBinding<T extends VideoNewsDetaiForWebViewActivity> implements Unbinder {
  protected T target;

  public VideoNewsDetaiForWebViewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType fails if the id is absent or the view is not
    // of the given type, and the quoted field name appears in its message.
    target.mVideoLayout = finder.findRequiredViewAsType(source, R.id.video_layout, "field 'mVideoLayout'", WebView.class);
    target.mVideoProgressBar = finder.findRequiredViewAsType(source, R.id.video_load_progress, "field 'mVideoProgressBar'", ProgressBar.class);
    target.mVideoTitleView = finder.findRequiredViewAsType(source, R.id.video_title, "field 'mVideoTitleView'", TextView.class);
    target.mRelatedVideoRecyclerView = finder.findRequiredViewAsType(source, R.id.related_vedio_recycler_view, "field 'mRelatedVideoRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so unbind may be called only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVideoLayout = null;
    target.mVideoProgressBar = null;
    target.mVideoTitleView = null;
    target.mRelatedVideoRecyclerView = null;

    // Dropping the target reference is what marks these bindings as cleared.
    this.target = null;
  }
}
