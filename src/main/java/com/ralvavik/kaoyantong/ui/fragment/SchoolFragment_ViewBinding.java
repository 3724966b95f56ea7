/*
 * Binds the views of a school fragment's layout into the fragment's fields and wires its click
 * handling, as a Butter Knife Unbinder. The constructor looks up each view by resource id inside
 * the source view, casts it, and stores it on the target. For seven views it also installs a
 * debouncing listener that forwards to the target's onViewClicked. unbind reverses all of this
 * exactly once, nulling the fields and detaching every listener.
 */
package com.ralvavik.kaoyantong.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;

public class SchoolFragment_ViewBinding implements Unbinder {
    /**
     * Held so unbind can null the fragment's fields; it becomes null on unbind, which marks the
     * binding as cleared.
     */
    private SchoolFragment target;
    /**
     * Each of these seven fields holds one view that received a click listener, kept only so
     * unbind can detach that listener again.
     */
    private View view7f090527;
    private View view7f0904e4;
    private View view7f09039a;
    private View view7f0904e2;
    private View view7f090547;
    private View view7f09039b;
    private View view7f090514;

    /**
     * Each required lookup throws if the id is absent from source, and each cast throws if the
     * view has another class; the quoted description names the field or method in that error.
     * Binding follows this order, so a failure partway leaves the earlier fields already set.
     */
    @UiThread
    public SchoolFragment_ViewBinding(final SchoolFragment target, View source) {
        this.target = target;
        target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.mHeaderLayout, "field 'mHeaderLayout'", LinearLayout.class);
        // A view that is both a field and a click target is found once, then cast for the field
        // and also kept uncast for later listener removal.
        View view = Utils.findRequiredView(source, R.id.mSearchLayout, "field 'mSearchLayout' and method 'onViewClicked'");
        target.mSearchLayout = Utils.castView(view, R.id.mSearchLayout, "field 'mSearchLayout'", LinearLayout.class);
        this.view7f090527 = view;
        // The debouncing listener ignores repeat clicks until the main thread has handled the
        // first, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view here forwards to the same onViewClicked, which gets only
                // the clicked view to tell them apart.
                target.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.mProvinceTv, "field 'mProvinceTv' and method 'onViewClicked'");
        target.mProvinceTv = Utils.castView(view2, R.id.mProvinceTv, "field 'mProvinceTv'", TextView.class);
        this.view7f0904e4 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.mCityTv, "field 'mCityTv' and method 'onViewClicked'");
        target.mCityTv = Utils.castView(view3, R.id.mCityTv, "field 'mCityTv'", TextView.class);
        this.view7f09039a = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.mPropertyTv, "field 'mPropertyTv' and method 'onViewClicked'");
        target.mPropertyTv = Utils.castView(view4, R.id.mPropertyTv, "field 'mPropertyTv'", TextView.class);
        this.view7f0904e2 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.mSpecialtyTv, "field 'mSpecialtyTv' and method 'onViewClicked'");
        target.mSpecialtyTv = Utils.castView(view5, R.id.mSpecialtyTv, "field 'mSpecialtyTv'", TextView.class);
        this.view7f090547 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views are bound as fields only, with no listener, so no extra reference is kept
        // for them.
        target.mConditionLayout = Utils.findRequiredViewAsType(source, R.id.mConditionLayout, "field 'mConditionLayout'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.mSearchContentTv = Utils.findRequiredViewAsType(source, R.id.mSearchContentTv, "field 'mSearchContentTv'", TextView.class);
        View view6 = Utils.findRequiredView(source, R.id.mClearImg, "field 'mClearImg' and method 'onViewClicked'");
        target.mClearImg = Utils.castView(view6, R.id.mClearImg, "field 'mClearImg'", ImageView.class);
        this.view7f09039b = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This layout gets a click handler but no field on the target, so only this binding holds
        // a reference to it.
        View view7 = Utils.findRequiredView(source, R.id.mSchoolFollowLayout, "method 'onViewClicked'");
        this.view7f090514 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolFragment target = this.target;
        // A second call finds target already null and throws, so unbind may run only once per
        // binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so that any later unbind call hits the check above.
        this.target = null;
        target.mHeaderLayout = null;
        target.mSearchLayout = null;
        target.mProvinceTv = null;
        target.mCityTv = null;
        target.mPropertyTv = null;
        target.mSpecialtyTv = null;
        target.mConditionLayout = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.multiStateView = null;
        target.mSearchContentTv = null;
        target.mClearImg = null;
        // Each anonymous listener captures target, so removing them stops views that outlive this
        // call from keeping the fragment reachable.
        this.view7f090527.setOnClickListener(null);
        this.view7f090527 = null;
        this.view7f0904e4.setOnClickListener(null);
        this.view7f0904e4 = null;
        this.view7f09039a.setOnClickListener(null);
        this.view7f09039a = null;
        this.view7f0904e2.setOnClickListener(null);
        this.view7f0904e2 = null;
        this.view7f090547.setOnClickListener(null);
        this.view7f090547 = null;
        this.view7f09039b.setOnClickListener(null);
        this.view7f09039b = null;
        this.view7f090514.setOnClickListener(null);
        this.view7f090514 = null;
    }
}
