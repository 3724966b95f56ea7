/*
 * Shows course cards in a RecyclerView and passes a tapped card's bean to an optional OnItemClick
 * listener. setData adds to the backing list, clearData empties it, and both redraw everything.
 * onBindViewHolder reads one CourseInfoBean and sets the cover, title, lesson count, buyer count,
 * member price, live, recorded or group tag, new badge and price. The price style depends on
 * is_free, is_group and whether group details are present.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.bean.CourseInfoBean;
import com.ralvavik.kaoyantong.utils.DensityUtils;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.utils.PriceUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.ViewHolder> {

    private Context mContext;

    private List<CourseInfoBean> mData;

    private LayoutInflater mInflater;
    /**
     * This may be null, in which case rows get no click listener. It is read during binding, so
     * rows bound before it is set have no listener until they are bound again.
     */
    private OnItemClick onItemClick;

    public CourseAdapter(Context mContext) {
        this.mContext = mContext;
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
     * Adds to the current list; call clearData first to replace what is shown.
     */
    public void setData(List<CourseInfoBean> bean) {
        mData.addAll(bean);
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Hides the divider under the last row only: with 4 items, position 3 hides it and
        // positions 0 to 2 show it. Holders are reused, so both branches are needed to reset the
        // state a reused holder still has.
        if (position == getItemCount() - 1) {
            if (holder.mLineView.getVisibility() != View.GONE) {
                holder.mLineView.setVisibility(View.GONE);
            }
        } else {
            if (holder.mLineView.getVisibility() != View.VISIBLE) {
                holder.mLineView.setVisibility(View.VISIBLE);
            }
        }
        CourseInfoBean bean = mData.get(position);
        GlideUtils.loadImageView(mContext, holder.mCoverImg, bean.getCourse_image());
        holder.mTitleTv.setText(bean.getCourse_name());
        holder.mSubTitleTv.setText(bean.getRemark());
        // Only is_vip equal to 1 shows the member price block; any other value hides it.
        if (bean.getIs_vip() == 1) {
            holder.vipLayout.setVisibility(View.VISIBLE);
            holder.mVipPriceTv.setText(MessageFormat.format("¥ {0}", PriceUtils.removeUnUseZero(bean.getMembership_price())));
        } else {
            holder.vipLayout.setVisibility(View.GONE);
        }

        int is_group = bean.getIs_group();
        if (is_group == 1) {
            holder.mPinTuanStatusTv.setVisibility(View.VISIBLE);
        } else {
            holder.mPinTuanStatusTv.setVisibility(View.GONE);
        }


        holder.mDateTv.setText(MessageFormat.format("{0}课时", bean.getPeriod_total()));
        // Type 0 shows the live or recorded tag, where is_live 0 gives the recorded text and an
        // unselected tag, and any other value gives the live text and a selected tag. Every other
        // type shows the group tag instead.
        int bigType = bean.getType();
        //直播/录播
        if (bigType == 0) {
            int is_live = bean.getIs_live();
            holder.mIsLiveTv.setVisibility(View.VISIBLE);
            holder.mIsGroupTv.setVisibility(View.GONE);
            if (is_live == 0) {
                holder.mIsLiveTv.setSelected(false);
                holder.mIsLiveTv.setText("录播");
            } else {
                holder.mIsLiveTv.setSelected(true);
                holder.mIsLiveTv.setText("直播");
            }
        } else {
            //是否班组
            holder.mIsLiveTv.setVisibility(View.GONE);
            holder.mIsGroupTv.setVisibility(View.VISIBLE);
        }


        //判断是否是免费 、班组、收费类型
        if (bean.getIs_free() == 1) {
            //1、免费
            holder.mPriceTv.setText("免费");
            // A free course takes this branch even when is_group is 1. The text size is set in
            // pixels, so sp2px converts 14sp first. Bold and size are set each time because a
            // reused holder may still have the style from a paid row.
            holder.mPriceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.mPriceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(mContext, 14));

        } else if (is_group == 1) {
            //2、班组
            if (bean.getGroup() != null) {
                holder.mPriceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.mPriceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(mContext, 14));
                // The group price comes from the nested group course's discount price, not the
                // course's own, and is shown as "¥ " followed by the removeUnUseZero value.
                holder.mPriceTv.setText(MessageFormat.format("¥ {0}", PriceUtils.removeUnUseZero(bean.getGroup().getGroup_course().getDiscount_price())));
            } else {
                holder.mPriceTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Without group details, a group course falls back to the same normal-weight price
                // call used for paid courses.
                holder.mPriceTv.setText(PriceUtils.getPriceWithUnit(mContext, bean.getDiscount_price(), 15));
            }

        } else {
            //3、收费
            holder.mPriceTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // Setting normal weight undoes the bold a reused holder may keep from a free or group
            // row.
            holder.mPriceTv.setText(PriceUtils.getPriceWithUnit(mContext, bean.getDiscount_price(), 15));
        }

        holder.mCountTv.setText(MessageFormat.format("{0}人已购", bean.getBuy_count()));

        if (onItemClick != null) {
            // The lambda captures this row's bean, so a tap reports the course shown when the row
            // was bound.
            holder.itemView.setOnClickListener(v -> onItemClick.onItemClickListener(bean));
        }


        // Any positive is_new shows the badge. Hiding uses INVISIBLE, so the badge keeps its
        // space.
        if (bean.getIs_new() > 0) {
            holder.mIsNewTv.setVisibility(View.VISIBLE);
        } else {
            holder.mIsNewTv.setVisibility(View.INVISIBLE);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_course, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mCoverImg)
        RoundCornerImageView mCoverImg;

        @BindView(R.id.mTitleTv)
        TextView mTitleTv;
        @BindView(R.id.mDateTv)
        TextView mDateTv;
        @BindView(R.id.mCountTv)
        TextView mCountTv;
        @BindView(R.id.mPriceTv)
        TextView mPriceTv;
        @BindView(R.id.mSubTitleTv)
        TextView mSubTitleTv;
        @BindView(R.id.mPinTuanStatusTv)
        TextView mPinTuanStatusTv;
        @BindView(R.id.mLineView)
        View mLineView;
        @BindView(R.id.mIsNewTv)
        ImageView mIsNewTv;
        @BindView(R.id.mIsLiveTv)
        TextView mIsLiveTv;
        @BindView(R.id.mIsGroupTv)
        TextView mIsGroupTv;
        @BindView(R.id.mVipPriceTv)
        TextView mVipPriceTv;
        @BindView(R.id.mIsVip)
        TextView mIsVip;
        @BindView(R.id.vipLayout)
        LinearLayout vipLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Receives the full bean of the tapped course card.
     */
    public interface OnItemClick {
        void onItemClickListener(CourseInfoBean bean);
    }
}
