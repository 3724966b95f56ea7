/*
 * Shows a list of image URL strings as rows of pictures loaded through GlideUtils. Tapping a
 * picture opens PicturePreviewActivity with the whole list and the tapped index. setData appends
 * to an internally owned list and clearData empties it. Both redraw every row via
 * notifyDataSetChanged, so a caller replacing the contents must clear first.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavik.kaoyantong.PicturePreviewActivity;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class TeacherInfoAdapter extends RecyclerView.Adapter<TeacherInfoAdapter.ViewHolder> {

    private LayoutInflater mInflater;

    private Context mContext;
    /**
     * Owned by the adapter: setData copies elements in rather than keeping the caller's list, so
     * later changes to the argument do not show up here.
     */
    private ArrayList<String> mData;

    public TeacherInfoAdapter(Context context) {
        this.mContext = context;
        this.mData = new ArrayList<>();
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
     * Appends rather than replaces: two calls with 10 URLs each leave 20 rows.
     */
    public void setData(List<String> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GlideUtils.loadImageViewNoCrop(mContext, holder.mPictureImg, mData.get(position));
        // position is fixed at bind time; every data change here goes through
        // notifyDataSetChanged, which rebinds all rows and so refreshes the captured index.
        holder.mPictureImg.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, PicturePreviewActivity.class);
            Bundle bundle = new Bundle();
            // The preview receives the current full list under picList and the tapped index under
            // pos, so it can open at that picture; title is sent empty.
            bundle.putStringArrayList("picList", mData);
            bundle.putInt("pos", position);
            bundle.putString("title", "");
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_teacher_info, parent, false));
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mPictureImg)
        ImageView mPictureImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
