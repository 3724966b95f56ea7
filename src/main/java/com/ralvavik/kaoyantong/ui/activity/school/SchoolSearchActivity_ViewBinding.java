/*
 * Fills SchoolSearchActivity's view fields from the layout by id and wires the close and clear
 * views to the activity's onViewClicked. The two clickable views are kept here so that unbind can
 * remove their listeners after nulling the activity's fields. unbind may run once and throws on a
 * repeat call.
 */
package com.ralvavik.kaoyantong.ui.activity.school;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class SchoolSearchActivity_ViewBinding implements Unbinder {
  private SchoolSearchActivity target;

  private View mCloseTvView;
  private View mClearTvView;

  @UiThread
  public SchoolSearchActivity_ViewBinding(SchoolSearchActivity target) {
    // Looks up views under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolSearchActivity_ViewBinding(final SchoolSearchActivity target, View source) {
    this.target = target;

    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.mHeaderLayout, "field 'mHeaderLayout'", LinearLayout.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.mInputEt, "field 'mInputEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mCloseTv, "field 'mCloseTv' and method 'onViewClicked'");
    target.mCloseTv = Utils.castView(view, R.id.mCloseTv, "field 'mCloseTv'", TextView.class);
    mCloseTvView = view;
    // Both listeners call the same handler, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mClearTv, "field 'mClearTv' and method 'onViewClicked'");
    target.mClearTv = Utils.castView(view, R.id.mClearTv, "field 'mClearTv'", ImageView.class);
    mClearTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolSearchActivity target = this.target;
    // target is nulled on the first call, so this check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderLayout = null;
    target.mInputEt = null;
    target.mCloseTv = null;
    target.mClearTv = null;
    target.mRecyclerView = null;

    // Listeners are cleared through the saved views because the target's fields were nulled above.
    // The anonymous listeners capture the activity, so removing them drops those references.
    mCloseTvView.setOnClickListener(null);
    mCloseTvView = null;
    mClearTvView.setOnClickListener(null);
    mClearTvView = null;
  }
}
