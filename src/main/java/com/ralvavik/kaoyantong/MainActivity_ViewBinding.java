package com.ralvavik.kaoyantong;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.widgets.NavigationBar;

/**
 * Binds MainActivity's mNarBar to the view with id mNarBar. By default it searches the window's
 * decor view. findRequiredViewAsType fails when the view is missing or of another type. unbind
 * clears the field, and a second call throws because target is already null.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mNarBar = Utils.findRequiredViewAsType(source, R.id.mNarBar, "field 'mNarBar'", NavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNarBar = null;
  }
}
