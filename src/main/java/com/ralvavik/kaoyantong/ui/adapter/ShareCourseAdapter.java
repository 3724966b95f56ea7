/*
 * Lists courses the user has shared, one row per ListBean passed to setDataList, with cover, name,
 * view and purchase counts, price and commission. Every row but the first gets extra top padding,
 * and every row but the last shows a divider. Tapping a row opens CourseDetailsActivity for that
 * course's id.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.bean.MyShareRecordBean;
import com.ralvavik.kaoyantong.ui.activity.CourseDetailsActivity;
import com.ralvavik.kaoyantong.utils.DensityUtils;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.utils.PriceUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class ShareCourseAdapter extends RecyclerView.Adapter<ShareCourseAdapter.ViewHolder> {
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
    private List<MyShareRecordBean.RecordBean.ListBean> mData;

    public ShareCourseAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Appends to the existing rows; notifyDataSetChanged then rebinds all of them, which also
     * restores the divider on the row that was last before the append.
     */
    public void setDataList(List<MyShareRecordBean.RecordBean.ListBean> dataList) {
        mData.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyShareRecordBean.RecordBean.ListBean listBean = mData.get(position);
        // Rows after the first get an 8dp top gap, converted to pixels by DensityUtils; e.g.
        // position 0 has no gap, and positions 1 and on have 8dp.
        if (position > 0) {
            holder.mBodyLayout.setPadding(0, DensityUtils.dp2px(mContext,8.0F), 0, 0);
        } else {
            holder.mBodyLayout.setPadding(0, 0, 0, 0);
        }

        // Cover and name are set only when the course is present; otherwise these views keep what
        // an earlier bind left in this recycled holder.
        if (listBean.getCourse()!=null) {
            GlideUtils.loadImageView(mContext,holder.mCourseCoverImg,listBean.getCourse().getCourse_image());
            holder.mCourseNameTv.setText(listBean.getCourse().getCourse_name());
        }
        // Each count and amount goes into a fixed label template through MessageFormat; price and
        // commission first pass through PriceUtils.removeUnUseZero.
        holder.mLookNumTv.setText(MessageFormat.format("{0}人已查看", listBean.getViews_number()));
        holder.mBuyNumTv.setText(MessageFormat.format("{0}人已购买", listBean.getPurchase_times()));
        holder.mPriceTv.setText(MessageFormat.format("¥{0}/", PriceUtils.removeUnUseZero(listBean.getPrice())));
        holder.mCommissionTv.setText(MessageFormat.format("赚{0}", PriceUtils.removeUnUseZero(listBean.getCommission())));

        // The last position hides its divider; because views are recycled, the other branch has to
        // make it visible again.
        if (position == getItemCount() - 1) {
            holder.mLineView.setVisibility(View.GONE);
        } else {
            holder.mLineView.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(v->{
            Intent intent = new Intent(mContext,CourseDetailsActivity.class);
            // The course id travels as a String under the extra key mId, and the activity is
            // started from mContext.
            intent.putExtra("mId",String.valueOf(listBean.getCourse_id()));
            mContext.startActivity(intent);
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_my_share_course,parent,false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.mBodyLayout)
        RelativeLayout mBodyLayout;
        @BindView(R.id.mCourseCoverImg)
        ImageView mCourseCoverImg;
        @BindView(R.id.mLineView)
        View mLineView;
        @BindView(R.id.mCourseNameTv)
        TextView mCourseNameTv;
        @BindView(R.id.mLookNumTv)
        TextView mLookNumTv;
        @BindView(R.id.mBuyNumTv)
        TextView mBuyNumTv;
        @BindView(R.id.mPriceTv)
        TextView mPriceTv;
        @BindView(R.id.mCommissionTv)
        TextView mCommissionTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
