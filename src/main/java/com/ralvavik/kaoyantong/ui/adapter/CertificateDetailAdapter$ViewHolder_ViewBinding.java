package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;

public class CertificateDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CertificateDetailAdapter.ViewHolder target;

    @d1
    public CertificateDetailAdapter$ViewHolder_ViewBinding(CertificateDetailAdapter.ViewHolder target, View source) {
        this.target = target;
        target.mNameTv = g_2.f(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
        target.mContentTv = g_2.f(source, R.id.mContentTv, "field 'mContentTv'", TextView.class);
        target.mCoverImg = g_2.f(source, R.id.mCoverImg, "field 'mCoverImg'", ImageView.class);
    }

    @Override
    @i_2
    public void unbind() {
        CertificateDetailAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mNameTv = null;
            target.mContentTv = null;
            target.mCoverImg = null;
        }
    }
}
