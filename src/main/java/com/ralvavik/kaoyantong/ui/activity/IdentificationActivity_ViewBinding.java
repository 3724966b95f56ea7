/*
 * Connects IdentificationActivity to its layout. It looks up the two text fields and the button
 * from a root view, assigns them to the activity's fields, and routes button clicks to
 * onViewClicked. unbind reverses all of this and can run once.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class IdentificationActivity_ViewBinding implements Unbinder {
	private IdentificationActivity target;

	private View authBtnView;

	@UiThread
	public IdentificationActivity_ViewBinding(IdentificationActivity target) {
		// Uses the window's decor view as the root, so the layout must already be set on the
		// activity.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public IdentificationActivity_ViewBinding(final IdentificationActivity target, View source) {
		this.target = target;

		target.mRealNameEt = Utils.findRequiredViewAsType(source, R.id.mRealNameEt, "field 'mRealNameEt'", EditText.class);
		target.mCardNoEt = Utils.findRequiredViewAsType(source, R.id.mCardNoEt, "field 'mCardNoEt'", EditText.class);
		View view;
		// The button is looked up once and kept in authBtnView so unbind can remove its click
		// listener later.
		view = Utils.findRequiredView(source, R.id.mAuthBtn, "field 'mAuthBtn' and method 'onViewClicked'");
		target.mAuthBtn = Utils.castView(view, R.id.mAuthBtn, "field 'mAuthBtn'", Button.class);
		authBtnView = view;
		// The debouncing listener drops clicks that arrive in quick succession, so one tap leads
		// to one onViewClicked call.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		IdentificationActivity target = this.target;
		// A second unbind throws, because target is cleared on the first one.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRealNameEt = null;
		target.mCardNoEt = null;
		target.mAuthBtn = null;

		authBtnView.setOnClickListener(null);
		authBtnView = null;
	}
}
