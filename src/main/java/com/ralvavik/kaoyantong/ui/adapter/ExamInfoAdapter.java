/*
 * Lists news entries as rows with a cover image, title, optional subtitle and date, separated by
 * divider lines. Callers append entries with setData or empty the list with clearData, and each
 * call rebinds every row. On a row tap, the entry at that position is passed with its position to
 * the OnItemClickListener.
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

import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.OnItemClickListener;
import com.ralvavik.kaoyantong.bean.NewsBean;
import com.ralvavik.kaoyantong.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 考研资讯适配器
 */
public class ExamInfoAdapter extends RecyclerView.Adapter<ExamInfoAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<NewsBean> mData;
    private OnItemClickListener<NewsBean> onItemClick;

    public void setOnItemClick(OnItemClickListener<NewsBean> onItemClick) {
        this.onItemClick = onItemClick;
    }

    public ExamInfoAdapter(Context mContext) {
        this.mContext = mContext;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_exam_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The divider is hidden only under the last row, and every other row sets it visible again
        // because a recycled holder may have had it hidden. For three entries, positions 0 and 1
        // show the line and position 2 does not.
        if (position == getItemCount() - 1) {
            holder.mLineView.setVisibility(View.GONE);
        } else {
            holder.mLineView.setVisibility(View.VISIBLE);
        }
        NewsBean bean = mData.get(position);
        GlideUtils.loadImageView(mContext, holder.mCoverImg, bean.getImage_url());

        holder.mTitleTv.setText(bean.getTitle());
        // INVISIBLE rather than GONE keeps the subtitle's space, so rows with and without a
        // subtitle keep the same layout.
        if (bean.getSubhead().isEmpty()) {
            holder.mSubTitleTv.setVisibility(View.INVISIBLE);
        } else {
            holder.mSubTitleTv.setVisibility(View.VISIBLE);
            holder.mSubTitleTv.setText(bean.getSubhead());
        }
        holder.mDateTv.setText(bean.getCreatetime());
        // The click handler is attached only if a listener exists at bind time, so call
        // setOnItemClick before data is set.
        if (onItemClick != null) {
            holder.itemView.setOnClickListener(v -> onItemClick.onItemClick(bean, position));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mCoverImg)
        RoundCornerImageView mCoverImg;
        @BindView(R.id.mTitleTv)
        TextView mTitleTv;
        @BindView(R.id.mSubTitleTv)
        TextView mSubTitleTv;
        @BindView(R.id.mDateTv)
        TextView mDateTv;
        @BindView(R.id.mLineView)
        View mLineView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setData(List<NewsBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }
}
