/*
 * Keeps a list of picture paths in which an empty string stands for an add-button cell.
 * getItemViewType maps an empty entry to the add layout and any other entry to a picture with a
 * delete control, and taps go to the nested listener as either an add or a delete at a position.
 * addPicture drops a placeholder at the front before appending, and removeImage puts a placeholder
 * back when the last picture goes. getPathList strips placeholders before the paths are read, and
 * every change redraws the whole list.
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

public class TeacherAuthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Paths in display order; an empty string is a placeholder row, not a picture.
     */
    private List<String> mData;
    private LayoutInflater mInflater;
    private OnItemClickListener onItemClick;
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int EMPTY = 1;
    private static final int CONTENT = 2;

    public TeacherAuthAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    public void addPicture(String path) {
        // Only index 0 is checked, so a placeholder elsewhere stays. For example [""] followed by
        // addPicture("a") gives ["a"], while ["b"] gives ["b","a"].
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

    @Override
    public int getItemViewType(int position) {
        // Any empty string, wherever it sits, is shown with the add layout.
        if (mData.get(position).isEmpty()) {
            return EMPTY;
        }
        return CONTENT;
    }

    /**
     * Strips placeholders from the adapter's own list, shows the list without them and returns that
     * same list.
     */
    public List<String> getPathList() {
        // Drop the empty placeholder entries
        Iterator<String> iterator = mData.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isEmpty()) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
        // Returns the internal list itself, so later edits by the caller change what the adapter
        // holds.
        return mData;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides the branch; onCreateViewHolder chose it from the entry's view
        // type.
        if (holder instanceof EmptyHolder) {
            if (onItemClick != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick.onItemClick();
                    }
                });
            }
        } else {
            // The corner radius is 5 dp converted to pixels for the device's density.
            GlideUtils.glideRoundedCorners(mContext, ((ViewHolder) holder).mCoverImg, mData.get(position), DensityUtils.dipToPx(mContext, 5));
            if (onItemClick != null) {
                ((ViewHolder) holder).mDelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the position captured when this row was bound.
                        onItemClick.onDeleteClick(position);
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == EMPTY) {
            return new EmptyHolder(mInflater.inflate(R.layout.item_teacher_cert_empty, parent, false));
        }
        return new ViewHolder(mInflater.inflate(R.layout.item_cert, parent, false));
    }


    public void removeImage(int position) {
        // With one entry left, the list becomes a single placeholder, so ["a"] turns into [""] and
        // the add cell shows again. With more entries, the one at position goes, so ["a","b"]
        // minus 1 gives ["a"].
        if (mData.size() == 1) {
            mData.clear();
            mData.add("");
        } else {
            mData.remove(position);
        }
        notifyDataSetChanged();
    }

    public void setData(List<String> data) {
        // Appends without removing any placeholder, so call clearData first to start a fresh list.
        mData.addAll(data);
        notifyDataSetChanged();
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

    /**
     * Add-button row; it binds no fields and only gets the click listener in onBindViewHolder.
     */
    public static class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * onItemClick fires from the placeholder row, and onDeleteClick fires from a picture's delete
     * control with that row's bound position.
     */
    public interface OnItemClickListener {

        void onItemClick();//添加按钮

        void onDeleteClick(int position);//删除按钮
    }
}
