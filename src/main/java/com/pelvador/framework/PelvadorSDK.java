/*
 * Holds the process-wide state of a client SDK and is its public entry point. init records the app
 * id and user id, derives the package check value and the Base64 atom header, starts log reporting
 * and binds to PelvadorConnectService. The bound service reaches mService only when
 * BaseConnection.onServiceConnected runs, so isEnable and every messaging or user call return
 * false until then. VHAPI reads APP_ID, packageCheck, mUserId, mIMEI, mAtom and mAPIHost straight
 * from this singleton, so they hold real values only after init has run in the main process.
 * destory unbinds and drops the service reference.
 */
package com.pelvador.framework;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.pelvador.framework.connect.IVHService;
import com.pelvador.framework.connect.PelvadorConnectService;
import com.pelvador.framework.utils.InternalUtils;
import com.pelvador.framework.utils.Md5Encode;
import com.pelvador.framework.utils.SignatureUtil;
import com.pelvador.logmanager.L;
import com.pelvador.logmanager.LogInfo;
import com.pelvador.logmanager.LogReporter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 云直播SDK入口
 * <p>
 * 暴露对外使用的public方法，作为SDK统一入口
 *
 */
public final class PelvadorSDK {

    /**
     * log Tag
     */
    private static final String TAG = "PelvadorSDK";
    /**
     * atom格式化输出
     */
    private static final String atomFormat = "cv=%s&dt=%s&pf=%s&uid=%s&cn=%s&imei=%s";
    /**
     * Created lazily by getInstance, so every caller, VHAPI included, shares this one object and
     * whatever state an earlier init left in it.
     */
    private static PelvadorSDK mInstance = null;
    private InitCallback initCallback;

    /**
     * Set by initImpl and hashed by getPackageCheck; VHAPI sends it as app_id, so it stays empty
     * in requests made before init.
     */
    protected String APP_ID = "";
    protected String packageCheck = "";
    /**
     * Evaluates to "v2.4.0"; it goes into the atom header and is passed to LogReporter.
     */
    private String mVersion = getVersionImpl();
    /**
     * 用户Id
     */
    public String mUserId = "";
    /**
     * 用户信息
     */
    private String mUserInfo = "";
    /**
     * atom请求头信息
     */
    protected String mAtom = "";
    /**
     * 设备唯一标识
     */
    public String mIMEI = "";
    /**
     * 上下文对象
     */
    private Context mContext;
    /**
     * API接口 HOST
     */
    public String mAPIHost = System.getProperty("pelvador.sdk.host", "http://localhost:8093/sdk/");
    /**
     * 文档服务HOST
     */
    public String mDocHost = System.getProperty("pelvador.doc.host", "http://localhost:8093/doc");
    /**
     * 日志HOST
     */
    public String mLogHost = "";
    /**
     * 消息连接服务
     */
    private PelvadorConnectService mService = null;
    /**
     * 消息连接
     */
    private BaseConnection mConnection = null;
    /**
     * 是否启动消息服务
     */
    private boolean startService = true;
    /**
     * 是否隐藏
     */
    private boolean hide = false;
    /**
     * Both stay null until getPackageCheck reads them from the running app, unless setPackageCheck
     * supplies them first; once non-null they are never read from the app again.
     */
    private String packageName;
    private String signature;
    public String documentExt = "[\"txt\",\"doc\",\"docx\",\"xls\",\"xlsx\",\"ppt\",\"pptx\",\"pdf\",\"gif\",\"jpeg\",\"jpg\",\"png\",\"bmp\"]";
    public int documentMaxSize = 52428800;


    private PelvadorSDK() {

    }

    /**
     * Builds the atom header that VHAPI puts on every request: version, brand and manufacturer
     * joined by two spaces, the constant 5, the user id, an empty cn and the device id,
     * Base64-encoded without line breaks. It also refreshes mIMEI as a side effect, so mContext
     * and mUserId must be set before it runs.
     */
    private String getAtom() {
        String brand = android.os.Build.BRAND;
        brand += "  " + android.os.Build.MANUFACTURER;
        mIMEI = getIMEI(mContext);
        String atomInfo = String.format(atomFormat, mVersion, brand, 5, mUserId, "", mIMEI);
        L.i(TAG, "atom:" + atomInfo);
        return Base64.encodeToString(atomInfo.getBytes(), Base64.NO_WRAP);
    }

    /**
     * Returns the telephony device id, or an empty string when READ_PHONE_STATE is not granted on
     * API 23 and later or when the lookup throws; before API 23 it calls getDeviceId without a
     * runtime check.
     */
    @SuppressLint("MissingPermission")
    private String getIMEI(Context context) {
        String szImei = "";
        try {
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
                TelephonyManager TelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                szImei = TelephonyMgr.getDeviceId();
            } else {
                if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    TelephonyManager TelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    szImei = TelephonyMgr.getDeviceId();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return szImei;
    }

    public static PelvadorSDK getInstance() {
        if (null == mInstance) {
            mInstance = new PelvadorSDK();
        }
        return mInstance;
    }

    /**
     * Joins APP_ID, the signing SHA-1 and the package name with '|', e.g. "app1|AB:CD|com.demo",
     * then keeps the first 16 characters of its MD5 string. If hashing throws, the unhashed joined
     * string is returned instead. It reads APP_ID and mContext, so initImpl sets both before
     * calling it.
     */
    private String getPackageCheck() {
        if (packageName == null)
            packageName = SignatureUtil.getPackageName(mContext);
        if (signature == null)
            signature = SignatureUtil.getSignatureSHA1(mContext, packageName);
        //获取APP_ID|签名|包名
        String result = APP_ID + "|" + signature + "|" + packageName;
        //转MD5并取前16位
        try {
            result = Md5Encode.getMD5(result).subSequence(0, 16).toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private String getVersionImpl() {
        return String.format("v%s", "2.4.0");
    }

    private void initImpl(Context context, final String appId, String userid, String host, InitCallback callback) {
        if (InternalUtils.isMainProcess(context)) {
            //设置自定义host(sdk/)
            if (!TextUtils.isEmpty(host)) {
                mAPIHost = "https://" + host + "/sdk/";
            }
            // A null callback here overwrites one stored earlier by setInitCallback.
            initCallback = callback;
            //应用id
            APP_ID = appId;
            if (mConnection != null) {
                mContext.unbindService(mConnection);
                mConnection = null;
                mService = null;
            }
            //上下文对象
            mContext = context;
            // 非空检测
            mUserId = TextUtils.isEmpty(userid) ? String.valueOf(System.currentTimeMillis()) : userid;

            // User info is only defaulted while empty, so a later init with another user id keeps
            // the earlier JSON; the default is {"third_party_user_id": mUserId}.
            if (TextUtils.isEmpty(mUserInfo)) {
                try {
                    JSONObject userInfoJson = new JSONObject();
                    userInfoJson.put("third_party_user_id", mUserId);
                    mUserInfo = userInfoJson.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            //检测签名包名
            packageCheck = getPackageCheck();
            // atom请求头信息
            mAtom = getAtom();

            // Registers the log reporter with the same version, app id and user id, then sets
            // fixed default business tags that setBiz can later replace.
            LogReporter.getInstance().init(mContext, null, mVersion, LogReporter.UNIT_PAAS, APP_ID, mUserId);
            LogInfo.getInstance().setBiz("01", "11", "des01", "des02");
            // After setStartService(false) nothing is bound, so mService stays null and the
            // messaging calls keep returning false.
            if (startService) {
                //启动消息服务
                startService();
            }
        } else {
            L.e(TAG, String.format("error process %s! please init sdk in your main process", InternalUtils.getCurrentProcessName(context)));
        }
    }

    /**
     * 启动消息服务
     */
    private void startService() {
        //启动消息服务
        Intent serviceIntent = new Intent(mContext, PelvadorConnectService.class);
        // The service gets the user id, user info and hide flag as extras, so setHide called
        // before init still reaches it through "hint".
        serviceIntent.putExtra("third_party_user_id", mUserId);
        serviceIntent.putExtra("userInfo", mUserInfo);
        serviceIntent.putExtra("hint", hide);
        // mConnection is replaced by a fresh object, which onServiceDisconnected compares against
        // to ignore stale connections; mService is filled asynchronously once binding completes.
        mConnection = new BaseConnection();
        //启动服务
        mContext.bindService(serviceIntent, mConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 销毁SDK
     */
    public void destory() {
        // Unbinds only when init has bound the service.
        if (mContext != null && mConnection != null) {
            mContext.unbindService(mConnection);
        }
        // Clearing mService makes isEnable false, so join, leave, sendMsg and the user setters
        // return false until init binds again; APP_ID, the user fields and mContext are kept.
        mConnection = null;
        mService = null;
        L.i(TAG, "SDK destory！");
    }

    /**
     * 得到当前应用ID
     *
     * @return 应用ID
     */
    public String getAPP_ID() {
        return APP_ID;
    }

    /**
     * 获取当前SDK的版本号
     *
     * @return 版本号字符串
     */
    public String getVersion() {
        return mVersion;
    }

    /**
     * 得到当前用户的第三方系统用户ID
     *
     * @return 用户ID
     */
    public String getmUserId() {
        return mUserId;
    }

    /**
     * 获取用户信息
     *
     * @return 用户信息
     */
    public String getmUserInfo() {
        return mUserInfo;
    }

    /**
     * 初始化SDK
     *
     * @param context 上下文对象
     * @param appId   应用id
     * @param userid  当前用户的用户ID,如果传空则使用时间戳
     * @param cb      SDK初始化回调
     */
    public void init(Context context, final String appId, String userid, final InitCallback cb) {
        initImpl(context, appId, userid, null, cb);
    }

    /**
     * SDK是否已初始化完成
     *
     * @return Boolean
     */
    public boolean isEnable() {
        // True only from onServiceConnected until destory or a re-init clears mService;
        // bindService returning does not make it true.
        return mService == null ? false : true;
    }

    /**
     * 加入服务消息通知
     *
     * @param iService 实现IVHService接口的
     * @return Boolean true:成功；false:SDK未初始化完成
     */
    public boolean join(IVHService iService) {
        if (!isEnable()) {
            L.e(TAG, "SDK初始化失败，消息服务将不可用！");
            return false;
        }

        // The listener is handed to the bound service; nothing is queued when the service is not
        // connected yet.
        mService.join(iService);
        return true;
    }

    /**
     * 退出服务消息通知
     *
     * @param iService 实现IVHService接口的
     * @return Boolean  true:成功；false:SDK未初始化完成
     */
    public boolean leave(IVHService iService) {
        if (!isEnable()) {
            L.e(TAG, "SDK初始化失败，消息服务将不可用！");
            return false;
        }

        mService.leave(iService);
        return true;
    }

    /**
     * 通用消息发送
     *
     * @param msg  发送消息内容
     * @return Boolean  true:成功；false:SDK未初始化完成
     */
    public boolean sendMsg(String msg) {
        if (!isEnable()) {
            L.e(TAG, "SDK初始化失败，消息服务将不可用！");
            return false;
        }

        mService.disPatchMsg(msg);
        return true;
    }

    public void setBiz(String role, String bizId, String des01, String des02) {
        LogInfo.getInstance().setBiz(role, bizId, des01, des02);
    }

    /**
     * 设置是否隐藏
     *
     * @param hide
     */
    public void setHide(boolean hide) {
        // The flag is stored before the check, so a later bind still passes it even when this call
        // returns early.
        this.hide = hide;
        if (!isEnable()) {
            L.e(TAG, "SDK初始化失败，消息服务将不可用！");
            return;
        }
        mService.setHide(hide);
    }

    /**
     * Stores the callback for the next onServiceConnected and forwards it at once when already
     * connected; the one-argument user setters pass null, which replaces any earlier callback.
     */
    public void setInitCallback(InitCallback cb) {
        initCallback = cb;
        if (mService != null)
            mService.setInitCallback(cb);
    }

    /**
     * 设置log输出级别
     *
     * @param level LOG level
     */
    public void setLogLevel(L.LogLevel level) {
        L.setLogLevel(level);
    }

    /**
     * 自定义设置包名和签名
     *
     * @param packageName       包名
     * @param signatureSHA1Coed 签名
     */
    public void setPackageCheck(String packageName, String signatureSHA1Coed) {
        // Only the next init uses these, because packageCheck is computed inside initImpl.
        this.packageName = packageName;
        signature = signatureSHA1Coed;

    }

    /**
     * 是否启动消息服务
     *
     * @param startService 默认 true
     */
    public void setStartService(boolean startService) {
        this.startService = startService;
    }

    /**
     * 设置用户ID
     *
     * @param userId
     * @return
     */
    public boolean setUserId(String userId) {
        return setUserId(userId, null);
    }

    /**
     * 设置用户信息
     *
     * @param user
     * @return
     */
    public boolean setUserInfo(String user) {
        return setUserInfo(user, null);
    }

    /**
     * 更新用户信息
     *
     * @param user
     * @return
     */
    public boolean updateUserInfo(String user) {
        return updateUserInfo(user, null);
    }

    /**
     * Bridges binding events into mService; it casts the binder to ConnectBinder, so it works only
     * with the in-process service.
     */
    class BaseConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            PelvadorConnectService.ConnectBinder binder = (PelvadorConnectService.ConnectBinder) iBinder;
            mService = binder.getService();
            mService.setInitCallback(initCallback);
        }

        /**
         * After an unexpected drop it unbinds, calls onDestroy on the old service object and binds
         * again through startService, which installs a new connection as mConnection.
         */
        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // A connection that init or destory already unbound is not bound again.
            if (this != mConnection) return;
            L.e(TAG, "消息服务 意外关闭");
            mContext.unbindService(mConnection);
            if (mService != null) {
                mService.onDestroy();
            }
            startService();
        }
    }

    /**
     * init 接口回调
     */
    public interface InitCallback {
        void onFailure(String str);

        void onSuccess();
    }

    /***
     *
     * 推流参数
     ***/
    public class PushConfig {
        /**
         * Plain holder for push settings; being a non-static inner class, an instance needs an
         * enclosing SDK instance.
         */
        public int width;
        public int height;
        public int bitrate;
        public String stand;
        public int fps;
    }


    /**
     * 初始化SDK（指定域名）
     *
     * @param context 上下文对象
     * @param appId   应用id
     * @param userid  当前用户的用户ID,如果传空则使用时间戳
     * @param host    自定义域名
     */
    public void init(Context context, String appId, String userid, String host) {
        // Passes a null callback, which clears one set earlier; call setInitCallback afterwards if
        // results are wanted.
        initImpl(context, appId, userid, host, null);
    }

    /**
     * 设置用户ID
     *
     * @param userId
     * @param cb     SDK初始化回调
     * @return boolean
     */
    public boolean setUserId(String userId, InitCallback cb) {
        // The reporter is updated and the event logged before validation, so even an empty or
        // rejected id is reported.
        LogReporter.getInstance().setUserid(userId);
        LogReporter.getInstance().onCollection(LogReporter.LOG_EVENT_SETUSERID, null);
        setInitCallback(cb);

        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        if (!isEnable()) {
            L.e(TAG, "SDK初始化失败，消息服务将不可用！");
            return false;
        }
        // mUserId changes only once the service is connected, keeping it equal to what the service
        // was given.
        mUserId = userId;
        mService.setUserId(userId);
        return true;
    }

    /**
     * 设置用户信息
     *
     * @param user
     * @param cb   SDK初始化回调
     * @return
     */
    public boolean setUserInfo(String user, InitCallback cb) {
        // The raw string is stored before parsing, so invalid JSON or an early false still
        // replaces mUserInfo.
        mUserInfo = user;
        setInitCallback(cb);

        try {
            JSONObject jsonObject = new JSONObject(mUserInfo);
            String userId = jsonObject.optString("third_party_user_id");
            if (TextUtils.isEmpty(userId)) {
                return false;
            }
            if (!isEnable()) {
                L.e(TAG, "SDK初始化失败，消息服务将不可用！");
                return false;
            }
            // With mUserId "42" and {"third_party_user_id":"42"} only the profile is updated; a
            // different id switches the current user, reports it and hands the full info to the
            // service.
            if (mUserId.equals(userId)) {
                mService.updateUserInfo(mUserInfo);
            } else {
                mUserId = userId;
                LogReporter.getInstance().setUserid(mUserId);
                LogReporter.getInstance().onCollection(LogReporter.LOG_EVENT_SETUSERID, null);
                mService.setUserInfo(mUserInfo);
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * 更新用户信息
     *
     * @param user
     * @param cb   SDK初始化回调
     * @return
     */
    public boolean updateUserInfo(String user, InitCallback cb) {
        setInitCallback(cb);
        try {
            JSONObject jsonObject = new JSONObject(user);
            String userId = jsonObject.optString("third_party_user_id");
            // Only the current user's info is accepted; a different or missing id returns false
            // and leaves mUserInfo unchanged, unlike setUserInfo.
            if (mUserId.equals(userId)) {
                if (!isEnable()) {
                    L.e(TAG, "SDK初始化失败，消息服务将不可用！");
                    return false;
                }
                mUserInfo = user;
                mService.updateUserInfo(mUserInfo);
                return true;
            }
            return false;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * 初始化SDK
     *
     * @param context 上下文对象
     * @param appId   应用id
     * @param userid  当前用户的用户ID,如果传空则使用时间戳
     */
    public void init(Context context, String appId, String userid) {
        // Passes a null callback, so any callback stored earlier is cleared here as well.
        initImpl(context, appId, userid, null, null);
    }
}
