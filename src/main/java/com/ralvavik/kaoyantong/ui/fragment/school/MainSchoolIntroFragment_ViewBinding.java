/*
 * Binds MainSchoolIntroFragment's two TextViews and its MyRecyclerView to the layout by id. On
 * unbind it clears them, so the fragment holds no views past that point. Each instance binds one
 * target once.
 */
package com.ralvavik.kaoyantong.ui.fragment.school;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;

public class MainSchoolIntroFragment_ViewBinding implements Unbinder {
    private MainSchoolIntroFragment target;

    @UiThread
    public MainSchoolIntroFragment_ViewBinding(MainSchoolIntroFragment target, View source) {
        this.target = target;

        target.mSchoolThemeTv = Utils.findRequiredViewAsType(source, R.id.mSchoolThemeTv, "field 'mSchoolThemeTv'", TextView.class);
        target.mNoSubSchool = Utils.findRequiredViewAsType(source, R.id.mNoSubSchool, "field 'mNoSubSchool'", TextView.class);
        // The type check is against MyRecyclerView, so the layout must use that widget for this
        // id.
        target.mSubSchoolRv = Utils.findRequiredViewAsType(source, R.id.mSubSchoolRv, "field 'mSubSchoolRv'", MyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainSchoolIntroFragment target = this.target;
        // Unbinding twice throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped first, so any later unbind hits the check above.
        this.target = null;

        target.mSchoolThemeTv = null;
        target.mNoSubSchool = null;
        target.mSubSchoolRv = null;
    }
}
