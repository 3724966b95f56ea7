package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.m0;
import androidx.core.content.d_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavik.kaoyantong.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class SignDaysAdapter extends RecyclerView.g_2<SignDaysAdapter.ViewHolder> {
    /**
     * context
     */
    private Context context;

    /**
     * layoutInflater
     */
    private LayoutInflater mInflater;

    /**
     * 数据源
     */
    private List<Boolean> mListBean;

    public SignDaysAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        mListBean = new ArrayList<>();
    }

    public void clear() {
        mListBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mListBean.size();
    }

    public void setData(List<Boolean> bean) {
        this.mListBean = bean;
        notifyItemInserted(mListBean.size());
    }

    @Override
    public void onBindViewHolder(@m0 ViewHolder holder, int position) {
        Boolean selected = mListBean.get(position);
        holder.mSignImg.setSelected(selected);
        holder.mDaysTv.setText(MessageFormat.format("{0}天", position + 1));
        if (selected) {
            holder.mDaysTv.setTextColor(d_2.e(context, R.color.color_2673ff));
        }else {
            holder.mDaysTv.setTextColor(d_2.e(context, R.color.color_cccccc));
        }
    }

    @m0
    @Override
    public ViewHolder onCreateViewHolder(@m0 ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_sign_day, parent, false));
    }

    public class ViewHolder extends RecyclerView.e0 {

        @BindView(R.id.mDaysTv)
        TextView mDaysTv;
        @BindView(R.id.mSignImg)
        ImageView mSignImg;

        public ViewHolder(@m0 View itemView) {
            super(itemView);
            ButterKnife.f(this, itemView);
        }
    }
}
