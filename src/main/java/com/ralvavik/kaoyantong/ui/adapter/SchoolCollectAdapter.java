/*
 * Lists collected schools as rows with a logo, a name and a cancel control. onBindViewHolder fills
 * each row from the SchoolInfoBean at its position and routes taps to an optional
 * OnItemClickListener, passing the school id as a string: a tap on the cancel text calls
 * onCancelSchoolCollect, and a tap anywhere else on the row calls onItemClickListener. setData
 * appends and clearData empties mData, which getData hands out directly.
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
import com.ralvavik.kaoyantong.bean.SchoolInfoBean;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.widgets.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SchoolCollectAdapter extends RecyclerView.Adapter<SchoolCollectAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;

    private List<SchoolInfoBean> mData;

    public SchoolCollectAdapter(Context Context) {
        this.mContext = Context;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Returns the live list, so changes a caller makes to it reach the screen only after a notify
     * call on this adapter.
     */
    public List<SchoolInfoBean> getData() {
        return mData;
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_school_collect, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GlideUtils.loadImageView(mContext, holder.mSchoolLogoImg
                , mData.get(position).getLogo_picture().getPath_text());
        holder.mNameTv.setText(mData.get(position).getSchool_name());
        // The listener field is read when the tap happens, not when the row is bound, so a
        // listener set after binding still receives taps; with none set a tap does nothing.
        holder.mCancelTv.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onCancelSchoolCollect(String.valueOf(mData.get(position).getSchool_id()));
            }
        });


        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClickListener(String.valueOf(mData.get(position).getSchool_id()));

            }
        });

    }

    public void setData(List<SchoolInfoBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mSchoolLogoImg)
        CircleImageView mSchoolLogoImg;
        @BindView(R.id.mNameTv)
        TextView mNameTv;
        @BindView(R.id.mCancelTv)
        TextView mCancelTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Both callbacks receive getSchool_id converted with String.valueOf, so an id of 42 arrives as
     * "42".
     */
    public interface OnItemClickListener {


        void onCancelSchoolCollect(String schoolId);

        void onItemClickListener(String schoolId);


    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}
