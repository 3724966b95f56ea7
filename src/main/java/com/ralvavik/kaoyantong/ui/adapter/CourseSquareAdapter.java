/*
 * Shows courses in a RecyclerView, one row per CourseInfoBean, optionally followed by a single
 * footer row. Callers feed data through setData, which appends, and clearData, which empties;
 * completeAll switches the footer off. getItemCount and getItemViewType together decide whether
 * the footer exists and where it sits. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills only course rows with cover, titles, tags, price and buyer count. Row
 * taps go to the listener from setOnItemClick, which must be set before rows are bound to take
 * effect.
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
import com.ralvavik.kaoyantong.base.OnItemClickListener;
import com.ralvavik.kaoyantong.bean.CourseInfoBean;
import com.ralvavik.kaoyantong.utils.DensityUtils;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.utils.PriceUtils;
import com.ralvavik.kaoyantong.view.FootViewHolder;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class CourseSquareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<CourseInfoBean> mData;
    /**
     * When false and at least ten courses are loaded, one footer row follows the content;
     * completeAll sets it true.
     */
    private boolean isAll;
    private LayoutInflater mInflater;
    /**
     * View type values; any position at or past the content count maps to TYPE_FOOTER.
     */
    private static final int CONTENT = 1;
    private static final int TYPE_FOOTER = 3;
    private OnItemClickListener<CourseInfoBean> onItemClick;

    public CourseSquareAdapter(Context mContext, boolean isAll) {
        this.mContext = mContext;
        this.mData = new ArrayList<>();
        this.mInflater = LayoutInflater.from(mContext);
        this.isAll = isAll;
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Number of course rows, not counting any footer.
     */
    public int getContent() {
        return mData.size();
    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing at all, not even a footer.
        if (getContent() == 0) {
            return 0;
        }
        // Example: 12 courses with isAll false give 13 positions, with position 12 as the footer.
        // 8 courses give 8 positions and no footer, whatever isAll is.
        if (getContent() >= 10 && !isAll) {
            return getContent() + 1;
        }
        return getContent();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getContent()) {
            return CONTENT;
        } else {
            return TYPE_FOOTER;
        }
    }

    /**
     * 填充 item View, 显示数据
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Footer holders fall through untouched.
        if (holder instanceof CourseSquareAdapter.ContentViewHolder) {
            final CourseSquareAdapter.ContentViewHolder viewHolder = (CourseSquareAdapter.ContentViewHolder) holder;
            // The divider under a row is hidden only at the adapter's last position. With 5
            // courses and no footer, position 4 hides it and positions 0 to 3 show it. Both
            // branches set visibility because holders are recycled.
            if (position == getItemCount() - 1) {
                if (viewHolder.mLineView.getVisibility() != View.GONE) {
                    viewHolder.mLineView.setVisibility(View.GONE);
                }
            } else {
                if (viewHolder.mLineView.getVisibility() != View.VISIBLE) {
                    viewHolder.mLineView.setVisibility(View.VISIBLE);
                }
            }
            // position is below getContent() here, since only content positions get a
            // ContentViewHolder.
            final CourseInfoBean bean = mData.get(position);
            GlideUtils.loadImageView(mContext, viewHolder.mCoverImg, bean.getCourse_image());
            viewHolder.mTitleTv.setText(bean.getCourse_name());
            viewHolder.mSubTitleTv.setText(bean.getRemark());

            int isGroup = bean.getIs_group(); //是否是拼团，0>否;1>是
            // isGroup also decides the price shown further down.
            if (isGroup == 1) {
                viewHolder.mPinTuanStatusTv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mPinTuanStatusTv.setVisibility(View.GONE);

            }
            // MessageFormat applies locale number grouping to numeric arguments, so a value of
            // 1200 renders as "1,200课时". The same applies to the buyer count below.
            viewHolder.mDateTv.setText(MessageFormat.format("{0}课时", bean.getPeriod_total()));
            // The VIP block appears only when is_vip is 1. Its price passes through
            // PriceUtils.removeUnUseZero before the "¥ " prefix is added.
            if (bean.getIs_vip() == 1) {
                viewHolder.vipLayout.setVisibility(View.VISIBLE);
                viewHolder.mVipPriceTv.setText(MessageFormat.format("¥ {0}", PriceUtils.removeUnUseZero(bean.getMembership_price())));
            } else {
                viewHolder.vipLayout.setVisibility(View.GONE);
            }
            // type 0 shows the live/recorded tag and hides the group tag; any other type does the
            // reverse. The tag's selected state is true for live rows and false for recorded ones.
            if (bean.getType() == 0) {
                int isLive = bean.getIs_live();//直播or录播    0.录播 1.直播
                viewHolder.mIsLiveTv.setVisibility(View.VISIBLE);
                viewHolder.mIsGroupTv.setVisibility(View.GONE);
                if (isLive == 0) {
                    viewHolder.mIsLiveTv.setSelected(false);
                    viewHolder.mIsLiveTv.setText("录播");
                } else {
                    viewHolder.mIsLiveTv.setSelected(true);
                    viewHolder.mIsLiveTv.setText("直播");
                }
            } else {
                viewHolder.mIsLiveTv.setVisibility(View.GONE);
                viewHolder.mIsGroupTv.setVisibility(View.VISIBLE);
            }
            // Price precedence: a free course shows "免费" in bold at 14sp. Otherwise, a group
            // course with a non-null group object shows that group course's discount price in bold
            // at 14sp. Every other case passes the plain discount price to
            // PriceUtils.getPriceWithUnit with 15 as the last argument. Every branch sets the
            // typeface, because holders are recycled.
            if (bean.getIs_free() == 1) {
                viewHolder.mPriceTv.setText("免费");
                viewHolder.mPriceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewHolder.mPriceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(mContext, 14));
            } else {
                if (isGroup == 1) {
                    // A group course whose group object is null falls back to the ordinary price
                    // display.
                    if (bean.getGroup() != null) {
                        viewHolder.mPriceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        viewHolder.mPriceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(mContext, 14));
                        viewHolder.mPriceTv.setText(MessageFormat.format("¥ {0}", PriceUtils.removeUnUseZero(bean.getGroup().getGroup_course().getDiscount_price())));
                    } else {
                        viewHolder.mPriceTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        viewHolder.mPriceTv.setText(PriceUtils.getPriceWithUnit(mContext, bean.getDiscount_price(), 15));
                    }
                } else {
                    viewHolder.mPriceTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    viewHolder.mPriceTv.setText(PriceUtils.getPriceWithUnit(mContext, bean.getDiscount_price(), 15));
                }
            }

            viewHolder.mCountTv.setText(MessageFormat.format("{0}人已购", bean.getBuy_count()));

            // The lambda captures this bind's bean and position. With no listener set, no click
            // handler is attached here.
            if (onItemClick != null) {
                viewHolder.itemView.setOnClickListener(view -> onItemClick.onItemClick(bean, position));
            }

            //0不显示 1显示
            if (bean.getIs_new() > 0) {
                viewHolder.mIsNewTv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mIsNewTv.setVisibility(View.INVISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        // Only TYPE_FOOTER gets the footer layout; every other type value gets a course row.
        if (viewType == TYPE_FOOTER) {
            view = mInflater.inflate(R.layout.item_foot, parent, false);
            viewHolder = new FootViewHolder(view);
        } else {
            view = mInflater.inflate(R.layout.item_course, parent, false);
            viewHolder = new CourseSquareAdapter.ContentViewHolder(view);
        }
        return viewHolder;
    }

    public void setData(List<CourseInfoBean> data) {
        // Appends to what is already held; call clearData first to replace the list.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClickListener<CourseInfoBean> onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Drops the footer position, because getItemCount then returns just the content count.
     */
    public void completeAll() {
        isAll = true;
        notifyDataSetChanged();
    }

    /**
     * 数据 ViewHolder
     */
    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mCoverImg)
        RoundCornerImageView mCoverImg;
        @BindView(R.id.mTitleTv)
        TextView mTitleTv;
        @BindView(R.id.mDateTv)
        TextView mDateTv;
        @BindView(R.id.mCountTv)
        TextView mCountTv;
        @BindView(R.id.mPriceTv)
        TextView mPriceTv;//普通价格
        @BindView(R.id.mSubTitleTv)
        TextView mSubTitleTv;
        @BindView(R.id.mPinTuanStatusTv)
        TextView mPinTuanStatusTv;//拼团中
        @BindView(R.id.mLineView)
        View mLineView;
        @BindView(R.id.mIsNewTv)
        ImageView mIsNewTv;
        @BindView(R.id.mIsLiveTv)
        TextView mIsLiveTv;//直播/录播
        @BindView(R.id.mIsGroupTv)
        TextView mIsGroupTv;
        @BindView(R.id.mIsVip)
        TextView mIsVip;
        @BindView(R.id.mVipPriceTv)
        TextView mVipPriceTv;//vip价格

        @BindView(R.id.vipLayout)
        LinearLayout vipLayout;

        public ContentViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
