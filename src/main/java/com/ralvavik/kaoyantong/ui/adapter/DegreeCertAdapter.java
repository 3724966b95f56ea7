/*
 * Shows a list of certificate image paths in which an empty string stands for a placeholder slot.
 * getItemViewType maps "" to the EMPTY layout and any other path to an image row with a delete
 * control. addPicture replaces a leading placeholder with the first real path, and removeImage
 * restores the placeholder when the last image goes. getPathList strips placeholders before
 * returning the paths. Taps on the placeholder and on delete controls are reported through the
 * nested OnItemClickListener.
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
import com.ralvavik.kaoyantong.utils.DensityUtils;
import com.ralvavik.kaoyantong.utils.GlideUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DegreeCertAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
   private Context mContext;
   private List<String> mData;
   private LayoutInflater mInflater;
   /**
    * View types; EMPTY marks a placeholder entry, that is, an empty string.
    */
   private static final int EMPTY = 1;
   private static final int CONTENT = 2;

   public DegreeCertAdapter(Context mContext) {
      this.mContext = mContext;
      this.mData=new ArrayList<>();
      this.mInflater=LayoutInflater.from(mContext);
   }



   public void clearData(){
      mData.clear();
      notifyDataSetChanged();
   }

   /**
    * Appends without removing an existing placeholder, unlike addPicture.
    */
   public void setData(List<String> data){
     mData.addAll(data);
     notifyDataSetChanged();
   }


   @Override
   public int getItemCount() {
        return mData.size();
   }

   @Override
   public int getItemViewType(int position) {
     // Only the empty string counts as a placeholder; any other value is treated as an image path.
     if (mData.get(position).isEmpty()){
        return EMPTY;
     }else {
        return CONTENT;
     }
   }

   @Override
   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

      // The placeholder row reports a plain onItemClick without a position.
      if (holder instanceof EmptyHolder){

         if (onItemClick!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                  onItemClick.onItemClick();
               }
            });
         }
      }else {
         ViewHolder viewHolder = (ViewHolder) holder;
         GlideUtils.glideRoundedCorners(mContext,viewHolder.mCoverImg,mData.get(position),DensityUtils.dipToPx(mContext,5));
         if (onItemClick!=null){
            viewHolder.mDelTv.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                  // The lambda captures the position from this bind call; this is the index
                  // onDeleteClick receives and removeImage expects.
                  onItemClick.onDeleteClick(position);
               }
            });

         }

      }



   }

   @NonNull
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      RecyclerView.ViewHolder viewHolder;
      View view;
      if (viewType == EMPTY) {
         view = mInflater.inflate(R.layout.item_degree_cert_empty, parent, false);
         viewHolder=new EmptyHolder(view);

      } else  {
         view = mInflater.inflate(R.layout.item_cert, parent, false);
         viewHolder=new ViewHolder(view);

      }
      return viewHolder;
   }

   public static class EmptyHolder extends RecyclerView.ViewHolder{

      public EmptyHolder(@NonNull View itemView) {
         super(itemView);
         ButterKnife.bind(this,itemView);
      }

   }

   public static class ViewHolder extends RecyclerView.ViewHolder{
     @BindView(R.id.mCoverImg)
      ImageView mCoverImg;
     @BindView(R.id.mDelTv)
     TextView mDelTv;
      public ViewHolder(@NonNull View itemView) {
         super(itemView);
         ButterKnife.bind(this,itemView);
      }
   }

   public void removeImage(int position){
     // Removing the only entry leaves one "" placeholder, so this method never empties the list.
     // Example: ["a","b"] with removeImage(0) gives ["b"], and a further removeImage(0) gives
     // [""].
     if (mData.size()==1){
        mData.clear();
        mData.add("");
     }else {
        mData.remove(position);
     }
     notifyDataSetChanged();
   }

   public List<String> getPathList(){
      // Removes every placeholder through the iterator, which permits removal during iteration.
      // The adapter's own list is returned, so the shown rows change too, and later edits by the
      // caller affect the adapter.
      Iterator<String> pathList = mData.iterator();
      while (pathList.hasNext()){
         if (pathList.next().isEmpty()){
            pathList.remove();
         }
      }
      notifyDataSetChanged();
      return mData;
   }



   /**
    * onItemClick fires for the placeholder row; onDeleteClick fires with the row position for an
    * image's delete control.
    */
   public interface OnItemClickListener{
      void onItemClick();
      void onDeleteClick(int position);
   }

   /**
    * Read at bind time, so it must be set before rows are bound for them to get handlers.
    */
   private OnItemClickListener onItemClick;

   public void setOnItemClickListener(OnItemClickListener onItemClick){
     this.onItemClick=onItemClick;
   }

   public void addPicture(String url) {
      // Example: [""] then addPicture("p") gives ["p"], and ["p"] then addPicture("q") gives
      // ["p","q"]. Only index 0 is checked for a placeholder.
      if (!mData.isEmpty() && mData.get(0).isEmpty()){
         mData.remove(0);
      }
     mData.add(url);
     notifyDataSetChanged();

   }
}
