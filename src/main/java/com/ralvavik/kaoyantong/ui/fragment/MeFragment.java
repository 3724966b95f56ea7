/*
 * Renders the personal-center screen from values cached in SPUtils and keeps that cache current
 * through MePresenter. The presenter callbacks (onShowUserInfo, onShowUnReadNotice,
 * onShowModifyMeFragmentHeader and the login ones) write preferences and then redraw through
 * setData. onViewClicked routes taps: users without a stored token are sent to login, and others
 * get screens, many opened for a result. onActivityResult reloads data only when a screen returns
 * result code 10001. Scrolling fades in a compact title bar over the blurred header image.
 * Changing the header picture runs capture or pick, then an upload on a private thread pool, a
 * presenter call on the main thread, and finally storage of the uploaded address.
 */
package com.ralvavik.kaoyantong.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpFragment;
import com.ralvavik.kaoyantong.base.OnNoticeNumChangeListener;
import com.ralvavik.kaoyantong.bean.PhoneLoginBean;
import com.ralvavik.kaoyantong.bean.UserInfoBean;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.http.UploadHelper;
import com.ralvavik.kaoyantong.persenter.MePresenter;
import com.ralvavik.kaoyantong.persenter.iView.IMeView;
import com.ralvavik.kaoyantong.ui.activity.CouponListActivity;
import com.ralvavik.kaoyantong.ui.activity.EveryDayWelfareActivity;
import com.ralvavik.kaoyantong.ui.activity.IdentificationActivity;
import com.ralvavik.kaoyantong.ui.activity.LoginActivity;
import com.ralvavik.kaoyantong.ui.activity.MasterLessonActivity;
import com.ralvavik.kaoyantong.ui.activity.MyCertificateActivity;
import com.ralvavik.kaoyantong.ui.activity.MyIncomeActivity;
import com.ralvavik.kaoyantong.ui.activity.MyOrderActivity;
import com.ralvavik.kaoyantong.ui.activity.NoticeActivity;
import com.ralvavik.kaoyantong.ui.activity.NoticeListActivity;
import com.ralvavik.kaoyantong.ui.activity.PersonalActivity;
import com.ralvavik.kaoyantong.ui.activity.PhotoActivity;
import com.ralvavik.kaoyantong.ui.activity.SettingActivity;
import com.ralvavik.kaoyantong.ui.activity.TeacherIdentifyActivity;
import com.ralvavik.kaoyantong.ui.activity.invoice.MyInvoiceActivity;
import com.ralvavik.kaoyantong.ui.activity.member.MemberCenterActivity;
import com.ralvavik.kaoyantong.ui.activity.member.MyAccumulateActivity;
import com.ralvavik.kaoyantong.ui.activity.member.MyDocumentActivity;
import com.ralvavik.kaoyantong.ui.activity.pin.MyPinTuanListActivity;
import com.ralvavik.kaoyantong.ui.activity.school.MySchoolActivity;
import com.ralvavik.kaoyantong.utils.AppManager;
import com.ralvavik.kaoyantong.utils.BadgeUtils;
import com.ralvavik.kaoyantong.utils.DensityUtils;
import com.ralvavik.kaoyantong.utils.GlideEngine;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.utils.SPUtils;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.widgets.CircleImageView;
import com.ralvavik.kaoyantong.widgets.MeItemLayout;
import com.ralvavik.kaoyantong.widgets.ObservableScrollView;
import com.ralvavik.kaoyantong.widgets.dialog.AlertDialog;

import es.dmoral.toasty.Toasty;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

public class MeFragment extends BaseMvpFragment<MePresenter> implements IMeView, ObservableScrollView.ScrollViewListener {
    /**
     * Passed unchanged to Intent.setFlags in toWeChatScan; the SuppressLint on that method covers
     * using a raw constant there.
     */
    private static final int WE_CHAT_FLAG = 0x14000000;

    @BindView(R.id.mPhotoImg)
    CircleImageView mPhotoImg;           // 头像
    @BindView(R.id.mNameTv)
    TextView mNameTv;
    @BindView(R.id.mEditUserInfoTv)
    TextView mEditUserInfoTv;
    @BindView(R.id.mVipValidDateTv)
    TextView mVipValidDateTv;         // vip会员时间
    @BindView(R.id.isVipOpenTv)
    TextView isVipOpenTv;             // 是否开通vip
    @BindView(R.id.mCurriculumNumTv)
    TextView mCurriculumNumTv;       // 课程数量
    @BindView(R.id.mCouponNumTv)
    TextView mCouponNumTv;           // 优惠券数量
    @BindView(R.id.isRealAuthTv)
    TextView isRealAuthTv;           // 是否已经实名

    @BindView(R.id.mScrollView)
    ObservableScrollView mScrollView;
    @BindView(R.id.mHeadPicImg)
    ImageView mHeadPicImg;          // 背景图片
    @BindView(R.id.mIsDistributorImg)
    ImageView mIsDistributorImg;    // 是否是分销商
    @BindView(R.id.mVipImg)
    ImageView mVipImg;              // 是否是vip

    @BindView(R.id.mHeaderLayout)
    LinearLayout mHeaderLayout;
    @BindView(R.id.mTitleTv)
    TextView mTitleTv;
    @BindView(R.id.mSmallPhotoImg)
    CircleImageView mSmallPhotoImg;
    @BindView(R.id.mSignUpTv)
    TextView mSignUpTv;

    @BindView(R.id.mBeTeacherLayout)
    MeItemLayout mBeTeacherLayout;
    @BindView(R.id.mNoticeLayout)
    MeItemLayout mNoticeLayout;
    @BindView(R.id.mCourseNoticeLayout)
    MeItemLayout mCourseNoticeLayout;              // 课程公告


    /**
     * Address returned by the last header upload. It is set on the main thread just before
     * modifyMeFragmentHeader is called, so onShowModifyMeFragmentHeader can persist and display
     * the same value.
     */
    private String onLinePath;

    /**
     * Runs header uploads off the main thread; created in initViewsAndListener and shut down in
     * onDestroyView. With 3 core threads, a 100-slot queue and a 5-thread maximum, extra threads
     * start only once the queue is full, and under the default policy a task beyond that is
     * rejected by execute.
     */
    private ThreadPoolExecutor threadPoolExecutor;

    /**
     * Receives the combined unread count from onShowUserInfo; the host sets it through
     * setToActivityListener.
     */
    private OnNoticeNumChangeListener toActivityListener;

    /**
     * Scroll offset in pixels at which the compact header becomes fully opaque; measured once
     * after the header image is laid out, and read by onScrollChanged.
     */
    private int scrollHeight;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initViewsAndListener() {
        // The header is drawn under the status bar, so its top padding equals the bar height to
        // keep its content below the bar.
        int mBarHeight = DensityUtils.getStatusBarHeight(mContext);
        mHeaderLayout.setPadding(0, mBarHeight, 0, 0);
        // The image height is known only after layout; the listener removes itself on its first
        // call, so the measurement and the scroll registration happen once.
        mHeadPicImg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mHeadPicImg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // 标题栏动画渐变点
                scrollHeight = mHeadPicImg.getHeight() - (mBarHeight + DensityUtils.dp2px(41));
                // Registering only here means onScrollChanged never runs while scrollHeight is
                // still zero.
                mScrollView.setScrollViewListener(MeFragment.this);
            }
        });

        // Fills the page from cached preferences right away, before the network refresh started in
        // loadData arrives.
        setData();

        threadPoolExecutor = new ThreadPoolExecutor(3, 5, 1L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(100));


        // 背景图片
        String background = SPUtils.getBackground(mContext);
        // An empty stored background falls back to the bundled header drawable; both branches pass
        // 30 to the blur helper.
        if (background.isEmpty()) {
            GlideUtils.glideBlurImage(mContext, mHeadPicImg, R.mipmap.bg_me_header, 30);
        } else {
            GlideUtils.glideBlurImage(mContext, mHeadPicImg, background, 30);
        }
    }

    @Override
    protected void loadData() {
        // The result arrives in onShowUserInfo, which stores it and redraws.
        mPresenter.getUserInfo(); // 获取个人信息
    }

    @Override
    protected MePresenter createPresenter() {
        return new MePresenter();
    }

    /**
     * Opens login for a result with request code 20004; if it returns 10001, onActivityResult
     * refetches user info and the unread count. Utils.isClickAllowed gates repeated taps.
     */
    public void login() {
        if (Utils.isClickAllowed()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivityForResult(intent, 20004);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, including a cancel, leaves the page as it is.
        if (resultCode == 10001) {
            switch (requestCode) {
                // 20001 comes from the avatar screen; only the large avatar is reloaded from
                // preferences.
                case 20001: {
                    GlideUtils.loadPhoto(mContext, mPhotoImg, SPUtils.getAvatar(mContext));
                    break;
                }
                // 20002 (profile edit or identity check) and 20003 (settings) only redraw from
                // cached preferences, with no network call.
                case 20002:
                case 20003: {
                    setData();
                    break;
                }
                // 20012 (teacher application) and 20004 (login) refetch both user info and the
                // unread count.
                case 20012:
                case 20004: {
                    mPresenter.getUserInfo();
                    mPresenter.getUnReadNotice();
                    break;
                }
                // Member center, coupon list and notice screens refetch user info only, which also
                // updates the notice badge numbers.
                case 20021:
                case 20014:
                case 20015: {
                    mPresenter.getUserInfo();
                    break;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pool is created in initViewsAndListener; shutdown lets queued uploads finish but
        // accepts no new ones.
        if (threadPoolExecutor != null) {
            threadPoolExecutor.shutdown();
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // At or above the top, the bar and title are fully transparent.
        if (y <= 0) {
            mHeaderLayout.setAlpha(0);
            mTitleTv.setAlpha(0);
            mHeaderLayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (y <= scrollHeight) {
            float scale = (float) y / scrollHeight;
            float alpha = (255 * scale);
            mHeaderLayout.setAlpha(scale);
            mTitleTv.setAlpha(scale);
            mSmallPhotoImg.setScaleX(scale);
            mSmallPhotoImg.setScaleY(scale);
            mHeaderLayout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            mHeaderLayout.setAlpha(1);
            mTitleTv.setAlpha(1);
            mSmallPhotoImg.setScaleX(1);
            mSmallPhotoImg.setScaleY(1);
            mHeaderLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }

    /**
     * 加载数据
     */
    private void setData() {
        // setData reads only from SPUtils, so it shows whatever was last stored; callers save new
        // values before calling it.
        mNameTv.setText(SPUtils.getNickName(mContext));                 // 设置姓名
        GlideUtils.loadPhoto(mContext, mPhotoImg, SPUtils.getAvatar(mContext));  // 头像
        GlideUtils.loadPhoto(mContext, mSmallPhotoImg, SPUtils.getAvatar(mContext));
        // A distributor flag of 0 hides the badge with INVISIBLE, which keeps its layout space.
        // Levels 1 to 3 each pick an icon, and any other level leaves the view's current image.
        if (SPUtils.getIsDistributor(mContext) == 0) {
            mIsDistributorImg.setVisibility(View.INVISIBLE);
        } else {
            mIsDistributorImg.setVisibility(View.VISIBLE);
            int level = SPUtils.getDistributorLevel(mContext);
            if (level == 1) {
                GlideUtils.glideDrawable(mContext, mIsDistributorImg, R.mipmap.ic_distributor_first);
            } else if (level == 2) {
                GlideUtils.glideDrawable(mContext, mIsDistributorImg, R.mipmap.ic_distributor_second);
            } else if (level == 3) {
                GlideUtils.glideDrawable(mContext, mIsDistributorImg, R.mipmap.ic_distributor_third);
            }
        }
        // 背景图片
        String background = SPUtils.getBackground(mContext);
        if (background.isEmpty()) {
            GlideUtils.glideBlurImage(mContext, mHeadPicImg, R.mipmap.bg_me_header, 30);
        } else {
            GlideUtils.glideBlurImage(mContext, mHeadPicImg, background, 30);
        }
        // VIP users see the expiry date and a renew label; the selected state switches the VIP
        // icon's look.
        if (SPUtils.isVip(mContext)) {
            mVipImg.setSelected(true);
            mVipValidDateTv.setTextColor(Color.parseColor("#A9C0FF"));
            mVipValidDateTv.setText(MessageFormat.format("{0}到期", SPUtils.getVipDate(mContext)));
            isVipOpenTv.setText("立即续费");
        } else {
            mVipImg.setSelected(false);
            mVipValidDateTv.setTextColor(Color.parseColor("#c9c9c9"));
            mVipValidDateTv.setText("您还未开通VIP会员");
            isVipOpenTv.setText("开通会员");
        }
        // Real-name state drives both the selected state and the text colour of the label.
        if (SPUtils.isAliAuth(mContext)) {
            isRealAuthTv.setSelected(true);
            isRealAuthTv.setText("已实名");
            isRealAuthTv.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.color_75a8ff));
        } else {
            isRealAuthTv.setSelected(false);
            isRealAuthTv.setText("未实名");
            isRealAuthTv.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.white));
        }
        mSignUpTv.setText(SPUtils.getSignature(mContext));
    }

    /**
     * 底部弹出框
     */
    @SuppressLint("InflateParams")
    private void showDialog() {
        // Bottom sheet offering camera or gallery for the header background; both choices end in
        // loadImage.
        Dialog dialog = new Dialog(mContext, R.style.TopDialog);
        View root = LayoutInflater.from(mContext).inflate(R.layout.dialog_take_or_select_photo, null);//获取布局文件
        TextView mTakePhotoTv = (TextView) root.findViewById(R.id.mTakePhotoTv);
        TextView mSelectPhotoTv = (TextView) root.findViewById(R.id.mSelectPhotoTv);   //拍照和选择功能
        TextView mCancelTv = (TextView) root.findViewById(R.id.mCancelTv);  //取消
        dialog.setContentView(root);
        // 获取布局当前的参数值
        ViewGroup.LayoutParams params = root.getLayoutParams();
        // 宽度
        params.width = this.getResources().getDisplayMetrics().widthPixels;
        // The inflated root gets the full screen width so the sheet spans the display.
        root.setLayoutParams(params);
        // requireNonNull throws if the dialog has no window; the unchecked getWindow call below
        // relies on this.
        Objects.requireNonNull(dialog.getWindow()).setGravity(Gravity.BOTTOM);//保持与底部

        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);  //添加动画
        dialog.show();
        // Each choice starts the picker and then dismisses the sheet.
        mTakePhotoTv.setOnClickListener(v -> // 拍照
        {
            takePhoto();
            dialog.dismiss();
        });
        mSelectPhotoTv.setOnClickListener(v -> // 选择
        {
            selectPhoto();
            dialog.dismiss();
        });
        mCancelTv.setOnClickListener(v -> dialog.dismiss());  // 取消
    }

    private void takePhoto() {
        // Opens the camera with compression and free-form cropping; minimumCompressSize(200) sets
        // the library's compression threshold.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .isEnableCrop(true)
                .freeStyleCropEnabled(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .isDragFrame(true)
                .isOriginalImageControl(true)
                .minimumCompressSize(200)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // 图片选择结果回调
                        if (result.size() > 0) {
                            LocalMedia localMedia = result.get(0);
                            loadImage(localMedia);
                        }

                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
    }

    private void selectPhoto() {
        // Uses the same crop and compression settings as takePhoto, but picks from the gallery in
        // single mode. It returns directly on selection and offers a camera entry in the grid.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isCamera(true)
                .isCompress(true)
                .isEnableCrop(true)
                .freeStyleCropEnabled(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .isDragFrame(true)
                .isOriginalImageControl(true)
                .minimumCompressSize(200)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // 图片选择结果回调
                        if (result.size() > 0) {
                            LocalMedia localMedia = result.get(0);
                            loadImage(localMedia);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });

    }

    private void loadImage(LocalMedia localMedia) {
        final String path;
        // On SDK levels above 28 the sandboxed copy path is used. Below that, the crop path is
        // taken when the item is compressed, otherwise the source path.
        if (Build.VERSION.SDK_INT > 28) {
            path = localMedia.getAndroidQToPath();
        } else if (localMedia.isCompressed()) {
            path = localMedia.getCutPath();
        } else {
            path = localMedia.getPath();
        }
        // A null path shows an error toast and nothing is uploaded.
        if (path == null) {
            Toasty.error(mContext, "图片路劲异常").show();
        } else {
            // UploadHelper.uploadImage runs on the pool, and its result is posted back to the main
            // looper before any field or the presenter is touched.
            threadPoolExecutor.execute(() -> // 上传
            {
                // 获取背景图在线地址
                String url = UploadHelper.uploadImage(path);
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Stored first because onShowModifyMeFragmentHeader reads this field rather
                    // than its response.
                    onLinePath = url;
                    mPresenter.modifyMeFragmentHeader(url);  // 修改个人中心头部
                });
            });
        }
    }

    /**
     * 关注公众号弹窗
     */
    private void showGuanZhuGongZhongHao() {
        // Non-cancelable bottom dialog showing a QR image. Saving writes the image as a JPEG to
        // the gallery through saveFile, which then opens the external scanner.
        View view = getLayoutInflater().inflate(R.layout.dialog_guan_zhu_gong_zhong_hao, null);
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setContentView(view)
                .fullWith(true)
                .setCancelAble(false)
                .fromBottom(true)
                .backgroundLight(0.5)
                .show();

        // 微信二维码
        ImageView mWeChatCodeImg = (ImageView) view.findViewById(R.id.mWeChatCodeImg);
        TextView mCancelTv = (TextView) view.findViewById(R.id.mCancelTv);
        TextView mSaveBtn = (TextView) view.findViewById(R.id.mSaveBtn);
        // The dialog is dismissed only if saveFile returns; on IOException it stays open and an
        // error toast is shown.
        mSaveBtn.setOnClickListener(v -> {
            // 保存到系统相册
            Bitmap bitmap = Utils.loadBitmapFromView(mWeChatCodeImg);
            try {
                saveFile(bitmap);
                dialog.dismiss();
            } catch (IOException e) {
                e.printStackTrace();
                Toasty.error(mContext, "保存失败").show();
            }
        });
        mCancelTv.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * 专属客服弹窗
     */
    private void showZhuanShuKeFu() {
        // Same flow as showGuanZhuGongZhongHao, with a different layout.
        View view = getLayoutInflater().inflate(R.layout.dialog_zhuan_shu_ke_fu, null);
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setContentView(view)
                .fullWith(true)
                .setCancelAble(false)
                .fromBottom(true)
                .backgroundLight(0.5)
                .show();

        // 微信二维码
        ImageView mWeChatCodeImg = (ImageView) view.findViewById(R.id.mWeChatCodeImg);
        TextView mCancelTv = (TextView) view.findViewById(R.id.mCancelTv);
        TextView mSaveBtn = (TextView) view.findViewById(R.id.mSaveBtn);
        mSaveBtn.setOnClickListener(v -> {
            // 保存到系统相册
            Bitmap bitmap = Utils.loadBitmapFromView(mWeChatCodeImg);
            try {
                saveFile(bitmap);
                dialog.dismiss();
            } catch (IOException e) {
                e.printStackTrace();
                Toasty.error(mContext, "保存失败").show();
            }
        });

        mCancelTv.setOnClickListener(v -> dialog.dismiss());

    }

    /**
     * 打开微信扫一扫
     */
    @SuppressLint("WrongConstant")
    private void toWeChatScan() {
        // Launches a fixed activity of another app by explicit component name. Any exception, such
        // as the app being absent, becomes a warning toast instead of a crash.
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            intent.setFlags(WE_CHAT_FLAG);
            intent.setAction("android.intent.action.VIEW");
            startActivity(intent);
        } catch (Exception e) {
            Toasty.warning(mContext, "无法跳转到微信，请检查您是否安装了微信！").show();
        }
    }

    /**
     * 保存文件
     */
    public void saveFile(Bitmap bm) throws IOException {
        // Creates the DCIM/Camera folder under external storage when it is missing.
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/");
        if (!file.exists()) {
            file.mkdirs();
        }
        // A random UUID name keeps successive saves from overwriting each other.
        String path = UUID.randomUUID().toString() + ".jpg";
        File targetFile = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + path);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(targetFile));
        // 100 is the highest JPEG quality setting.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        bos.flush();
        bos.close();
        Toasty.success(mContext, "保存成功").show();
        // 扫描相册
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(targetFile);
        intent.setData(uri);
        mContext.sendBroadcast(intent);
        // After saving, the external scanner is opened so the user can scan the stored image.
        toWeChatScan();
    }

    /**
     * 跳转
     */
    @OnClick({R.id.mPhotoImg, R.id.mEditUserInfoTv, R.id.mCouponLayout,
            R.id.mIncomeLayout, R.id.mNoticeLayout, R.id.mMyInvoiceLayout, R.id.mCertificateLayout, R.id.mSettingLayout,
            R.id.mHeadPicImg, R.id.mContactLayout, R.id.mFollowLayout, R.id.mMyDocumentLayout, R.id.mVipCenterLayout,
            R.id.mBeTeacherLayout, R.id.mCourseNoticeLayout, R.id.mOrderLayout, R.id.mMasterLessonLayout,
            R.id.mEveryDayWealLayout, R.id.mMySchoolLayout, R.id.mPinTuanLayout, R.id.mAccumulatePointsLayout})
    public void onViewClicked(View view) {
        // Most branches require a non-empty token and call login() otherwise; the course notice,
        // follow, contact and certificate entries skip that check. Utils.isClickAllowed guards
        // only some branches.
        switch (view.getId()) {
            case R.id.mAccumulatePointsLayout: {
                if (SPUtils.getToken(mContext).isEmpty()) {
                    login();
                } else {
                    if (Utils.isClickAllowed()) {
                        Intent intent = new Intent(mContext, MyAccumulateActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            }
            case R.id.mMySchoolLayout: {
                if (SPUtils.getToken(mContext).isEmpty()) {
                    login();
                } else {
                    // Without real-name auth, the identity screen opens with request code 20002,
                    // so a successful return redraws the page.
                    if (SPUtils.isAliAuth(mContext)) {
                        AppManager.Instance().forwardActivity(getActivity(), MySchoolActivity.class);
                    } else {
                        Intent intent = new Intent(mContext, IdentificationActivity.class);
                        startActivityForResult(intent, 20002);
                    }
                }
                break;
            }
            case R.id.mEveryDayWealLayout: {
                if (SPUtils.getToken(mContext).isEmpty()) {
                    login();
                } else {
                    if (Utils.isClickAllowed()) {
                        Intent intent = new Intent(mContext, EveryDayWelfareActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            }
            case R.id.mMasterLessonLayout: {
                if (SPUtils.getToken(mContext).isEmpty()) {
                    login();
                } else {
                    AppManager.Instance().forwardActivity(getActivity(), MasterLessonActivity.class);
                }
                break;
            }
            case R.id.mPinTuanLayout: {
                if (SPUtils.getToken(mContext).isEmpty()) {
                    login();
                } else {
                    AppManager.Instance().forwardActivity(getActivity(), MyPinTuanListActivity.class);
                }
                break;
            }
            case R.id.mOrderLayout: {
                if (SPUtils.getToken(mContext).isEmpty()) {
                    login();
                } else {
                    AppManager.Instance().forwardActivity(getActivity(), MyOrderActivity.class);
                }
                break;
            }
            case R.id.mBeTeacherLayout: {
                if (SPUtils.getToken(mContext).isEmpty()) {
                    login();
                } else {
                    // Passes the stored isReal value as the status extra; a successful return
                    // under 20012 refetches user info and the unread count.
                    String isReal = SPUtils.getIsReal(mContext);
                    Intent intent = new Intent();
                    intent.setClass(mContext, TeacherIdentifyActivity.class);
                    intent.putExtra("status", isReal);
                    startActivityForResult(intent, 20012);
                }
                break;
            }
            case R.id.mVipCenterLayout: {
                if (SPUtils.getToken(mContext).isEmpty()) {
                    login();
                } else {
                    if (Utils.isClickAllowed()) {
                        Intent intent = new Intent(mContext, MemberCenterActivity.class);
                        startActivityForResult(intent, 20021);
                    }
                }
                break;
            }
            case R.id.mMyDocumentLayout: {
                if (SPUtils.getToken(mContext).isEmpty()) {
                    login();
                } else {
                    if (Utils.isClickAllowed()) {
                        Intent intent = new Intent(mContext, MyDocumentActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            }
            case R.id.mCourseNoticeLayout: {
                if (Utils.isClickAllowed()) {
                    Intent intent = new Intent(mContext, NoticeListActivity.class);
                    // The extra id "2" is passed unchanged to the notice list, which returns
                    // through request code 20015.
                    intent.putExtra("id", "2");
                    startActivityForResult(intent, 20015);
                }
                break;
            }
            case R.id.mFollowLayout: {
                if (Utils.isClickAllowed()) {
                    showGuanZhuGongZhongHao();
                }
                break;
            }
            case R.id.mContactLayout: {
                if (Utils.isClickAllowed()) {
                    showZhuanShuKeFu();
                }
                break;
            }
            // Tapping the header background opens the camera/gallery sheet for signed-in users.
            case R.id.mHeadPicImg: {
                if (SPUtils.getToken(mContext).isEmpty()) {
                    login();
                } else {
                    showDialog();
                }

                break;
            }
            case R.id.mPhotoImg: {
                if (SPUtils.getToken(mContext).isEmpty()) {
                    login();
                } else {
                    Intent intent = new Intent(mContext, PhotoActivity.class);
                    startActivityForResult(intent, 20001);
                }
                break;
            }
            case R.id.mSettingLayout: {
                if (SPUtils.getToken(mContext).isEmpty()) {
                    login();
                } else {
                    Intent intent = new Intent(mContext, SettingActivity.class);
                    startActivityForResult(intent, 20003);
                }
                break;
            }
            case R.id.mEditUserInfoTv: {
                if (SPUtils.getToken(mContext).isEmpty()) {
                    login();
                } else {
                    Intent intent = new Intent(mContext, PersonalActivity.class);
                    startActivityForResult(intent, 20002);
                }
                break;
            }
            case R.id.mIncomeLayout: {
                if (SPUtils.getToken(mContext).isEmpty()) {
                    login();
                } else {
                    AppManager.Instance().forwardActivity(getActivity(), MyIncomeActivity.class);
                }
                break;
            }
            case R.id.mNoticeLayout: {
                if (SPUtils.getToken(mContext).isEmpty()) {
                    login();
                } else {
                    if (Utils.isClickAllowed()) {
                        Intent intent = new Intent(mContext, NoticeActivity.class);
                        // Shares request code 20015 with the course notice list, so both refresh
                        // user info on return.
                        startActivityForResult(intent, 20015);
                    }
                }
                break;
            }
            case R.id.mMyInvoiceLayout: {
                if (SPUtils.getToken(mContext).isEmpty()) {
                    login();
                } else {
                    if (Utils.isClickAllowed()) {
                        Intent intent = new Intent(mContext, MyInvoiceActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            }
            case R.id.mCouponLayout: {
                if (SPUtils.getToken(mContext).isEmpty()) {
                    login();
                } else {
                    if (Utils.isClickAllowed()) {
                        Intent intent = new Intent(mContext, CouponListActivity.class);
                        // Opens the coupon list with type "show"; a successful return under 20014
                        // refetches user info so the coupon count updates.
                        intent.putExtra("type", "show");
                        startActivityForResult(intent, 20014);
                    }
                }
                break;
            }
            case R.id.mCertificateLayout: {
                if (Utils.isClickAllowed()) {
                    // 已填写实名信息则查看证书，否则先去实名认证
                    if (StringUtils.isNotBlank(SPUtils.getRealName(mContext)) && StringUtils.isNotBlank(SPUtils.getRealCard(mContext))) {
                        Intent intent = new Intent(mContext, MyCertificateActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, IdentificationActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onShowModifyMeFragmentHeader(List<String> response) {
        // The response list is not read; the address comes from onLinePath, which loadImage set
        // before the request.
        SPUtils.setBackground(mContext, onLinePath);
        GlideUtils.glideBlurImage(mContext, mHeadPicImg, onLinePath, 30);

    }

    @Override
    public void onShowUserInfo(UserInfoBean response) {
        // Saved first because setData at the end reads from preferences.
        SPUtils.saveBaseUserInfo(mContext, response);    // 储存用户信息
        int systemNum = response.getSystem_notice();
        int courseNum = response.getLesson_notice();
        mNoticeLayout.setNumValue(systemNum);
        mCourseNoticeLayout.setNumValue(courseNum);
        // The host is told the sum of both counts; for example, 3 system plus 2 course notices
        // gives 5.
        toActivityListener.onNumChangeListener(systemNum + courseNum);
        int couponNum = response.getCoupon_number();
        int curriculumNum = response.getCourse_number();
        // Zero or negative counts hide the number label instead of showing 0.
        if (curriculumNum > 0) {
            mCurriculumNumTv.setVisibility(View.VISIBLE);
            mCurriculumNumTv.setText(MessageFormat.format("{0}", curriculumNum));
        } else {
            mCurriculumNumTv.setVisibility(View.GONE);
        }
        if (couponNum > 0) {
            mCouponNumTv.setVisibility(View.VISIBLE);
            mCouponNumTv.setText(MessageFormat.format("{0}", couponNum));
        } else {
            mCouponNumTv.setVisibility(View.GONE);
        }

        // Only the exact string "1" counts as a teacher.
        if (response.getIsteacher().equals("1")) {
            mBeTeacherLayout.setTextDate("我是教师");
        } else {
            mBeTeacherLayout.setTextDate("申请成为教师");
        }

        setData();  // 刷新界面数据
    }


    @Override
    public void onShowUnReadNotice(Integer response) {
        // 获取消息未读状态
        if (response >= 0) {
            try {
                BadgeUtils.setCount(response, mContext);
            } catch (Exception e) {
                LogUtil.d("--->" + e.getMessage());
            }
        }
    }

    public void setToActivityListener(OnNoticeNumChangeListener toActivityListener) {
        this.toActivityListener = toActivityListener;
    }

    @Override
    public void skipToLogin() {
        // Clears cached user data and redraws, so the page shows logged-out defaults.
        SPUtils.clearUserInfo(mContext);
        setData();
    }

    @Override
    public void onShowJVerificationLoginInfo(PhoneLoginBean bean) {
        Toasty.normal(mContext, "登录成功").show();
        // Token, new-user flag and phone are stored before getUserInfo is called; the push alias
        // is set to the phone number with sequence 0.
        SPUtils.setToken(mContext, bean.getData().getToken());
        SPUtils.setIsNew(mContext, bean.getData().getIs_new());
        SPUtils.setUserPhone(mContext, bean.getData().getPhone());
        JPushInterface.setAlias(mContext, 0, bean.getData().getPhone());
        mPresenter.getUserInfo(); // 获取用户信息
    }
}
