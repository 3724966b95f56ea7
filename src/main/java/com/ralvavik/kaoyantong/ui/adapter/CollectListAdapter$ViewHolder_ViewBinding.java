package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.CircleImageView;

public class CollectListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CollectListAdapter.ViewHolder target;

    @d1
    public CollectListAdapter$ViewHolder_ViewBinding(CollectListAdapter.ViewHolder target, View source) {
        this.target = target;
        target.mTypeRv = g_2.f(source, R.id.mTypeRv, "field 'mTypeRv'", RecyclerView.class);
        target.mSchoolLogoImg = g_2.f(source, R.id.mSchoolLogoImg, "field 'mSchoolLogoImg'", CircleImageView.class);
        target.mSchoolNameTv = g_2.f(source, R.id.mSchoolNameTv, "field 'mSchoolNameTv'", TextView.class);
        target.mMajorRv = g_2.f(source, R.id.mMajorRv, "field 'mMajorRv'", RecyclerView.class);
        target.mSwitchTv = g_2.f(source, R.id.mSwitchTv, "field 'mSwitchTv'", TextView.class);
    }

    @Override
    @i_2
    public void unbind() {
        CollectListAdapter.ViewHolder target = this.target;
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
