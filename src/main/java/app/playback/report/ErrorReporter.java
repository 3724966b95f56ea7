/*
 * Collects playback log entries as string maps and uploads them in batches as JSON to a log
 * endpoint. One shared instance gathers entries through addLog on the main thread; calls from
 * other threads are posted through a Handler. A 30-second timer, or destroy, starts upload().
 * While one request is in flight, new entries go to backupLogList, and after a response they are
 * moved into logList. The isReporting flag ensures only one upload runs at a time.
 */
package app.playback.report;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.baijiahulian.common.networkv2.BJNetCallback;
import com.baijiahulian.common.networkv2.BJResponse;
import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.videoplayer.log.BJLog;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ErrorReporter {
    /**
     * Volatile so the double-checked locking in getInstance sees a fully built instance.
     */
    public static volatile ErrorReporter instance;
    public Disposable uploadTimer;
    public Handler handler;
    public String uploadUrl;
    public boolean enabled;
    public String topic;
    public String source;
    public Map<String, String> tags;
    public String userAgent;
    public String token;
    public String userName = "";
    public String classId;
    public String sessionId;
    public String videoId;
    public String userId = "";
    public LogUploader uploader;
    public Gson gson;
    //用来上传的日志
    public List<Map<String, String>> logList;
    //临时日志列表
    public List<Map<String, String>> backupLogList;
    /**
     * True from the moment a request is sent until its callback. It sends new entries to the
     * backup list and blocks a second upload.
     */
    public volatile boolean isReporting = false;

    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public Date date = new Date();

    public static ErrorReporter getInstance() {
        if (instance == null) {
            synchronized (ErrorReporter.class) {
                if (instance == null) {
                    instance = new ErrorReporter();
                }
            }
        }
        return instance;
    }

    public ErrorReporter() {
        // Handler(Callback) binds to the looper of the thread that builds the instance, so posted
        // logs are handled there.
        handler = new android.os.Handler(this::handleMessage);
        enabled = false;
        uploader = new LogUploader();
        gson = new Gson();
        logList = new ArrayList<>();
        backupLogList = new ArrayList<>();
    }

    /**
     * arg1 0 marks an error. Returning false also lets the Handler's own handleMessage run.
     */
    private boolean handleMessage(Message msg) {
        addLog(msg.arg1 == 0, (String) msg.obj);
        return false;
    }

    public void destroy(){
        LPRxUtils.dispose(uploadTimer);
        // This also drops logs queued from other threads that have not been handled yet.
        handler.removeCallbacksAndMessages(null);
        if (enabled){
            // After 500 ms, merges the backup entries and tries one last upload, unless a request
            // is still in flight.
            handler.postDelayed(this::mergeBackupLogs, 500);
        }
    }

    private void mergeBackupLogs(){
        if (!isReporting && (logList.size() > 0 || backupLogList.size() > 0)) {
            logList.addAll(backupLogList);
            backupLogList.clear();
            BJLog.e("report", "onDestroy 补发大小：" + logList.size());
            upload();
        }
    }

    public void configure(String uploadUrl, int maxBackupCount) {
        // The path is appended even to an empty url. For example, configure("", 10) gives
        // "/logstores/playback-log/track" with enabled false.
        this.uploadUrl = uploadUrl + "/logstores/playback-log/track";
        enabled = !TextUtils.isEmpty(uploadUrl) && uploadUrl.startsWith("http");

        if (enabled) {
            startUploadTimer();
        }
    }

    public final ErrorReporter startUploadTimer(){
        LPRxUtils.dispose(uploadTimer);
        // The first tick comes after 30 seconds and then every 30 seconds, delivered on the main
        // thread. Timer errors are ignored.
        uploadTimer = Observable.interval(30, 30, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::flushOnTimer, e->{});
        return this;
    }

    private void flushOnTimer(Long aLong)throws Exception {
        BJLog.e("report", "interval onBatchEvent");
        upload();
    }

    public ErrorReporter setTopic(String topic) {
        this.topic = topic;
        return this;
    }

    public ErrorReporter setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public ErrorReporter setClassInfo(String classId, String token, String sessionId) {
        return setClassInfoRaw(classId, token, sessionId, 0);
    }

    public ErrorReporter setClassInfoRaw(String classId, String token, String sessionId, int versionCode) {
        this.classId = classId;
        this.token = token;
        this.sessionId = sessionId;
        return this;
    }

    public ErrorReporter setUserInfo(String userName, String id) {
        this.userName = userName;
        userId = id;
        return this;
    }

    public ErrorReporter setVideoId(String videoId) {
        this.videoId = videoId;
        return this;
    }

    public ErrorReporter logInfo(String msg) {
        return addLog(false, msg);
    }

    public ErrorReporter report(String msg) {
        return logError(msg);
    }

    public ErrorReporter logError(String msg) {
        return addLog(true, msg);
    }

    public final ErrorReporter addLog(boolean isError, String msg) {
        // Starts the timer lazily when configure ran but the timer is not running.
        if (uploadTimer == null && enabled){
            startUploadTimer();
        }
        // Other threads only hand the message over, so the maps, the lists and the shared date
        // formatter are used only on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()){
            Message message = Message.obtain();
            // arg1 为 0 表示错误信息
            message.arg1 = isError ? 0 : 1;
            message.obj = msg;
            handler.sendMessage(message);
        }else {
            Map<String, String> log = new HashMap<>();
            log.put("info_type", isError ? "错误信息" : "普通日志");
            // Class fields are sent when a classId is set; otherwise only video_id identifies the
            // session.
            if (!TextUtils.isEmpty(classId)) {
                log.put("class_id", classId);
                log.put("token", token);
                log.put("session_id", sessionId);
            } else {
                log.put("video_id", videoId);
            }
            log.put("custom_domain", BJYPlayerSDK.CUSTOM_DOMAIN);
            log.put("user_id", userId);
            log.put("user_name", userName);
            log.put("user-agent", userAgent);
            date.setTime(System.currentTimeMillis());
            log.put("timestamp", dateFormat.format(date));
            log.put("msg", msg);

            // The in-flight body was built from logList, and logList is cleared on response. New
            // entries go to the backup list so that clear does not lose them.
            if (isReporting) {
                BJLog.e("report", "isReporting true " + log.get("timestamp"));
                backupLogList.add(log);
            } else {
                BJLog.e("report", "isReporting false " + log.get("timestamp"));
                logList.add(log);
            }
        }
        // While reporting is disabled, nothing uploads, so logList is cleared once it holds more
        // than 500 entries.
        if (!enabled && Looper.myLooper() == Looper.getMainLooper()){
            if (logList.size() > 500){
                logList.clear();
            }
        }
        return this;
    }

    public final void upload() {
        if (isReporting) {
            return;
        }
        if (logList.isEmpty()) {
            return;
        }
        if (!enabled) {
            // Disabled reporting drops the queued entries instead of sending them.
            logList.clear();
            return;
        }

        Map<String, Object> content = new HashMap<>();
        if (!TextUtils.isEmpty(topic)) {
            content.put("__topic__", topic);
        }
        if (!TextUtils.isEmpty(source)) {
            content.put("__source__", source);
        }
        if (tags != null && !tags.isEmpty()) {
            content.put("__tags__", tags);
        }
        content.put("__logs__", logList);

        String body = gson.toJson(content);
        isReporting = true;
        // The body is already serialized, so changes to the lists during the request do not change
        // what is sent.
        uploader.post(uploadUrl, body, new BJNetCallback() {
            @Override
            public void onFailure(HttpException exception) {
                BJLog.e("upload fail");
                // On failure logList is kept, so the next timer tick sends it again, and backup
                // entries stay where they are.
                isReporting = false;
            }

            @Override
            public void onResponse(BJResponse bjResponse) {
                try {
                    if (TextUtils.isEmpty(bjResponse.getResponseString())) {
                        BJLog.d("upload success");
                    } else {
                        BJLog.e("upload fail" + bjResponse.getResponseString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    BJLog.e("report", "upload success logListOfMap.size() " + logList.size() + ",backupLogList= " + backupLogList.size());
                    // Runs for any response, including a non-empty error body, so the sent entries
                    // are dropped and the backup entries are queued for the next upload.
                    logList.clear();
                    logList.addAll(backupLogList);
                    backupLogList.clear();
                    isReporting = false;
                }
            }
        });
    }
}
