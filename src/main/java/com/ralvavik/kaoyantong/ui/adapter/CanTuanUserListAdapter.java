/*
 * Shows member avatars from UserMemberBean entries using the item_can_tuan_user_photo row layout.
 * setData adds entries to the end and redraws; this adapter offers no method to remove entries.
 * For each row, the member's avatar is read and passed to GlideUtils.loadPhoto, but only when the
 * value is present and non-empty.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.bean.UserMemberBean;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.widgets.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CanTuanUserListAdapter extends RecyclerView.Adapter<CanTuanUserListAdapter.ViewHolder> {

    private List<UserMemberBean> mData;
    private Context mContext;
    private LayoutInflater mInflater;

    public CanTuanUserListAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Appends to the current list instead of replacing it, so repeated calls add rows.
     */
    public void setData(List<UserMemberBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_can_tuan_user_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every entry needs a non-null getMember(), because the avatar is read through it with no
        // check.
        String photo = mData.get(position).getMember().getAvatar();
        // A null or empty avatar skips loading, so no image request is made for that row.
        if (photo != null && !photo.isEmpty())
            GlideUtils.loadPhoto(mContext, holder.mPhotoImg, photo);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the enclosing adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mPhotoImg)
        CircleImageView mPhotoImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
