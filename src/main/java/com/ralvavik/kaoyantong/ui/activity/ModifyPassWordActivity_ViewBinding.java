/*
 * Assigns the three password fields of ModifyPassWordActivity by id, and makes the submit button
 * call onViewClicked with the clicked view through a debounced listener. unbind clears the fields,
 * removes that listener and nulls target, so it can run only once.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class ModifyPassWordActivity_ViewBinding implements Unbinder {
  private ModifyPassWordActivity target;

  /**
   * The submit button has no field in the activity, so this reference is the only way unbind can
   * reach it to drop the listener.
   */
  private View submitBtnView;

  @UiThread public ModifyPassWordActivity_ViewBinding(ModifyPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public ModifyPassWordActivity_ViewBinding(final ModifyPassWordActivity target, View source) {
    this.target = target;

    target.mOldEt = Utils.findRequiredViewAsType(source, R.id.mOldEt, "field 'mOldEt'", EditText.class);
    target.mNewEt = Utils.findRequiredViewAsType(source, R.id.mNewEt, "field 'mNewEt'", EditText.class);
    target.mAgainEt = Utils.findRequiredViewAsType(source, R.id.mAgainEt, "field 'mAgainEt'", EditText.class);
    View view;
    // Binds a method only: the view is found and given a listener, but it is not cast or stored on
    // the target.
    view = Utils.findRequiredView(source, R.id.mSubmitBtn, "method 'onViewClicked'");
    submitBtnView = view;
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
    ModifyPassWordActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldEt = null;
    target.mNewEt = null;
    target.mAgainEt = null;

    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
