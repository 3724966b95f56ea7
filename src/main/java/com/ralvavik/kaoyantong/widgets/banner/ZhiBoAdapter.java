/*
 * Lists live-course entries in a RecyclerView, inflating one item layout per row and letting
 * ZhiBoHolder find its views by id. The list only grows through setData, which appends and
 * notifies the inserted range, while clearData empties it. onBindViewHolder fills the cover,
 * title, subtitle, price, sign-up count, live status and start time from each RecentLiveBean and
 * its course. A click listener set before binding receives the row's bean and position.
 */
package com.ralvavik.kaoyantong.widgets.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.OnItemClickListener;
import com.ralvavik.kaoyantong.bean.RecentLiveBean;
import com.ralvavik.kaoyantong.utils.DateTimeUtils;
import com.ralvavik.kaoyantong.utils.GlideEngine;
import com.ralvavik.kaoyantong.widgets.CircleImageView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class ZhiBoAdapter extends RecyclerView.Adapter<ZhiBoAdapter.ZhiBoHolder> {
    private LayoutInflater mInflater;
    /**
     * Starts empty and belongs to this adapter; callers' items are copied in with addAll, and
     * their lists are never kept.
     */
    private List<RecentLiveBean> mData;
    private Context mContext;
    private OnItemClickListener<RecentLiveBean> onItemClickListener;

    public ZhiBoAdapter(Context mContext) {
        this.mContext = mContext;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    public void clearData(){
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Appends rather than replaces: with 10 rows and 5 new items it reports 5 rows inserted at
     * position 10, so earlier rows are not rebound.
     */
    public void setData(List<RecentLiveBean> data) {
        //更新数据
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * Only rows bound after this call get the handler, since it is attached during binding.
     */
    public void setOnItemClickListener(OnItemClickListener<RecentLiveBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ZhiBoHolder holder, int position) {
        RecentLiveBean liveBean = mData.get(position);

        RecentLiveBean.CourseBean course = liveBean.getCourse();
        // Without a course, every course-based field is blanked and any pending cover load is
        // cleared, so a reused row does not keep the previous item's content.
        if(course!=null){
            // Uses the live cover, falling back to the course image only when the live cover is an
            // empty string.
            if(course.getLive_cover().isEmpty()){
                GlideEngine.createGlideEngine().loadImage(mContext,course.getCourse_image(),holder.mCoverImg);
            }else{
                GlideEngine.createGlideEngine().loadImage(mContext,course.getLive_cover(),holder.mCoverImg);
            }

            holder.mTitleTv.setText(course.getCourse_name());
            holder.mSubTitleTv.setText(course.getRemark());

            // is_free equal to 1 shows the free label; any other value shows the discount price
            // after a yuan sign, so 99 becomes ¥99.
            if(course.getIs_free()==1){
                //是否为免费
                holder.mPriceTv.setText("免费");
            }else{
                holder.mPriceTv.setText(MessageFormat.format("¥{0}",course.getDiscount_price()));
            }

            int buy_count = course.getBuy_count();
            // MessageFormat formats the int as a number, so a count of 1200 may show a grouping
            // separator, such as 1,200, depending on locale.
            holder.mNumTv.setText(MessageFormat.format("{0}人已报名",buy_count));
        }else{
            Glide.with(mContext).clear(holder.mCoverImg);
            holder.mTitleTv.setText("");
            holder.mSubTitleTv.setText("");
            holder.mPriceTv.setText("");
            holder.mNumTv.setText("");
        }

        // Status 1 shows the live label with the view enabled; any other status shows the upcoming
        // label with the view disabled.
        if(liveBean.getStatus()==1){
            holder.mStatusTv.setText("直播中");
            holder.mStatusTv.setEnabled(true);
        }else{
            holder.mStatusTv.setText("待直播");
            holder.mStatusTv.setEnabled(false);
        }

        // Runs for every row, with or without a course: start_time is parsed to milliseconds, then
        // reformatted with DATE_FORMAT_Y_M_D_H_M.
        String time = DateTimeUtils.getTime(DateTimeUtils.getTimeInMillis(liveBean.getStart_time()), DateTimeUtils.DATE_FORMAT_Y_M_D_H_M);
        holder.mDateTv.setText(MessageFormat.format("{0}",time));

        // The lambda captures this bind's position. With no listener set, a reused row keeps any
        // handler attached on an earlier bind.
        if(onItemClickListener!=null){
            holder.itemView.setOnClickListener(view -> onItemClickListener.onItemClick(liveBean,position));
        }
    }

    @NonNull
    @Override
    public ZhiBoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes the parent for layout params but does not attach, because RecyclerView attaches
        // rows itself.
        ZhiBoHolder holder = new ZhiBoHolder(mInflater.inflate(R.layout.layout_home_banner_custom_view, parent, false));
        return holder;
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter;
     * ButterKnife.bind fills the annotated fields in the constructor.
     */
    public class ZhiBoHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.mCoverImg)
        CircleImageView mCoverImg; //封面

        @BindView(R.id.mStatusTv)
        TextView mStatusTv; //直播状态

        @BindView(R.id.mTitleTv)
        TextView mTitleTv; //直播标题

        @BindView(R.id.mSubTitleTv)
        TextView mSubTitleTv; //直播描述

        @BindView(R.id.mDateTv)
        TextView mDateTv;

        @BindView(R.id.mPriceTv)
        TextView mPriceTv; //课程价格

        @BindView(R.id.mNumTv)
        TextView mNumTv; //课程报名学员

        public ZhiBoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
