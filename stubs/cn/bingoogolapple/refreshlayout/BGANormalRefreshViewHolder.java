/*
 * Stands for cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder (no registry serves the
 * library): the plain refresh style, here the spinner of BGARefreshLayout's replacement.
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;

public class BGANormalRefreshViewHolder extends BGARefreshViewHolder {

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }
}
