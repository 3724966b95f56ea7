package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;

public class CouponListAdapter$ViewHolder2_ViewBinding implements Unbinder {

    private CouponListAdapter.ViewHolder2 target;

    @d1
    public CouponListAdapter$ViewHolder2_ViewBinding(CouponListAdapter.ViewHolder2 target, View source) {
        this.target = target;

        target.mDeductionTv = g_2.f(source, R.id.mDeductionTv, "field 'mDeductionTv'", TextView.class);
        target.mCouponDateTv = g_2.f(source, R.id.mCouponDateTv, "field 'mCouponDateTv'", TextView.class);
        target.mUseCouponTv = g_2.f(source, R.id.mUseCouponTv, "field 'mUseCouponTv'", TextView.class);
        target.mNameTv = g_2.f(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
        target.mUseIntroTv = g_2.f(source, R.id.mUseIntroTv, "field 'mUseIntroTv'", TextView.class);
        target.mIntroTv = g_2.f(source, R.id.mIntroTv, "field 'mIntroTv'", TextView.class);
    }

    @Override
    @i_2
    public void unbind() {
        CouponListAdapter.ViewHolder2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDeductionTv = null;
        target.mCouponDateTv = null;
        target.mUseCouponTv = null;
        target.mNameTv = null;
        target.mUseIntroTv = null;
        target.mIntroTv = null;
    }
}
