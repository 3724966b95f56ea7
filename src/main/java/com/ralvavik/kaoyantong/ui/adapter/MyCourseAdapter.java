/*
 * Lists MyCourseBean entries in a RecyclerView, one row per bean. setData appends to the adapter's
 * own list and clearData empties it. Each bind fills the row from the bean's course entity and
 * wires the click and long-click handlers. Both handlers forward to their listeners only while the
 * bean's expiry flag is 0, and otherwise show an expired-course toast.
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

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.OnItemClickListener;
import com.ralvavik.kaoyantong.base.OnItemLongClickListener;
import com.ralvavik.kaoyantong.bean.MyCourseBean;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.utils.ToastUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class MyCourseAdapter extends RecyclerView.Adapter<MyCourseAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The adapter owns this list. Incoming lists have their elements added to it, so the caller's
     * list object is never kept.
     */
    private List<MyCourseBean> mData = new ArrayList<>();
    private OnItemClickListener<MyCourseBean> onItemClickListener;

    private OnItemLongClickListener<MyCourseBean> onItemLongClickListener;

    public MyCourseAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(this.mContext);
    }

    /**
     * Appends rather than replaces, so call clearData first to show a fresh list.
     */
    public void setData(List<MyCourseBean> list) {
        this.mData.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<MyCourseBean> onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<MyCourseBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_course_my_course, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyCourseBean bean = mData.get(position);
        MyCourseBean.CourseEntity mCourse = bean.getCourse();
        // A row whose course is null gets no image, text or listeners here.
        if (mCourse != null) {
            GlideUtils.loadImageView(mContext, holder.mCoverImg, mCourse.getCourse_image());
            holder.mCourseNameTv.setText(mCourse.getCourse_name());
            holder.mSubTitleTv.setText(mCourse.getIntroduce());
            // When is_live is 0 the row shows progress as finished lessons over total lessons, so
            // 3 and 20 fill the pattern as 3/20. Any other value shows only the total period
            // count.
            if (mCourse.getIs_live() == 0) {
                holder.mEvolveTv.setText(MessageFormat.format("已学{0}/{1}课程", mCourse.getOver_lesson(), mCourse.getPeriod_total()));
            } else {
                holder.mEvolveTv.setText(MessageFormat.format("{0}课时", mCourse.getPeriod_total()));
            }
            // If the count is numeric, MessageFormat groups it by the default locale, so 1200 may
            // appear as 1,200.
            holder.mBuyCountTv.setText(MessageFormat.format("{0}人已购", mCourse.getBuy_count()));

            // Read once so both handlers test the value seen at bind time.
            final int isExpire = bean.getIs_expire();

            // Listeners are attached only if they were registered before the row is bound. Setting
            // one later affects a row only at its next bind.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    if (isExpire == 0) {
                        onItemClickListener.onItemClick(bean, position);
                    } else {
                        ToastUtils.showToast("课程已过期");
                    }
                });
            }

            if (onItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> {
                    if (isExpire == 0) {
                        onItemLongClickListener.onItemLongClick(bean, position);
                    } else {
                        ToastUtils.showToast("课程已过期");
                    }

                    // Returning true consumes the long press, so the normal click does not also
                    // fire.
                    return true;
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mCoverImg)
        ImageView mCoverImg;
        @BindView(R.id.mCourseNameTv)
        TextView mCourseNameTv;
        @BindView(R.id.mEvolveTv)
        TextView mEvolveTv;
        @BindView(R.id.mBuyCountTv)
        TextView mBuyCountTv;
        @BindView(R.id.mSubTitleTv)
        TextView mSubTitleTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
