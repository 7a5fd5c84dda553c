package com.brivanix.weather.weatherproject.youtube.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page once the list is scrolled down to its last item; it asks again only after
 * the list's data has changed: the page arrived, or the list was filled anew.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;
    /**
     * Set when a page is asked for and cleared only by the adapter observer, so one scroll burst
     * asks for one page.
     */
    private boolean loading;
    private int currentPage;
    private RecyclerView.Adapter observed;
    private final RecyclerView.AdapterDataObserver arrived = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // onChanged covers notifyDataSetChanged, as when the list is filled anew.
            loading = false;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            loading = false;
        }
    };

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Registers on whichever adapter the list shows now, so a swapped adapter also clears
        // loading.
        if (observed != recyclerView.getAdapter()) {
            observed = recyclerView.getAdapter();
            observed.registerAdapterDataObserver(arrived);
        }
        // dy > 0 skips upward scrolls and layout passes, which report dy 0.
        if (!loading && dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
            loading = true;
            // Pages count from 1: the first request passes 1.
            onLoadMore(++currentPage);
        }
    }

    public abstract void onLoadMore(int currentPage);
}
