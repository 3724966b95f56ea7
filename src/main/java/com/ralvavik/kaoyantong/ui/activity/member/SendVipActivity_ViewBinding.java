/*
 * Butter Knife binding for SendVipActivity. The constructor finds each required view under the
 * source root, casts it and stores it in the activity's package-visible fields. It also routes
 * clicks on the three payment layouts and the send button to onViewClicked. unbind undoes this
 * once: it nulls the fields and detaches the four listeners.
 */
package com.ralvavik.kaoyantong.ui.activity.member;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class SendVipActivity_ViewBinding implements Unbinder {
  private SendVipActivity target;

  private View weChatClickView;
  private View aLiClickView;
  private View balanceClickView;
  private View sendVipClickView;

  @UiThread
  public SendVipActivity_ViewBinding(SendVipActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendVipActivity_ViewBinding(final SendVipActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type. The quoted text names the field
    // in that error.
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.mInputEt, "field 'mInputEt'", EditText.class);
    target.mVipTypeRv = Utils.findRequiredViewAsType(source, R.id.mVipTypeRv, "field 'mVipTypeRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mWeChatLayout, "field 'mWeChatLayout' and method 'onViewClicked'");
    target.mWeChatLayout = Utils.castView(view, R.id.mWeChatLayout, "field 'mWeChatLayout'", LinearLayout.class);
    // The click views are kept here so unbind can remove their listeners later.
    weChatClickView = view;
    // DebouncingOnClickListener drops a rapid second click, so a quick double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mALiLayout, "field 'mALiLayout' and method 'onViewClicked'");
    target.mALiLayout = Utils.castView(view, R.id.mALiLayout, "field 'mALiLayout'", LinearLayout.class);
    aLiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBalanceLayout, "field 'mBalanceLayout' and method 'onViewClicked'");
    target.mBalanceLayout = Utils.castView(view, R.id.mBalanceLayout, "field 'mBalanceLayout'", LinearLayout.class);
    balanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSendVipBtn, "field 'mSendVipBtn' and method 'onViewClicked'");
    target.mSendVipBtn = Utils.castView(view, R.id.mSendVipBtn, "field 'mSendVipBtn'", Button.class);
    sendVipClickView = view;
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
    SendVipActivity target = this.target;
    // A second unbind throws. target is cleared before the fields so this check works.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputEt = null;
    target.mVipTypeRv = null;
    target.mWeChatLayout = null;
    target.mALiLayout = null;
    target.mBalanceLayout = null;
    target.mSendVipBtn = null;

    // Detaching the listeners stops the views from keeping the activity alive through the
    // anonymous classes.
    weChatClickView.setOnClickListener(null);
    weChatClickView = null;
    aLiClickView.setOnClickListener(null);
    aLiClickView = null;
    balanceClickView.setOnClickListener(null);
    balanceClickView = null;
    sendVipClickView.setOnClickListener(null);
    sendVipClickView = null;
  }
}
