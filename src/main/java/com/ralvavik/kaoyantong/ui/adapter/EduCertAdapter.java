/*
 * Shows certificate pictures as a RecyclerView list of path strings, where an empty string is a
 * placeholder cell and any other string is loaded as a rounded image with a delete control. The
 * path list is the only shared state: addPicture, removeImage, setData, clearData and getPathList
 * change it and then refresh every row, and getItemViewType reads it to choose the layout. A
 * placeholder tap calls onItemClick() and a delete tap calls onDeleteClick(position) on the
 * listener. Set the listener before rows are bound, since binding attaches handlers only when one
 * exists.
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

/**
 * @description: 上传证书适配器
 */
public class EduCertAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * 列表中所对应的数据
     */
    private List<String> mData;
    private LayoutInflater mInflater;
    /**
     * onCreateViewHolder tests only for EMPTY, so any other value gets the picture layout.
     */
    private static final int CONTENT = 2;
    private static final int EMPTY = 1;

    private OnItemClickListener onItemClick;

    public void setOnItemClickListener(OnItemClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public EduCertAdapter(Context mContext) {
        this.mContext = mContext;
        this.mData = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * 添加图片到末尾，第一项为空占位时先移除
     */
    public void addPicture(String path) {
        // Only index 0 is checked. For example, [""] plus "a.jpg" becomes ["a.jpg"], while
        // ["x.jpg"] plus "a.jpg" becomes ["x.jpg", "a.jpg"]; the isEmpty guard keeps get(0) from
        // failing on an empty list.
        if (!mData.isEmpty() && mData.get(0).isEmpty()) {
            mData.remove(0);
        }
        mData.add(path);
        notifyDataSetChanged();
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
     * 获取正确的需要传递到接口的图片，移除空占位项
     */
    public List<String> getPathList() {
        // Removing through the iterator avoids the ConcurrentModificationException a for-each
        // removal would throw. The list returned is the adapter's own list, so the placeholder
        // cell also disappears from the screen.
        Iterator<String> iterator = mData.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isEmpty()) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
        return mData;
    }

    /**
     * 空字符串为 EMPTY 占位项，否则为 CONTENT
     */
    @Override
    public int getItemViewType(int position) {

        if (mData.get(position).isEmpty()) {
            return EMPTY;
        } else {
            return CONTENT;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A handler is attached only when a listener is already set. A recycled holder bound with
        // no listener keeps whatever handler it had.
        if (holder instanceof EmptyHolder) {
            if (onItemClick != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClick.onItemClick();
                    }
                });
            }
        } else {
            ViewHolder viewHolder = (ViewHolder) holder;
            GlideUtils.glideRoundedCorners(mContext, viewHolder.mCoverImg, mData.get(position), DensityUtils.dipToPx(mContext, 5));
            if (onItemClick != null) {
                viewHolder.mDelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position captured here is the one at bind time. It stays current
                        // because every change to the list calls notifyDataSetChanged, which
                        // rebinds the rows.
                        onItemClick.onDeleteClick(position);
                    }
                });
            }
        }
    }

    /**
     * 根据 viewType 创建对应的布局
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == EMPTY) {

            return new EmptyHolder(mInflater.inflate(R.layout.item_edu_cert_empty, parent, false));
        } else {

            return new ViewHolder(mInflater.inflate(R.layout.item_cert, parent, false));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mCoverImg)
        ImageView mCoverImg;
        @BindView(R.id.mDelTv)
        TextView mDelTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void removeImage(int position) {
        // Deleting the last remaining picture puts one placeholder back instead of leaving the
        // list empty, so ["a.jpg"] becomes [""] whatever position is passed. Otherwise position
        // must be a valid index.
        if (mData.size() == 1) {
            mData.clear();
            mData.add("");
        } else {
            mData.remove(position);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the current entries; call clearData first to replace them.
     */
    public void setData(List<String> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick();

        void onDeleteClick(int position);
    }
}
