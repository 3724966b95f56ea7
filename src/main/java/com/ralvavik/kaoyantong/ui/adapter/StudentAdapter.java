/*
 * Shows a list of lecturer entries as round avatar photos, and opens a teacher details screen when
 * a row is tapped. Callers add rows with setData, which appends, and empty the list with
 * clearData; both refresh the whole list. onCreateViewHolder inflates one row layout per holder.
 * onBindViewHolder reads the member of the entry at that position to load its avatar and set the
 * tap action.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.bean.LecturerBean;
import com.ralvavik.kaoyantong.bean.MemberBean;
import com.ralvavik.kaoyantong.ui.activity.TeacherInfoActivity;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.widgets.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class StudentAdapter extends RecyclerView.Adapter<StudentAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Rows in display order; getItemCount returns its size and onBindViewHolder reads one entry by
     * position, so change it through clearData or setData, which notify the view.
     */
    private List<LecturerBean> mData;

    public StudentAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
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
     * Appends to the rows already held instead of replacing them. Call clearData first to start a
     * fresh list.
     */
    public void setData(List<LecturerBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getMember may be null, and then this row gets neither a photo load nor a click listener.
        MemberBean member = mData.get(position).getMember();
        if (member != null) {
            GlideUtils.loadPhoto(mContext, holder.mPhotoImg, member.getAvatar());
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, TeacherInfoActivity.class);
                // The tapped member's uid goes as text under the key teacher_id, so uid 42 is sent
                // as "42".
                intent.putExtra("teacher_id", String.valueOf(member.getUid()));
                mContext.startActivity(intent);
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_course_student, parent, false));
    }

    /**
     * Static holder whose only field is filled by ButterKnife.bind in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mPhotoImg)
        CircleImageView mPhotoImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
