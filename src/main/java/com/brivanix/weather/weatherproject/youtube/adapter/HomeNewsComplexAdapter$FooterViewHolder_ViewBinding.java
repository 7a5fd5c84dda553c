package com.brivanix.weather.weatherproject.youtube.adapter;

import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brivanix.weather.weatherproject.R;

/**
 * Ties the progress bar of a FooterViewHolder to its view by id. unbind lets the holder drop it.
 */
public class HomeNewsComplexAdapter$FooterViewHolder_ViewBinding<T extends HomeNewsComplexAdapter.FooterViewHolder> implements Unbinder {
  protected T target;

  public HomeNewsComplexAdapter$FooterViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.progressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBar = null;

    this.target = null;
  }
}
