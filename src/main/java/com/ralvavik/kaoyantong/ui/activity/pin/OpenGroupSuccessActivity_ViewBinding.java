/*
 * Binds the activity's six view fields to the views with matching ids: the three countdown texts,
 * the vacancy text, the member list and the invite button. unbind sets them back to null. The
 * one-argument constructor searches the window's decor view, and findRequiredViewAsType fails when
 * an id is missing or a view has another type. target also records whether the bindings are still
 * live, so a second unbind throws.
 */
package com.ralvavik.kaoyantong.ui.activity.pin;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class OpenGroupSuccessActivity_ViewBinding implements Unbinder {
  private OpenGroupSuccessActivity target;

  @UiThread
  public OpenGroupSuccessActivity_ViewBinding(OpenGroupSuccessActivity target) {
    // Uses the decor view as the root to search, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenGroupSuccessActivity_ViewBinding(OpenGroupSuccessActivity target, View source) {
    this.target = target;

    // Each lookup checks both the id and the expected class before assigning the field.
    target.mCountDownHourTv = Utils.findRequiredViewAsType(source, R.id.mCountDownHourTv, "field 'mCountDownHourTv'", TextView.class);
    target.mCountDownMinuteTv = Utils.findRequiredViewAsType(source, R.id.mCountDownMinuteTv, "field 'mCountDownMinuteTv'", TextView.class);
    target.mCountDownSecondTv = Utils.findRequiredViewAsType(source, R.id.mCountDownSecondTv, "field 'mCountDownSecondTv'", TextView.class);
    target.mLackNumTv = Utils.findRequiredViewAsType(source, R.id.mLackNumTv, "field 'mLackNumTv'", TextView.class);
    target.mCanTuanRv = Utils.findRequiredViewAsType(source, R.id.mCanTuanRv, "field 'mCanTuanRv'", RecyclerView.class);
    target.mInviteFriendBtn = Utils.findRequiredViewAsType(source, R.id.mInviteFriendBtn, "field 'mInviteFriendBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenGroupSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws instead of silently running twice.
    this.target = null;

    target.mCountDownHourTv = null;
    target.mCountDownMinuteTv = null;
    target.mCountDownSecondTv = null;
    target.mLackNumTv = null;
    target.mCanTuanRv = null;
    target.mInviteFriendBtn = null;
  }
}
