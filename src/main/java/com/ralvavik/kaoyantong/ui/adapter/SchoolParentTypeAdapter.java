/*
 * Lists plain strings in a RecyclerView, one untrimmed text row each. Because setData appends, a
 * caller replaces the shown list by calling clearData first and then setData. Both methods redraw
 * the whole list after changing the backing list.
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

import java.util.ArrayList;
import java.util.List;

public class SchoolParentTypeAdapter extends RecyclerView.Adapter<SchoolParentTypeAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<String> mData;

    public SchoolParentTypeAdapter(Context context) {
        this.mContext = context;
        this.mData = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Empties the list and redraws, so the next setData starts from zero rows.
     */
    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Adds to what is already held: with two items held, setData with three more gives five rows
     * unless clearData runs first.
     */
    public void setData(List<String> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mNameTv.setText(mData.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_school_parent_type, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mNameTv)
        TextView mNameTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
