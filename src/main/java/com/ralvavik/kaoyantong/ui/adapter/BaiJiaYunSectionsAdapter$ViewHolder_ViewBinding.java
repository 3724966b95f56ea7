/*
 * Connects the title, status, start time, lesson icon and free-marker views of a section row to
 * BaiJiaYunSectionsAdapter.ViewHolder, and unbind releases them.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class BaiJiaYunSectionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BaiJiaYunSectionsAdapter.ViewHolder target;

  @UiThread
  public BaiJiaYunSectionsAdapter$ViewHolder_ViewBinding(BaiJiaYunSectionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws at bind time if the row lacks one of these ids or it has
    // another view class.
    target.mSectionTv = Utils.findRequiredViewAsType(source, R.id.mSectionTv, "field 'mSectionTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.mStatusTv, "field 'mStatusTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.mDateTv, "field 'mDateTv'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.isFreeChapter = Utils.findRequiredViewAsType(source, R.id.isFreeChapter, "field 'isFreeChapter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiJiaYunSectionsAdapter.ViewHolder target = this.target;
    // Clearing target first makes unbind one-shot: a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSectionTv = null;
    target.mStatusTv = null;
    target.mDateTv = null;
    target.image = null;
    target.isFreeChapter = null;
  }
}
