/*
 * Stands for com.pl.wheelview.WheelView (no registry serves it): a small working replacement on
 * NumberPicker, a scrolling wheel of strings. setDefault and setCyclic may come before setData.
 */
package com.pl.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends NumberPicker {

    private List<String> mData = new ArrayList<>();
    private int mDefault;
    private boolean mCyclic;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setData(ArrayList<String> data) {
        mData = data;
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, data.size() - 1));
        if (!data.isEmpty()) setDisplayedValues(data.toArray(new String[0]));
        setWrapSelectorWheel(mCyclic);
        setDefault(mDefault);
    }

    public void setDefault(int index) {
        mDefault = index;
        if (!mData.isEmpty()) setValue(Math.max(0, Math.min(index, mData.size() - 1)));
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    public int getSelected() {
        return mData.isEmpty() ? -1 : getValue();
    }

    public String getSelectedText() {
        return mData.isEmpty() ? "" : mData.get(getValue());
    }
}
