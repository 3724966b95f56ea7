/*
 * Fills the four views of CourseCatalogueAdapter.ViewHolder from a chapter row and clears them in
 * unbind(). Binding runs inside the holder's constructor, before that constructor sets up
 * mRecyclerView, so the field must be set here first.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class CourseCatalogueAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseCatalogueAdapter.ViewHolder target;

  @UiThread
  public CourseCatalogueAdapter$ViewHolder_ViewBinding(CourseCatalogueAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mView = Utils.findRequiredViewAsType(source, R.id.mView, "field 'mView'", LinearLayout.class);
    target.mChapterNameTv = Utils.findRequiredViewAsType(source, R.id.mChapterNameTv, "field 'mChapterNameTv'", TextView.class);
    target.mArrowStatusImg = Utils.findRequiredViewAsType(source, R.id.mArrowStatusImg, "field 'mArrowStatusImg'", ImageView.class);
    // The nested list must be an androidx RecyclerView, because the holder attaches a
    // LinearLayoutManager to it right after binding.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCatalogueAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.mView = null;
    target.mChapterNameTv = null;
    target.mArrowStatusImg = null;
    target.mRecyclerView = null;
  }
}
