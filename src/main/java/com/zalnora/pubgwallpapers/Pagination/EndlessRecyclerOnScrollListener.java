/*
 * Each scroll event reads the adapter's item count and the last visible position. onLoadMore fires
 * when the last item shows and the count is above the count at the previous firing. That stored
 * count only rises, so a load that adds nothing never fires again.
 */
package com.zalnora.pubgwallpapers.Pagination;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore once the last item is on screen, and not again until the list has grown.
 * The list's layout manager is a LinearLayoutManager, or a GridLayoutManager, which extends it.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    /** The item count when onLoadMore was last called. */
    private int loadedCount = -1;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Any other layout manager makes this cast throw ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int count = layoutManager.getItemCount();
        // E.g. 10 items with position 9 visible fires and stores 10, and more scrolling at 10
        // items does nothing; once a page makes it 20, showing position 19 fires again. An empty
        // list fires once, as -1 equals 0 - 1.
        if (count > loadedCount && layoutManager.findLastVisibleItemPosition() == count - 1) {
            loadedCount = count;
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
