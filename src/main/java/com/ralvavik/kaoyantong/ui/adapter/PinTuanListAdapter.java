/*
 * Lists the members of a PinTuan group as round avatar images. Callers append members with
 * setData, and each bound row loads its member's avatar with GlideUtils.loadPhoto.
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
import com.ralvavik.kaoyantong.bean.PinTuanListBean;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.widgets.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团 头像 列表
 */
public class PinTuanListAdapter extends RecyclerView.Adapter<PinTuanListAdapter.ViewHolder> {

    private Context mContext;
    private List<PinTuanListBean> mData;
    private LayoutInflater mInflater;

    public PinTuanListAdapter(Context context) {
        this.mContext = context;
        this.mData = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<PinTuanListBean> data) {
        // Appends to the existing members and redraws the whole list.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PinTuanListBean bean = mData.get(position);
        // getMember() is dereferenced directly, so every bean must carry a member.
        String avatarPath = bean.getMember().getAvatar();
        // A null or empty avatar path skips loading, leaving whatever image the recycled view last
        // held.
        if (avatarPath != null && !avatarPath.isEmpty())
            GlideUtils.loadPhoto(mContext, holder.mPhotoImg, avatarPath);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses item_pin_tuan_photo, since all rows share one view type.
        return new ViewHolder(mInflater.inflate(R.layout.item_pin_tuan_photo, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mPhotoImg)
        CircleImageView mPhotoImg;

        /**
         * ButterKnife.bind fills mPhotoImg through PinTuanListAdapter$ViewHolder_ViewBinding.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
