/*
 * Assigns LianBaoCouponListActivity's list view from a root view and nulls it on unbind; the
 * lookup fails if the id is missing or is not a RecyclerView.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class LianBaoCouponListActivity_ViewBinding implements Unbinder {
	private LianBaoCouponListActivity target;

	@UiThread
	public LianBaoCouponListActivity_ViewBinding(LianBaoCouponListActivity target) {
		// The decor view is used as the root, so the content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LianBaoCouponListActivity_ViewBinding(LianBaoCouponListActivity target, View source) {
		this.target = target;

		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		LianBaoCouponListActivity target = this.target;
		// A second unbind throws because target was cleared the first time.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
	}
}
