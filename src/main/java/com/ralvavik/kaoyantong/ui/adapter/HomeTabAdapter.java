/*
 * Renders a row of category tabs in a RecyclerView, drawing the selected tab bold at a larger size
 * with its underline shown and all others normal with the underline hidden. The isAverage flag
 * picks one of two row layouts for every tab. Callers append categories with setData, mark one as
 * selected with setSelectTab, and receive the tapped category and its position through the click
 * callback.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.bean.CategoryBean;
import com.ralvavik.kaoyantong.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeTabAdapter extends RecyclerView.Adapter<HomeTabAdapter.ViewHolder> {
    /**
     * Fixed per adapter; both view types map to the same ViewHolder class and differ only by
     * layout.
     */
    private boolean isAverage=true;
    private Context mContext;
    private List<CategoryBean> mData;
    private LayoutInflater mInflater;
    private OnItemClick onItemClick;

    public HomeTabAdapter(Context context,boolean isAverage){
        this.mContext=context;
        this.isAverage=isAverage;
        this.mData=new ArrayList<>();
        mInflater=LayoutInflater.from(context);
    }

    public void clearData(){
        this.mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isAverage){
            return 1;
        }else {
            return 2;
        }
    }

    public void setData(List<CategoryBean> list){
        // Appends rather than replaces, so callers wanting a fresh list must call clearData first;
        // the beans are the caller's objects, so setSelectTab changes their select flags too.
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void setItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setSelectTab(int position){
        // Exactly one bean ends up selected when position is in range; an out-of-range position
        // leaves every tab unselected.
        for (int i = 0; i < mData.size(); i++) {
            if (i==position){
                mData.get(i).setSelect(true);
            }else {
                mData.get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CategoryBean bean=mData.get(position);
        SpannableStringBuilder builder = new SpannableStringBuilder(bean.getName());
        int length=bean.getName().length();
        // Both branches set the style, the size and the underline because holders are recycled, so
        // a row that was previously selected must be reset explicitly.
        if (bean.isSelect()){
            builder.setSpan(new StyleSpan(Typeface.BOLD),0,length
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The one-argument AbsoluteSizeSpan reads its size in pixels, so the sp value goes
            // through sp2px; selected tabs use 15 and others 12.
            builder.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(mContext,15)),0
                    ,length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (holder.mLine.getVisibility()!=View.VISIBLE){
                holder.mLine.setVisibility(View.VISIBLE);
            }
        }else {
            builder.setSpan(new StyleSpan(Typeface.NORMAL),0,length
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(mContext,12)),0
                    ,length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (holder.mLine.getVisibility()!=View.INVISIBLE){
                holder.mLine.setVisibility(View.INVISIBLE);
            }
        }
        holder.mTabTv.setText(builder);
        if (onItemClick!=null){
            // The listener is attached only if setItemClick was called before binding, and it
            // reports the position captured at bind time; every list change rebinds all rows,
            // which keeps that value current.
            holder.itemView.setOnClickListener(v -> onItemClick.onItemClickListener(bean,position));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType==1){
            return new ViewHolder(mInflater.inflate(R.layout.item_average_tab, parent, false));
        }else {
            return new ViewHolder(mInflater.inflate(R.layout.item_not_average_tab, parent, false));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.mTabTv)
        TextView mTabTv;
        @BindView(R.id.mLine)
        View mLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnItemClick{
        void onItemClickListener(CategoryBean bean,int position);
    }
}
