/*
 * Finds the four views of HomeSelectFragment in the given source, stores them in the fragment's
 * fields and wires the refresh button to onViewClicked; unbind undoes all of it. The button is
 * also kept in a field of this class so that unbind can detach its listener.
 */
package com.brivanix.weather.weatherproject.youtube.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brivanix.weather.weatherproject.R;

public class HomeSelectFragment_ViewBinding<T extends HomeSelectFragment> implements Unbinder {
  protected T target;

  private View view2131624311;

  public HomeSelectFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The required lookups fail at bind time if an id is missing or has another view type, so a
    // layout change shows up at once rather than as a later null.
    target.contentFrameLayout = finder.findRequiredViewAsType(source, R.id.content_frame_layout, "field 'contentFrameLayout'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.refresh_btn, "field 'mRefreshBtn' and method 'onViewClicked'");
    target.mRefreshBtn = finder.castView(view, R.id.refresh_btn, "field 'mRefreshBtn'", Button.class);
    view2131624311 = view;
    // The debouncing listener filters out rapid repeat clicks, so a double tap sends only one
    // selectFragment request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
    target.mProgressBar = finder.findRequiredViewAsType(source, R.id.load_progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentFrameLayout = null;
    target.mRefreshBtn = null;
    target.mEmptyLayout = null;
    target.mProgressBar = null;

    // The listener is removed so that, after unbinding, the button no longer reaches the fragment
    // through the anonymous click handler.
    view2131624311.setOnClickListener(null);
    view2131624311 = null;

    this.target = null;
  }
}
