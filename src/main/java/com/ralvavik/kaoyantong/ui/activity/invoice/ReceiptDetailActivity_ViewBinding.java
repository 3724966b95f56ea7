/*
 * Connects ReceiptDetailActivity's annotated fields to views in its layout and routes clicks on
 * the save button to onViewClicked. The constructor looks up each view by id and stores it
 * directly in the activity's package-visible fields. unbind later sets those fields back to null
 * and detaches the click listener. Binding needs the activity's layout already in place, because
 * lookups start from the window's decor view and fail on a missing id.
 */
package com.ralvavik.kaoyantong.ui.activity.invoice;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class ReceiptDetailActivity_ViewBinding implements Unbinder {
    private ReceiptDetailActivity target;

    /**
     * Kept only so that unbind can remove the listener installed on it.
     */
    private View mSavePngBtnView;

    @UiThread
    public ReceiptDetailActivity_ViewBinding(ReceiptDetailActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReceiptDetailActivity_ViewBinding(final ReceiptDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type. The
        // quoted field name appears in that error.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
        target.mPayCompanyTv = Utils.findRequiredViewAsType(source, R.id.mPayCompanyTv, "field 'mPayCompanyTv'", TextView.class);
        target.mProjectTv = Utils.findRequiredViewAsType(source, R.id.mProjectTv, "field 'mProjectTv'", TextView.class);
        target.mReasonTv = Utils.findRequiredViewAsType(source, R.id.mReasonTv, "field 'mReasonTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.mPriceTv, "field 'mPriceTv'", TextView.class);
        target.mPayWayTv = Utils.findRequiredViewAsType(source, R.id.mPayWayTv, "field 'mPayWayTv'", TextView.class);
        target.mRemarkTv = Utils.findRequiredViewAsType(source, R.id.mRemarkTv, "field 'mRemarkTv'", TextView.class);
        target.mOperatorTv = Utils.findRequiredViewAsType(source, R.id.mOperatorTv, "field 'mOperatorTv'", TextView.class);
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.mDateTv, "field 'mDateTv'", TextView.class);
        target.mReceiveCompanyTv = Utils.findRequiredViewAsType(source, R.id.mReceiveCompanyTv, "field 'mReceiveCompanyTv'", TextView.class);
        target.mOfficialSealImg = Utils.findRequiredViewAsType(source, R.id.mOfficialSealImg, "field 'mOfficialSealImg'", ImageView.class);
        target.mReceiptLayout = Utils.findRequiredViewAsType(source, R.id.mReceiptLayout, "field 'mReceiptLayout'", FrameLayout.class);
        target.mSavePdfBtn = Utils.findRequiredViewAsType(source, R.id.mSavePdfBtn, "field 'mSavePdfBtn'", Button.class);
        View view;
        // No activity field holds mSavePngBtn. The view is looked up only to attach the click
        // handler, and the quoted method name labels the error if it is missing.
        view = Utils.findRequiredView(source, R.id.mSavePngBtn, "method 'onViewClicked'");
        mSavePngBtnView = view;
        // DebouncingOnClickListener ignores clicks that arrive too soon after one it has just
        // handled, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiptDetailActivity target = this.target;
        // Calling unbind twice throws, because the first call clears target.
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

        // The anonymous listener captures target, so removing it stops the button from keeping a
        // reference to the activity.
        mSavePngBtnView.setOnClickListener(null);
        mSavePngBtnView = null;
    }
}
