/*
 * Shows coupons in a RecyclerView using one row layout. Each row is filled from the coupon's
 * selected info and the bean's validity dates. setData feeds rows in by appending and clearData
 * empties them; both refresh the whole list. Each row has a button that shows or hides the coupon
 * description.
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
import com.ralvavik.kaoyantong.bean.CouponBean;
import com.ralvavik.kaoyantong.utils.DateTimeUtils;
import com.ralvavik.kaoyantong.utils.PriceUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class CouponInvalidAdapter extends RecyclerView.Adapter<CouponInvalidAdapter.ViewHolder> {

    /**
     * Backing list for the rows. getItemCount and onBindViewHolder index straight into it, so it
     * changes only through clearData and setData, which notify afterwards.
     */
    private List<CouponBean> mData;
    private Context mContext;
    private LayoutInflater mInflater;

    public CouponInvalidAdapter(Context context) {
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
     * Appends rather than replaces: calling it twice with the same list shows each coupon twice,
     * so call clearData first to reload.
     */
    public void setData(List<CouponBean> dataList) {
        mData.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CouponBean couponBean = mData.get(position);
        // Row text comes from the selected coupon info, but the validity dates come from the outer
        // bean. The whole block is skipped when no info is selected.
        CouponBean.CouponInfoBean itemBean = couponBean.getCoupon_select();
        if (itemBean != null) {

            holder.mCouponPriceTv.setText(PriceUtils.getPriceWithUnit(mContext, itemBean.getDiscount_amount(), 30));
            // MessageFormat fills {0} with the minimum amount and {1} with the discount, so the
            // values 100 and 20 give 满100减20.
            holder.mDeductionTv.setText(MessageFormat.format("满{0}减{1}", PriceUtils.removeUnUseZero(itemBean.getMeet_amount()), PriceUtils.removeUnUseZero(itemBean.getDiscount_amount())));
            holder.mNameTv.setText(itemBean.getName());
            holder.mCouponDateTv.setText(MessageFormat.format("有效期：{0}", DateTimeUtils.getCouponDate(couponBean.getValid_start_time(), couponBean.getValid_end_time())));

            holder.mIntroTv.setText(itemBean.getDescription());
            // The button's selected state records whether the description is shown. INVISIBLE
            // hides the description but keeps its space in the row.
            holder.mUseIntroTv.setOnClickListener(view -> {
                if (holder.mUseIntroTv.isSelected()) {
                    holder.mUseIntroTv.setSelected(false);
                    holder.mIntroTv.setVisibility(View.INVISIBLE);
                } else {
                    holder.mUseIntroTv.setSelected(true);
                    holder.mIntroTv.setVisibility(View.VISIBLE);
                }
            });
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(mInflater.inflate(R.layout.item_coupon_invalid, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mCouponPriceTv)
        TextView mCouponPriceTv;
        @BindView(R.id.mDeductionTv)
        TextView mDeductionTv;
        @BindView(R.id.mCouponDateTv)
        TextView mCouponDateTv;
        @BindView(R.id.mNameTv)
        TextView mNameTv;
        @BindView(R.id.mUseIntroTv)
        TextView mUseIntroTv;
        @BindView(R.id.mIntroTv)
        TextView mIntroTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
