/*
 * Lists the user's enrolled courses in a RecyclerView, one row per MyCourseBean. setData appends
 * and clearData empties the list; both rebind every row. onBindViewHolder fills a row from the
 * bean's nested course: cover, name and a progress text. It also wires the start-study button, the
 * lesson-top button and a long press to the listeners set beforehand. Listeners are read at bind
 * time, so they must be set before rows are bound.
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
import com.ralvavik.kaoyantong.bean.MyCourseBean;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.widgets.CircleImageView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class MasterLessonAdapter extends RecyclerView.Adapter<MasterLessonAdapter.ViewHolder> {

    /**
     * Created when the adapter is, so getItemCount returns 0 before any setData call.
     */
    private List<MyCourseBean> mData = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public MasterLessonAdapter(Context context){
        mContext = context;
        mInflater = LayoutInflater.from(context);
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
     * Appends, so with 4 rows shown, adding 2 gives 6; call clearData first to replace the rows.
     */
    public void setData(List<MyCourseBean> data){
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyCourseBean myCourseBean = mData.get(position);
        // When the bean has no course, nothing in the row is set, including text, image, progress
        // and listeners.
        if (myCourseBean.getCourse() != null){
            GlideUtils.loadImageView(mContext,holder.mCoverImg,myCourseBean.getCourse().getCourse_image());
            holder.mCourseNameTv.setText(myCourseBean.getCourse().getCourse_name());
            if (onItemClickListener != null){
                // The button reports the bean and the position captured at this bind. The
                // lesson-top button reports the bean's own id, not the id of its nested course.
                holder.mStartStudyBtn.setOnClickListener((v)-> onItemClickListener.onItemClick(myCourseBean,position));
                holder.mLessonTopTv.setOnClickListener((v)-> onItemClickListener.onLessonTopClick(myCourseBean.getId()));
            }
            if (onItemLongClickListener != null){
                // Returning true consumes the long press, so no ordinary click follows it.
                holder.itemView.setOnLongClickListener(v -> {
                    onItemLongClickListener.onItemLongClick(myCourseBean,position);
                    return true;
                });

            }
            // Fills completed lessons and total periods, for example 3 of 10 gives "已学习3/10课程".
            holder.mEvolveTv.setText(MessageFormat.format("已学习{0}/{1}课程", myCourseBean.getCourse().getOver_lesson(),myCourseBean.getCourse().getPeriod_total()));
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the inflated row to the parent itself.
        return new ViewHolder(mInflater.inflate(R.layout.item_course_master_lesson, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mCoverImg)
        ImageView mCoverImg;
        @BindView(R.id.mCourseNameTv)
        TextView mCourseNameTv;
        @BindView(R.id.mPhotoImg)
        CircleImageView mPhotoImg;
        @BindView(R.id.mStartStudyBtn)
        TextView mStartStudyBtn;
        @BindView(R.id.mLessonTopTv)
        TextView mLessonTopTv;
        @BindView(R.id.mEvolveTv)
        TextView mEvolveTv;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both callbacks are only used when a listener is set before binding; onLessonTopClick
     * receives the MyCourseBean's id.
     */
    public interface OnItemClickListener{
        void onItemClick(MyCourseBean myCourseBean,int position);
        void onLessonTopClick(int id);
    }

    public interface OnItemLongClickListener{
        void onItemLongClick(MyCourseBean myCourseBean,int position);
    }
}
