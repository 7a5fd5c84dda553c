package com.brivanix.weather.weatherproject.youtube.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brivanix.weather.weatherproject.R;

/**
 * Ties both gif images of a DoubleGifViewHolder to views by id. Both must be in the layout with
 * those ids.
 */
public class HomeNewsComplexAdapter$DoubleGifViewHolder_ViewBinding<T extends HomeNewsComplexAdapter.DoubleGifViewHolder> implements Unbinder {
  protected T target;

  public HomeNewsComplexAdapter$DoubleGifViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.gif_one = finder.findRequiredViewAsType(source, R.id.gif_one, "field 'gif_one'", ImageView.class);
    target.gif_second = finder.findRequiredViewAsType(source, R.id.gif_second, "field 'gif_second'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gif_one = null;
    target.gif_second = null;

    this.target = null;
  }
}
