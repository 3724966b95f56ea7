/*
 * Assigns SchoolIntroFragment's eight TextView fields from the inflated layout by id, and resets
 * each one to null in unbind. The constructor and unbind must cover the same set of fields. A
 * field added to the fragment needs both a lookup here and a matching reset.
 */
package com.ralvavik.kaoyantong.ui.fragment.school;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class SchoolIntroFragment_ViewBinding implements Unbinder {
    private SchoolIntroFragment target;

    @UiThread
    public SchoolIntroFragment_ViewBinding(SchoolIntroFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id, or a view that is not a TextView, stops binding
        // with an error that names the field.
        target.mSchoolNameTv = Utils.findRequiredViewAsType(source, R.id.mSchoolNameTv, "field 'mSchoolNameTv'", TextView.class);
        target.mSchoolThemeTv = Utils.findRequiredViewAsType(source, R.id.mSchoolThemeTv, "field 'mSchoolThemeTv'", TextView.class);
        target.mYearsTv = Utils.findRequiredViewAsType(source, R.id.mYearsTv, "field 'mYearsTv'", TextView.class);
        target.mTuitionTv = Utils.findRequiredViewAsType(source, R.id.mTuitionTv, "field 'mTuitionTv'", TextView.class);
        target.mSystemTv = Utils.findRequiredViewAsType(source, R.id.mSystemTv, "field 'mSystemTv'", TextView.class);
        target.mAuditionTv = Utils.findRequiredViewAsType(source, R.id.mAuditionTv, "field 'mAuditionTv'", TextView.class);
        target.mRelieveTv = Utils.findRequiredViewAsType(source, R.id.mRelieveTv, "field 'mRelieveTv'", TextView.class);
        target.mEnrollmentQuotaTv = Utils.findRequiredViewAsType(source, R.id.mEnrollmentQuotaTv, "field 'mEnrollmentQuotaTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local so the instance field can be cleared before the views
        // are released.
        SchoolIntroFragment target = this.target;
        if (target == null) {
            // Calling unbind a second time throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSchoolNameTv = null;
        target.mSchoolThemeTv = null;
        target.mYearsTv = null;
        target.mTuitionTv = null;
        target.mSystemTv = null;
        target.mAuditionTv = null;
        target.mRelieveTv = null;
        target.mEnrollmentQuotaTv = null;
    }
}
