/*
 * Lists system notices with their title, message and delivery time, and hands taps to an optional
 * listener. setData appends and clearData empties the list, each followed by a full refresh. The
 * listener is read at bind time, so it must be set before rows are bound for those rows to react
 * to taps.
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
import com.ralvavik.kaoyantong.bean.NoticeListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名：SystemNoticeAdapter
 * 功能：系统通知
 */
public class SystemNoticeAdapter extends RecyclerView.Adapter<SystemNoticeAdapter.ViewHolder> {

    private List<NoticeListBean> mData;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Null until setOnItemClick is called; rows bound while it is null get no click listener.
     */
    private OnItemClickListener<NoticeListBean> onItemClick;

    public SystemNoticeAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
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
     * Appends to the rows already held. Call clearData first to replace them.
     */
    public void setData(List<NoticeListBean> newsList) {
        mData.addAll(newsList);
        notifyDataSetChanged();
    }


    public void setOnItemClick(OnItemClickListener<NoticeListBean> onItemClick) {
        // Does not refresh rows already bound; only later binds pick up the new listener.
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NoticeListBean bean = mData.get(position);
        if (onItemClick != null) {
            // The listener receives the notice and the position the row had when it was bound.
            holder.itemView.setOnClickListener(v -> onItemClick.onItemClick(bean, position));
        }
        holder.mTypeTv.setText(bean.getTitle());
        holder.mContentTv.setText(bean.getMessgae());
        // All three texts are set on every bind, so a recycled row shows only this notice's text.
        holder.mDateTv.setText(bean.getDelivery_time());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_system_notice, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.mTypeTv)
        TextView mTypeTv;
        @BindView(R.id.mContentTv)
        TextView mContentTv;
        @BindView(R.id.mDateTv)
        TextView mDateTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
