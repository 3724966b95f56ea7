/*
 * Lists documents in a RecyclerView and adds one trailing status row, showing either the loading
 * footer or the all-loaded footer. getItemCount adds that row whenever any data exists.
 * getItemViewType picks the row's layout from isAll, which addDate, setData and completeAll set
 * before each refresh. Content rows show the document name, upload time and an icon chosen by
 * category id, and pass taps with the bean and position to the listener.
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
import com.ralvavik.kaoyantong.bean.DocumentBean;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.view.AllViewHolder;
import com.ralvavik.kaoyantong.view.FootViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DocumentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   private Context mContext;
   private List<DocumentBean> mData;
   private LayoutInflater mInflater;
   /**
    * false shows the loading footer at the end and true the all-loaded one; it starts false.
    */
   private boolean isAll;

   public DocumentAdapter(Context mContext) {
      this.mContext = mContext;
      this.mData=new ArrayList<>();
      this.mInflater=LayoutInflater.from(mContext);
   }


   public void clearData(){
      mData.clear();
      notifyDataSetChanged();
   }


   public int getContent(){
     return mData.size();
  }

   @Override
   public int getItemCount() {
      if (getContent()==0){
         return 0;
      }
         // Example: 20 documents give 21 positions, with position 20 as the status row.
         return getContent()+1;

   }

   // 10004: 内容, 100041: 已全部加载, 10003: 加载中
   @Override
   public int getItemViewType(int position) {
      // Example with 3 documents: positions 0 to 2 are 10004, and position 3 is 100041 when isAll
      // is true or 10003 otherwise.
      if (position<getContent()){
         return 10004;
      } else {
        if (isAll){
           return  100041;
        }
        return  10003;
      }
   }

   @Override
   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

      if (holder instanceof BodyHolder){
         BodyHolder viewHolder = (BodyHolder) holder;
final DocumentBean bean=mData.get(position);
         viewHolder.mNameTv.setText(bean.getDoc_name());
         viewHolder.mDateTv.setText(bean.getUp_time());
         int docCateId = bean.getDoc_cate_id();
         // Categories 1 to 6 each pick an icon; this method loads no icon for any other id.
         if (docCateId==1){
            GlideUtils.glideDrawable(mContext,viewHolder.mTypeImg,R.mipmap.ic_dco);
         }else if (docCateId==2){
            GlideUtils.glideDrawable(mContext,viewHolder.mTypeImg,R.mipmap.ic_xls);
         }else if (docCateId==3){
            GlideUtils.glideDrawable(mContext,viewHolder.mTypeImg,R.mipmap.ic_ppt);
         }else if (docCateId==4){
            GlideUtils.glideDrawable(mContext,viewHolder.mTypeImg,R.mipmap.ic_pdf);
         }else if (docCateId==5){
            GlideUtils.glideDrawable(mContext,viewHolder.mTypeImg,R.mipmap.ic_jpg);
         }else if (docCateId==6){
            GlideUtils.glideDrawable(mContext,viewHolder.mTypeImg,R.mipmap.ic_zip);
         }
         // The listener is read at tap time, so one set after binding still receives taps.
         viewHolder.itemView.setOnClickListener(view->{
            if (onItemClickListener!=null){
               onItemClickListener.onItemClick(bean,position);
            }
         });
      }




   }

   @NonNull
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      RecyclerView.ViewHolder viewHolder;
      View view;
      // Each status type gets its own holder; anything else, that is 10004, gets a document row.
      if (viewType == 10003) {
         view = mInflater.inflate(R.layout.item_foot, parent, false);
         viewHolder=new FootViewHolder(view);

      } else if(viewType ==100041){
         view = mInflater.inflate(R.layout.item_load_all, parent, false);
         viewHolder=new AllViewHolder(view);
      }else {
         view = mInflater.inflate(R.layout.item_document_list, parent, false);
         viewHolder=new BodyHolder(view);
      }
      return viewHolder;
   }

   /**
    * Appends the next page and records whether it was the last.
    */
   public void addDate(boolean isAll,List<DocumentBean> data){
      this.isAll=isAll;
      mData.addAll(data);
      notifyDataSetChanged();

   }

   public void setData(boolean isAll,List<DocumentBean> data){
      this.isAll=isAll;
      // Keeps the caller's list itself, so later addDate and clearData calls modify that same
      // list.
      mData=data;
      notifyDataSetChanged();
   }

   /**
    * Switches the status row to the all-loaded layout without changing the data.
    */
   public void completeAll() {
      isAll = true;
      notifyDataSetChanged();
   }

   /**
    * Inner, non-static class, so each holder keeps a reference to its adapter.
    */
   public class BodyHolder extends RecyclerView.ViewHolder{
      @BindView(R.id.mTypeImg)
      ImageView mTypeImg;
      @BindView(R.id.mNameTv)
      TextView mNameTv;
      @BindView(R.id.mDateTv)
      TextView mDateTv;

      public BodyHolder(@NonNull View itemView) {
         super(itemView);
         ButterKnife.bind(this,itemView);
      }
   }

   private OnItemClickListener<DocumentBean> onItemClickListener;

   public void setOnItemClickListener(OnItemClickListener<DocumentBean> onItemClickListener) {
      this.onItemClickListener = onItemClickListener;
   }
}
