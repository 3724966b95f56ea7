/*
 * Binds the twenty views that MockRankingListActivity declares with @BindView, and unbind releases
 * them. Each constructor looks every id up under one source view, casts it to the field's type and
 * stores it on the activity. The one-argument form searches the window decor view, so it is valid
 * only after the activity has set its content. unbind can run once per instance: it drops the
 * stored target first, then nulls every field so the activity no longer holds references to its
 * views.
 */
package com.ralvavik.kaoyantong.ui.activity.exam;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class MockRankingListActivity_ViewBinding implements Unbinder {
  private MockRankingListActivity target;

  /**
   * Uses the window decor view as the search root, which covers the whole inflated layout,
   * including the app bar and swipe-refresh container.
   */
  @UiThread
  public MockRankingListActivity_ViewBinding(MockRankingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MockRankingListActivity_ViewBinding(MockRankingListActivity target, View source) {
    this.target = target;

    // Each call throws if the id is missing under source or has a different view class; the quoted
    // field name is reported in that error. Because the lookups run in order, a failure leaves the
    // earlier fields set and the later ones unset.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.mHeaderLayout, "field 'mHeaderLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.mHeadSloganTv = Utils.findRequiredViewAsType(source, R.id.mHeadSloganTv, "field 'mHeadSloganTv'", TextView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
    target.mRankingTv = Utils.findRequiredViewAsType(source, R.id.mRankingTv, "field 'mRankingTv'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.mLayout, "field 'mLayout'", FrameLayout.class);
    target.mPhotoImg = Utils.findRequiredViewAsType(source, R.id.mPhotoImg, "field 'mPhotoImg'", RoundCornerImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.mUserScoreTv = Utils.findRequiredViewAsType(source, R.id.mUserScoreTv, "field 'mUserScoreTv'", TextView.class);
    target.mSubjectOneTv = Utils.findRequiredViewAsType(source, R.id.mSubjectOneTv, "field 'mSubjectOneTv'", TextView.class);
    target.mSubjectTwoTv = Utils.findRequiredViewAsType(source, R.id.mSubjectTwoTv, "field 'mSubjectTwoTv'", TextView.class);
    target.mFirstPhotoImg = Utils.findRequiredViewAsType(source, R.id.mFirstPhotoImg, "field 'mFirstPhotoImg'", RoundCornerImageView.class);
    target.mmFirstNameTv = Utils.findRequiredViewAsType(source, R.id.mmFirstNameTv, "field 'mmFirstNameTv'", TextView.class);
    target.mFirstScoreTv = Utils.findRequiredViewAsType(source, R.id.mFirstScoreTv, "field 'mFirstScoreTv'", TextView.class);
    target.mRankingImg = Utils.findRequiredViewAsType(source, R.id.mRankingImg, "field 'mRankingImg'", ImageView.class);
    target.mShadeImg = Utils.findRequiredViewAsType(source, R.id.mShadeImg, "field 'mShadeImg'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MockRankingListActivity target = this.target;
    // A repeated unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, in the same order, so no view stays
    // referenced after unbinding.
    target.mTitleBar = null;
    target.mHeaderLayout = null;
    target.mRecyclerView = null;
    target.appBarLayout = null;
    target.mHeadSloganTv = null;
    target.mFrameLayout = null;
    target.mRankingTv = null;
    target.mLayout = null;
    target.mPhotoImg = null;
    target.mNameTv = null;
    target.text = null;
    target.mUserScoreTv = null;
    target.mSubjectOneTv = null;
    target.mSubjectTwoTv = null;
    target.mFirstPhotoImg = null;
    target.mmFirstNameTv = null;
    target.mFirstScoreTv = null;
    target.mRankingImg = null;
    target.mShadeImg = null;
    target.mSwipeRefreshLayout = null;
  }
}
