/*
 * Fills a RecyclerView with course rows, one per CourseInfoBean held in the adapter's own list.
 * Callers append items with setData or empty the list with clearData, and both refresh every row.
 * onCreateViewHolder inflates the row layout, and the ViewHolder binds its views through
 * ButterKnife. onBindViewHolder then fills each row: the divider, cover, title and subtitle, a
 * session count or start time, a price and count chosen by the free and group flags, the group and
 * new badges, and a click callback that hands the row's bean to the registered listener.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.bean.CourseInfoBean;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.utils.PriceUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class ZhiBoCourseListAdapter extends RecyclerView.Adapter<ZhiBoCourseListAdapter.ViewHolder> {
    /**
     * Owned by the adapter. setData adds the caller's elements to this list instead of keeping the
     * caller's list.
     */
    private List<CourseInfoBean> mData;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Stays null until setOnItemClick is called. Rows bound before then get no click listener from
     * this adapter.
     */
    private OnItemClick onItemClick;

    public ZhiBoCourseListAdapter(Context context) {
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
     * Appends rather than replaces, so a full reload needs clearData first or the rows appear
     * twice. Passing null makes addAll throw a NullPointerException.
     */
    public void setData(List<CourseInfoBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClick itemClick) {
        this.onItemClick = itemClick;
    }

    public interface OnItemClick {
        void onItemClickListener(CourseInfoBean data);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent supplies
        // only the layout params.
        return new ViewHolder(mInflater.inflate(R.layout.item_zhi_bo_course_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 最后一项隐藏分割线
        if (position == getItemCount() - 1) {
            // Holders are recycled, so the divider is set in both branches. With 5 items, position
            // 4 hides it and positions 0 to 3 show it. Because setData refreshes every row, the
            // previous last row shows its divider again.
            if (holder.mLineView.getVisibility() != View.GONE) {
                holder.mLineView.setVisibility(View.GONE);
            }
        } else {
            if (holder.mLineView.getVisibility() != View.VISIBLE) {
                holder.mLineView.setVisibility(View.VISIBLE);
            }
        }
        CourseInfoBean data = mData.get(position);
        GlideUtils.loadImageView(mContext, holder.mCoverImg, data.getCourse_image());
        holder.mTitleTv.setText(data.getCourse_name());
        holder.mSubTitleTv.setText(data.getRemark());
        int is_group = data.getIs_group();
        if (is_group == 1) {
            holder.mPinTuanStatusTv.setVisibility(View.VISIBLE);
        } else {
            holder.mPinTuanStatusTv.setVisibility(View.GONE);
        }
        // When is_live is 0, the row shows the period total, for example "12课时". Otherwise it
        // shows the start time string unchanged. If the period total is a number, MessageFormat
        // applies locale grouping, so 1234 may appear as 1,234.
        if (data.getIs_live() == 0) {
            holder.mDateTv.setText(MessageFormat.format("{0}课时", data.getPeriod_total()));
        } else {
            holder.mDateTv.setText(data.getStart_time());
        }
        // 是否免费
        if (data.getIs_free() == 1) {//免费
            holder.mPriceTv.setText("免费");
            holder.mCountTv.setText(MessageFormat.format("{0}人报名", data.getBuy_count()));
        } else {
            if (is_group == 1) {//拼团
                // Group data can be absent even when is_group is 1. In that case the course's own
                // discount price is shown instead of the group price.
                if (data.getGroup() != null) {
                    holder.mPriceTv.setText(MessageFormat.format("¥{0}", PriceUtils.removeUnUseZero(data.getGroup().getGroup_course().getDiscount_price())));
                } else {
                    holder.mPriceTv.setText(MessageFormat.format("¥{0}", PriceUtils.removeUnUseZero(data.getDiscount_price())));
                }
                holder.mCountTv.setText(MessageFormat.format("{0}人已购", data.getBuy_count()));
            } else {//正常售卖
                holder.mPriceTv.setText(MessageFormat.format("¥{0}", PriceUtils.removeUnUseZero(data.getDiscount_price())));
                holder.mCountTv.setText(MessageFormat.format("{0}人已购", data.getBuy_count()));
            }
        }
        if (onItemClick != null) {
            // The lambda captures this row's bean, so each bind replaces the holder's listener
            // with one for the current item.
            holder.itemView.setOnClickListener(v -> onItemClick.onItemClickListener(data));
        }
        // 是否新品
        if (data.getIs_new() > 0) {
            // Any is_new value above zero shows the badge.
            holder.mIsNewTv.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the rest of the row does not
            // move when the badge is hidden.
            holder.mIsNewTv.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * The fields are package-private so that the binding class can assign them when
     * ButterKnife.bind runs in the constructor.
     */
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
