/*
 * Looks up the four views of a free-course list row and stores them into the matching fields of
 * its FreeCourseAdapter.ViewHolder, then clears those fields again on unbind; the held target is
 * the only state, so each binding can be unbound once and a second unbind throws.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.ralvavik.kaoyantong.R;

public class FreeCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FreeCourseAdapter.ViewHolder target;

    @UiThread
    public FreeCourseAdapter$ViewHolder_ViewBinding(FreeCourseAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the row layout lacks the id or holds a
        // view of another type, so a layout change fails here when the row is built.
        target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.mCoverImg, "field 'mCoverImg'", RoundCornerImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.mDateTv, "field 'mDateTv'", TextView.class);
        target.mCountTv = Utils.findRequiredViewAsType(source, R.id.mCountTv, "field 'mCountTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FreeCourseAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCoverImg = null;
        target.mTitleTv = null;
        target.mDateTv = null;
        target.mCountTv = null;
    }
}
