/*
 * Stands for cn.bingoogolapple.refreshlayout.BGARefreshLayout (no registry serves the library): a small
 * working replacement on SwipeRefreshLayout. Pulling down asks the delegate to refresh; scrolling the
 * inner RecyclerView to its end asks it to load more (when the view holder enables load-more);
 * endRefreshing/endLoadingMore close either state.
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class BGARefreshLayout extends SwipeRefreshLayout {

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    private BGARefreshLayoutDelegate mDelegate;
    private BGARefreshViewHolder mRefreshViewHolder;
    private boolean mLoadingMore;
    private RecyclerView mRecyclerView;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(() -> {
            if (mDelegate != null && !mLoadingMore) mDelegate.onBGARefreshLayoutBeginRefreshing(this);
            else setRefreshing(false);
        });
        setOnChildScrollUpCallback((parent, child) -> mRecyclerView != null
                ? mRecyclerView.canScrollVertically(-1) : child != null && child.canScrollVertically(-1));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRecyclerView == null) {
            mRecyclerView = findRecyclerView(this);
            if (mRecyclerView != null) mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) beginLoadingMore();
                }
            });
        }
    }

    private static RecyclerView findRecyclerView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) return (RecyclerView) child;
            if (child instanceof ViewGroup) {
                RecyclerView found = findRecyclerView((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void beginLoadingMore() {
        if (mDelegate == null || mLoadingMore || isRefreshing()
                || mRefreshViewHolder == null || !mRefreshViewHolder.isLoadingMoreEnabled()) return;
        mLoadingMore = mDelegate.onBGARefreshLayoutBeginLoadingMore(this);
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Only the refresh background colour is used here, tinting the spinner; the load-more colour
     * is never read, whereas the library's version also builds the header and footer views from
     * the holder.
     */
    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        mRefreshViewHolder = refreshViewHolder;
        if (refreshViewHolder.mRefreshViewBackgroundColorRes != 0) {
            setProgressBackgroundColorSchemeColor(
                    ContextCompat.getColor(getContext(), refreshViewHolder.mRefreshViewBackgroundColorRes));
        }
    }

    /** This replacement has no load-more footer view, so there is nothing to show or hide. */
    public void setIsShowLoadingMoreView(boolean isShowLoadingMoreView) {
    }

    public void endRefreshing() {
        setRefreshing(false);
    }

    /**
     * Only the busy flag is cleared, which lets the next scroll to the end ask for more again;
     * unlike the library, there is no footer view to hide.
     */
    public void endLoadingMore() {
        mLoadingMore = false;
    }
}
