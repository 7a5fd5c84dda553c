package com.brivanix.weather.weatherproject.youtube.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page once the list is scrolled down to its last item; it asks again only after
 * the list has grown.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;
    private int previousTotal;
    private boolean loading;
    private int currentPage;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int total = layoutManager.getItemCount();
        if (loading && total > previousTotal) {
            loading = false;
            previousTotal = total;
        }
        if (!loading && dy > 0 && layoutManager.findLastVisibleItemPosition() >= total - 1) {
            loading = true;
            onLoadMore(++currentPage);
        }
    }

    public abstract void onLoadMore(int currentPage);
}
