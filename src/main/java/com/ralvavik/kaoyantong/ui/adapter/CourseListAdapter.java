/*
 * Shows course goods in a RecyclerView, one row per bean with cover image, course name and price.
 * Callers append beans with setData or empty the list with clearData, and each change redraws
 * every row. Binding reads the nested course for the image and name, and the bean's own original
 * amount for the price.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.bean.CourseGoodsBean;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.utils.PriceUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class CourseListAdapter extends RecyclerView.Adapter<CourseListAdapter.ViewHolder> {


    private Context mContext;
    /**
     * Owned by the adapter and changed only by setData and clearData.
     */
    private List<CourseGoodsBean> mData;
    private LayoutInflater mInflater;

    public CourseListAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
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
     * Appends after the current items; call clearData first to replace them.
     */
    public void setData(List<CourseGoodsBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // getCourse() must be non-null for every bean, since both the image and the title read
        // from it.
        GlideUtils.loadImageView(mContext, holder.mCoverImg, mData.get(position).getCourse().getCourse_image());
        holder.mTitleTv.setText(mData.get(position).getCourse().getCourse_name());

        // The price gets a yuan sign prefix through MessageFormat. If removeUnUseZero returns a
        // number rather than a string, MessageFormat also applies locale grouping, so 1234 would
        // show as ¥1,234.
        holder.mPriceTv.setText(MessageFormat.format("¥{0}",
                PriceUtils.removeUnUseZero(mData.get(position).getOriginal_amount())));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_order_payed_lian_bao_course, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mCoverImg)
        ImageView mCoverImg;
        @BindView(R.id.mTitleTv)
        TextView mTitleTv;
        @BindView(R.id.mNumTv)
        TextView mNumTv;
        @BindView(R.id.mPriceTv)
        TextView mPriceTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
