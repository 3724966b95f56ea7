/*
 * Shows a list of strings in a RecyclerView, giving position 0 its own layout and every later row
 * another one. getItemViewType picks 0 or 1, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder writes the string at that position into the holder's mMajorTv. setData appends,
 * clearData empties and refresh swaps in a new list, and each then redraws everything.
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

public class SchoolAuthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;

    private List<String> mData;

    public SchoolAuthAdapter(Context context) {
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }


    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new FirstView(mInflater.inflate(R.layout.item_school_auth_first_item, parent, false));
        } else {
            return new OtherView(mInflater.inflate(R.layout.item_school_auth_other_item, parent, false));
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both holder types expose the same mMajorTv field, so the branch only chooses the cast; a
        // list of three strings gives one FirstView row and two OtherView rows.
        if (holder instanceof FirstView) {
            ((FirstView) holder).mMajorTv.setText(mData.get(position));
        } else {
            ((OtherView) holder).mMajorTv.setText(mData.get(position));

        }

    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else return 1;
    }

    /**
     * Appends rather than replaces, so calling it twice with the same list shows each string
     * twice.
     */
    public void setData(List<String> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }


    /**
     * After this, mData is the caller's list itself, so later setData or clearData calls change
     * that list too.
     */
    public void refresh(List<String> refreshData) {
        this.mData = refreshData;
        notifyDataSetChanged();

    }


    public class FirstView extends RecyclerView.ViewHolder {

        @BindView(R.id.mMajorTv)
        TextView mMajorTv;

        public FirstView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public class OtherView extends RecyclerView.ViewHolder {

        @BindView(R.id.mMajorTv)
        TextView mMajorTv;

        public OtherView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
