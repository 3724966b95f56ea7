/*
 * Connects a MeFragment to the views inside its inflated layout, and later disconnects it. The
 * constructor looks up each required view id in the given root and stores typed references in the
 * fragment's fields. For twenty-one of those views it installs a click listener that forwards to
 * the fragment's single onViewClicked(View) method, and it keeps each clickable view in its own
 * field. unbind() must be called once after the constructor: it clears the fragment's fields,
 * detaches every listener and forgets the clickable views, and a second call fails.
 */
package com.ralvavik.kaoyantong.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.CircleImageView;
import com.ralvavik.kaoyantong.widgets.MeItemLayout;
import com.ralvavik.kaoyantong.widgets.ObservableScrollView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind(), which treats null
   * as its "already cleared" marker.
   */
  private MeFragment target;

  /**
   * Each of these fields holds one clickable view so that unbind() can remove its listener. Some
   * of them, such as the coupon layout, have no matching field on the fragment, so this is the
   * only reference kept.
   */
  private View mPhotoView;

  private View mEditUserInfoView;

  private View mHeadPicView;

  private View mBeTeacherView;

  private View mNoticeView;

  private View mCourseNoticeView;

  private View mCouponView;

  private View mMyDocumentView;

  private View mContactView;

  private View mPinTuanView;

  private View mOrderView;

  private View mIncomeView;

  private View mMasterLessonView;

  private View mSettingView;

  private View mFollowView;

  private View mCertificateView;

  private View mMySchoolView;

  private View mEveryDayWealView;

  private View mVipCenterView;

  private View mAccumulatePointsView;

  private View mMyInvoiceView;

  /**
   * Must run on the UI thread. Every lookup is required: if an id is missing from source, the
   * lookup throws, and the error names the field or method from the quoted description. The layout
   * must therefore contain all of these ids.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // A typed lookup finds the view and casts it to ObservableScrollView in one step, and fails if
    // the layout declares that id with another view class.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ObservableScrollView.class);
    // Scratch variable, reused for each view that needs a listener, whether or not it also gets a
    // field.
    View view;
    // A view bound to both a field and the click method is found untyped first and then cast. That
    // way the same View object can be stored in the fragment, kept in mPhotoView and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.mPhotoImg, "field 'mPhotoImg' and method 'onViewClicked'");
    target.mPhotoImg = Utils.castView(view, R.id.mPhotoImg, "field 'mPhotoImg'", CircleImageView.class);
    mPhotoView = view;
    // The debouncing listener ignores a click that arrives before the re-enable it posts back to
    // the main thread has run. Otherwise it calls the fragment's shared handler with the clicked
    // view, so the handler must tell the sources apart by view id. The anonymous class captures
    // target, so the view keeps the fragment reachable until unbind() removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSmallPhotoImg = Utils.findRequiredViewAsType(source, R.id.mSmallPhotoImg, "field 'mSmallPhotoImg'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    // The edit label is given to the fragment as a TextView and is also routed to onViewClicked,
    // like every other clickable view here.
    view = Utils.findRequiredView(source, R.id.mEditUserInfoTv, "field 'mEditUserInfoTv' and method 'onViewClicked'");
    target.mEditUserInfoTv = Utils.castView(view, R.id.mEditUserInfoTv, "field 'mEditUserInfoTv'", TextView.class);
    mEditUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views such as this header get a field on the fragment but no listener and no
    // field in this class, so unbind() only nulls them.
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.mHeaderLayout, "field 'mHeaderLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mHeadPicImg, "field 'mHeadPicImg' and method 'onViewClicked'");
    target.mHeadPicImg = Utils.castView(view, R.id.mHeadPicImg, "field 'mHeadPicImg'", ImageView.class);
    mHeadPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIsDistributorImg = Utils.findRequiredViewAsType(source, R.id.mIsDistributorImg, "field 'mIsDistributorImg'", ImageView.class);
    // MeItemLayout is a custom view type. The cast fails if the layout declares this id with
    // another class.
    view = Utils.findRequiredView(source, R.id.mBeTeacherLayout, "field 'mBeTeacherLayout' and method 'onViewClicked'");
    target.mBeTeacherLayout = Utils.castView(view, R.id.mBeTeacherLayout, "field 'mBeTeacherLayout'", MeItemLayout.class);
    mBeTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSignUpTv = Utils.findRequiredViewAsType(source, R.id.mSignUpTv, "field 'mSignUpTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mNoticeLayout, "field 'mNoticeLayout' and method 'onViewClicked'");
    target.mNoticeLayout = Utils.castView(view, R.id.mNoticeLayout, "field 'mNoticeLayout'", MeItemLayout.class);
    mNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCourseNoticeLayout, "field 'mCourseNoticeLayout' and method 'onViewClicked'");
    target.mCourseNoticeLayout = Utils.castView(view, R.id.mCourseNoticeLayout, "field 'mCourseNoticeLayout'", MeItemLayout.class);
    mCourseNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This run of display-only views (counts, status labels, the VIP badge and date, the title)
    // gets fields but no listeners.
    target.mCouponNumTv = Utils.findRequiredViewAsType(source, R.id.mCouponNumTv, "field 'mCouponNumTv'", TextView.class);
    target.mCurriculumNumTv = Utils.findRequiredViewAsType(source, R.id.mCurriculumNumTv, "field 'mCurriculumNumTv'", TextView.class);
    target.isRealAuthTv = Utils.findRequiredViewAsType(source, R.id.isRealAuthTv, "field 'isRealAuthTv'", TextView.class);
    target.mVipImg = Utils.findRequiredViewAsType(source, R.id.mVipImg, "field 'mVipImg'", ImageView.class);
    target.mVipValidDateTv = Utils.findRequiredViewAsType(source, R.id.mVipValidDateTv, "field 'mVipValidDateTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.isVipOpenTv = Utils.findRequiredViewAsType(source, R.id.isVipOpenTv, "field 'isVipOpenTv'", TextView.class);
    // From here on, each view is bound only to the click method. The fragment has no field for it,
    // so the description mentions only the method, and the view lives solely in this object's
    // field.
    view = Utils.findRequiredView(source, R.id.mCouponLayout, "method 'onViewClicked'");
    mCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMyDocumentLayout, "method 'onViewClicked'");
    mMyDocumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mContactLayout, "method 'onViewClicked'");
    mContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPinTuanLayout, "method 'onViewClicked'");
    mPinTuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mOrderLayout, "method 'onViewClicked'");
    mOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIncomeLayout, "method 'onViewClicked'");
    mIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMasterLessonLayout, "method 'onViewClicked'");
    mMasterLessonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSettingLayout, "method 'onViewClicked'");
    mSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFollowLayout, "method 'onViewClicked'");
    mFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCertificateLayout, "method 'onViewClicked'");
    mCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMySchoolLayout, "method 'onViewClicked'");
    mMySchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEveryDayWealLayout, "method 'onViewClicked'");
    mEveryDayWealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mVipCenterLayout, "method 'onViewClicked'");
    mVipCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAccumulatePointsLayout, "method 'onViewClicked'");
    mAccumulatePointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last clickable view. After this, every fragment field and listener is set, and unbind()
    // tears them down in the same order.
    view = Utils.findRequiredView(source, R.id.mMyInvoiceLayout, "method 'onViewClicked'");
    mMyInvoiceView = view;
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
    MeFragment target = this.target;
    // A second unbind() throws here instead of dereferencing the view fields that were already
    // nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so if a later step throws, a retry still reports
    // that the bindings are cleared.
    this.target = null;

    // Nulling the fragment's view fields lets the views be collected while the fragment instance
    // lives on. Any use of these fields after unbind() sees null.
    target.mScrollView = null;
    target.mPhotoImg = null;
    target.mSmallPhotoImg = null;
    target.mNameTv = null;
    target.mEditUserInfoTv = null;
    target.mHeaderLayout = null;
    target.mHeadPicImg = null;
    target.mIsDistributorImg = null;
    target.mBeTeacherLayout = null;
    target.mSignUpTv = null;
    target.mNoticeLayout = null;
    target.mCourseNoticeLayout = null;
    target.mCouponNumTv = null;
    target.mCurriculumNumTv = null;
    target.isRealAuthTv = null;
    target.mVipImg = null;
    target.mVipValidDateTv = null;
    target.mTitleTv = null;
    target.isVipOpenTv = null;

    // Setting the listener to null breaks the view-to-fragment link held by each anonymous
    // listener. The view field is then dropped as well.
    mPhotoView.setOnClickListener(null);
    mPhotoView = null;
    mEditUserInfoView.setOnClickListener(null);
    mEditUserInfoView = null;
    mHeadPicView.setOnClickListener(null);
    mHeadPicView = null;
    mBeTeacherView.setOnClickListener(null);
    mBeTeacherView = null;
    mNoticeView.setOnClickListener(null);
    mNoticeView = null;
    mCourseNoticeView.setOnClickListener(null);
    mCourseNoticeView = null;
    mCouponView.setOnClickListener(null);
    mCouponView = null;
    mMyDocumentView.setOnClickListener(null);
    mMyDocumentView = null;
    mContactView.setOnClickListener(null);
    mContactView = null;
    mPinTuanView.setOnClickListener(null);
    mPinTuanView = null;
    mOrderView.setOnClickListener(null);
    mOrderView = null;
    mIncomeView.setOnClickListener(null);
    mIncomeView = null;
    mMasterLessonView.setOnClickListener(null);
    mMasterLessonView = null;
    mSettingView.setOnClickListener(null);
    mSettingView = null;
    mFollowView.setOnClickListener(null);
    mFollowView = null;
    mCertificateView.setOnClickListener(null);
    mCertificateView = null;
    mMySchoolView.setOnClickListener(null);
    mMySchoolView = null;
    mEveryDayWealView.setOnClickListener(null);
    mEveryDayWealView = null;
    mVipCenterView.setOnClickListener(null);
    mVipCenterView = null;
    mAccumulatePointsView.setOnClickListener(null);
    mAccumulatePointsView = null;
    mMyInvoiceView.setOnClickListener(null);
    mMyInvoiceView = null;
  }
}
