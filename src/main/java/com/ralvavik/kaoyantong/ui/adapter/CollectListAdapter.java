/*
 * Lists collected schools, one row per SchoolInfoBean, showing the name, an optional logo and two
 * horizontal child lists for school types and majors. Each bind builds fresh
 * SchoolParentTypeAdapter and SchoolParentMajorAdapter instances from the bean's own lists. Data
 * is appended with setData and removed with clearData, and both redraw everything. A row click
 * passes the school id as text along with the position.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.OnItemClickListener;
import com.ralvavik.kaoyantong.bean.SchoolInfoBean;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.widgets.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CollectListAdapter extends RecyclerView.Adapter<CollectListAdapter.ViewHolder> {
    private List<SchoolInfoBean> mData;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Receives the school id converted to a String, together with the row position.
     */
    private OnItemClickListener<String> onItemClickListener;

    public CollectListAdapter(Context context) {
        this.mContext = context;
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
     * Adds to the current list instead of replacing it; call clearData() before loading a fresh
     * set.
     */
    public void setData(List<SchoolInfoBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<String> listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        final SchoolInfoBean mBean = mData.get(i);
        viewHolder.mSchoolNameTv.setText(mBean.getSchool_name());
        // A bean without a logo object skips the image load entirely, so getPath_text is only read
        // when the logo is present.
        if (mBean.getLogo_picture() != null) {
            GlideUtils.loadImageView(mContext, viewHolder.mSchoolLogoImg, mBean.getLogo_picture().getPath_text());
        }
        // A new child adapter is made on every bind, so the nested lists show only the current
        // bean's items even when this holder last showed another school.
        SchoolParentTypeAdapter typeAdapter = new SchoolParentTypeAdapter(mContext);
        viewHolder.mTypeRv.setAdapter(typeAdapter);
        typeAdapter.setData(mBean.getSchool_type_item());

        SchoolParentMajorAdapter majorAdapter = new SchoolParentMajorAdapter(mContext);
        viewHolder.mMajorRv.setAdapter(majorAdapter);
        majorAdapter.setData(mBean.getSchool_zy_item());
        // The switch label is hidden in every row of this list.
        viewHolder.mSwitchTv.setVisibility(View.GONE);
        // The click handler is attached only if a listener exists at bind time, so
        // setOnItemClickListener must be called before rows are bound to affect them.
        if (onItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // String.valueOf turns the id into text; for example, an id of 102 reaches the
                    // listener as "102".
                    onItemClickListener.onItemClick(String.valueOf(mBean.getSchool_id()), i);
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(mInflater.inflate(R.layout.item_school_list_parent, viewGroup, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mTypeRv)
        RecyclerView mTypeRv;
        @BindView(R.id.mSchoolLogoImg)
        CircleImageView mSchoolLogoImg;
        @BindView(R.id.mSchoolNameTv)
        TextView mSchoolNameTv;
        @BindView(R.id.mMajorRv)
        RecyclerView mMajorRv;
        @BindView(R.id.mSwitchTv)
        TextView mSwitchTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each holder gets its layout managers once, at creation, while binds only swap
            // adapters. Nested scrolling is turned off so the inner horizontal lists do not take
            // part in the outer list's scrolling.
            mTypeRv.setNestedScrollingEnabled(false);
            mTypeRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            mMajorRv.setNestedScrollingEnabled(false);
            mMajorRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        }
    }
}
