/*
 * Lists schools as rows showing the school alias, its city name and a wrapped set of majors, and
 * opens a school details screen on tap. Rows come in through setData, which appends, and leave
 * through clearData; both redraw every row. Each holder sets up a flexbox layout manager for its
 * nested major list once, in its constructor. Each bind then gives that list a fresh
 * SchoolMajorAdapter filled with the row's majors.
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

import java.util.ArrayList;
import java.util.List;

public class SubSchoolAdapter extends RecyclerView.Adapter<SubSchoolAdapter.ViewHolder> {


    private Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Final reference, so clearData and setData change the contents in place rather than swapping
     * the list.
     */
    private final List<SubSchoolBean> mData;

    public SubSchoolAdapter(Context context) {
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
        // A fresh adapter is attached on each bind, so a recycled row shows this school's majors
        // whenever it has a major list.
        if (mBean.getSchool_zy_item() != null) {
            SchoolMajorAdapter adapter = new SchoolMajorAdapter(mContext);
            holder.mMajorRv.setAdapter(adapter);
            adapter.setData(mBean.getSchool_zy_item());
        }
        if (mBean.getAlias() != null) {
            holder.mSchoolNameTv.setText(mBean.getAlias());
        }
        // The text comes from the nested city object; a null city leaves the location text as it
        // was.
        if (mBean.getCity() != null) {
            holder.mLocationTv.setText(mBean.getCity().getName());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(mContext, SubSchoolDetailsActivity.class);
                // The school id goes to the details screen as text under the key mId, so id 7 is
                // sent as "7".
                it.putExtra("mId", String.valueOf(mBean.getSchool_id()));
                mContext.startActivity(it);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_school_list_child, parent, false));
    }

    /**
     * Inner rather than static because the constructor needs the adapter's mContext to build the
     * layout manager.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mMajorRv)
        RecyclerView mMajorRv;
        @BindView(R.id.mSchoolNameTv)
        TextView mSchoolNameTv;
        @BindView(R.id.mLocationTv)
        TextView mLocationTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Built once per holder so each bind only swaps the adapter. Items flow left to right,
            // wrap onto new lines and start at the left edge.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            //  设置是否换行，主轴方向
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);//水平居左
            mMajorRv.setLayoutManager(layoutManager);
        }
    }
}
