/*
 * Feeds a school search list with two row kinds chosen by parent_id. An entry with parent_id 0
 * gets the parent layout, with logo, name and horizontal lists of types and majors; any other
 * entry gets the child layout, with name plus alias, city and wrapped major tags. getItemViewType
 * picks the kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it
 * after checking the holder class. setData appends to the adapter's own list and clearData empties
 * it, and both redraw every row.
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

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.OnItemClickListener;
import com.ralvavik.kaoyantong.bean.SearchSchoolBean;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.widgets.CircleImageView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class SchoolSelectDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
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
    private List<SearchSchoolBean> mData;

    /**
     * Read when a row is tapped, not when it is bound, so it may be set or replaced after rows are
     * on screen; while it is null, taps do nothing.
     */
    private OnItemClickListener<SearchSchoolBean> onItemClickListener;

    public SchoolSelectDialogAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    public void clearData(){
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        SearchSchoolBean bean = mData.get(position);
        // The returned 0 or 1 must match the check in onCreateViewHolder; e.g. parent_id 0 gives 0
        // and a ParentHolder, while parent_id 12 gives 1 and a ChildHolder.
        if (bean.getParent_id() == 0){
            return 0;
        }else{
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchSchoolBean bean = mData.get(position);
        if(holder instanceof ParentHolder){
            ParentHolder viewHolder = (ParentHolder)holder;
            viewHolder.mSchoolNameTv.setText(bean.getSchool_name());
            // Without a logo_picture the loader is still called, with a null path, so each bind
            // issues a load for this image view.
            if(bean.getLogo_picture()!=null){
                GlideUtils.loadImageView(mContext,viewHolder.mSchoolLogoImg,bean.getLogo_picture().getPath_text());
            }else{
                GlideUtils.loadImageView(mContext,viewHolder.mSchoolLogoImg,null);
            }
            // New type and major adapters are built on every bind, so a recycled holder never
            // shows lists left from the school it showed before.
            SchoolParentTypeAdapter typeAdapter = new SchoolParentTypeAdapter(mContext);
            viewHolder.mTypeRv.setAdapter(typeAdapter);
            typeAdapter.setData(bean.getSchool_type_item());
            SchoolParentMajorAdapter majorAdapter = new SchoolParentMajorAdapter(mContext);
            viewHolder.mMajorRv.setAdapter(majorAdapter);
            majorAdapter.setData(bean.getSchool_zy_item());
        }else if(holder instanceof ChildHolder){
            ChildHolder viewHolder = (ChildHolder)holder;
            // When school_zy_item or city is null the matching view is not touched, so it keeps
            // what an earlier bind of this recycled holder set.
            if(bean.getSchool_zy_item()!=null){
                SchoolMajorAdapter schoolMajorAdapter = new SchoolMajorAdapter(mContext);
                viewHolder.mMajorRv.setAdapter(schoolMajorAdapter);
                schoolMajorAdapter.setData(bean.getSchool_zy_item());
            }
            if(bean.getAlias()!=null){
                // Name and alias are joined with nothing between them; e.g. name "A" and alias
                // "(B)" give "A(B)".
                viewHolder.mSchoolNameTv.setText(MessageFormat.format("{0}{1}",bean.getSchool_name(),bean.getAlias()));
            }else{
                viewHolder.mSchoolNameTv.setText(bean.getSchool_name());
            }
            if(bean.getCity()!=null){
                viewHolder.mLocationTv.setText(bean.getCity().getName());
            }
        }
        // position is captured at bind time and handed to the listener together with the bean.
        holder.itemView.setOnClickListener(v->{
            if(onItemClickListener!=null){
                onItemClickListener.onItemClick(bean,position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType: 0 inflates item_school_search, and any other value
        // inflates item_school_search_child.
        if(viewType==0){
           return new ParentHolder(mInflater.inflate(R.layout.item_school_search,parent,false));
        }else{
            return new ChildHolder(mInflater.inflate(R.layout.item_school_search_child,parent,false));
        }
    }



    /**
     * Adds to the rows already held rather than replacing them; clearData must run first to start
     * a new result set.
     */
    public void setData(List<SearchSchoolBean> data){
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<SearchSchoolBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ParentHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.mTypeRv)
        RecyclerView mTypeRv;
        @BindView(R.id.mSchoolLogoImg)
        CircleImageView mSchoolLogoImg;
        @BindView(R.id.mSchoolNameTv)
        TextView mSchoolNameTv;
        @BindView(R.id.mMajorRv)
        RecyclerView mMajorRv;

        public ParentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Both inner lists run horizontally and have nested scrolling turned off, leaving
            // vertical scrolling to the outer list.
            mTypeRv.setNestedScrollingEnabled(false);
            mTypeRv.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
            mMajorRv.setNestedScrollingEnabled(false);
            mMajorRv.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        }
    }

    public class ChildHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.mMajorRv)
        RecyclerView mMajorRv;
        @BindView(R.id.mSchoolNameTv)
        TextView mSchoolNameTv;
        @BindView(R.id.mLocationTv)
        TextView mLocationTv;

        public ChildHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Major tags flow left to right and wrap onto new lines from the left edge instead of
            // scrolling sideways.
            FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
            manager.setFlexDirection(FlexDirection.ROW);
            manager.setFlexWrap(FlexWrap.WRAP);
            manager.setJustifyContent(JustifyContent.FLEX_START);
            mMajorRv.setLayoutManager(manager);
        }
    }
}
