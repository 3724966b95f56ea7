/*
 * Shows one day cell per Boolean in the list given to setData: the cell at position n is labelled
 * n+1 followed by 天, and the Boolean at that position sets the image's selected state and the text
 * color.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavik.kaoyantong.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class SignDaysAdapter extends RecyclerView.Adapter<SignDaysAdapter.ViewHolder> {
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

    /**
     * Empties whatever list is held; after setData that is the caller's own list, which is cleared
     * as well.
     */
    public void clear() {
        mListBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mListBean.size();
    }

    /**
     * Keeps the caller's list itself rather than copying it, replacing the current rows; later
     * changes to that list appear after the next notify.
     */
    public void setData(List<Boolean> bean) {
        this.mListBean = bean;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each entry must be non-null, since it is unboxed both for setSelected and for the if
        // below.
        Boolean selected = mListBean.get(position);
        holder.mSignImg.setSelected(selected);
        // Labels count from 1: position 0 shows 1天, and position 6 shows 7天.
        holder.mDaysTv.setText(MessageFormat.format("{0}天", position + 1));
        // Selected days get color_2673ff and other days get color_cccccc; both branches set a
        // color, so a recycled cell never keeps the wrong one.
        if (selected) {
            holder.mDaysTv.setTextColor(ContextCompat.getColor(context, R.color.color_2673ff));
        }else {
            holder.mDaysTv.setTextColor(ContextCompat.getColor(context, R.color.color_cccccc));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_sign_day, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mDaysTv)
        TextView mDaysTv;
        @BindView(R.id.mSignImg)
        ImageView mSignImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
