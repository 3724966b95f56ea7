/*
 * Binds a list of MessageChatData messages to chat_item rows in a RecyclerView. Each row shows an
 * avatar, name, time, emoji-rendered text and a role label, plus a nested five-column image grid
 * for image messages. The holder sets up the nested grid's layout manager once per row view, and
 * onBindViewHolder builds a new ChatImageAdapter on each bind. The list is held by reference, so
 * whoever changes it must notify this adapter.
 */
package com.ralvavik.kaoyantong.pelvadorUutils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.pelvadorUutils.emoji.EmojiUtils;
import com.ralvavik.kaoyantong.widgets.CircleImageView;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.holder> {

    private Context mContext;
    private List<MessageChatData> dataList;
    private String TAG = ChatAdapter.class.getName();

    /**
     * The list must be non-null, since getItemCount calls size() on it directly.
     */
    public ChatAdapter(Context context, List<MessageChatData> list) {
        this.mContext = context;
        this.dataList = list;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int position) {
        MessageChatData messageChatData = dataList.get(position);
        String avatar = messageChatData.getAvatar();
        if (!TextUtils.isEmpty(avatar) && !avatar.startsWith("http")) {
            avatar = String.format("https:%s", avatar);
        }

        GlideUtils.loadPhoto(mContext,holder.ivAvatar,avatar,R.mipmap.ic_default_cert_photo);


        holder.tvTime.setText(messageChatData.getTime());
        holder.tvName.setText(messageChatData.getNickname());
        // getType() must be non-null here. Any type other than "image" hides the grid.
        if(messageChatData.getType().equals("image")){

            holder.img_recycle.setVisibility(View.VISIBLE);

            if( messageChatData.getImage_urls()!=null && messageChatData.getImage_urls().size()>0){//判断图片URL数组中是否有数据,避免图片加载错误
                // A new adapter is made per bind because a recycled holder may now show a
                // different message's URL list.
                ChatImageAdapter chatImageAdapter = new ChatImageAdapter(mContext,messageChatData.getImage_urls());
                holder.img_recycle.setAdapter(chatImageAdapter);
            } else {
                holder.img_recycle.setVisibility(View.GONE);
            }


        } else {
            holder.img_recycle.setVisibility(View.GONE);
        }

        // getText_content() must be non-null. Empty text hides the view, but the setText below
        // still runs.
        if (messageChatData.getText_content().isEmpty()){
            holder.tvContent.setVisibility(View.GONE);
        } else{
            holder.tvContent.setVisibility(View.VISIBLE);
        }

        holder.tvContent.setText(EmojiUtils.getEmojiText(mContext, messageChatData.getText_content()), TextView.BufferType.SPANNABLE);

        // getRole() must be non-null for this switch. A role not listed here leaves tv_role with
        // the visibility and text the recycled view kept from its previous binding.
        switch (messageChatData.getRole()){
            case "host":
                holder.tv_role.setVisibility(View.VISIBLE);
                holder.tv_role.setText("老师");
                break;
            case "guest":
                holder.tv_role.setVisibility(View.VISIBLE);
                holder.tv_role.setText("嘉宾");
                break;
            case "assistant":
                holder.tv_role.setVisibility(View.VISIBLE);
                holder.tv_role.setText("助手");
                break;
            case "user":
                holder.tv_role.setVisibility(View.GONE);
                break;
        }
    }


    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.chat_item, parent, false);
        return new holder(itemView);
    }

    public class holder extends RecyclerView.ViewHolder {
        public CircleImageView ivAvatar;
        public TextView tvName;
        public TextView tvTime;
        public TextView tvContent;
        public TextView tv_role;
        public ImageView chat_image;
        public RecyclerView img_recycle;

        public holder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_chat_avatar);
            tvName = itemView.findViewById(R.id.tv_chat_name);
            tvTime = itemView.findViewById(R.id.tv_chat_time);
            tvContent = itemView.findViewById(R.id.tv_chat_content);
            tv_role = itemView.findViewById(R.id.tv_role);
            chat_image = itemView.findViewById(R.id.chat_image);
            img_recycle = itemView.findViewById(R.id.img_recycle);
            // Five columns, so a sixth image starts a second row. Nested scrolling is turned off
            // so the grid does not take scroll gestures from the outer chat list.
            GridLayoutManager gridLayoutManager=new GridLayoutManager(ChatAdapter.this.mContext,5);
            img_recycle.setLayoutManager(gridLayoutManager);
            img_recycle.setNestedScrollingEnabled(false);
        }
    }
}
