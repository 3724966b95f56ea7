package com.ralvavik.kaoyantong.pelvadorUutils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.m0;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.b;
import com.wanglu.photoviewerlibrary.d_2;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.ui.activity.pelvador.PelvadorWatchActivity;

import java.util.List;

public class ChatImageAdapter extends  RecyclerView.g_2<RecyclerView.e0> {

    private Context mContext;
    private List<String> dataList;

    public ChatImageAdapter(Context context,List<String> list) {
        this.mContext = context;
        this.dataList = list;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@m0 RecyclerView.e0 holder, int position) {
        ImageHolder imageHolder = (ImageHolder) holder;
        b.D(mContext).load(dataList.get(position)).e1(imageHolder.chat_image);
        imageHolder.chat_image.setOnClickListener(v -> d_2.m.r(dataList.get(position), imageHolder.chat_image).B((view, url) -> {
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);

            b.D(mContext).load(dataList.get(position)).e1(view);
        }).E((PelvadorWatchActivity) mContext));

    }


    @m0
    @Override
    public RecyclerView.e0 onCreateViewHolder(@m0 ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_grid_item, parent, false);
        return new ImageHolder(itemView);
    }

    public class ImageHolder extends RecyclerView.e0 {
        public ImageView chat_image;

        public ImageHolder(View itemView) {
            super(itemView);
            chat_image = itemView.findViewById(R.id.grid_image);
        }
    }
}
