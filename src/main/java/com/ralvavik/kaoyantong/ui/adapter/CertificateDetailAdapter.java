/*
 * Shows a fixed set of certificate detail rows. Each position i pairs label mTitle[i] and icon
 * mPic[i] with value mData.get(i), so the three sources are matched only by index. setData appends
 * values and clear empties them, and both redraw the whole list. A row click reports only its
 * position to the listener, with a constant 0 as the item value.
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
import com.ralvavik.kaoyantong.base.OnItemClickListener;
import com.ralvavik.kaoyantong.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class CertificateDetailAdapter extends RecyclerView.Adapter<CertificateDetailAdapter.ViewHolder> {
    private List<String> mData;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * mTitle and mPic each hold eleven entries in the same order, so the icon at an index belongs
     * to the label at that index. mData supplies the matching values in that order.
     */
    private String[] mTitle = {"入学日期", "专业名称", "毕（结）业日期", "学习项目", "学  制", "层  次", "学习形式", "毕（结）业结论", "发证单位", "证书编号", "备  注"};
    private int[] mPic = {R.mipmap.ic_cert_calendar_from, R.mipmap.ic_cert_major, R.mipmap.ic_cert_calendar_end, R.mipmap.ic_cert_project, R.mipmap.ic_cert_study_year, R.mipmap.ic_cert_detail_degree, R.mipmap.ic_cert_learn_way,
            R.mipmap.ic_cert_learn_result, R.mipmap.ic_cert_detail_company, R.mipmap.ic_cert_no, R.mipmap.ic_cert_remark};
    private OnItemClickListener<Integer> onItemClickListener;

    public CertificateDetailAdapter(Context context) {
        this.mContext = context;
        this.mData = new ArrayList<>();
        this.mInflater = LayoutInflater.from(context);
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Appends to any data already held rather than replacing it, so a reload needs clear() first
     * or the old rows stay in front.
     */
    public void setData(List<String> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<Integer> listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // The label and icon come from fixed arrays while the count comes from mData, so mData
        // must hold at most eleven strings. A twelfth position would index past both arrays.
        viewHolder.mNameTv.setText(mTitle[i]);
        GlideUtils.glideDrawable(mContext, viewHolder.mCoverImg, mPic[i]);
        viewHolder.mContentTv.setText(mData.get(i));
        viewHolder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                // The item argument is always 0, and i is the position captured when this row was
                // bound, so the listener can only tell rows apart by position.
                onItemClickListener.onItemClick(0, i);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params are resolved.
        return new ViewHolder(mInflater.inflate(R.layout.item_cert_detail, viewGroup, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mNameTv)
        TextView mNameTv;
        @BindView(R.id.mContentTv)
        TextView mContentTv;
        @BindView(R.id.mCoverImg)
        ImageView mCoverImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
