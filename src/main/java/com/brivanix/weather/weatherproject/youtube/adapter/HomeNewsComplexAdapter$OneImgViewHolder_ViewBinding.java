package com.brivanix.weather.weatherproject.youtube.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brivanix.weather.weatherproject.R;

/**
 * Ties the content layout, title, source and one news image of a OneImgViewHolder to views by id.
 * All four must be in the layout with those ids.
 */
public class HomeNewsComplexAdapter$OneImgViewHolder_ViewBinding<T extends HomeNewsComplexAdapter.OneImgViewHolder> implements Unbinder {
  protected T target;

  public HomeNewsComplexAdapter$OneImgViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.contentRelativeLayout = finder.findRequiredViewAsType(source, R.id.item_content_layout, "field 'contentRelativeLayout'", RelativeLayout.class);
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.sourceTv = finder.findRequiredViewAsType(source, R.id.source_tv, "field 'sourceTv'", TextView.class);
    target.newsIv = finder.findRequiredViewAsType(source, R.id.news_iv, "field 'newsIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentRelativeLayout = null;
    target.titleTv = null;
    target.sourceTv = null;
    target.newsIv = null;

    this.target = null;
  }
}
