/*
 * Lists recorded courses in a RecyclerView, one row per CourseInfoBean. setData appends beans and
 * clearData empties the list; both redraw every row. onBindViewHolder fills a recycled holder from
 * the bean at its position. It hides the divider on the last row, shows a group badge, and picks a
 * price and a count text from the free and group flags. It also toggles a "new" icon and attaches
 * the item click listener if one was set. Since holders are reused, every visibility is set in
 * both directions on each bind.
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

public class LuBoCourseListAdapter extends RecyclerView.Adapter<LuBoCourseListAdapter.ViewHolder> {

    private Context mContext;
    private List<CourseInfoBean> mData;
    private LayoutInflater mInflater;
    /**
     * Read during each bind, so it must be set before rows are bound for them to respond to
     * clicks.
     */
    private OnItemClick onItemClick;

    public LuBoCourseListAdapter(Context context){
        mContext = context;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Call before setData to replace the rows, because setData only appends.
     */
    public void clearData(){
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Appends to the current rows; with 10 rows shown, adding 5 gives 15, and all 15 are rebound.
     */
    public void setData(List<CourseInfoBean> data){
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the last row hides its divider. The else branch restores it, because a recycled
        // holder may have been the last row before. After setData appends, the old last row is
        // rebound and gets its divider back.
        if (position == getItemCount() -1 ){
            if (holder.mLineView.getVisibility() != View.GONE){
                holder.mLineView.setVisibility(View.GONE);
            }
        }else {
            if (holder.mLineView.getVisibility() != View.VISIBLE){
                holder.mLineView.setVisibility(View.VISIBLE);
            }
        }
        CourseInfoBean courseInfoBean = mData.get(position);
        GlideUtils.loadImageView(mContext,holder.mCoverImg,courseInfoBean.getCourse_image());
        holder.mTitleTv.setText(courseInfoBean.getCourse_name());
        holder.mSubTitleTv.setText(courseInfoBean.getRemark());
        // The group flag is read once and used both for the badge and for choosing the price
        // below.
        int isGroup = courseInfoBean.getIs_group();
        if (isGroup == 1){
            holder.mPinTuanStatusTv.setVisibility(View.VISIBLE);
        }else {
            holder.mPinTuanStatusTv.setVisibility(View.GONE);
        }
        holder.mDateTv.setText(MessageFormat.format("{0}课时", courseInfoBean.getPeriod_total()));
        // A free course shows the free label and a sign-up count; a paid course shows a price and
        // a bought count.
        if (courseInfoBean.getIs_free() == 1){
            holder.mPriceTv.setText("免费");
            holder.mCountTv.setText(MessageFormat.format("{0}人报名", courseInfoBean.getBuy_count()));
        }else{
            if (isGroup == 1){
                // For a group course with group data, the price comes from the group's course;
                // without it, the course's own discount price is used, the same as for a non-group
                // course.
                if (courseInfoBean.getGroup() != null){
                    holder.mPriceTv.setText(MessageFormat.format("¥{0}", PriceUtils.removeUnUseZero(courseInfoBean.getGroup().getGroup_course().getDiscount_price())));
                }else {
                    holder.mPriceTv.setText(MessageFormat.format("¥{0}", PriceUtils.removeUnUseZero(courseInfoBean.getDiscount_price())));
                }
                holder.mCountTv.setText(MessageFormat.format("{0}人已购", courseInfoBean.getBuy_count()));
            }else {
                holder.mPriceTv.setText(MessageFormat.format("¥{0}", PriceUtils.removeUnUseZero(courseInfoBean.getDiscount_price())));
                holder.mCountTv.setText(MessageFormat.format("{0}人已购", courseInfoBean.getBuy_count()));
            }

        }

        if (onItemClick != null){
            // The lambda captures the bean of this bind, so a click reports the course that the
            // row currently shows.
            holder.itemView.setOnClickListener(v -> onItemClick.onItemClickListener(courseInfoBean));

        }

        // Any is_new above 0 shows the icon. Otherwise it becomes INVISIBLE rather than GONE, so
        // it still takes up its space in the row.
        if (courseInfoBean.getIs_new() > 0){
            holder.mIsNewTv.setVisibility(View.VISIBLE);
        }else{
            holder.mIsNewTv.setVisibility(View.INVISIBLE);
        }


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        return new ViewHolder(mInflater.inflate(R.layout.item_lu_bo_course_list, parent, false));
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

        public ViewHolder(@NonNull View view) {
            super(view);
            // Fills the nine @BindView fields from view through the generated binding class.
            ButterKnife.bind(this, view);
        }
    }


    public interface OnItemClick{
        void onItemClickListener(CourseInfoBean courseInfoBean);
    }
}
