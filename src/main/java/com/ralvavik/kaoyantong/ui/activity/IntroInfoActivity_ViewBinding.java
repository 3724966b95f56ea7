/*
 * Fills IntroInfoActivity's title bar, list and refresh layout fields from a root view and clears
 * them again on unbind. Each lookup is required, so a missing id or a view of another type makes
 * binding fail instead of leaving a null field.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class IntroInfoActivity_ViewBinding implements Unbinder {
	private IntroInfoActivity target;

	@UiThread
	public IntroInfoActivity_ViewBinding(IntroInfoActivity target) {
		// Binds against the window's decor view, so the activity's content must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public IntroInfoActivity_ViewBinding(IntroInfoActivity target, View source) {
		this.target = target;

		target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		IntroInfoActivity target = this.target;
		// Calling unbind twice throws, since target is set to null the first time.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTitleBar = null;
		target.mRecyclerView = null;
		target.mRefreshLayout = null;
	}
}
