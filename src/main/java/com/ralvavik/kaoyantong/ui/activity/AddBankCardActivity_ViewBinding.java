/*
 * ButterKnife binder for AddBankCardActivity. The constructor looks up the three bound views and
 * wires the two click targets to onViewClicked, and unbind reverses both. It keeps the target and
 * both click views so unbind can clear them, and unbind may run only once.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.BandCardEditText;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  private View typeEtClickView;

  private View addBankClickView;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // Uses the window's decor view as the root, so IDs are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.mUserTv = Utils.findRequiredViewAsType(source, R.id.mUserTv, "field 'mUserTv'", EditText.class);
    target.mNoTv = Utils.findRequiredViewAsType(source, R.id.mNoTv, "field 'mNoTv'", BandCardEditText.class);
    // mTypeEt is found once and serves as both a field and a click target; findRequiredView throws
    // if the ID is absent from the layout.
    view = Utils.findRequiredView(source, R.id.mTypeEt, "field 'mTypeEt' and method 'onViewClicked'");
    target.mTypeEt = Utils.castView(view, R.id.mTypeEt, "field 'mTypeEt'", TextView.class);
    typeEtClickView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAddBankTv, "method 'onViewClicked'");
    addBankClickView = view;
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
    AddBankCardActivity target = this.target;
    // Nulling target before clearing fields makes a second unbind fail fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserTv = null;
    target.mNoTv = null;
    target.mTypeEt = null;

    // Removing the listeners stops the views from keeping references to the activity after
    // unbinding.
    typeEtClickView.setOnClickListener(null);
    typeEtClickView = null;
    addBankClickView.setOnClickListener(null);
    addBankClickView = null;
  }
}
