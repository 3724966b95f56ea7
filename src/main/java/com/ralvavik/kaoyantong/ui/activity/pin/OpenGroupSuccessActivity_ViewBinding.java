package com.ralvavik.kaoyantong.ui.activity.pin;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;

public class OpenGroupSuccessActivity_ViewBinding implements Unbinder {
  private OpenGroupSuccessActivity target;

  @d1
  public OpenGroupSuccessActivity_ViewBinding(OpenGroupSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @d1
  public OpenGroupSuccessActivity_ViewBinding(OpenGroupSuccessActivity target, View source) {
    this.target = target;

    target.mCountDownHourTv = g_2.f(source, R.id.mCountDownHourTv, "field 'mCountDownHourTv'", TextView.class);
    target.mCountDownMinuteTv = g_2.f(source, R.id.mCountDownMinuteTv, "field 'mCountDownMinuteTv'", TextView.class);
    target.mCountDownSecondTv = g_2.f(source, R.id.mCountDownSecondTv, "field 'mCountDownSecondTv'", TextView.class);
    target.mLackNumTv = g_2.f(source, R.id.mLackNumTv, "field 'mLackNumTv'", TextView.class);
    target.mCanTuanRv = g_2.f(source, R.id.mCanTuanRv, "field 'mCanTuanRv'", RecyclerView.class);
    target.mInviteFriendBtn = g_2.f(source, R.id.mInviteFriendBtn, "field 'mInviteFriendBtn'", Button.class);
  }

  @Override
  @i_2
  public void unbind() {
    OpenGroupSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountDownHourTv = null;
    target.mCountDownMinuteTv = null;
    target.mCountDownSecondTv = null;
    target.mLackNumTv = null;
    target.mCanTuanRv = null;
    target.mInviteFriendBtn = null;
  }
}
