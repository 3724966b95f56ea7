/*
 * Binds the six views of a "my course" row onto a MasterLessonAdapter.ViewHolder and releases them
 * again. The constructor finds each view by id inside source and casts it to the type of the
 * matching holder field. unbind nulls all six fields and forgets the holder, so it may run only
 * once per binding.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.CircleImageView;

public class MasterLessonAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MasterLessonAdapter.ViewHolder target;

    @UiThread
    public MasterLessonAdapter$ViewHolder_ViewBinding(MasterLessonAdapter.ViewHolder target,
            View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the given
        // type, so a layout that doesn't match fails as soon as the holder is built.
        target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.mCoverImg, "field 'mCoverImg'", ImageView.class);
        target.mCourseNameTv = Utils.findRequiredViewAsType(source, R.id.mCourseNameTv, "field 'mCourseNameTv'", TextView.class);
        target.mPhotoImg = Utils.findRequiredViewAsType(source, R.id.mPhotoImg, "field 'mPhotoImg'", CircleImageView.class);
        target.mStartStudyBtn = Utils.findRequiredViewAsType(source, R.id.mStartStudyBtn, "field 'mStartStudyBtn'", TextView.class);
        target.mLessonTopTv = Utils.findRequiredViewAsType(source, R.id.mLessonTopTv, "field 'mLessonTopTv'", TextView.class);
        target.mEvolveTv = Utils.findRequiredViewAsType(source, R.id.mEvolveTv, "field 'mEvolveTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MasterLessonAdapter.ViewHolder target = this.target;
        // target is nulled on the next line, so a repeated unbind call ends here with an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCoverImg = null;
        target.mCourseNameTv = null;
        target.mPhotoImg = null;
        target.mStartStudyBtn = null;
        target.mLessonTopTv = null;
        target.mEvolveTv = null;
    }
}
