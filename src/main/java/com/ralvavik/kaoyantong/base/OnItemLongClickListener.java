package com.ralvavik.kaoyantong.base;

/**
 * Callback: a list item was long-pressed.
 */
public interface OnItemLongClickListener<T> {

    void onItemLongClick(T item, int position);
}
