package com.ralvavik.kaoyantong.base;

/**
 * Callback: a tab asks the host activity to switch to tab index.
 */
public interface OnChangeFragmentListener {

    void onChangeFragmentListener(int index);
}
