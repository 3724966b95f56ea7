/*
 * Binds the three views of a pay-course row onto a LianBaoPayAdapter.ViewHolder, and later clears
 * them. The constructor looks up each view by id inside source and writes it into the holder's
 * fields. unbind nulls those fields and forgets the holder, so each binding can be cleared only
 * once.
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

public class LianBaoPayAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LianBaoPayAdapter.ViewHolder target;

    @UiThread
    public LianBaoPayAdapter$ViewHolder_ViewBinding(LianBaoPayAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source has no view with this id or the view is not of
        // the given type, so a layout without these ids fails here rather than at first use.
        target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.mCoverImg, "field 'mCoverImg'", RoundCornerImageView.class);
        target.mCourseTitleTv = Utils.findRequiredViewAsType(source, R.id.mCourseTitleTv, "field 'mCourseTitleTv'", TextView.class);
        target.mCoursePriceTv = Utils.findRequiredViewAsType(source, R.id.mCoursePriceTv, "field 'mCoursePriceTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LianBaoPayAdapter.ViewHolder target = this.target;
        // target is nulled below, so a second unbind call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCoverImg = null;
        target.mCourseTitleTv = null;
        target.mCoursePriceTv = null;
    }
}
