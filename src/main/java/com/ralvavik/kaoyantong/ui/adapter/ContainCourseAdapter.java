/*
 * Lists courses, where each ContainCourseBean holds one course object returned by getCourses. A
 * row shows that course's cover, name, start time, discounted price prefixed with ¥, and buyer
 * count. setData appends and clearData empties the list, each followed by a full redraw. A click
 * hands only the course id to an OnItemClick callback defined here.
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

import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.bean.ContainCourseBean;
import com.ralvavik.kaoyantong.utils.GlideUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class ContainCourseAdapter extends RecyclerView.Adapter<ContainCourseAdapter.ViewHolder> {
    private List<ContainCourseBean> mData;
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClick onItemClick;

    public ContainCourseAdapter(Context context) {
        this.mContext = context;
        this.mData = new ArrayList<>();
        this.mInflater = LayoutInflater.from(mContext);
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<ContainCourseBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClick listener) {
        this.onItemClick = listener;
    }

    /**
     * The callback receives the course id itself rather than the row position.
     */
    public interface OnItemClick {
        void onItemClickListener(int courseId);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final ContainCourseBean bean = mData.get(i);
        // A bean with no course leaves every view in the row untouched and attaches no click
        // handler.
        if (bean.getCourses() != null) {
            GlideUtils.loadImageView(mContext, viewHolder.mCoverImg, bean.getCourses().getCourse_image());
            viewHolder.mTitleTv.setText(bean.getCourses().getCourse_name());
            viewHolder.mDateTv.setText(bean.getCourses().getStart_time());
            // MessageFormat fills {0} with the value; a Number is formatted with the default
            // locale's grouping, so 1999 shows as ¥1,999 in an English locale.
            viewHolder.mPriceTv.setText(MessageFormat.format("¥{0}", bean.getCourses().getDiscount_price()));
            // With a buy count of 12 the text reads 12人已购.
            viewHolder.mCountTv.setText(MessageFormat.format("{0}人已购", bean.getCourses().getBuy_count()));
            // The listener is checked at bind time, so setOnItemClick must run before rows are
            // bound for their clicks to be handled.
            if (onItemClick != null) {
                viewHolder.itemView.setOnClickListener(view -> onItemClick.onItemClickListener(bean.getCourses().getId()));
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(mInflater.inflate(R.layout.item_contain_course_list, viewGroup, false));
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
