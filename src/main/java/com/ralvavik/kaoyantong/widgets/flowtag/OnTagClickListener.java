/*
 * Callback fired with the parent layout, tapped view and its position.
 */
package com.ralvavik.kaoyantong.widgets.flowtag;

import android.view.View;

public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
