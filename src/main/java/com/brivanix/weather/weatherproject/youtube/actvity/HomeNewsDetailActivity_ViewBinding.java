/*
 * Fills the eight annotated view fields of a HomeNewsDetailActivity from the given source and
 * routes clicks on the link, save and share views to its onViewClicked. Each lookup fails if its
 * view is absent or of another type. The three clickable views are also held here, so unbind can
 * detach their listeners after clearing the activity's fields.
 */
package com.brivanix.weather.weatherproject.youtube.actvity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brivanix.weather.weatherproject.R;

public class HomeNewsDetailActivity_ViewBinding<T extends HomeNewsDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener; the activity's own field is nulled first, which leaves
   * this as the only reference for that.
   */
  private View linkTvView;

  private View ivSaveView;

  private View ivShareView;

  public HomeNewsDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.contentWebview = finder.findRequiredViewAsType(source, R.id.content_webview, "field 'contentWebview'", WebView.class);
    View view;
    view = finder.findRequiredView(source, R.id.link_tv, "field 'linkTv' and method 'onViewClicked'");
    target.linkTv = finder.castView(view, R.id.link_tv, "field 'linkTv'", TextView.class);
    linkTvView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap, for instance on save, reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.centerTitle = finder.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.loadingProgressBar = finder.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'loadingProgressBar'", ProgressBar.class);
    target.adFrameLayout = finder.findRequiredViewAsType(source, R.id.ad_frame_layout, "field 'adFrameLayout'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.iv_save, "field 'ivSave' and method 'onViewClicked'");
    target.ivSave = finder.castView(view, R.id.iv_save, "field 'ivSave'", ImageView.class);
    ivSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentWebview = null;
    target.linkTv = null;
    target.centerTitle = null;
    target.toolBar = null;
    target.loadingProgressBar = null;
    target.adFrameLayout = null;
    target.ivSave = null;
    target.ivShare = null;

    // Removing the listeners stops later clicks from calling onViewClicked on an activity whose
    // view fields are now null.
    linkTvView.setOnClickListener(null);
    linkTvView = null;
    ivSaveView.setOnClickListener(null);
    ivSaveView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;

    this.target = null;
  }
}
