/*
 * Shows a list of live lessons as a timeline in a RecyclerView. Callers fill it through setData,
 * which appends, or empty it with clearData. Each bind draws the connector lines by position,
 * fills cover, title, price and sign-up count from the lesson's course, and writes the start date
 * and time. A click on a row is passed to the listener with the bean and its position.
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
import com.ralvavik.kaoyantong.bean.RecentLiveBean;
import com.ralvavik.kaoyantong.utils.DateTimeUtils;
import com.ralvavik.kaoyantong.utils.GlideEngine;
import com.ralvavik.kaoyantong.widgets.CircleImageView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 最近直播
 */
public class RecentlyLiveTelecastAdapter extends RecyclerView.Adapter<RecentlyLiveTelecastAdapter.ViewHolder> {

    private Context mContext;
    private List<RecentLiveBean> mData;
    private LayoutInflater mInflater;
    private OnItemClickListener<RecentLiveBean> onItemClickListener;

    public RecentlyLiveTelecastAdapter(Context mContext) {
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
     * Appends rather than replaces, so a refresh must call clearData first or rows are duplicated.
     */
    public void setData(List<RecentLiveBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<RecentLiveBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_recently_live_telecast, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The connector above the first row and the one below the last row are hidden with
        // INVISIBLE, which keeps their space. A single-item list hides both.
        if (position == 0) {
            holder.topLine.setVisibility(View.INVISIBLE);
        } else {
            holder.topLine.setVisibility(View.VISIBLE);
        }

        if (position == getItemCount() - 1) {
            holder.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }

        RecentLiveBean recentLiveBean = mData.get(position);
        RecentLiveBean.CourseBean course = recentLiveBean.getCourse();
        if (course != null) {

            // The live cover is preferred, and an empty one falls back to the course image.
            if (course.getLive_cover().isEmpty()) {
                GlideEngine.createGlideEngine().loadImage(mContext, course.getCourse_image(), holder.mCoverImg);
            } else {
                GlideEngine.createGlideEngine().loadImage(mContext, course.getLive_cover(), holder.mCoverImg);
            }

            holder.mTitleTv.setText(course.getCourse_name());
            holder.mSubTitleTv.setText(course.getRemark());

            if (course.getIs_free() == 1) {
                holder.mPriceTv.setText("免费");
            } else {
                holder.mPriceTv.setText(MessageFormat.format("¥{0}", course.getDiscount_price()));
            }

            // MessageFormat renders the int with the locale's grouping, so 1500 becomes 1,500人已报名
            // in a locale that groups digits with commas.
            int buy_count = course.getBuy_count();
            holder.mNumTv.setText(MessageFormat.format("{0}人已报名", buy_count));

        }

        // The date string is compared as text with today's date, so a match depends on
        // getTodayDate producing the same pattern as DATE_FORMAT_DATE.
        long timeInMillis = DateTimeUtils.getTimeInMillis(recentLiveBean.getStart_time());
        String todayDate = DateTimeUtils.getTodayDate();
        String date = DateTimeUtils.getTime(timeInMillis, DateTimeUtils.DATE_FORMAT_DATE);
        String time = DateTimeUtils.getTime(timeInMillis, DateTimeUtils.HH_MM);

        // Today's rows show 今天 above the HH_MM time, and other rows show the formatted date above
        // it.
        if (todayDate.equals(date)) {
            holder.mDateTv.setText(MessageFormat.format("{0}\n{1}", "今天", time));
        } else {
            holder.mDateTv.setText(MessageFormat.format("{0}\n{1}", date, time));
        }

        // The listener is read when the row is bound, and the captured position is the bind-time
        // one, so a listener set later reaches only rows bound afterwards.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                onItemClickListener.onItemClick(recentLiveBean, position);
            });
        }

    }

    /**
     * ButterKnife.bind fills the annotated fields from the item view, so each id must exist in
     * item_recently_live_telecast.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mDateTv)
        TextView mDateTv;
        @BindView(R.id.topLine)
        View topLine;
        @BindView(R.id.mCoverImg)
        CircleImageView mCoverImg;
        @BindView(R.id.bottomLine)
        View bottomLine;
        @BindView(R.id.mTitleTv)
        TextView mTitleTv;
        @BindView(R.id.mSubTitleTv)
        TextView mSubTitleTv;
        @BindView(R.id.mNumTv)
        TextView mNumTv;
        @BindView(R.id.mPriceTv)
        TextView mPriceTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
