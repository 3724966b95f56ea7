package com.ralvavik.kaoyantong.widgets.recycleview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener for paged lists: when a scroll down ends with the last item in view, asks for
 * the next page through onLoading(item count, last visible position).
 */
public abstract class OnLoadMoreListener extends RecyclerView.OnScrollListener {

    private boolean mScrollingDown;

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        mScrollingDown = dy > 0;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !mScrollingDown) return;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int lastItem;
        if (manager instanceof LinearLayoutManager) {
            lastItem = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else {
            return;
        }
        int countItem = manager.getItemCount();
        if (countItem > 0 && lastItem >= countItem - 1) {
            onLoading(countItem, lastItem);
        }
    }

    protected abstract void onLoading(int countItem, int lastItem);
}
