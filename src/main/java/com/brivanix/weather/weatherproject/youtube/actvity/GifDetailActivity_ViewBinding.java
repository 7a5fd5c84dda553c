/*
 * Fills the five annotated view fields of a GifDetailActivity by looking each id up in the given
 * source through the finder, and clears them again on unbind. Each lookup fails if its view is
 * absent or of another type.
 */
package com.brivanix.weather.weatherproject.youtube.actvity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brivanix.weather.weatherproject.R;

public class GifDetailActivity_ViewBinding<T extends GifDetailActivity> implements Unbinder {
  protected T target;

  public GifDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.centerTitle = finder.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.mIvList = finder.findRequiredViewAsType(source, R.id.iv_list, "field 'mIvList'", ImageView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.topLayout = finder.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", FrameLayout.class);
    target.relatedGifsRecyclerView = finder.findRequiredViewAsType(source, R.id.related_gifs_recycler_view, "field 'relatedGifsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.centerTitle = null;
    target.mIvList = null;
    target.toolBar = null;
    target.topLayout = null;
    target.relatedGifsRecyclerView = null;

    // Dropping the target reference is what lets a repeated unbind be detected.
    this.target = null;
  }
}
