/*
 * Sets up process-wide state at start-up: it stores itself as the static application and context,
 * sends RxJava errors to printStackTrace, starts logging, the GreenDao manager and the PelvadorSDK,
 * and becomes the default uncaught-exception handler. The static accessors only work after
 * onCreate has stored the instance. Crashes are appended as stack traces to one text file per day
 * under the external documents folder. Other helpers find the current process name, which decides
 * whether PelvadorSDK is initialised, and wipe WebView caches.
 */
package com.ralvavik.kaoyantong;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.tencent.smtt.sdk.CacheManager;
import com.tencent.smtt.sdk.QbSdk;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.core.IVHSDKListener;
import com.ralvavik.kaoyantong.dao.helper.GreenDaoManager;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.utils.AppManager;
import com.ralvavik.kaoyantong.utils.ToastUtil;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class MyApp extends MultiDexApplication implements Thread.UncaughtExceptionHandler {

    @SuppressLint("StaticFieldLeak")
    private static Application application;
    public static Context context;
    private static PersistentCookieJar mCookieJar;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    /**
     * Throws until onCreate has assigned the field, so a static caller that runs too early fails
     * at once instead of getting a null context.
     */
    public static Application getApp() {
        if (application == null) {
            throw new NullPointerException("App is not registered in the manifest");
        }
        return application;
    }

    public static Context getAppContext() {
        return getApp().getApplicationContext();
    }

    /**
     * Built on the first call and reused after that. SetCookieCache keeps cookies in memory and
     * SharedPrefsCookiePersistor writes them to shared preferences, so they survive a restart.
     */
    public static PersistentCookieJar getCookieJar() {
        if (mCookieJar == null) {
            mCookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(getAppContext()));
        }
        return mCookieJar;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //multiDex分包方法 必须最先初始化
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        context = this;
        // With a global handler installed, RxJava errors that cannot be delivered are printed
        // instead of being rethrown, so they do not end the process.
        RxJavaPlugins.setErrorHandler(throwable -> throwable.printStackTrace());
        LogUtil.init(false);

        GreenDaoManager.getInstance();
        // From here on, an uncaught exception on any thread goes to uncaughtException below.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        // Must come after context is assigned, because isAppProcess calls getProcessName, which
        // reads that static field.
        pelvaDorInit();
    }

    /**
     * Starts X5 WebView set-up and then passes the two loader flags in the map to initTbsSettings.
     * The only callback that does anything logs whether the X5 core is in use.
     */
    private void initX5() {
        QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            /**
             * 预初始化结束
             * @param isX5 是否使用X5内核
             */
            @Override
            public void onViewInitFinished(boolean isX5) {
                LogUtil.d(" initX5 is " + isX5);
            }
        });
        //x5内核初始化接口
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * 崩溃时将错误信息保存到本地文件
     */
    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        // The stack trace is rendered into a String through a StringWriter and then appended to
        // the crash file. The activities are then closed and the previous handler, if any, ends
        // the process.
        if (Looper.myLooper() == null) Looper.prepare();
        final StringWriter result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result, true);
        e.printStackTrace(printWriter);
        String error = result.toString();
        saveException(this, error);
        AppManager.Instance().popAllActivity();
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(t, e);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /*获取当前进程名*/
    public static String getProcessName() {
        // Finds the entry whose pid matches this process. It returns null when no entry matches,
        // and it needs the static context set in onCreate.
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            try {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /*直播初始化*/
    public void pelvaDorInit() {
        // The SDK is initialised only in the main process, but the listener is added in every
        // process.
        if (isAppProcess()) {
            PelvadorSDK.setLogEnable(false);//日志开关，正式环境关闭
            PelvadorSDK.init(context, "YOUR_PELVADOR_APP_KEY", "YOUR_PELVADOR_APP_SECRET");
        }
        PelvadorSDK.addVHListener(mVHListener);
    }

    public boolean isAppProcess() {

        // Returns true only when the process name equals the package name, ignoring case. For
        // example, a process named com.ralvavik.kaoyantong:remote gives false, and a null name also
        // gives false.
        String mainProcessName = getPackageName();//包名

        String processName = getProcessName();//获取当前进程名

        return processName != null && processName.equalsIgnoreCase(mainProcessName);

    }

    /*异常处理*/
    private void saveException(Context context, String error) {
        // Null context or empty text does nothing. Each call appends the text plus a newline to
        // the file named after today's date, so crashes on the same day collect in one file. Any
        // I/O failure, including a null external files dir, is caught and printed, and the stream
        // is always closed.
        if (context == null || TextUtils.isEmpty(error)) return;
        FileOutputStream stream = null;
        try {
            String path = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath() + "/exception/";
            File dir = new File(path);
            if (!dir.exists()) dir.mkdirs();
            String fileName = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date()) + "_" + "考研通" + "_" + "exception" + ".txt";
            File file = new File(path, fileName);
            if (!file.exists()) file.createNewFile();
            stream = new FileOutputStream(file, true);
            stream.write(error.getBytes());
            stream.write("\n".getBytes());
            stream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /*直播登录失效的回调*/
    private IVHSDKListener mVHListener = (code, msg, data, bundle) -> {
        // Only code 20024 shows the re-login toast. Every other code is ignored.
        if (20024 == code) {
            ToastUtil.showToast("抱歉token 已过期,请重新登陆");
        }
    };


    public void clearWebViewCache() {
        //删除X5内核缓存目录
        File cacheFileBaseDir = CacheManager.getCacheFileBaseDir();
        // Deletes the contents of the X5 cache directory recursively and then the directory itself.
        // After that it drops the two WebView database files by name.
        if (cacheFileBaseDir != null && cacheFileBaseDir.exists() && cacheFileBaseDir.isDirectory()) {
            File[] files = cacheFileBaseDir.listFiles();
            for (File file : files) {
                deleteRecursively(file);
            }
            cacheFileBaseDir.delete();
        }
        //清理Webview缓存数据库
        deleteDatabase("webview.db");
        deleteDatabase("webviewCache.db");
        LogUtil.d("清除", "webview 缓存");
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
