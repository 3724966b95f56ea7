/*
 * Shows pages of consumption records, followed by a footer row while more pages may still come.
 * The isAll flag decides whether the footer exists. setData appends a page, completeAll sets isAll
 * to remove the footer, and clearData empties the list and brings the footer back. Only content
 * rows are bound, and a click on one passes its ConsumptionListBean and position to the listener.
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
import com.ralvavik.kaoyantong.bean.ConsumptionListBean;
import com.ralvavik.kaoyantong.utils.PriceUtils;
import com.ralvavik.kaoyantong.view.FootViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ConsumptionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The two view-type values are only compared with each other, in getItemViewType and
     * onCreateViewHolder.
     */
    private static final int TYPE_CONTENT = 10004;
    // Trailing "loading more" row, shown until all pages are loaded
    private static final int TYPE_FOOTER = 10005;

    private List<ConsumptionListBean> mData = new ArrayList<>();
    private LayoutInflater mInflater;
    /**
     * While false, getItemCount reserves one extra position at the end for the footer.
     */
    private boolean isAll;
    private OnItemClickListener<ConsumptionListBean> onItemClick;

    public ConsumptionListAdapter(Context context, boolean isAll) {
        this.mInflater = LayoutInflater.from(context);
        this.isAll = isAll;
    }

    public void clearData() {
        // Resetting isAll makes the footer show again for a fresh load from the first page.
        isAll = false;
        mData.clear();
        notifyDataSetChanged();
    }

    public void completeAll() {
        this.isAll = true;
        notifyDataSetChanged();
    }

    public int getContent() {
        return mData.size();
    }

    @Override
    public int getItemCount() {
        // For example, with 5 records and isAll false there are 6 positions, and position 5 is the
        // footer; once isAll is true the count drops to 5.
        return isAll ? getContent() : getContent() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position below the record count is a content row, whatever the value of isAll.
        if (position < getContent()) return TYPE_CONTENT;
        return isAll ? TYPE_CONTENT : TYPE_FOOTER;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        // The footer holder fails this check, so mData.get(i) is never called for the footer
        // position, which lies one past the end of mData.
        if (viewHolder instanceof ViewHolder) {
            final ConsumptionListBean mBean = mData.get(i);
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.mNameTv.setText(mBean.getName());
            holder.mDateTv.setText(mBean.getUpdated_at());
            holder.mPriceTv.setText(PriceUtils.removeUnUseZero(mBean.getPaid_amount()));
            holder.itemView.setOnClickListener(v -> {
                if (onItemClick != null) {
                    onItemClick.onItemClick(mBean, i);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Any view type other than TYPE_FOOTER gets the content layout and the bound ViewHolder.
        if (i == TYPE_FOOTER)
            return new FootViewHolder(mInflater.inflate(R.layout.item_foot, viewGroup, false));
        else
            return new ViewHolder(mInflater.inflate(R.layout.item_consumption_list, viewGroup, false));
    }

    /**
     * Appends one page to the records already held, keeping the footer as long as isAll stays
     * false.
     */
    public void setData(List<ConsumptionListBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClickListener<ConsumptionListBean> onItemClick) {
        this.onItemClick = onItemClick;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mNameTv)
        TextView mNameTv;
        @BindView(R.id.mDateTv)
        TextView mDateTv;
        @BindView(R.id.mPriceTv)
        TextView mPriceTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
