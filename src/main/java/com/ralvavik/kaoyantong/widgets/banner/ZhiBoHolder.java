/*
 * Keeps references to seven child views of one RecyclerView item, found once by id when the holder
 * is built, so code binding each item can fill them without searching the layout again.
 */
package com.ralvavik.kaoyantong.widgets.banner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.ralvavik.kaoyantong.R;

public class ZhiBoHolder extends RecyclerView.ViewHolder {

    /**
     * Public fields, set only in the constructor and read directly by whatever binds the item.
     */
    public RoundCornerImageView mCoverImg;
    public ImageView mStartImg;
    public TextView mStatusTv;
    public TextView mTitleTv;
    public TextView mTeacherTv;
    public TextView mNumTv;
    public TextView mDateTv;

    /**
     * findViewById returns null for any id missing from the item layout.
     */
    public ZhiBoHolder(@NonNull View itemView) {
        super(itemView);
        mCoverImg = itemView.findViewById(R.id.mCoverImg);
        mStartImg = itemView.findViewById(R.id.mStartImg);
        mStatusTv = itemView.findViewById(R.id.mStatusTv);
        mTitleTv = itemView.findViewById(R.id.mTitleTv);
        mTeacherTv = itemView.findViewById(R.id.mTeacherTv);
        mNumTv = itemView.findViewById(R.id.mNumTv);
        mDateTv = itemView.findViewById(R.id.mDateTv);
    }
}
