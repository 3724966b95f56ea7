/*
 * Looks up the five views of a collected-school row (two nested RecyclerViews, a CircleImageView
 * logo, a name TextView and a switch TextView) into a CollectListAdapter.ViewHolder, and nulls
 * them again on unbind.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.CircleImageView;

public class CollectListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CollectListAdapter.ViewHolder target;

    @UiThread
    public CollectListAdapter$ViewHolder_ViewBinding(CollectListAdapter.ViewHolder target, View source) {
        this.target = target;
        // ViewHolder's constructor calls ButterKnife.bind and then immediately configures mTypeRv
        // and mMajorRv. These fields must therefore be filled here first, or those calls would run
        // on null. A missing id or mismatched type in item_school_list_parent throws at this
        // point.
        target.mTypeRv = Utils.findRequiredViewAsType(source, R.id.mTypeRv, "field 'mTypeRv'", RecyclerView.class);
        target.mSchoolLogoImg = Utils.findRequiredViewAsType(source, R.id.mSchoolLogoImg, "field 'mSchoolLogoImg'", CircleImageView.class);
        target.mSchoolNameTv = Utils.findRequiredViewAsType(source, R.id.mSchoolNameTv, "field 'mSchoolNameTv'", TextView.class);
        target.mMajorRv = Utils.findRequiredViewAsType(source, R.id.mMajorRv, "field 'mMajorRv'", RecyclerView.class);
        target.mSwitchTv = Utils.findRequiredViewAsType(source, R.id.mSwitchTv, "field 'mSwitchTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectListAdapter.ViewHolder target = this.target;
        // target is nulled on the first unbind, so a repeated call throws rather than clearing the
        // fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTypeRv = null;
            target.mSchoolLogoImg = null;
            target.mSchoolNameTv = null;
            target.mMajorRv = null;
            target.mSwitchTv = null;
        }
    }
}
