/*
 * Shows courses related to an answer sheet as a RecyclerView list. Items are appended with setData
 * and removed with clearData. Each bind fills cover, title, introduction, creation time, price and
 * buyer count, hides the divider on the last row and shows a new badge when the course is flagged.
 * A row click passes the course bean, without its position, to the OnItemClick callback.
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
import com.ralvavik.kaoyantong.bean.AnswerSheetBean;
import com.ralvavik.kaoyantong.utils.DateTimeUtils;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.utils.PriceUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows use the item_lu_bo_course_list layout, one per course bean in mData.
 */
public class RelevantCourseAdapter extends RecyclerView.Adapter<RelevantCourseAdapter.ViewHolder> {

    private Context mContext;
    private List<AnswerSheetBean.CourseBean> mData;
    private LayoutInflater mInflater;
    private OnItemClick onItemClick;

    public RelevantCourseAdapter(Context mContext) {
        this.mContext = mContext;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the same count as getItemCount.
     */
    public int getContent() {
        return mData.size();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Appends to the existing list, so a refresh needs clearData first.
     */
    public void setData(List<AnswerSheetBean.CourseBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_lu_bo_course_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        AnswerSheetBean.CourseBean dataDTO = mData.get(position);

        // The callback is read when the row is bound, so a callback set later reaches only rows
        // bound afterwards.
        if (onItemClick != null) {
            holder.itemView.setOnClickListener(view -> onItemClick.onItemClickListener(dataDTO));
        }

        // GONE removes the last row's divider and its space, while earlier rows show it. Checking
        // the current visibility first skips a redundant set call.
        if (position == getItemCount() - 1) {

            if (holder.mLineView.getVisibility() != View.GONE) {
                holder.mLineView.setVisibility(View.GONE);
            }

        } else {
            if (holder.mLineView.getVisibility() != View.VISIBLE) {
                holder.mLineView.setVisibility(View.VISIBLE);
            }
        }

        // Any is_new value above zero shows the badge. Zero or a negative value hides it with
        // INVISIBLE, which keeps its space.
        if (dataDTO.getIs_new() > 0) {
            holder.mIsNewTv.setVisibility(View.VISIBLE);
        } else {
            holder.mIsNewTv.setVisibility(View.INVISIBLE);
        }

        GlideUtils.loadImageView(mContext, holder.mCoverImg, dataDTO.getCourse_image());
        holder.mTitleTv.setText(dataDTO.getCourse_name());
        holder.mSubTitleTv.setText(dataDTO.getIntroduce());

        holder.mDateTv.setText(DateTimeUtils.getTime(dataDTO.getCreated_at(), DateTimeUtils.DATE_FORMAT_Y_M_D_H_M));

        String priceTv;
        String countTv;

        // Free courses (is_free 1) show 免费 with an N人报名 count. Paid ones show ¥ plus the discount
        // price after PriceUtils.removeUnUseZero, with an N人已购 count.
        if (dataDTO.getIs_free() == 1) {
            priceTv = "免费";
            countTv = MessageFormat.format("{0}人报名", dataDTO.getBuy_count());
        } else {
            priceTv = MessageFormat.format("¥{0}", PriceUtils.removeUnUseZero(dataDTO.getDiscount_price()));
            countTv = MessageFormat.format("{0}人已购", dataDTO.getBuy_count());
        }

        holder.mPriceTv.setText(priceTv);
        holder.mCountTv.setText(countTv);

    }

    /**
     * Click callback that receives only the tapped course bean.
     */
    public interface OnItemClick {
        void onItemClickListener(AnswerSheetBean.CourseBean item);
    }

    /**
     * ButterKnife.bind fills the annotated fields from the inflated item, so every id must exist
     * in the layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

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
