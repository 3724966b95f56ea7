/*
 * Binds the real-name auth activity's header, three EditText fields and auth button from a view
 * tree with Butter Knife, and routes debounced button clicks to the activity's no-argument
 * onViewClicked. The constructor fills the activity's fields and keeps the button view, so unbind
 * can later remove its listener. unbind then nulls everything and can run only once.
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
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class RealNameAuthActivity_ViewBinding implements Unbinder {
  private RealNameAuthActivity target;

  /**
   * Kept apart from target.mAuthBtn because unbind clears the activity's fields first but still
   * needs this reference to remove the click listener.
   */
  private View authBtnView;

  @UiThread
  public RealNameAuthActivity_ViewBinding(RealNameAuthActivity activity) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthActivity_ViewBinding(final RealNameAuthActivity target, View source) {
    this.target = target;

    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.mHeaderLayout, "field 'mHeaderLayout'", TitleLayout.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.mPhoneEt, "field 'mPhoneEt'", EditText.class);
    target.mRealNameEt = Utils.findRequiredViewAsType(source, R.id.mRealNameEt, "field 'mRealNameEt'", EditText.class);
    target.mCardNoEt = Utils.findRequiredViewAsType(source, R.id.mCardNoEt, "field 'mCardNoEt'", EditText.class);
    View view;
    // findRequiredView throws if the id is missing from the layout. The description string appears
    // only in that error message.
    view = Utils.findRequiredView(source, R.id.mAuthBtn, "field 'mAuthBtn' and method 'onViewClicked'");
    target.mAuthBtn = Utils.castView(view, R.id.mAuthBtn, "field 'mAuthBtn'", Button.class);
    authBtnView = view;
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
    RealNameAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderLayout = null;
    target.mPhoneEt = null;
    target.mRealNameEt = null;
    target.mCardNoEt = null;
    target.mAuthBtn = null;

    authBtnView.setOnClickListener(null);
    authBtnView = null;
  }
}
