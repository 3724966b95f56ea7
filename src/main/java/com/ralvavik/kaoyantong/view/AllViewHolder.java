/*
 * Wraps an item view for a RecyclerView, adding no fields and binding nothing itself.
 */
package com.ralvavik.kaoyantong.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AllViewHolder extends RecyclerView.ViewHolder {


    public AllViewHolder(View convertView) {
        super(convertView);
    }

}
