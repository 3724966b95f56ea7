/*
 * Shows schools as rows with a logo, alias, labelled area and wrapped major tags, and opens the
 * school details screen on tap. The list grows through setData and empties through clearData, and
 * both refresh every row. Each holder gets its flexbox layout manager once, in its constructor,
 * while each bind creates a new SchoolMajorAdapter for the row's majors. The divider under a row
 * is hidden only when that row is last at bind time.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.bean.SubSchoolBean;
import com.ralvavik.kaoyantong.ui.activity.school.SubSchoolDetailsActivity;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.widgets.CircleImageView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：院校列表
 */

public class SubordinateSchoolAdapter extends RecyclerView.Adapter<SubordinateSchoolAdapter.ViewHolder> {


    /**
     * Holds the rows in the order they were appended. setData adds to this list and clearData
     * empties it.
     */
    private Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Rows in append order; getItemCount returns its size and each bind reads one entry by
     * position.
     */
    private final List<SubSchoolBean> mData;

    public SubordinateSchoolAdapter(Context context) {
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
     * Appends to the rows already held. Call clearData first to replace them.
     */
    public void setData(List<SubSchoolBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SubSchoolBean mBean = mData.get(position);
        // The logo loads from the path text of the logo picture object; with no logo object no
        // load starts.
        if (mBean.getLogo_picture() != null) {
            GlideUtils.loadImageView(mContext, holder.mSchoolLogoImg, mBean.getLogo_picture().getPath_text());
        }
        if (mBean.getAlias() != null) {
            holder.mSchoolNameTv.setText(mBean.getAlias());
        }
        if (mBean.getArea() != null) {
            // MessageFormat fills {0} with the area name after the fixed label; a null area leaves
            // the text as it was.
            holder.mSchoolLocationTv.setText(MessageFormat.format("院校地区：{0}", mBean.getArea().getName()));
        }
        if (mBean.getSchool_zy_item() != null) {
            // A fresh adapter per bind; the layout manager it needs was already set in the holder
            // constructor.
            SchoolMajorAdapter adapter = new SchoolMajorAdapter(mContext);
            holder.mMajorRv.setAdapter(adapter);
            adapter.setData(mBean.getSchool_zy_item());
        }
        // Compares with the current count. With three rows, only position 2 hides its divider
        // while 0 and 1 show it. setData notifies every row, so after an append the old last row
        // is rebound and shows its divider again.
        if (position == getItemCount() - 1) {
            holder.mLine.setVisibility(View.GONE);
        } else {
            holder.mLine.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(mContext, SubSchoolDetailsActivity.class);
                // Sends the school id as text under mId; id 7 goes as "7".
                it.putExtra("mId", String.valueOf(mBean.getSchool_id()));
                mContext.startActivity(it);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_sub_school_list, parent, false));
    }

    /**
     * Inner, not static, because the holder constructor reads the adapter's mContext.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mSchoolLogoImg)
        CircleImageView mSchoolLogoImg;
        @BindView(R.id.mSchoolNameTv)
        TextView mSchoolNameTv;
        @BindView(R.id.mSchoolLocationTv)
        TextView mSchoolLocationTv;
        @BindView(R.id.mMajorRv)
        RecyclerView mMajorRv;
        @BindView(R.id.mLine)
        View mLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Tags flow left to right, wrap onto new lines and pack at the start.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            //  设置是否换行，主轴方向
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);//水平居左
            mMajorRv.setLayoutManager(layoutManager);
        }
    }
}
