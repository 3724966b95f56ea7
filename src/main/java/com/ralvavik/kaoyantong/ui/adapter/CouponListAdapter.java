/*
 * Lists coupons in a RecyclerView with three row layouts (VIP, exchange and common) plus a
 * trailing footer row that opens the invalid-coupon screen. getItemViewType picks a type number
 * from each coupon's fields. onCreateViewHolder turns that number into a holder and layout, and
 * onBindViewHolder fills the holder after checking its class. Data arrives through setData, which
 * appends, and leaves through clearData. The listener from setOnItemClick receives the coupon and
 * its position when a row's use button is tapped.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.ralvavik.kaoyantong.bean.CouponBean;
import com.ralvavik.kaoyantong.ui.activity.InvalidCouponActivity;
import com.ralvavik.kaoyantong.utils.DateTimeUtils;
import com.ralvavik.kaoyantong.utils.PriceUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class CouponListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds coupons only. The footer is not stored here; it is counted as one extra position after
     * the last coupon.
     */
    private List<CouponBean> mData;

    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Read at bind time, so it must be set before rows are bound. A row bound while it is null
     * gets no use-button listener from that bind.
     */
    private OnItemClickListener<CouponBean> onItemClick;

    private double mRealPay;

    public void setRealPay(double realPay) {
        mRealPay = realPay;
    }

    public CouponListAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Number of coupon rows, not counting the footer; the footer sits at this index.
     */
    private int getContent() {
        return mData.size();
    }

    public void clearData(){
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always one more than the number of coupons, so an empty list still shows the footer.
        // With 3 coupons, positions 0 to 2 are coupons and 3 is the footer.
        return getContent() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // These numbers must equal the ones in onCreateViewHolder, which declares its own copies.
        // A type returned here but not listed there falls to the last branch.
        int footViewType = 10003;
        int vipViewType = 10004;
        int exchangeViewType=100041;
        int commonViewType=100042;
        // The footer is checked first so that this index is never used to read mData past its end.
        if (position == getContent()) {
            return footViewType;
        }
        // coupon_type 2 is checked before from_type, so a coupon with coupon_type 2 and from_type
        // 3 gets the VIP row.
        if(mData.get(position).getCoupon_type()==2){
            return vipViewType;
        }else if(mData.get(position).getFrom_type()==3){
            return exchangeViewType;
        }else {
            return commonViewType;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the position, picks the branch, since each view type maps to one
        // holder class in onCreateViewHolder.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;

            CouponBean couponBean = mData.get(position);
            // Only this branch checks for a missing coupon. The common and VIP branches call
            // getCoupon() directly and need it to be non-null.
            if(couponBean.getCoupon()!=null) {

                viewHolder.mCouponPriceTv.setText(PriceUtils.getPriceWithUnit(mContext, couponBean.getCoupon().getDiscount_amount(), 30));
                // MessageFormat puts the minimum amount in {0} and the discount in {1}, so amounts
                // 100 and 20 give 满100减20.
                viewHolder.mDeductionTv.setText(MessageFormat.format("满{0}减{1}",
                        PriceUtils.removeUnUseZero(couponBean.getCoupon().getMeet_amount()),
                        PriceUtils.removeUnUseZero(couponBean.getCoupon().getDiscount_amount())));
                viewHolder.mNameTv.setText(couponBean.getCoupon().getName());
                viewHolder.mCouponDateTv.setText(MessageFormat.format("有效期：{0}", DateTimeUtils.getCouponDate(couponBean.getValid_start_time(), couponBean.getValid_end_time())));

                viewHolder.mIntroTv.setText(couponBean.getCoupon().getDescription());

                // The position handed to the listener is the one captured at bind time.
                if (onItemClick != null) {
                    ((ViewHolder) holder).mUseCouponTv.setOnClickListener(v -> onItemClick.onItemClick(couponBean, position));
                }

                // The button's selected state tracks whether the description shows. GONE removes
                // its space, so the row shrinks when the description is hidden.
                viewHolder.mUseIntroTv.setOnClickListener(v -> {
                    if (viewHolder.mUseIntroTv.isSelected()) {
                        viewHolder.mUseIntroTv.setSelected(false);
                        viewHolder.mIntroTv.setVisibility(View.GONE);
                    } else {
                        viewHolder.mUseIntroTv.setSelected(true);
                        viewHolder.mIntroTv.setVisibility(View.VISIBLE);
                    }
                });
            }
        } else if (holder instanceof ViewHolder1){
            ViewHolder1 viewHolder = (ViewHolder1) holder;
            CouponBean couponBean = mData.get(position);
            // Same text as the exchange row, but read from a common-layout holder and without the
            // null check.
            viewHolder.mCouponPriceTv.setText(PriceUtils.getPriceWithUnit(mContext, couponBean.getCoupon().getDiscount_amount(), 30));
            viewHolder.mDeductionTv.setText(MessageFormat.format("满{0}减{1}",
                    PriceUtils.removeUnUseZero(couponBean.getCoupon().getMeet_amount()),
                    PriceUtils.removeUnUseZero(couponBean.getCoupon().getDiscount_amount())));
            viewHolder.mNameTv.setText(couponBean.getCoupon().getName());
            viewHolder.mCouponDateTv.setText(MessageFormat.format("有效期：{0}", DateTimeUtils.getCouponDate(couponBean.getValid_start_time(), couponBean.getValid_end_time())));

            viewHolder.mIntroTv.setText(couponBean.getCoupon().getDescription());

            if (onItemClick != null) {
                ((ViewHolder1) holder).mUseCouponTv.setOnClickListener(v -> onItemClick.onItemClick(couponBean, position));
            }

            viewHolder.mUseIntroTv.setOnClickListener(v -> {
                if (viewHolder.mUseIntroTv.isSelected()) {
                    viewHolder.mUseIntroTv.setSelected(false);
                    viewHolder.mIntroTv.setVisibility(View.GONE);
                } else {
                    viewHolder.mUseIntroTv.setSelected(true);
                    viewHolder.mIntroTv.setVisibility(View.VISIBLE);
                }
            });
        }else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).itemView.setOnClickListener(v -> {
                // The footer opens InvalidCouponActivity from the adapter's context and passes no
                // coupon data.
                Intent intent = new Intent(mContext, InvalidCouponActivity.class);
                mContext.startActivity(intent);
            });
        } else if (holder instanceof ViewHolder2) {
            ViewHolder2 viewHolder2 = (ViewHolder2) holder;
            CouponBean couponBean = mData.get(position);
            // VIP rows show a length instead of a price: a vip_length of 3 formats as 3月VIP.
            viewHolder2.mDeductionTv.setText(MessageFormat.format("{0}月VIP", couponBean.getCoupon().getVip_length()));
            viewHolder2.mNameTv.setText(couponBean.getCoupon().getName());
            viewHolder2.mCouponDateTv.setText(MessageFormat.format("有效期：{0}", DateTimeUtils.getCouponDate(couponBean.getValid_start_time(), couponBean.getValid_end_time())));
            viewHolder2.mIntroTv.setText(couponBean.getCoupon().getDescription());

            viewHolder2.mUseIntroTv.setOnClickListener(v -> {
                if (viewHolder2.mUseIntroTv.isSelected()) {
                    viewHolder2.mUseIntroTv.setSelected(false);
                    viewHolder2.mIntroTv.setVisibility(View.GONE);
                } else {
                    viewHolder2.mUseIntroTv.setSelected(true);
                    viewHolder2.mIntroTv.setVisibility(View.VISIBLE);
                }
            });

            // As in the other rows, attached only when a listener is set at bind time.
            if (onItemClick != null) {
                viewHolder2.mUseCouponTv.setOnClickListener(v -> onItemClick.onItemClick(couponBean, position));
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // vipViewType is not listed here: 10004 reaches the final else and gets a ViewHolder2, as
        // would any unknown type.
        int footViewType = 10003;
        int exchangeViewType = 100041;
        int commonViewType=100042;
        if (viewType == footViewType) {
            return new FooterViewHolder(mInflater.inflate(R.layout.item_coupon_list_footer, parent, false));
        } else if(viewType==exchangeViewType){
            return new ViewHolder(mInflater.inflate(R.layout.item_coupon_list_exchange, parent, false));
        } else if(viewType==commonViewType){
            return new ViewHolder1(mInflater.inflate(R.layout.item_coupon_list_common, parent, false));
        }else {
            return new ViewHolder2(mInflater.inflate(R.layout.item_coupon_list_vip, parent, false));
        }
    }

    /**
     * Appends to the current coupons; to replace them, call clearData first. The footer stays last
     * because it is counted, not stored.
     */
    public void setData(List<CouponBean> dataList) {
        mData.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Only rows bound after this call get the listener, so set it before setData.
     */
    public void setOnItemClick(OnItemClickListener<CouponBean> onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Exchange-coupon row holder, created for coupons with from_type 3 that are not VIP.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mCouponPriceTv)
        TextView mCouponPriceTv;
        @BindView(R.id.mDeductionTv)
        TextView mDeductionTv;
        @BindView(R.id.mCouponDateTv)
        TextView mCouponDateTv;
        @BindView(R.id.mUseCouponTv)
        TextView mUseCouponTv;
        @BindView(R.id.mNameTv)
        TextView mNameTv;
        @BindView(R.id.mUseIntroTv)
        TextView mUseIntroTv;
        @BindView(R.id.mIntroTv)
        TextView mIntroTv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Common-coupon row holder. It has the same fields as ViewHolder but is bound to the common
     * layout.
     */
    public static class ViewHolder1 extends RecyclerView.ViewHolder {

        @BindView(R.id.mCouponPriceTv)
        TextView mCouponPriceTv;
        @BindView(R.id.mDeductionTv)
        TextView mDeductionTv;
        @BindView(R.id.mCouponDateTv)
        TextView mCouponDateTv;
        @BindView(R.id.mUseCouponTv)
        TextView mUseCouponTv;
        @BindView(R.id.mNameTv)
        TextView mNameTv;
        @BindView(R.id.mUseIntroTv)
        TextView mUseIntroTv;
        @BindView(R.id.mIntroTv)
        TextView mIntroTv;

        ViewHolder1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * VIP row holder. It has no price view, because binding shows the VIP length in mDeductionTv
     * instead.
     */
    public static class ViewHolder2 extends RecyclerView.ViewHolder {

        @BindView(R.id.mDeductionTv)
        TextView mDeductionTv;
        @BindView(R.id.mCouponDateTv)
        TextView mCouponDateTv;
        @BindView(R.id.mUseCouponTv)
        TextView mUseCouponTv;
        @BindView(R.id.mNameTv)
        TextView mNameTv;
        @BindView(R.id.mUseIntroTv)
        TextView mUseIntroTv;
        @BindView(R.id.mIntroTv)
        TextView mIntroTv;

        ViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Footer holder with no bound fields; its whole item view is the click target.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
