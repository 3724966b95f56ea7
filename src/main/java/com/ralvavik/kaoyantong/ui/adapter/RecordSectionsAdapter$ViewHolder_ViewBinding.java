/*
 * Connects the five widget fields of the recorded-section ViewHolder to views in an inflated item
 * and releases them again. The constructor finds each id under the root and casts it, and unbind
 * nulls the fields, which is allowed once per binding.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class RecordSectionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecordSectionsAdapter.ViewHolder target;

  @UiThread
  public RecordSectionsAdapter$ViewHolder_ViewBinding(RecordSectionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type raises IllegalStateException naming the quoted field.
    target.mSectionTv = Utils.findRequiredViewAsType(source, R.id.mSectionTv, "field 'mSectionTv'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mPercentTv = Utils.findRequiredViewAsType(source, R.id.mPercentTv, "field 'mPercentTv'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.isFreeChapter = Utils.findRequiredViewAsType(source, R.id.isFreeChapter, "field 'isFreeChapter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordSectionsAdapter.ViewHolder target = this.target;
    // Clearing target before the fields means a second unbind call throws instead of nulling
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSectionTv = null;
    target.mProgressBar = null;
    target.mPercentTv = null;
    target.image = null;
    target.isFreeChapter = null;
  }
}
