package com.ralvavik.kaoyantong.widgets.banner;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.CircleImageView;

public class ZhiBoAdapter$ZhiBoHolder_ViewBinding implements Unbinder {
    private ZhiBoAdapter.ZhiBoHolder target;

    @d1
    public ZhiBoAdapter$ZhiBoHolder_ViewBinding(ZhiBoAdapter.ZhiBoHolder target, View source) {
        this.target = target;

        target.mCoverImg = g_2.f(source, R.id.mCoverImg, "field 'mCoverImg'", CircleImageView.class);
        target.mStatusTv = g_2.f(source, R.id.mStatusTv, "field 'mStatusTv'", TextView.class);
        target.mTitleTv = g_2.f(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
        target.mSubTitleTv = g_2.f(source, R.id.mSubTitleTv, "field 'mSubTitleTv'", TextView.class);
        target.mDateTv = g_2.f(source, R.id.mDateTv, "field 'mDateTv'", TextView.class);
        target.mPriceTv = g_2.f(source, R.id.mPriceTv, "field 'mPriceTv'", TextView.class);
        target.mNumTv = g_2.f(source, R.id.mNumTv, "field 'mNumTv'", TextView.class);
    }

    @Override
    @i_2
    public void unbind() {
        ZhiBoAdapter.ZhiBoHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCoverImg = null;
        target.mStatusTv = null;
        target.mTitleTv = null;
        target.mSubTitleTv = null;
        target.mDateTv = null;
        target.mPriceTv = null;
        target.mNumTv = null;
    }
}
