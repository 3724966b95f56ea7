/*
 * Shows a flat list of BillBean entries, one row each, with a divider between rows. Callers add
 * pages with setData and start over with clearData; both refresh the whole list. onBindViewHolder
 * writes the bill's id and lecturer amount into the row and hides the divider on the final row.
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
import com.ralvavik.kaoyantong.bean.BillBean;

import java.util.ArrayList;
import java.util.List;

public class MyBillAdapter extends RecyclerView.Adapter<MyBillAdapter.ViewHolder> {

    private Context mContext;
    private List<BillBean> mData;
    private LayoutInflater mInflater;
    private OnItemClickListener<BillBean> onItemClick;

    public MyBillAdapter(Context mContext) {
        this.mContext = mContext;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Empties the list; with no trailing row here, the RecyclerView then shows nothing.
     */
    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Appends to the existing entries, so replacing them needs clearData first.
     */
    public void setData(List<BillBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClickListener<BillBean> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(@NonNull MyBillAdapter.ViewHolder holder, int position) {
        BillBean bean = mData.get(position);
        // Concatenating with an empty string turns the id into text; a bare int passed to setText
        // would be treated as a string resource id.
        holder.mNameTv.setText("" + bean.getId());
        holder.mMoneyTv.setText(bean.getLecturer_amount());

        // With no trailing row, the last bill is getItemCount() - 1; its divider is hidden, and
        // the else branch restores it on recycled holders.
        if (position == getItemCount() - 1) {
            if (holder.mLine.getVisibility() != View.GONE) {
                holder.mLine.setVisibility(View.GONE);
            }
        } else {
            if (holder.mLine.getVisibility() != View.VISIBLE) {
                holder.mLine.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    @NonNull
    public MyBillAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(mInflater.inflate(R.layout.item_bill_list, viewGroup, false));
    }

    /**
     * Static nested holder, so it holds no adapter reference; ButterKnife.bind assigns the three
     * fields in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mNameTv)
        TextView mNameTv;
        @BindView(R.id.mMoneyTv)
        TextView mMoneyTv;
        @BindView(R.id.mLine)
        View mLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
