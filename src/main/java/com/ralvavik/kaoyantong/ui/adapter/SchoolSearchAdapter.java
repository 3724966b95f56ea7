/*
 * Shows search history records in a RecyclerView, each row with the record text and a close icon.
 * The host registers an OnSearchHistoryItemClick callback, and each bind routes a tap on the icon
 * to onCloseHistoryListener and a tap on the row to onItemClickListener, passing the record at
 * that position. The list can be appended to with setData, swapped out with refresh, or emptied
 * with clearData, and each of these redraws the whole list.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.dao.bean.SearchHistory;

import java.util.ArrayList;
import java.util.List;

public class SchoolSearchAdapter extends RecyclerView.Adapter<SchoolSearchAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<SearchHistory> mData;
    private OnSearchHistoryItemClick onItemClick;

    public SchoolSearchAdapter(Context context) {
        this.mContext = context;
        this.mData = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later clearData or setData
     * calls change the caller's list as well.
     */
    public void refresh(List<SearchHistory> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

    /**
     * Adds to the current list; after refresh this is the caller's list, so a null list makes
     * addAll throw.
     */
    public void setData(List<SearchHistory> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnSearchHistoryItemClick(OnSearchHistoryItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.mHistoryTv.setText(mData.get(position).getRecord());
        // Rows bound before a callback is registered get no click listeners until they are bound
        // again.
        if (onItemClick != null) {
            // The record is read once at bind time, so both listeners report the record that this
            // row showed when it was bound.
            final SearchHistory history = mData.get(position);
            holder.mCloseImg.setOnClickListener(view -> onItemClick.onCloseHistoryListener(history));
            holder.itemView.setOnClickListener(view -> onItemClick.onItemClickListener(history));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_school_search_history, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mHistoryTv)
        TextView mHistoryTv;
        @BindView(R.id.mCloseImg)
        ImageView mCloseImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for the host: onCloseHistoryListener receives the record whose close icon was
     * tapped, and onItemClickListener receives the record whose row was tapped.
     */
    public interface OnSearchHistoryItemClick {
        void onCloseHistoryListener(SearchHistory recordEntity);

        void onItemClickListener(SearchHistory recordEntity);
    }
}
