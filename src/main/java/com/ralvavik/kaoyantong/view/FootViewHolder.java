/*
 * Holds a single row view for a RecyclerView adapter, with no fields or binding logic.
 */
package com.ralvavik.kaoyantong.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FootViewHolder extends RecyclerView.ViewHolder {


    public FootViewHolder(View convertView) {
        super(convertView);
    }

}
