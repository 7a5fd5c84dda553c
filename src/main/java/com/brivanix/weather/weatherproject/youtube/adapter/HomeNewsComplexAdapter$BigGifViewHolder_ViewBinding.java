package com.brivanix.weather.weatherproject.youtube.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brivanix.weather.weatherproject.R;

/**
 * Ties the still image, play icon, progress bar and playing gif image of a BigGifViewHolder to
 * views by id. Every one must be in the layout.
 */
public class HomeNewsComplexAdapter$BigGifViewHolder_ViewBinding<T extends HomeNewsComplexAdapter.BigGifViewHolder> implements Unbinder {
  protected T target;

  public HomeNewsComplexAdapter$BigGifViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv = finder.findRequiredViewAsType(source, R.id.iv_gif, "field 'iv'", ImageView.class);
    target.playGif = finder.findRequiredViewAsType(source, R.id.play_gif, "field 'playGif'", ImageView.class);
    target.loadGif = finder.findRequiredViewAsType(source, R.id.load_gif, "field 'loadGif'", ProgressBar.class);
    target.ivReal = finder.findRequiredViewAsType(source, R.id.iv_gif_real, "field 'ivReal'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv = null;
    target.playGif = null;
    target.loadGif = null;
    target.ivReal = null;

    this.target = null;
  }
}
