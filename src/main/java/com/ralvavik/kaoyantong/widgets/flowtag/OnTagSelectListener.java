/*
 * Callback receiving the parent layout and the positions currently selected.
 */
package com.ralvavik.kaoyantong.widgets.flowtag;

import java.util.List;

public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
