/*
 * Connects DialogSettingActivity to its layout. The constructor assigns the activity's single
 * switch from the source view, and unbind clears it.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class DialogSettingActivity_ViewBinding implements Unbinder {
  private DialogSettingActivity target;

  @UiThread
  public DialogSettingActivity_ViewBinding(DialogSettingActivity target) {
    // The window's decor view is the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogSettingActivity_ViewBinding(DialogSettingActivity target, View source) {
    this.target = target;

    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.mSwitch, "field 'mSwitch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSettingActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitch = null;
  }
}
