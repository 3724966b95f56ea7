/*
 * Shows school videos as rows of cover image and title, built from the SchoolVideoBean items
 * handed to setData. Rows are inflated from item_school_video, and a tap calls the listener
 * registered with setOnItemClickListener, passing the bean and its position.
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
import com.ralvavik.kaoyantong.base.OnItemClickListener;
import com.ralvavik.kaoyantong.bean.SchoolVideoBean;
import com.ralvavik.kaoyantong.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class SchoolVideoAdapter extends RecyclerView.Adapter<SchoolVideoAdapter.ViewHolder> {
    /**
     * context
     */
    private Context mContext;
    /**
     * layoutInflater
     */
    private LayoutInflater mInflater;
    /**
     * 数据源
     */
    private List<SchoolVideoBean> mData;
    /**
     * 点击事件
     */
    private OnItemClickListener<SchoolVideoBean> onItemClickListener;

    public SchoolVideoAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Appends to the current list instead of replacing it, then redraws all rows; no method in
     * this class removes items.
     */
    public void setData(List<SchoolVideoBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<SchoolVideoBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SchoolVideoBean bean = mData.get(position);
        holder.mTitleTv.setText(bean.getVideo_title());
        // image_url is passed straight to the loader; this method does no null check on it.
        GlideUtils.loadImageView(mContext,holder.mCoverImg,bean.getImage_url());
        // The listener is checked at bind time, not at tap time: rows bound while it is still null
        // get no tap handler until they are bound again, and setting it before setData avoids
        // this.
        if(onItemClickListener!=null){
            holder.itemView.setOnClickListener(v->onItemClickListener.onItemClick(bean,position));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_school_video,parent,false));
    }

    /**
     * Holds the two views that ButterKnife.bind fills in the constructor through the matching
     * view-binding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.mCoverImg)
        RoundCornerImageView mCoverImg;
        @BindView(R.id.mTitleTv)
        TextView mTitleTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
