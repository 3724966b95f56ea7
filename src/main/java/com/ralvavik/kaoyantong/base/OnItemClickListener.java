package com.ralvavik.kaoyantong.base;

/**
 * Callback: a list item was tapped.
 */
public interface OnItemClickListener<T> {

    void onItemClick(T item, int position);
}
