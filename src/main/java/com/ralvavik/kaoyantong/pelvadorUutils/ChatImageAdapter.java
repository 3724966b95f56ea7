/*
 * Fills the image grid nested in a chat row. Each cell loads one URL with Glide. Tapping a cell
 * opens PhotoViewer on that URL, which reloads the image fit-centered into the viewer's ImageView.
 * The context passed in is used both for Glide and, cast to PelvadorWatchActivity, to start the
 * viewer.
 */
package com.ralvavik.kaoyantong.pelvadorUutils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.wanglu.photoviewerlibrary.PhotoViewer;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.ui.activity.pelvador.PelvadorWatchActivity;

import java.util.List;

public class ChatImageAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<String> dataList;

    /**
     * The list must be non-null and is held by reference, not copied.
     */
    public ChatImageAdapter(Context context,List<String> list) {
        this.mContext = context;
        this.dataList = list;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates ImageHolder instances.
        ImageHolder imageHolder = (ImageHolder) holder;
        Glide.with(mContext).load(dataList.get(position)).into(imageHolder.chat_image);
        // The cast to PelvadorWatchActivity runs only on tap. Another context type binds and
        // displays images without trouble, but throws ClassCastException when an image is tapped.
        imageHolder.chat_image.setOnClickListener(v -> PhotoViewer.INSTANCE.setClickSingleImg(dataList.get(position), imageHolder.chat_image).setShowImageViewInterface((view, url) -> {
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);

            Glide.with(mContext).load(dataList.get(position)).into(view);
        }).start((PelvadorWatchActivity) mContext));

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_grid_item, parent, false);
        return new ImageHolder(itemView);
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView chat_image;

        public ImageHolder(View itemView) {
            super(itemView);
            chat_image = itemView.findViewById(R.id.grid_image);
        }
    }
}
