/*
 * Shows shipping records, filling each row from getGood_name, getUpdated_at and getExpress_number,
 * and adds a footer row after them unless isAll is set. isAll starts from the constructor,
 * completeAll sets it to true and clearData resets it to false. getItemCount and getItemViewType
 * both read it, so they agree on whether the slot after the last record exists.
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
import com.ralvavik.kaoyantong.bean.ExpressListBean;
import com.ralvavik.kaoyantong.view.FootViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 物流列表适配器
 */
public class ExpressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ExpressListBean> mData;
    private LayoutInflater mInflater;
    private static final int CONTENT = 10004;
    private static final int FOOT = 10005;
    private boolean isAll;

    public ExpressListAdapter(Context context, boolean isAll) {
        this.isAll = isAll;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    public int getContent() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 records and isAll false there are 4 positions: 0 to 2 are CONTENT and 3 is FOOT.
        // With isAll true the count is 3 and every position is CONTENT.
        if (position < getContent()) {
            return CONTENT;
        } else if (isAll) {
            return CONTENT;
        } else {
            return FOOT;
        }
    }

    @Override
    public int getItemCount() {
        return isAll ? getContent() : getContent() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FOOT)
            return new FootViewHolder(mInflater.inflate(R.layout.item_foot, parent, false));
        else return new ViewHolder(mInflater.inflate(R.layout.item_express_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer holders have nothing to bind and are skipped.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            ExpressListBean bean = mData.get(position);
            viewHolder.mNameTv.setText(bean.getGood_name());
            viewHolder.mDateTv.setText(bean.getUpdated_at());
            viewHolder.mNoTv.setText(bean.getExpress_number());
        }
    }

    public void completeAll() {
        isAll = true;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mNameTv)
        TextView mNameTv;
        @BindView(R.id.mDateTv)
        TextView mDateTv;
        @BindView(R.id.mNoTv)
        TextView mNoTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setData(List<ExpressListBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        // Resetting isAll brings the footer row back, so an emptied list still has a count of 1.
        isAll = false;
        mData.clear();
        notifyDataSetChanged();
    }
}
