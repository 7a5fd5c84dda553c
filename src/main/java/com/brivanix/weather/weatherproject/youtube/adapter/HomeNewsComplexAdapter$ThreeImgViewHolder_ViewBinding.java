package com.brivanix.weather.weatherproject.youtube.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brivanix.weather.weatherproject.R;

/**
 * Ties the content layout, title, source, image row and three news images of a ThreeImgViewHolder
 * to views by id. Every one must be in the layout.
 */
public class HomeNewsComplexAdapter$ThreeImgViewHolder_ViewBinding<T extends HomeNewsComplexAdapter.ThreeImgViewHolder> implements Unbinder {
  protected T target;

  public HomeNewsComplexAdapter$ThreeImgViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.contentRelativeLayout = finder.findRequiredViewAsType(source, R.id.item_content_layout, "field 'contentRelativeLayout'", RelativeLayout.class);
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.sourceTv = finder.findRequiredViewAsType(source, R.id.source_tv, "field 'sourceTv'", TextView.class);
    target.imgsLl = finder.findRequiredViewAsType(source, R.id.imgs_ll, "field 'imgsLl'", LinearLayout.class);
    target.newsIv1 = finder.findRequiredViewAsType(source, R.id.news_iv_1, "field 'newsIv1'", ImageView.class);
    target.newsIv2 = finder.findRequiredViewAsType(source, R.id.news_iv_2, "field 'newsIv2'", ImageView.class);
    target.newsIv3 = finder.findRequiredViewAsType(source, R.id.news_iv_3, "field 'newsIv3'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target is already cleared. The fields are then nulled so
    // the holder lets go of its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentRelativeLayout = null;
    target.titleTv = null;
    target.sourceTv = null;
    target.imgsLl = null;
    target.newsIv1 = null;
    target.newsIv2 = null;
    target.newsIv3 = null;

    this.target = null;
  }
}
