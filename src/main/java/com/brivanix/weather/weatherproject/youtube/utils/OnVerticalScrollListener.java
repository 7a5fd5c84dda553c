package com.brivanix.weather.weatherproject.youtube.utils;

import android.support.v7.widget.RecyclerView;

/**
 * Tells which way a list is scrolled, and when it reaches its top or bottom.
 */
public abstract class OnVerticalScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Top and bottom come first, so at an edge neither the up nor the down callback fires.
        if (!recyclerView.canScrollVertically(-1)) {
            onScrolledToTop();
        } else if (!recyclerView.canScrollVertically(1)) {
            onScrolledToBottom();
        } else if (dy < 0) {
            onScrolledUp();
        } else if (dy > 0) {
            onScrolledDown();
        }
        // scroll(dy) fires on every call, at edges too, and with dy 0 on layout passes.
        scroll(dy);
    }

    public abstract void onScrolledUp();

    public abstract void onScrolledDown();

    public abstract void onScrolledToTop();

    public abstract void onScrolledToBottom();

    public abstract void scroll(int dy);
}
