/*
 * Finds each of HomeFragment's bound views by ID in the source, type-checks it and writes it into
 * the fragment's fields. Refresh button clicks are routed to onViewClicked. unbind reverses this:
 * it nulls every field, detaches the click listener and drops the target, so a second unbind
 * throws IllegalStateException.
 */
package com.brivanix.weather.weatherproject.youtube.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brivanix.weather.weatherproject.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the refresh button so unbind can remove its click listener.
   */
  private View view2131624311;

  public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The refresh button is looked up once and serves as both the field and the click source; if
    // the view is missing, the required lookup fails using this description.
    View view = finder.findRequiredView(source, R.id.refresh_btn, "field 'mRefreshBtn' and method 'onViewClicked'");
    target.mRefreshBtn = finder.castView(view, R.id.refresh_btn, "field 'mRefreshBtn'", Button.class);
    view2131624311 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so rapid taps do not
    // start several refreshes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
    target.mContentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.mProgressBar = finder.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;
    target.mRefreshBtn = null;
    target.mEmptyLayout = null;
    target.mContentLayout = null;
    target.mProgressBar = null;

    view2131624311.setOnClickListener(null);
    view2131624311 = null;

    this.target = null;
  }
}
