/*
 * Callback asking whether a given tag position starts out selected.
 */
package com.ralvavik.kaoyantong.widgets.flowtag;

public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
