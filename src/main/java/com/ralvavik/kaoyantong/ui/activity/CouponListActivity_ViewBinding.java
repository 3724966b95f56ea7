/*
 * Wires CouponListActivity's view fields to the views in its layout and sends clicks on the
 * exchange button and scanner image to onViewClicked. The constructor looks each view up by id
 * under source; unbind clears the fields and listeners and can run only once.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class CouponListActivity_ViewBinding implements Unbinder {
    private CouponListActivity target;

    /**
     * Views given click listeners, kept so unbind can remove them.
     */
    private View exchangeBtnView;
    private View scannerImgView;

    @UiThread
    public CouponListActivity_ViewBinding(CouponListActivity activity) {
        // Binds against the window's decor view, so the activity's content must be set before this
        // runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CouponListActivity_ViewBinding(final CouponListActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils
                .findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
        target.mRecyclerView = Utils
                .findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils
                .findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
        target.mInputEt = Utils.findRequiredViewAsType(source, R.id.mInputEt, "field 'mInputEt'", EditText.class);
        // The exchange button is both a bound field and a click target, so it is looked up once as
        // a plain View and then cast to Button.
        View view = Utils.findRequiredView(source, R.id.mExchangeBtn, "field 'mExchangeBtn' and method 'onViewClicked'");
        target.mExchangeBtn = Utils.castView(view, R.id.mExchangeBtn, "field 'mExchangeBtn'", Button.class);
        exchangeBtnView = view;
        // The debouncing listener drops a repeat click that comes before the first one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The scanner image has no field; only its view and listener are kept.
        view = Utils.findRequiredView(source, R.id.mScannerImg, "method 'onViewClicked'");
        scannerImgView = view;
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
        CouponListActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleBar = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mInputEt = null;
        target.mExchangeBtn = null;

        exchangeBtnView.setOnClickListener(null);
        exchangeBtnView = null;
        scannerImgView.setOnClickListener(null);
        scannerImgView = null;
    }
}
