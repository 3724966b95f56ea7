/*
 * Wires the file display screen's four views into the activity's fields and clears them again. The
 * two-argument constructor looks each view up by id under any root and fails with an exception
 * naming the field if a view is missing or of another type. unbind may run once: it nulls the held
 * activity reference first, so a second call finds null and throws.
 */
package com.ralvavik.kaoyantong.ui.activity.member;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class FileDisplayActivity_ViewBinding implements Unbinder {
  private FileDisplayActivity target;

  @UiThread
  public FileDisplayActivity_ViewBinding(FileDisplayActivity target) {
    // The decor view is the window's root, so this form finds the views only after the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileDisplayActivity_ViewBinding(FileDisplayActivity target, View source) {
    this.target = target;

    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.mTitleLayout, "field 'mTitleLayout'", TitleLayout.class);
    target.progressBarDownload = Utils.findRequiredViewAsType(source, R.id.progressBar_download, "field 'progressBarDownload'", ProgressBar.class);
    target.rlTbsView = Utils.findRequiredViewAsType(source, R.id.rl_tbsView, "field 'rlTbsView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileDisplayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDownload = null;
    target.mTitleLayout = null;
    target.progressBarDownload = null;
    target.rlTbsView = null;
  }
}
