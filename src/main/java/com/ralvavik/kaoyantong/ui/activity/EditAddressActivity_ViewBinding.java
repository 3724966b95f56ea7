/*
 * Connects EditAddressActivity's fields to views found by id in a root view. The region label, the
 * delete button and the contact-picker image send their taps to onViewClicked through debouncing
 * click listeners. The three clicked views are also kept here, because unbind must remove their
 * listeners after it clears the activity's fields. The picker image has no field in the activity
 * and is reached only through this binding.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  private View mCityTvView;

  private View mDeleteTvView;

  private View mGetRecipientsImgView;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // With no explicit root, the lookup uses the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredView(source, R.id.mRootView, "field 'mRootView'");
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
    target.mRecipientsEt = Utils.findRequiredViewAsType(source, R.id.mRecipientsEt, "field 'mRecipientsEt'", EditText.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.mPhoneEt, "field 'mPhoneEt'", EditText.class);
    // The region label is both a field and a click source, so the found view is cast for the field
    // and also kept in mCityTvView for unbind.
    view = Utils.findRequiredView(source, R.id.mCityTv, "field 'mCityTv' and method 'onViewClicked'");
    target.mCityTv = Utils.castView(view, R.id.mCityTv, "field 'mCityTv'", TextView.class);
    mCityTvView = view;
    // DebouncingOnClickListener calls doClick for a tap. That forwards to onViewClicked, which
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDetailsAddressEt = Utils.findRequiredViewAsType(source, R.id.mDetailsAddressEt, "field 'mDetailsAddressEt'", EditText.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.mSwitch, "field 'mSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.mDeleteTv, "field 'mDeleteTv' and method 'onViewClicked'");
    target.mDeleteTv = Utils.castView(view, R.id.mDeleteTv, "field 'mDeleteTv'", TextView.class);
    mDeleteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click is bound here. The view is kept solely so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.mGetRecipientsImg, "method 'onViewClicked'");
    mGetRecipientsImgView = view;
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
    EditAddressActivity target = this.target;
    // Clearing target first makes a second unbind throw here rather than touch the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mTitleBar = null;
    target.mRecipientsEt = null;
    target.mPhoneEt = null;
    target.mCityTv = null;
    target.mDetailsAddressEt = null;
    target.mSwitch = null;
    target.mDeleteTv = null;

    // Removing the listeners drops the anonymous classes that hold the activity, and the saved
    // views are then set to null.
    mCityTvView.setOnClickListener(null);
    mCityTvView = null;
    mDeleteTvView.setOnClickListener(null);
    mDeleteTvView = null;
    mGetRecipientsImgView.setOnClickListener(null);
    mGetRecipientsImgView = null;
  }
}
