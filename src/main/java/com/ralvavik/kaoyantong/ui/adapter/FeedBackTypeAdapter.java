/*
 * Shows feedback type titles as a tappable list and reports the tapped FeedBackTypeBean with its
 * position to an OnItemClickListener. Entries are appended with setData and removed with
 * clearData, and each refreshes every row. The listener is attached only during binding and
 * setOnItemClickListener does not refresh the list, so set it before rows are bound.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.OnItemClickListener;
import com.ralvavik.kaoyantong.bean.FeedBackTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 意见类型适配器
 */
public class FeedBackTypeAdapter extends RecyclerView.Adapter<FeedBackTypeAdapter.ViewHolder> {
    private Context mContext;

    /**
     * mData存放list
     */
    private List<FeedBackTypeBean> mData;
    private LayoutInflater mInflater;
    private OnItemClickListener<FeedBackTypeBean> onItemClickListener;

    public FeedBackTypeAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    /**
     * @return 获取List 集合的大小 也就是 item 的数量
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 加载 item 布局并创建 ViewHolder
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_feedback_type, parent, false));
    }


    /**
     * 关联数据源，根据position绑定相关数据
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.mTypeTv.setText(mData.get(position).getTitle());
        if (onItemClickListener != null) {
            // The entry is read from mData at tap time, not at bind time. It matches the shown row
            // because every change to mData goes through notifyDataSetChanged, which rebinds the
            // rows.
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(mData.get(position), position));
        }
    }

    /**
     * @description: 缓存 item 中的控件
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mTypeTv)
        TextView mTypeTv;
        @BindView(R.id.mLineView)
        View mLineView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Adds to the end of the current list and keeps duplicates.
     */
    public void setData(List<FeedBackTypeBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<FeedBackTypeBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
