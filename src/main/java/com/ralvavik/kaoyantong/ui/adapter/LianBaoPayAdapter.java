/*
 * Shows a list of paid courses in a RecyclerView, one row per PayCourseListBean, with cover image,
 * course name and a price label. setData appends beans to an internal list and redraws every row,
 * and getItemCount reports that list's size. onCreateViewHolder inflates the row layout, and the
 * ViewHolder fills its view fields through ButterKnife. onBindViewHolder then copies the bean at
 * the given position into those views.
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
import com.ralvavik.kaoyantong.bean.PayCourseListBean;
import com.ralvavik.kaoyantong.utils.GlideUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class LianBaoPayAdapter extends RecyclerView.Adapter<LianBaoPayAdapter.ViewHolder> {

    /**
     * Owned by the adapter and starts empty; setData only ever adds to it, and this class has no
     * way to remove rows.
     */
    private List<PayCourseListBean> mData;
    private Context mContext;
    private LayoutInflater mInflater;

    public LianBaoPayAdapter(Context context){
        mContext = context;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows every course twice;
     * notifyDataSetChanged rebinds all rows, not just the new ones.
     */
    public void setData(List<PayCourseListBean> data){
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PayCourseListBean payCourseListBean = mData.get(position);
        GlideUtils.loadImageView(mContext,holder.mCoverImg,payCourseListBean.getCourse_image());
        holder.mCourseTitleTv.setText(payCourseListBean.getCourse_name());
        // An is_free value of exactly 1 shows the free label; any other value shows the discount
        // price after a ¥ sign, for example a price of 99 gives "¥99".
        if (payCourseListBean.getIs_free() == 1){
            holder.mCoursePriceTv.setText("免费");
        }else {
            holder.mCoursePriceTv.setText(MessageFormat.format("¥{0}", payCourseListBean.getDiscount_price()));
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new ViewHolder(mInflater.inflate(R.layout.item_lian_bao_pay_course, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mCoverImg)
        RoundCornerImageView mCoverImg;
        @BindView(R.id.mCourseTitleTv)
        TextView mCourseTitleTv;
        @BindView(R.id.mCoursePriceTv)
        TextView mCoursePriceTv;

        public ViewHolder(View view) {
            super(view);
            // Fills the three @BindView fields from view; they stay null until this call.
            ButterKnife.bind(this, view);

        }
    }


}
