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
import com.ralvavik.kaoyantong.base.OnItemClickListener;
import com.ralvavik.kaoyantong.bean.NoticeBean;
import com.ralvavik.kaoyantong.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<NoticeBean> mData = new ArrayList<>();
    private OnItemClickListener<NoticeBean> onItemClickListener;

    public NoticeAdapter(Context mContext) {
        this.mContext = mContext;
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

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NoticeBean bean = mData.get(position);
        int id = bean.getId();
        if (id == 1) {
            GlideUtils.glideDrawable(mContext, holder.image, R.mipmap.ic_notice_auditing);
        } else if (id == 2) {
            GlideUtils.glideDrawable(mContext, holder.image, R.mipmap.ic_notice_class_start);
        } else if (id == 3) {
            GlideUtils.glideDrawable(mContext, holder.image, R.mipmap.ic_notice_other);
        }
        if (bean.getNotice_count() > 0) {
            holder.mDotImg.setVisibility(View.VISIBLE);
        } else {
            holder.mDotImg.setVisibility(View.INVISIBLE);
        }
        holder.mTitleTv.setText(bean.getTitle());

        if (bean.getNotice() != null && bean.getNotice().size() > 0) {
            holder.mContentTv.setText(bean.getNotice().get(0).getMessgae());
        }

        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(bean, position));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_notice, parent, false));
    }

    public void setData(List<NoticeBean> list) {
        int start = mData.size();
        mData.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * 消息的点击事件
     */
    public void setOnItemClickListener(OnItemClickListener<NoticeBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.mDotImg)
        ImageView mDotImg;
        @BindView(R.id.mTitleTv)
        TextView mTitleTv;
        @BindView(R.id.mContentTv)
        TextView mContentTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
