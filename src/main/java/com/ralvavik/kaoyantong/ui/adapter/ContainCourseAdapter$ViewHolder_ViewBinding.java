/*
 * Looks up a course row's RoundCornerImageView cover and four TextViews into a
 * ContainCourseAdapter.ViewHolder, and nulls them when unbind is called.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.ralvavik.kaoyantong.R;

public class ContainCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ContainCourseAdapter.ViewHolder target;

    @UiThread
    public ContainCourseAdapter$ViewHolder_ViewBinding(ContainCourseAdapter.ViewHolder target, View source) {
        this.target = target;
        // The cover is cast to RoundCornerImageView, so item_contain_course_list must declare
        // mCoverImg with that type. Otherwise this lookup throws, as it also does for any missing
        // id.
        target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.mCoverImg, "field 'mCoverImg'", RoundCornerImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.mDateTv, "field 'mDateTv'", TextView.class);
        target.mCountTv = Utils.findRequiredViewAsType(source, R.id.mCountTv, "field 'mCountTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.mPriceTv, "field 'mPriceTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContainCourseAdapter.ViewHolder target = this.target;
        // target is null after the first unbind, so calling it again throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mCoverImg = null;
            target.mTitleTv = null;
            target.mDateTv = null;
            target.mCountTv = null;
            target.mPriceTv = null;
        }
    }
}
