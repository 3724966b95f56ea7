/*
 * Shows withdrawal records, each row giving an account name, a signed amount and a finish time.
 * setData appends to a list owned by the adapter and clearData empties it, and both refresh every
 * row. Callers loading further pages append, while callers reloading must clear first.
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
import com.ralvavik.kaoyantong.bean.WithdrawRecordBean;
import com.ralvavik.kaoyantong.utils.PriceUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class WithdrawRecordAdapter extends RecyclerView.Adapter<WithdrawRecordAdapter.ViewHolder> {

    private LayoutInflater mInflater;

    private Context mContext;
    /**
     * Owned here; setData copies elements in, so the caller's list is not kept.
     */
    private List<WithdrawRecordBean.ListBean.DataBean> mData;

    public WithdrawRecordAdapter(Context context) {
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
     * Appending means two pages of 20 records give 40 rows.
     */
    public void setData(List<WithdrawRecordBean.ListBean.DataBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WithdrawRecordBean.ListBean.DataBean bean = mData.get(position);

        holder.mNameTv.setText(bean.getAccount_name());
        // Status 0 puts a minus sign before the amount and every other status puts a plus sign. If
        // removeUnUseZero returns 50, status 0 shows -50 and status 1 shows +50.
        if (bean.getStatus() == 0) {
            holder.mMoneyTv.setText(MessageFormat.format("-{0}",
                    PriceUtils.removeUnUseZero(bean.getAmount())));
        } else {
            holder.mMoneyTv.setText(MessageFormat.format("+{0}",
                    PriceUtils.removeUnUseZero(bean.getAmount())));
        }
        holder.mDateTv.setText(bean.getFinished_time());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_withdraw_record, parent, false));
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mNameTv)
        TextView mNameTv;
        @BindView(R.id.mMoneyTv)
        TextView mMoneyTv;
        @BindView(R.id.mDateTv)
        TextView mDateTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
