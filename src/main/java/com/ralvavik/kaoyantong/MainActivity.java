/*
 * Hosts the five bottom-tab fragments and the in-app update flow. initViews sets up the window and
 * shows tab 0. It wires NavigationBar clicks to showFragment, requests permissions, binds the push
 * alias to the stored phone and routes a deep-link Uri by its type parameter. initListener asks
 * the presenter for version info after 1.5 s, for today's courses and for a login-time update.
 * Answers come back through onShowOneDayCourse and onShowVersionInfo. A newer version leads
 * through a dialog, downloadApk and downloadBySelf to an install once the DownloadReceiver reports
 * completion. mDownloadReceiver tracks the one registered receiver.
 */
package com.ralvavik.kaoyantong;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.CourseCalendarBean;
import com.ralvavik.kaoyantong.bean.VersionBean;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.persenter.MainPre;
import com.ralvavik.kaoyantong.persenter.iView.IMainView;
import com.ralvavik.kaoyantong.receiver.DownloadReceiver;
import com.ralvavik.kaoyantong.ui.activity.CourseDetailsActivity;
import com.ralvavik.kaoyantong.ui.fragment.HomeFragment;
import com.ralvavik.kaoyantong.ui.fragment.MeFragment;
import com.ralvavik.kaoyantong.ui.fragment.QuestionFragment;
import com.ralvavik.kaoyantong.ui.fragment.SchoolFragment;
import com.ralvavik.kaoyantong.ui.fragment.StudyFragment;
import com.ralvavik.kaoyantong.utils.AppManager;
import com.ralvavik.kaoyantong.utils.DateTimeUtils;
import com.ralvavik.kaoyantong.utils.InstallUtil;
import com.ralvavik.kaoyantong.utils.MaterialDialogUtils;
import com.ralvavik.kaoyantong.utils.SPUtils;
import com.ralvavik.kaoyantong.utils.ScreenUtils;
import com.ralvavik.kaoyantong.utils.ToastUtils;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.widgets.NavigationBar;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.text.MessageFormat;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MainActivity extends BaseMvpActivity<MainPre> implements IMainView {
    @BindView(R.id.mNarBar)
    NavigationBar  mNarBar;
    private FragmentManager manager;
    /**
     * Each tab fragment is created on its first selection and then kept. After that it is only
     * hidden and shown.
     */
    private HomeFragment  mHomeFragment;
    private StudyFragment mStudyFragment;
    private SchoolFragment mSchoolFragment;
    private QuestionFragment mQuestionFragment;
    private MeFragment    mMeFragment;
    /**
     * Download link from the last version response. It is read later by the dialogs and the
     * download methods.
     */
    private String apkUrl;
    /**
     * Receiver currently registered for download completion, or null. releaseDownloadReceiver
     * unregisters it and clears this field.
     */
    private DownloadReceiver mDownloadReceiver;

    @Override
    protected int initLayoutId() {
        // Android requires requestWindowFeature before the content view is set, so this hook must
        // keep running ahead of that.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_main;
    }

    /**
     * deleteDatabase just returns false when the file is absent, so this can run on every start.
     */
    public void clearWebViewCache() {
        //删除 webview 的缓存数据库
        deleteDatabase("webview.db");
        deleteDatabase("webviewCache.db");
        LogUtil.d("清除","webview 缓存");
    }


    @Override
    protected void initListener() {
        //检查更新 延时1.5秒
        new Handler().postDelayed(() -> {
            // The channel meta-data value is upper-cased before the version query, so a value of
            // abc is sent as ABC. new Handler() binds to the calling thread's looper, so this runs
            // on that thread 1500 ms later.
            String channel = Utils.getApplicationMetaValue("UMENG_CHANNEL", mContext).toUpperCase();
            LogUtil.d("渠道",channel);
            mPresenter.getVersionInfo(channel);
        },1500);
        //清除 webView 缓存
        clearWebViewCache();
        //查询当天是否有课程
        mPresenter.getOneDayData(DateTimeUtils.getTodayDate());
        //更新用户登录时间
        mPresenter.updateLastLoginTime();
    }

    @Override
    protected void initViews() {
        // Both the support and the platform action bar are checked, since either may be present
        // depending on the theme.
        if (getSupportActionBar() != null){
            getSupportActionBar().hide();
        }
        if (getActionBar() != null){
            getActionBar().hide();
        }
        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //设置 改变状态栏字体颜色
        ScreenUtils.setAndroidNativeLightStatusBar(this,true);

        manager = getSupportFragmentManager();
        showFragment(0);
        // A nav item click passes its index straight into showFragment, so item positions must
        // line up with cases 0 to 4.
        mNarBar.setOnItemClickListener(this::showFragment);
        //动态获取权限
        getPermission();

        //设置别名 把别名与手机号码进行绑定
        JPushInterface.setAlias(mContext,0,SPUtils.getUserPhone(mContext));

        // The Uri's type query picks the target and id is passed through unchecked. A missing or
        // unknown type opens nothing.
        Uri data = getIntent().getData();
        if (data != null){
            String type = data.getQueryParameter("type");   //类型
            String id   = data.getQueryParameter("id");     //id
            LogUtil.d(" type: " + type + " id: " + id);
            if (type != null) {
                switch (type) {
                    case "1":  //学校详情
                        String messageUrl = "http://v2.app.example/#/collegeDetail?id=" + id;
                        Intent intent = new Intent(mContext,WebActivity.class);
                        // Type 1 opens WebActivity with sharing off. Type 2 below uses the same
                        // screen with sharing on.
                        intent.putExtra("canShare",false);
                        intent.putExtra("title","院校详情");
                        intent.putExtra("url",messageUrl);
                        startActivity(intent);
                        break;
                    case "0":   //直播课程课程详情
                        // Type 0 opens CourseDetailsActivity with the id under the extra key mId.
                        AppManager.Instance().forwardActivity(mContext, CourseDetailsActivity.class, "mId", id);
                        break;
                    case "2":   //资讯
                        String integralUrl = "http://v2.app.example/#/info?id=" + id;
                        Intent msgIntent = new Intent(mContext,WebActivity.class);
                        msgIntent.putExtra("canShare",true);
                        msgIntent.putExtra("title","详情");
                        msgIntent.putExtra("url",integralUrl);
                        startActivity(msgIntent);
                        break;
                }
            }
        }
    }



    //切换底部导航对应的 Fragment
    private void showFragment(int index) {
        // Every transaction first hides all tabs created so far, then adds or shows the chosen
        // one. At most one tab is visible after commit, and an index outside 0 to 4 just hides
        // them all.
        FragmentTransaction transaction = manager.beginTransaction();
        hideFragment(transaction);
        switch (index) {
            case 0:
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                    // Notice counts reported by the fragment go to the nav bar badge.
                    mHomeFragment.setToActivityListener((noticeNum) -> mNarBar.setNoticeNum(noticeNum));
                    // Home can switch to the study tab. The nav bar selection is reset to 1 first,
                    // then showFragment(1) runs in its own transaction.
                    mHomeFragment.setOnChangeFragmentListener(changedIndex -> {
                        mNarBar.clearChoose();
                        mNarBar.setDefault(1);
                        showFragment(1);
                    });
                    transaction.add(R.id.mFrameLayout, mHomeFragment);
                } else {
                    transaction.show(mHomeFragment);
                }
                break;
            case 1:
                //学习
                if (mStudyFragment == null) {
                    mStudyFragment = new StudyFragment();
                    mStudyFragment.setToActivityListener((noticeNum -> mNarBar.setNoticeNum(noticeNum)));
                    transaction.add(R.id.mFrameLayout, mStudyFragment);
                } else {
                    transaction.show(mStudyFragment);
                }
                break;
            case 2:
                if (mQuestionFragment == null) {
                    mQuestionFragment = new QuestionFragment();
                    transaction.add(R.id.mFrameLayout, mQuestionFragment);
                } else {
                    transaction.show(mQuestionFragment);
                }
                break;
            case 3:
                if (mSchoolFragment == null) {
                    mSchoolFragment = new SchoolFragment();
                    transaction.add(R.id.mFrameLayout, mSchoolFragment);
                } else {
                    transaction.show(mSchoolFragment);
                }
                break;
            case 4:
                if (mMeFragment == null) {
                    mMeFragment = new MeFragment();
                    mMeFragment.setToActivityListener((noticeNum -> mNarBar.setNoticeNum(noticeNum)));
                    transaction.add(R.id.mFrameLayout, mMeFragment);
                } else {
                    transaction.show(mMeFragment);
                }
                break;
        }
        // commit schedules the transaction on the main thread rather than running it at once.
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("resultCode: " + resultCode);
        // Request code 10000 belongs to the unknown-sources settings screen opened in downloadApk.
        // On RESULT_OK the download starts directly.
        if ((resultCode == RESULT_OK) && (requestCode == 10000)) {
            downloadBySelf();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not just finish this activity. It asks for confirmation, and the positive
        // button hands off to AppManager.popAllActivity.
        MaterialDialogUtils.showBasicDialog(this, "提示", "是否确认退出？")
                .positiveColor(ContextCompat.getColor(this, R.color.color_2572ff))
                .negativeColor(ContextCompat.getColor(this, R.color.color_b5bdce))
                .onNegative((dialog, v) -> dialog.dismiss())
                .onPositive((dialog, v) -> AppManager.Instance().popAllActivity()) //退出应用
                .show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The index extra defaults to 0, so an intent without it goes back to the home tab. The
        // nav bar selection is reset to match before switching.
        int index = intent.getIntExtra("index", 0);
        mNarBar.clearChoose();
        mNarBar.setDefault(index);
        showFragment(index);
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }
        if (mStudyFragment != null) {
            transaction.hide(mStudyFragment);
        }
        if (mQuestionFragment != null) {
            transaction.hide(mQuestionFragment);
        }
        if (mSchoolFragment != null) {
            transaction.hide(mSchoolFragment);
        }
        if (mMeFragment != null) {
            transaction.hide(mMeFragment);
        }
    }


    private void getPermission() {
        // Runtime permission requests exist only from API 23. Below that, nothing is asked here.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_APN_SETTINGS};
            ActivityCompat.requestPermissions(this, mPermissionList, 123);
        }
    }

    @Override
    public void showError(int code, String Message) {

    }

    @Override
    protected void onReLogin() {

    }


    //今日是否有课
    @Override
    public void onShowOneDayCourse(List<CourseCalendarBean> beans) {
        // A null list leaves the course count untouched. An empty list sets it to 0.
        if (beans != null){
           int size =  beans.size();
           mNarBar.setCourseNum(size);
        }
    }

    @Override
    public void onShowVersionInfo(VersionBean bean) {
        // The update prompt appears only when the online code is strictly greater. For example,
        // local 12 and online 13 shows a dialog, while 13 and 13 shows none.
        int localCode = Utils.getVersionCode(mContext);
        int onlineCode= bean.getVersionCode();
        // apkUrl is stored even when no dialog follows.
        apkUrl = bean.getLink_url();

        LogUtil.d("本地code: " + localCode);
        LogUtil.d("线上code: " + onlineCode);
        if (onlineCode > localCode) {
            String versionName = bean.getVersionName();
            // Turns literal backslash-n pairs in the response text into real line breaks.
            String content = bean.getContent().replace("\\n","\n");
            // A force value of 1 picks the dialog that cannot be closed. Any other value gives the
            // closable one.
            if (bean.getForce() == 1){
                //强制更新
                showForceDialog(versionName, content);
            }else {
                // 有弹窗 可关闭
                showNormalDialog(versionName,content);
            }
        }
    }
    /**
     * Uses the same layout as showNormalDialog, but the close icon is hidden and back and outside
     * taps are both ignored. The update button is the only way out.
     */
    private void showForceDialog(String versionName, String content) {

        View view = getLayoutInflater().inflate(R.layout.dialog_update_version,null,false);
        final Dialog dialog = new Dialog(this, R.style.dialog_theme);
        Window window = dialog.getWindow();
        // The window is sized to wrap its content, and the same params are reused when the view is
        // added.
        WindowManager.LayoutParams param = window.getAttributes();
        param.width = WindowManager.LayoutParams.WRAP_CONTENT;
        param.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(param);
        dialog.addContentView(view, param);

        TextView mVersionTv = view.findViewById(R.id.mVersionTv);
        TextView  mContentTv = view.findViewById(R.id.mContentTv);
        ImageView mCloseImg = view.findViewById(R.id.mCloseImg);
        Button    mUpdateBtn = view.findViewById(R.id.mUpdateBtn);

        mVersionTv.setText(MessageFormat.format("发现新版本{0}", versionName));
        mContentTv.setText(content);
        mCloseImg.setVisibility(View.GONE);

        mUpdateBtn.setOnClickListener(v -> {
            dialog.dismiss();
            // The dialog is already dismissed here, so a blank link leaves only the warning toast.
            if (StringUtils.isNotBlank(apkUrl)){
                downloadApk();
            }else {
                Toasty.warning(mContext, "下载链接不存在").show();
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    //弹出更新下载对话框
    private void showNormalDialog(String versionName, String content) {
        View view = getLayoutInflater().inflate(R.layout.dialog_update_version,null,false);
        final Dialog dialog = new Dialog(this, R.style.dialog_theme);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams param = window.getAttributes();
        param.width = WindowManager.LayoutParams.WRAP_CONTENT;
        param.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(param);
        dialog.addContentView(view, param);

        TextView mVersionTv = view.findViewById(R.id.mVersionTv);
        TextView  mContentTv = view.findViewById(R.id.mContentTv);
        ImageView mCloseImg = view.findViewById(R.id.mCloseImg);
        Button    mUpdateBtn = view.findViewById(R.id.mUpdateBtn);

        mVersionTv.setText(MessageFormat.format("发现新版本{0}", versionName));
        mContentTv.setText(content);

        mCloseImg.setOnClickListener(v -> dialog.dismiss());
        mUpdateBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if (StringUtils.isNotBlank(apkUrl)){
                downloadApk();
            }else {
                Toasty.warning(mContext, "下载链接不存在").show();
            }
        });
        // Unlike the forced dialog, back can cancel this one, but outside taps still cannot.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    //兼容8.0 升级
    private void downloadApk() {
        // From Android 8, installing an APK needs this app's unknown-sources permission. Without
        // it, the user is sent to that settings page, and onActivityResult resumes on request code
        // 10000.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (b) {
                downloadBySelf();
            } else {
                Uri packageURI = Uri.parse("package:" + getPackageName());
                // The prompt cannot be cancelled and has only a confirm button, so the user must
                // go to settings to leave it.
                new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setTitle("安装应用需要打开未知来源权限，请去设置中开启权限")
                        .setPositiveButton("确定", (dialogInterface, i) -> {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                            startActivityForResult(intent, 10000);
                        })
                        .show();
            }
        } else {
            downloadBySelf();
        }
    }


    private void downloadBySelf() {
        ToastUtils.showToast("切换后台更新中...");
        try {
            DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            // apkUrl is parsed here. Any exception while building or queueing the request falls to
            // the catch, which opens the link in a browser instead.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            //设置通知栏标题
            request.setTitle("正在下载新版考研通");
            request.setAllowedOverRoaming(false);//漫游网络是否可以下载
            //在下载管理中可见，设置文件类型
            request.setVisibleInDownloadsUi(true);
            request.setMimeType("application/vnd.android.package-archive");
            //下载目录
            String picPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/KaoYanTongDownLoad";
            // The current milliseconds make each file name unique, as app-release-<millis>.apk
            // inside the KaoYanTongDownLoad folder of public Downloads.
            String fileName = picPath + "/app-release-" + System.currentTimeMillis() + ".apk";
            request.setDestinationUri(Uri.fromFile(new File(fileName)));
            downloadManager.enqueue(request);
            LogUtil.d("开始下载...");

            // Any earlier receiver is unregistered first, so only one listens for
            // ACTION_DOWNLOAD_COMPLETE at a time.
            releaseDownloadReceiver();
            // The receiver is given the target path so it can hand that same path back on
            // completion.
            DownloadReceiver receiver = new DownloadReceiver(fileName);
            registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            mDownloadReceiver = receiver;
            // On completion the receiver's message is toasted and the installer starts one second
            // later. The receiver is released only if it is still the current one, so a newer
            // download's receiver is left in place.
            receiver.setOnDownLoadListener((String apkPath, String content) -> {
                ToastUtils.showToast(content);
                new Handler().postDelayed(() -> {
                    LogUtil.d("安装包路径",apkPath);
                    new InstallUtil(mContext,apkPath).install();
                    if (mDownloadReceiver == receiver) {
                        releaseDownloadReceiver();
                    }
                },1000);
            });

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("下载失败："+ e.getMessage());
            // Fallback: the same link is handed to whatever app handles ACTION_VIEW for it.
            downloadByWeb(apkUrl);
        }
    }

    private void downloadByWeb(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void releaseDownloadReceiver() {
        // The null check makes repeated calls a no-op. unregisterReceiver would throw for a
        // receiver that is no longer registered.
        if (mDownloadReceiver != null) {
            unregisterReceiver(mDownloadReceiver);
            mDownloadReceiver = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver is released before super.onDestroy so it does not outlive the activity.
        releaseDownloadReceiver();
        super.onDestroy();
    }

    @Override
    protected MainPre createPresenter() {
        return new MainPre();
    }
}
