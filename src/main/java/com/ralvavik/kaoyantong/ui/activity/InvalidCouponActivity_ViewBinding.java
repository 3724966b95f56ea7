/*
 * Wires InvalidCouponActivity to its layout. Two tab labels, two indicator views and the pager are
 * assigned to the activity's fields, and both tab containers send clicks to onViewClicked with the
 * tapped view. The container views are kept in fields so unbind can detach their listeners. unbind
 * then nulls every bound field and may run only once.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class InvalidCouponActivity_ViewBinding implements Unbinder {
	private InvalidCouponActivity target;

	private View mUsedLayoutView;
	private View mInvalidLayoutView;

	@UiThread
	public InvalidCouponActivity_ViewBinding(InvalidCouponActivity target) {
		// Uses the decor view as the search root, so the content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public InvalidCouponActivity_ViewBinding(final InvalidCouponActivity target, View source) {
		this.target = target;

		target.mCouponUsedTv = Utils.findRequiredViewAsType(source, R.id.mCouponUsedTv, "field 'mCouponUsedTv'", TextView.class);
		// The indicators are bound as plain views with no type check, since only their selected
		// state is used.
		target.mCouponUsedView = Utils.findRequiredView(source, R.id.mCouponUsedView, "field 'mCouponUsedView'");
		target.mCouponInvalidTv = Utils.findRequiredViewAsType(source, R.id.mCouponInvalidTv, "field 'mCouponInvalidTv'", TextView.class);
		target.mCouponInvalidView = Utils.findRequiredView(source, R.id.mCouponInvalidView, "field 'mCouponInvalidView'");
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'viewPager'", ViewPager.class);
		View view;
		// The containers are not assigned to the activity; it receives them only as the argument
		// of onViewClicked, where it switches on the id.
		view = Utils.findRequiredView(source, R.id.mUsedLayout, "method 'onViewClicked'");
		mUsedLayoutView = view;
		// Both listeners pass the clicked view through, so one method can tell the two tabs apart;
		// rapid repeated taps are dropped by the debouncing listener.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.mInvalidLayout, "method 'onViewClicked'");
		mInvalidLayoutView = view;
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
		InvalidCouponActivity target = this.target;
		// Clearing target first makes a second unbind call fail here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mCouponUsedTv = null;
		target.mCouponUsedView = null;
		target.mCouponInvalidTv = null;
		target.mCouponInvalidView = null;
		target.viewPager = null;

		mUsedLayoutView.setOnClickListener(null);
		mUsedLayoutView = null;
		mInvalidLayoutView.setOnClickListener(null);
		mInvalidLayoutView = null;
	}
}
