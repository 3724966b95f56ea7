/*
 * Shows a paged list of schools followed by one trailing status row. Each MainSchoolBean becomes a
 * ParentHolder row with a name, a logo, horizontal type and major lists and a collapsible
 * sub-school list; the extra last row is a loading footer or a no-more row, depending on isAll.
 * Callers append pages with setData, mark the end with completeAll and reset with clearData, which
 * also turns isAll off. Tapping a school row opens NewMainSchoolDetailsActivity with that school's
 * id.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.ralvavik.kaoyantong.bean.MainSchoolBean;
import com.ralvavik.kaoyantong.ui.activity.school.NewMainSchoolDetailsActivity;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.view.AllViewHolder;
import com.ralvavik.kaoyantong.view.FootViewHolder;
import com.ralvavik.kaoyantong.widgets.CircleImageView;
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SchoolFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<MainSchoolBean> mData;
    /**
     * View type codes: getItemViewType returns PARENT, TYPE_FOOTER or TYPE_NO_MORE, and
     * onCreateViewHolder builds a ParentHolder for any code other than the two status types.
     */
    private static final int PARENT = 1;
    private static final int CHILD = 2;
    private static final int TYPE_FOOTER = 3;
    private static final int TYPE_NO_MORE = 4;

    /**
     * Chooses the trailing row: false shows the loading footer and true the no-more row. It is set
     * by the constructor, turned on by completeAll and turned off by clearData.
     */
    private boolean isAll;

    public SchoolFragmentAdapter(Context Context, boolean isAll) {
        this.mContext = Context;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
        this.isAll = isAll;

    }



    public void clearData() {
        isAll = false;
        mData.clear();
        notifyDataSetChanged();
    }

    public void completeAll(){
        isAll=true;
        notifyDataSetChanged();
    }

    /**
     * Counts school rows only; getItemCount and getItemViewType both use it to place the status
     * row after them.
     */
    public int getContent() {
        return mData.size();
    }


    @Override
    public int getItemCount() {
        // An empty list shows nothing, not even the status row; with 10 schools the count is 11
        // and position 10 is the status row.
        if (getContent() == 0) {
            return 0;
        } else return getContent() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FootViewHolder(mInflater.inflate(R.layout.item_foot, parent, false));
        }
        if (viewType == TYPE_NO_MORE) {
            return new AllViewHolder(mInflater.inflate(R.layout.item_load_all, parent, false));
        }
        return new ParentHolder(mInflater.inflate(R.layout.item_school_list_parent, parent, false));

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Status rows are left as inflated; only school rows get data.
        if (holder instanceof ParentHolder) {
            final MainSchoolBean mBean = mData.get(position);
            ParentHolder parentHolder = (ParentHolder) holder;

            parentHolder.mSchoolNameTv.setText(mBean.getSchool_name());
            // A bean with no logo picture passes null as the path instead of calling getPath_text
            // on a null value.
            if(mBean.getLogo_picture()!=null){
                GlideUtils.loadImageView(mContext, parentHolder.mSchoolLogoImg
                        , mBean.getLogo_picture().getPath_text());
            } else {
                GlideUtils.loadImageView(mContext, parentHolder.mSchoolLogoImg, null);
            }


            // New nested adapters are set on every bind, so a recycled row never keeps the
            // previous school's types, majors or sub-schools.
            SchoolParentTypeAdapter typeAdapter = new SchoolParentTypeAdapter(mContext);
            parentHolder.mTypeRv.setAdapter(typeAdapter);
            typeAdapter.setData(mBean.getSchool_type_item());

            SchoolParentMajorAdapter majorAdapter = new SchoolParentMajorAdapter(mContext);
            parentHolder.mMajorRv.setAdapter(majorAdapter);
            majorAdapter.setData(mBean.getSchool_zy_item());
            final List childList = mBean.getSub_school();
            final SubSchoolAdapter childAdapter = new SubSchoolAdapter(mContext);
            parentHolder.mChildView.setAdapter(childAdapter);
            // The sub-school adapter is filled only when the bean has at least one sub-school; a
            // null or empty list leaves it empty.
            childAdapter.clearData();
            if (childList != null && childList.size() > 0) {
                childAdapter.setData(childList);
            }
            // Each bind resets the row to collapsed, with selected true meaning collapsed, because
            // a recycled holder may have been left expanded.
            parentHolder.mSwitchTv.setText("展开");
            parentHolder.mSwitchTv.setSelected(true);
            parentHolder.mChildView.setVisibility(View.GONE);

            parentHolder.mSwitchTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selected flag on mSwitchTv holds the expand state. Expanding shows the
                    // child list only when childList has entries, so a school with no sub-schools
                    // changes the label but shows nothing; collapsing always hides it.
                    if (((ParentHolder) holder).mSwitchTv.isSelected()) {
                        ((ParentHolder) holder).mSwitchTv.setText("收起");
                        ((ParentHolder) holder).mSwitchTv.setSelected(false);
                        if (childList != null && childList.size() > 0) {
                            ((ParentHolder) holder).mChildView.setVisibility(View.VISIBLE);

                        }
                    } else {
                        ((ParentHolder) holder).mSwitchTv.setText("展开");
                        ((ParentHolder) holder).mSwitchTv.setSelected(true);
                        ((ParentHolder) holder).mChildView.setVisibility(View.GONE);
                    }
                }
            });

            // Passes the school id as the "mId" extra, converted with String.valueOf.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, NewMainSchoolDetailsActivity.class);
                    intent.putExtra("mId", String.valueOf(mBean.getSchool_id()));
                    mContext.startActivity(intent);
                }
            });
        }
    }


    @Override
    public int getItemViewType(int position) {
        // With 3 schools, positions 0 to 2 are PARENT and position 3 is TYPE_NO_MORE when isAll is
        // true, otherwise TYPE_FOOTER.
        if (position < getContent()) {
            return PARENT;
        }
        if (isAll) {
            return TYPE_NO_MORE;
        }
        return TYPE_FOOTER;
    }


    /**
     * Appends a page and leaves isAll as it is, so clearData must come first when starting over.
     */
    public void setData(List<MainSchoolBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();

    }


    public class ParentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mTypeRv)
        RecyclerView mTypeRv;
        @BindView(R.id.mSchoolLogoImg)
        CircleImageView mSchoolLogoImg;
        @BindView(R.id.mSchoolNameTv)
        TextView mSchoolNameTv;
        @BindView(R.id.mMajorRv)
        RecyclerView mMajorRv;
        @BindView(R.id.mChildView)
        MyRecyclerView mChildView;
        @BindView(R.id.mSwitchTv)
        TextView mSwitchTv;

        /**
         * Layout managers are set once per holder: the type and major lists scroll horizontally
         * with nested scrolling off, and the sub-schools stack vertically.
         */
        public ParentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mTypeRv.setNestedScrollingEnabled(false);
            mTypeRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            mMajorRv.setNestedScrollingEnabled(false);
            mMajorRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            mChildView.setLayoutManager(new LinearLayoutManager(mContext));

        }
    }



}
