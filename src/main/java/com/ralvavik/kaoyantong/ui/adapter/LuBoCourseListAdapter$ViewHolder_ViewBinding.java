/*
 * Binds the nine views of a recorded-course row onto a LuBoCourseListAdapter.ViewHolder and clears
 * them again. The constructor finds each view by id inside source and stores it in the matching
 * holder field; all but one are also checked against a view type. unbind nulls every field and
 * drops the holder reference, so a binding can be cleared only once.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.ralvavik.kaoyantong.R;

public class LuBoCourseListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LuBoCourseListAdapter.ViewHolder target;

    @UiThread
    public LuBoCourseListAdapter$ViewHolder_ViewBinding(LuBoCourseListAdapter.ViewHolder target,
            View source) {
        this.target = target;

        // Each lookup throws if source lacks the id or the view has the wrong type, so a layout
        // mismatch fails when the holder is created.
        target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.mCoverImg, "field 'mCoverImg'", RoundCornerImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.mDateTv, "field 'mDateTv'", TextView.class);
        target.mCountTv = Utils.findRequiredViewAsType(source, R.id.mCountTv, "field 'mCountTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.mPriceTv, "field 'mPriceTv'", TextView.class);
        target.mSubTitleTv = Utils.findRequiredViewAsType(source, R.id.mSubTitleTv, "field 'mSubTitleTv'", TextView.class);
        target.mPinTuanStatusTv = Utils.findRequiredViewAsType(source, R.id.mPinTuanStatusTv, "field 'mPinTuanStatusTv'", TextView.class);
        // The divider is declared as a plain View in the holder, so it is looked up without a type
        // check.
        target.mLineView = Utils.findRequiredView(source, R.id.mLineView, "field 'mLineView'");
        target.mIsNewTv = Utils.findRequiredViewAsType(source, R.id.mIsNewTv, "field 'mIsNewTv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LuBoCourseListAdapter.ViewHolder target = this.target;
        // target is set to null just below, so calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCoverImg = null;
        target.mTitleTv = null;
        target.mDateTv = null;
        target.mCountTv = null;
        target.mPriceTv = null;
        target.mSubTitleTv = null;
        target.mPinTuanStatusTv = null;
        target.mLineView = null;
        target.mIsNewTv = null;
    }
}
