/*
 * Connects LianBaoPayActivity to its layout. The constructor looks up each annotated view under
 * the source root, stores it in the activity's field, and routes clicks on the six clickable views
 * to onViewClicked. Each clickable view is also kept in a field of its own so that unbind can
 * remove its listener later. unbind may run only once, after which the activity's view fields are
 * null.
 */
package com.ralvavik.kaoyantong.ui.activity.lianbao;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class LianBaoPayActivity_ViewBinding implements Unbinder {
    private LianBaoPayActivity target;

    /**
     * References to the views that received click listeners, held only so unbind can detach them.
     * mCourseRuleTv has no activity field, so this is its only reference.
     */
    private View view7f0903bd;
    private View view7f0905a5;
    private View view7f090427;
    private View view7f09045b;
    private View view7f0903d4;
    private View view7f090369;

    @UiThread
    public LianBaoPayActivity_ViewBinding(LianBaoPayActivity target) {
        // The activity form binds against the window's decor view, so the content layout must
        // already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LianBaoPayActivity_ViewBinding(final LianBaoPayActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup's description string names the activity field, and the handler where there
        // is one, that needs this view.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLianBaoDeductionTv = Utils.findRequiredViewAsType(source, R.id.mLianBaoDeductionTv, "field 'mLianBaoDeductionTv'", TextView.class);
        // Clickable views are found as a plain View first and then cast for the field, so the same
        // reference can carry the listener and be kept for unbind.
        view = Utils.findRequiredView(source, R.id.mCouponDeductionTv, "field 'mCouponDeductionTv' and method 'onViewClicked'");
        target.mCouponDeductionTv = Utils.castView(view, R.id.mCouponDeductionTv, "field 'mCouponDeductionTv'", TextView.class);
        view7f0903bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mWeChatPayImg, "field 'mWeChatPayImg' and method 'onViewClicked'");
        target.mWeChatPayImg = Utils.castView(view, R.id.mWeChatPayImg, "field 'mWeChatPayImg'", ImageView.class);
        view7f0905a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mAliPayImg, "field 'mAliPayImg' and method 'onViewClicked'");
        target.mAliPayImg = Utils.castView(view, R.id.mAliPayImg, "field 'mAliPayImg'", ImageView.class);
        view7f090369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRealPayTv = Utils.findRequiredViewAsType(source, R.id.mRealPayTv, "field 'mRealPayTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mGoPayBtn, "field 'mGoPayBtn' and method 'onViewClicked'");
        target.mGoPayBtn = Utils.castView(view, R.id.mGoPayBtn, "field 'mGoPayBtn'", Button.class);
        view7f090427 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mIsReadImg, "field 'mIsReadImg' and method 'onViewClicked'");
        target.mIsReadImg = Utils.castView(view, R.id.mIsReadImg, "field 'mIsReadImg'", ImageView.class);
        view7f09045b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mCourseRuleTv is bound only for its click, and onViewClicked treats it like the
        // agreement checkbox.
        view = Utils.findRequiredView(source, R.id.mCourseRuleTv, "method 'onViewClicked'");
        view7f0903d4 = view;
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
        LianBaoPayActivity target = this.target;
        // A second unbind fails here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The view fields are nulled and the listeners removed, so the activity no longer holds
        // the views and the views no longer call back into the activity.
        target.mRecyclerView = null;
        target.mLianBaoDeductionTv = null;
        target.mCouponDeductionTv = null;
        target.mWeChatPayImg = null;
        target.mAliPayImg = null;
        target.mRealPayTv = null;
        target.mGoPayBtn = null;
        target.mIsReadImg = null;

        view7f0903bd.setOnClickListener(null);
        view7f0903bd = null;
        view7f0905a5.setOnClickListener(null);
        view7f0905a5 = null;
        view7f090369.setOnClickListener(null);
        view7f090369 = null;
        view7f090427.setOnClickListener(null);
        view7f090427 = null;
        view7f09045b.setOnClickListener(null);
        view7f09045b = null;
        view7f0903d4.setOnClickListener(null);
        view7f0903d4 = null;
    }
}
