/*
 * Shows a list of course comments in a RecyclerView. Callers push comment beans in with setData or
 * empty the list with clearData. RecyclerView then asks for the count, inflates one row layout per
 * holder and fills it from the bean at each position. Views are bound once per inflated row, so
 * binding only sets text.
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
import com.ralvavik.kaoyantong.bean.CourseCommentBean;
import com.ralvavik.kaoyantong.widgets.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CourseCommentAdapter extends RecyclerView.Adapter<CourseCommentAdapter.ViewHolder> {


    private Context mContext;
    /**
     * Backing list owned by the adapter; only setData and clearData change it, and each is
     * followed by a full refresh.
     */
    private List<CourseCommentBean> mData;
    private LayoutInflater mInflater;

    public CourseCommentAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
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
     * Appends after the current items; call clearData first to replace them. Passing null throws
     * from addAll.
     */
    public void setData(List<CourseCommentBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CourseCommentBean bean = mData.get(position);
        // Each bean's member must be non-null or binding throws.
        holder.mNameTv.setText(bean.getMember().getNickname());
        holder.mContentTv.setText(bean.getContent());
        holder.mDateTv.setText(bean.getCreated_at());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the row's layout params are built for it.
        return new ViewHolder(mInflater.inflate(R.layout.item_course_comment, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mPhotoImg)
        CircleImageView mPhotoImg;
        @BindView(R.id.mNameTv)
        TextView mNameTv;
        @BindView(R.id.mContentTv)
        TextView mContentTv;
        @BindView(R.id.mDateTv)
        TextView mDateTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
