/*
 * Shows goods as rows with a cover image, name and point cost, and reports row taps to one
 * optional listener. Callers add rows with setData, which appends, and empty them with clearData;
 * both redraw the whole list. Rows are inflated in onCreateViewHolder, their views are bound by
 * ButterKnife in ViewHolder, and they are filled in onBindViewHolder.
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
import com.ralvavik.kaoyantong.bean.GoodsListBean;
import com.ralvavik.kaoyantong.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class AccumulatePointsExchangeAdapter extends RecyclerView.Adapter<AccumulatePointsExchangeAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private Context context;
    private List<GoodsListBean> mListBean;
    private OnItemClickListener<GoodsListBean> onItemClickListener;

    public AccumulatePointsExchangeAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        mListBean = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return mListBean.size();
    }

    /**
     * Appends rather than replaces, so two calls with 5 and 3 items give 8 rows; call clearData
     * first to replace. A null list makes addAll throw.
     */
    public void setData(List<GoodsListBean> data) {
        mListBean.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        mListBean.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<GoodsListBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodsListBean bean = mListBean.get(position);
        GlideUtils.loadImageView(context,holder.mGoodsImg,bean.getCover_image());
        holder.mTitleTv.setText(bean.getName());
        holder.mValueTv.setText(String.valueOf(bean.getRedeem_points()));

        // A new listener is set on every bind because holders are reused; it captures this row's
        // bean and the position given at bind time, and a tap with no listener registered does
        // nothing.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null){
                onItemClickListener.onItemClick(bean,position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself while still applying
        // the parent's layout params.
        return new ViewHolder(mInflater.inflate(R.layout.item_accumulate_points_exchange, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mGoodsImg) RoundImageView mGoodsImg;
        @BindView(R.id.mTitleTv) TextView mTitleTv;
        @BindView(R.id.mValueTv) TextView mValueTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
