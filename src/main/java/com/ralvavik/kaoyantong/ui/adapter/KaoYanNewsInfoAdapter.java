/*
 * Adapts a list of news items for a RecyclerView; its item count comes from the held list, and its
 * holder type wraps an item view without binding any child views.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavik.kaoyantong.bean.NewsBean;

import java.util.List;

public class KaoYanNewsInfoAdapter extends RecyclerView.Adapter<KaoYanNewsInfoAdapter.ViewHolder> {
    private List<NewsBean> mData;
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty, giving zero rows.
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
