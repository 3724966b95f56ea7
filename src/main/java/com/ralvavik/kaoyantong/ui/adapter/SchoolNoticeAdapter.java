/*
 * Shows notice records in a RecyclerView, one row each, with a cover image loaded through
 * GlideUtils, a title and an update time. A tap on a row opens one of two screens, chosen by the
 * record's notice type. setData only appends records and then redraws the whole list.
 * onCreateViewHolder inflates a row, its ViewHolder binds the three views, and onBindViewHolder
 * fills them from the record at that position.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.ralvavik.kaoyantong.CodeSnippetActivity;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.WebActivity;
import com.ralvavik.kaoyantong.bean.SchoolInterfixBean;
import com.ralvavik.kaoyantong.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class SchoolNoticeAdapter extends RecyclerView.Adapter<SchoolNoticeAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<SchoolInterfixBean> mData;

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public SchoolNoticeAdapter(Context context) {
        this.mContext = context;
        this.mData = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Appends to the items already held rather than replacing them, so calling this twice with the
     * same two-item list leaves four rows; a null list makes addAll throw.
     */
    public void setData(List<SchoolInterfixBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final SchoolInterfixBean bean = mData.get(position);
        GlideUtils.loadImageView(mContext, holder.mCoverImg, bean.getSchool_notice_pic());
        holder.mTitleTv.setText(bean.getTitle());
        holder.mDateTv.setText(bean.getUpdatetime());
        // The listener is set again on every bind and captures this position's bean, so a recycled
        // row always opens the record it currently shows.
        holder.itemView.setOnClickListener(view1 -> {
            // Type 1 passes the title and content to CodeSnippetActivity; any other type opens
            // WebActivity with the link URL, sharing turned on and the cover picture as the share
            // icon.
            if (bean.getNotice_type() == 1){
                Intent intent = new Intent(mContext, CodeSnippetActivity.class);
                intent.putExtra("title",bean.getTitle());
                intent.putExtra("code_snippet",bean.getContent());
                mContext.startActivity(intent);
            }else {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("canShare", true);
                intent.putExtra("title",bean.getTitle());
                intent.putExtra("shareIcon",bean.getSchool_notice_pic());
                intent.putExtra("url", bean.getLink_url());
                mContext.startActivity(intent);
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself while the row
        // still gets the parent's layout params.
        return new ViewHolder(mInflater.inflate(R.layout.item_school_interfix, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mCoverImg)
        RoundCornerImageView mCoverImg;
        @BindView(R.id.mTitleTv)
        TextView mTitleTv;
        @BindView(R.id.mDateTv)
        TextView mDateTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
