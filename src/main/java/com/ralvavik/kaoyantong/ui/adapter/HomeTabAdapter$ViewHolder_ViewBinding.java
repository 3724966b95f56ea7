/*
 * Binds a category tab row's text view and underline view into a HomeTabAdapter.ViewHolder and
 * nulls them on unbind; unbind works once and a second call throws, because the first clears the
 * target.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class HomeTabAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeTabAdapter.ViewHolder target;

    @UiThread
    public HomeTabAdapter$ViewHolder_ViewBinding(HomeTabAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTabTv = Utils.findRequiredViewAsType(source, R.id.mTabTv, "field 'mTabTv'", TextView.class);
        // The underline is looked up as a plain View, so any view class in the layout is accepted
        // for it.
        target.mLine = Utils.findRequiredView(source, R.id.mLine, "field 'mLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeTabAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabTv = null;
        target.mLine = null;
    }
}
