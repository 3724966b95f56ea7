/*
 * Lists invoice-history entries in a RecyclerView with one trailing row that is either a loading
 * footer or an all-loaded notice. Callers append pages with setData, call completeAll once the
 * last page arrives, and call clearData to start over, which also resets the all-loaded state.
 * Each content row shows title, price, date and an issue-status label, and taps pass the bean and
 * its position to an optional listener.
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

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.OnItemClickListener;
import com.ralvavik.kaoyantong.bean.CourseInfoBean;
import com.ralvavik.kaoyantong.bean.HistoryInvoiceListBean;
import com.ralvavik.kaoyantong.view.AllViewHolder;
import com.ralvavik.kaoyantong.view.FootViewHolder;

import java.util.ArrayList;
import java.util.List;

public class InvoiceHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_CONTENT=1;
    private static final int TYPE_FOOTER=3;
    private static final int TYPE_NO_MORE=4;
    private boolean isAll;//是否加载到了最后一页
    private List<HistoryInvoiceListBean> mData=new ArrayList<>();
    private LayoutInflater mInflater;
    private OnItemClickListener<HistoryInvoiceListBean> onItemClick;

    public InvoiceHistoryAdapter(Context context,boolean isAll){
        this.mInflater=LayoutInflater.from(context);
        // Only the starting value of the last-page flag; clearData sets it back to false
        // regardless of what was passed here.
        this.isAll=isAll;
    }

    public void clearData(){
        isAll=false;
        mData.clear();
        notifyDataSetChanged();
    }

    public void completeAll(){
        isAll=true;
        notifyDataSetChanged();
    }

    public int getContent(){
        return mData.size();
    }


    @Override
    public int getItemCount() {
        if (getContent()==0){
            return 0;
        }else {
            // Any non-empty list gets exactly one extra row; for example, 10 entries give 11 rows
            // with position 10 as the trailing row.
            return getContent()+1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position<getContent()){
            return TYPE_CONTENT;
        }else if (isAll || getContent() < 16){
            return TYPE_NO_MORE;
        }else {
            return TYPE_FOOTER;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContentHolder){
            HistoryInvoiceListBean bean = mData.get(position);
            ContentHolder contentHolder=(ContentHolder)holder;
            // The listener is checked at click time, so setOnItemClickListener takes effect even
            // on rows already bound; the position passed is the one captured at bind time.
            contentHolder.itemView.setOnClickListener(v -> {
                if (onItemClick!=null){
                    onItemClick.onItemClick(bean,position);
                }
            });
            contentHolder.mNameTv.setText(bean.getInvoice_title());
            contentHolder.mPriceTv.setText(bean.getPrice());
            int status = bean.getInvoice_status();
            // Status 2 shows issued with the view selected, 0 not issued, 1 under review, and any
            // other value rejected; every branch sets the selected state so a recycled row does
            // not keep an old one.
            if (status == 2){
                contentHolder.isOpenTv.setSelected(true);
                contentHolder.isOpenTv.setText("已开票");
            }else if(status == 0) {
                    contentHolder.isOpenTv.setSelected(false);
                    contentHolder.isOpenTv.setText("未开票");
            }else if(status == 1){
                contentHolder.isOpenTv.setSelected(false);
                contentHolder.isOpenTv.setText("审核中");
            }else {
                contentHolder.isOpenTv.setSelected(false);
                contentHolder.isOpenTv.setText("已拒绝");
            }
            contentHolder.mDateTv.setText(bean.getUpdated_at());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType==TYPE_FOOTER){
            return new FootViewHolder(mInflater.inflate(R.layout.item_foot,parent,false));
        }else if (viewType==TYPE_NO_MORE){
            return new AllViewHolder(mInflater.inflate(R.layout.item_load_all,parent,false));
        }else {
            return new ContentHolder(mInflater.inflate(R.layout.item_invoice_history_list, parent, false));
        }
    }

    public void setData(List<HistoryInvoiceListBean> mData) {
        // Appends to the held list, which is never replaced, so passing the same page twice shows
        // its entries twice.
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<HistoryInvoiceListBean> onItemClickListener){
        this.onItemClick=onItemClickListener;
    }


    /**
     * As an inner class, each holder keeps a reference to its adapter instance.
     */
    public class ContentHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.mNameTv)
        TextView mNameTv;
        @BindView(R.id.mPriceTv)
        TextView mPriceTv;
        @BindView(R.id.mDateTv)
        TextView mDateTv;
        @BindView(R.id.isOpenTv)
        TextView isOpenTv;
        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnItemClick{
        void onItemClickListener(CourseInfoBean bean);
    }
}
