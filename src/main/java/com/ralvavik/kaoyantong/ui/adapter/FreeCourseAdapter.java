/*
 * Shows a paged list of free courses in a RecyclerView: course rows come first and, once enough
 * rows are loaded, one trailing row shows either a loading footer or an all-loaded notice. Callers
 * append pages with addDate or replace the list with setData, and call completeAll when no more
 * pages exist; each change refreshes the whole list. The row count, the view type and the holder
 * created all follow from the list size and the isAll flag, and body rows report the course id to
 * the click callback.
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
import com.ralvavik.kaoyantong.bean.CourseInfoBean;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.view.AllViewHolder;
import com.ralvavik.kaoyantong.view.FootViewHolder;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class FreeCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_BODY=1;
    private static final int TYPE_FOOTER=3;
    private static final int TYPE_NO_MORE=4;
    /**
     * Set only by completeAll; clearData leaves it set, so the trailing row keeps showing the
     * all-loaded notice after the list is cleared and refilled.
     */
    private boolean isAll;
    private Context mContext;
    private List<CourseInfoBean> mData;
    private LayoutInflater mInflater;
    private OnItemClick onItemClick;

    public FreeCourseAdapter(Context context){
        this.mContext=context;
        this.mData=new ArrayList<>();
        mInflater=LayoutInflater.from(context);
    }

    public void addDate(List<CourseInfoBean> mData) {
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    public void clearData() {
        this.mData.clear();
        notifyDataSetChanged();
    }

    public void completeAll() {
        isAll = true;
        notifyDataSetChanged();
    }

    public int getContent(){
        return mData.size();
    }

    @Override
    public int getItemCount() {
        // the footer row is only shown once at least 10 items are loaded
        if (getContent()==0){
            return 0;
        }else if (getContent()<10){
            return getContent();
        }else {
            return getContent()+1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position<getContent()){
            return TYPE_BODY;
        }else {
            if (isAll){
                return TYPE_NO_MORE;
            }else {
                return TYPE_FOOTER;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder){
            ViewHolder viewHolder=(ViewHolder)holder;
            // Only positions below the list size reach here, since footer and all-loaded holders
            // fail the instanceof check.
            CourseInfoBean bean=mData.get(position);
            GlideUtils.loadImageView(mContext,viewHolder.mCoverImg,bean.getCourse_image());
            viewHolder.mTitleTv.setText(bean.getCourse_name());
            viewHolder.mDateTv.setText(bean.getStart_time());
            // If the total is numeric, MessageFormat applies default-locale number formatting, so
            // 1200 may appear as 1,200 before the unit text.
            viewHolder.mCountTv.setText(MessageFormat.format("{0}课时", bean.getPeriod_total()));
            // The listener is attached at bind time, so setOnItemClick must be called before rows
            // bind for them to become clickable.
            if (onItemClick!=null){
                holder.itemView.setOnClickListener(v -> onItemClick.onItemClickListener(bean.getId()));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType==TYPE_FOOTER){
            return new FootViewHolder(mInflater.inflate(R.layout.item_foot,parent,false));
        }else if (viewType==TYPE_NO_MORE){
            return new AllViewHolder(mInflater.inflate(R.layout.item_load_all,parent,false));
        }else {
            return new ViewHolder(mInflater.inflate(R.layout.item_free_course, parent, false));
        }
    }

    public void setData(List<CourseInfoBean> mData) {
        // Keeps the caller's list itself rather than a copy, so later addDate and clearData calls
        // change that list; it must not be null because every count reads its size.
        this.mData=mData;
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.mCoverImg)
        RoundCornerImageView mCoverImg;
        @BindView(R.id.mTitleTv)
        TextView mTitleTv;
        @BindView(R.id.mDateTv)
        TextView mDateTv;
        @BindView(R.id.mCountTv)
        TextView mCountTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnItemClick{
        void onItemClickListener(int id);
    }
}
