/*
 * Connects a NoAuthFragment to the views of its inflated layout. The constructor looks up each
 * view by id under source, stores 22 of them in the fragment's fields and attaches a click
 * listener to 12 of them; unbind undoes both. Every listener forwards the clicked view to the
 * fragment's single onViewClicked handler, so that handler must tell clicks apart by the view it
 * receives. The binding holds the fragment and the 12 clickable views until unbind runs, and
 * unbind may run only once. The constructor must run before the fragment reads any bound field.
 */
package com.ralvavik.kaoyantong.ui.fragment.teacher;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;

/**
 * Keeps the fragment and its clickable views so that unbind can later clear what the constructor
 * set; one instance serves one fragment and one layout.
 */
public class NoAuthFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already released.
   */
  private NoAuthFragment target;

  /**
   * This field and the eleven View fields after it each keep one view that received a click
   * listener, so unbind can detach it; the fragment has no access to them.
   */
  private View view7f0903e5;

  private View view7f09035a;

  private View view7f0903e9;

  private View view7f090440;

  private View view7f0903e7;

  private View view7f09040a;

  private View view7f090453;

  private View view7f090359;

  private View view7f09035d;

  private View view7f090400;

  private View view7f0903e1;

  private View view7f090554;

  /**
   * Must run on the main thread, as the annotation states, and before the fragment touches any
   * bound field. source is the root searched for every id, and a missing required view stops
   * construction with an exception that names the field or method needing it.
   */
  @UiThread
  public NoAuthFragment_ViewBinding(final NoAuthFragment target, View source) {
    this.target = target;

    // Reused holder for each view that needs both a field and a listener, so the view found once
    // can be cast, stored and wired without a second lookup.
    View view;
    // findRequiredViewAsType looks up the id and checks the view's class in one step; the quoted
    // text is only used in the error message when the view is absent or has another type.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mRealNameEt = Utils.findRequiredViewAsType(source, R.id.mRealNameEt, "field 'mRealNameEt'", EditText.class);
    target.mCardNoEt = Utils.findRequiredViewAsType(source, R.id.mCardNoEt, "field 'mCardNoEt'", EditText.class);
    target.mIdFrontImg = Utils.findRequiredViewAsType(source, R.id.mIdFrontImg, "field 'mIdFrontImg'", ImageView.class);
    // Clickable views are first found untyped, because the same object is then cast for the
    // fragment field, kept in this binding's own field and given a listener.
    view = Utils.findRequiredView(source, R.id.mDelIdFrontTv, "field 'mDelIdFrontTv' and method 'onViewClicked'");
    target.mDelIdFrontTv = Utils.castView(view, R.id.mDelIdFrontTv, "field 'mDelIdFrontTv'", TextView.class);
    view7f0903e5 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap reaches the fragment once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so onViewClicked must branch on that
        // view's id to know which control fired. The anonymous class also captures target, which
        // is why unbind has to detach it.
        target.onViewClicked(p0);
      }
    });
    target.mDelIdFrontLayout = Utils.findRequiredViewAsType(source, R.id.mDelIdFrontLayout, "field 'mDelIdFrontLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mAddIdOppositeImg, "field 'mAddIdOppositeImg' and method 'onViewClicked'");
    target.mAddIdOppositeImg = Utils.castView(view, R.id.mAddIdOppositeImg, "field 'mAddIdOppositeImg'", ImageView.class);
    view7f09035a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIdOppositeImg = Utils.findRequiredViewAsType(source, R.id.mIdOppositeImg, "field 'mIdOppositeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mDelIdOppositeTv, "field 'mDelIdOppositeTv' and method 'onViewClicked'");
    target.mDelIdOppositeTv = Utils.castView(view, R.id.mDelIdOppositeTv, "field 'mDelIdOppositeTv'", TextView.class);
    view7f0903e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDelIdOppositeLayout = Utils.findRequiredViewAsType(source, R.id.mDelIdOppositeLayout, "field 'mDelIdOppositeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mIdHandleCoverImg, "field 'mIdHandleCoverImg' and method 'onViewClicked'");
    target.mIdHandleCoverImg = Utils.castView(view, R.id.mIdHandleCoverImg, "field 'mIdHandleCoverImg'", ImageView.class);
    view7f090440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIdHandleImg = Utils.findRequiredViewAsType(source, R.id.mIdHandleImg, "field 'mIdHandleImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mDelIdHandleTv, "field 'mDelIdHandleTv' and method 'onViewClicked'");
    target.mDelIdHandleTv = Utils.castView(view, R.id.mDelIdHandleTv, "field 'mDelIdHandleTv'", TextView.class);
    view7f0903e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDelIdHandleLayout = Utils.findRequiredViewAsType(source, R.id.mDelIdHandleLayout, "field 'mDelIdHandleLayout'", LinearLayout.class);
    target.mTeacherCertifyRv = Utils.findRequiredViewAsType(source, R.id.mTeacherCertifyRv, "field 'mTeacherCertifyRv'", MyRecyclerView.class);
    target.mEducationCertRv = Utils.findRequiredViewAsType(source, R.id.mEducationCertRv, "field 'mEducationCertRv'", MyRecyclerView.class);
    target.mDegreeCertRv = Utils.findRequiredViewAsType(source, R.id.mDegreeCertRv, "field 'mDegreeCertRv'", MyRecyclerView.class);
    target.mEnterTv = Utils.findRequiredViewAsType(source, R.id.mEnterTv, "field 'mEnterTv'", TextView.class);
    // mEnterLayout receives the click while mEnterTv is bound only as a field; mInviteLayout and
    // mInviteTv below are split the same way.
    view = Utils.findRequiredView(source, R.id.mEnterLayout, "field 'mEnterLayout' and method 'onViewClicked'");
    target.mEnterLayout = Utils.castView(view, R.id.mEnterLayout, "field 'mEnterLayout'", LinearLayout.class);
    view7f09040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mInviteTv = Utils.findRequiredViewAsType(source, R.id.mInviteTv, "field 'mInviteTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mInviteLayout, "field 'mInviteLayout' and method 'onViewClicked'");
    target.mInviteLayout = Utils.castView(view, R.id.mInviteLayout, "field 'mInviteLayout'", LinearLayout.class);
    view7f090453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAddIdFrontImg, "field 'mAddIdFrontImg' and method 'onViewClicked'");
    target.mAddIdFrontImg = Utils.castView(view, R.id.mAddIdFrontImg, "field 'mAddIdFrontImg'", ImageView.class);
    view7f090359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, four views get a listener but no fragment field, so the fragment can reach
    // them only through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.mAddTeacherCertLl, "method 'onViewClicked'");
    view7f09035d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEducationCertLl, "method 'onViewClicked'");
    view7f090400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDegreeCertLl, "method 'onViewClicked'");
    view7f0903e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSubmitBtn, "method 'onViewClicked'");
    view7f090554 = view;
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
    NoAuthFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first through the local copy, so the fields below stay reachable while this binding
    // already counts as released.
    this.target = null;

    // Nulling all 22 fields stops the fragment from holding these views after unbind; reading any
    // of them afterwards yields null.
    target.mScrollView = null;
    target.mRealNameEt = null;
    target.mCardNoEt = null;
    target.mIdFrontImg = null;
    target.mDelIdFrontTv = null;
    target.mDelIdFrontLayout = null;
    target.mAddIdOppositeImg = null;
    target.mIdOppositeImg = null;
    target.mDelIdOppositeTv = null;
    target.mDelIdOppositeLayout = null;
    target.mIdHandleCoverImg = null;
    target.mIdHandleImg = null;
    target.mDelIdHandleTv = null;
    target.mDelIdHandleLayout = null;
    target.mTeacherCertifyRv = null;
    target.mEducationCertRv = null;
    target.mDegreeCertRv = null;
    target.mEnterTv = null;
    target.mEnterLayout = null;
    target.mInviteTv = null;
    target.mInviteLayout = null;
    target.mAddIdFrontImg = null;

    // Removing each listener breaks the link from the view back to the fragment captured inside
    // it, and the field is then dropped so the binding holds no view either.
    view7f0903e5.setOnClickListener(null);
    view7f0903e5 = null;
    view7f09035a.setOnClickListener(null);
    view7f09035a = null;
    view7f0903e9.setOnClickListener(null);
    view7f0903e9 = null;
    view7f090440.setOnClickListener(null);
    view7f090440 = null;
    view7f0903e7.setOnClickListener(null);
    view7f0903e7 = null;
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f090453.setOnClickListener(null);
    view7f090453 = null;
    view7f090359.setOnClickListener(null);
    view7f090359 = null;
    view7f09035d.setOnClickListener(null);
    view7f09035d = null;
    view7f090400.setOnClickListener(null);
    view7f090400 = null;
    view7f0903e1.setOnClickListener(null);
    view7f0903e1 = null;
    view7f090554.setOnClickListener(null);
    view7f090554 = null;
  }
}
