package com.ralvavik.kaoyantong.ui.activity.invoice;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class ReceiptDetailActivity_ViewBinding implements Unbinder {
    private ReceiptDetailActivity target;

    private View mSavePngBtnView;

    @d1
    public ReceiptDetailActivity_ViewBinding(ReceiptDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @d1
    public ReceiptDetailActivity_ViewBinding(final ReceiptDetailActivity target, View source) {
        this.target = target;

        target.mTitleBar = g_2.f(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
        target.mPayCompanyTv = g_2.f(source, R.id.mPayCompanyTv, "field 'mPayCompanyTv'", TextView.class);
        target.mProjectTv = g_2.f(source, R.id.mProjectTv, "field 'mProjectTv'", TextView.class);
        target.mReasonTv = g_2.f(source, R.id.mReasonTv, "field 'mReasonTv'", TextView.class);
        target.mPriceTv = g_2.f(source, R.id.mPriceTv, "field 'mPriceTv'", TextView.class);
        target.mPayWayTv = g_2.f(source, R.id.mPayWayTv, "field 'mPayWayTv'", TextView.class);
        target.mRemarkTv = g_2.f(source, R.id.mRemarkTv, "field 'mRemarkTv'", TextView.class);
        target.mOperatorTv = g_2.f(source, R.id.mOperatorTv, "field 'mOperatorTv'", TextView.class);
        target.mDateTv = g_2.f(source, R.id.mDateTv, "field 'mDateTv'", TextView.class);
        target.mReceiveCompanyTv = g_2.f(source, R.id.mReceiveCompanyTv, "field 'mReceiveCompanyTv'", TextView.class);
        target.mOfficialSealImg = g_2.f(source, R.id.mOfficialSealImg, "field 'mOfficialSealImg'", ImageView.class);
        target.mReceiptLayout = g_2.f(source, R.id.mReceiptLayout, "field 'mReceiptLayout'", FrameLayout.class);
        target.mSavePdfBtn = g_2.f(source, R.id.mSavePdfBtn, "field 'mSavePdfBtn'", Button.class);
        View view;
        view = g_2.e(source, R.id.mSavePngBtn, "method 'onViewClicked'");
        mSavePngBtnView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @i_2
    public void unbind() {
        ReceiptDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mPayCompanyTv = null;
        target.mProjectTv = null;
        target.mReasonTv = null;
        target.mPriceTv = null;
        target.mPayWayTv = null;
        target.mRemarkTv = null;
        target.mOperatorTv = null;
        target.mDateTv = null;
        target.mReceiveCompanyTv = null;
        target.mOfficialSealImg = null;
        target.mReceiptLayout = null;
        target.mSavePdfBtn = null;

        mSavePngBtnView.setOnClickListener(null);
        mSavePngBtnView = null;
    }
}
