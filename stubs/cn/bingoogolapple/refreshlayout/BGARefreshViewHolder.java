/*
 * Stands for cn.bingoogolapple.refreshlayout.BGARefreshViewHolder (no registry serves the library):
 * a small working replacement holding the settings BGARefreshLayout reads (load-more on/off, colours).
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;

public abstract class BGARefreshViewHolder {

    protected final Context mContext;
    protected final boolean mIsLoadingMoreEnabled;
    int mRefreshViewBackgroundColorRes;
    int mLoadMoreBackgroundColorRes;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    public boolean isLoadingMoreEnabled() {
        return mIsLoadingMoreEnabled;
    }

    public void setRefreshViewBackgroundColorRes(int colorRes) {
        mRefreshViewBackgroundColorRes = colorRes;
    }

    public void setLoadMoreBackgroundColorRes(int colorRes) {
        mLoadMoreBackgroundColorRes = colorRes;
    }
}
