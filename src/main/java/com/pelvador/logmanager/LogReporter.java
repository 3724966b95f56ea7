/*
 * Sends analytics events as fire-and-forget HTTP GET requests. init records the host, business
 * unit and device details, and the unit picks the prefix added to event codes. onCollection then
 * prefixes the code, falls back to LogInfo's session id, merges device fields into the caller's
 * JSON and Base64-encodes it, and report puts the result in the query string. One shared instance
 * and one shared OkHttpClient serve all callers.
 */
package com.pelvador.logmanager;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.pelvador.httpclient.utils.OKHttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogReporter {
    public static final String TAG = LogReporter.class.getName();
    public static final String LOG_EVENT_INITSDK = "2001"; //初始化SDK
    public static final String LOG_EVENT_INITLSS_PUSH = "2002"; //初始化直播推流
    public static final String LOG_EVENT_INITLSS_WATCH = "2003"; //初始化直播观看
    public static final String LOG_EVENT_INITVOD ="2004"; //初始化点播
    public static final String LOG_EVENT_INITOPS = "2005"; // 初始化文档连接
    public static final String LOG_EVENT_INITIM = "2006";//初始化im连接
    public static final String LOG_EVENT_INITILSS = "2007";//初始化直播连接
    public static final String LOG_EVENT_SETUSERID = "2008";// 设置用户ID
    public static final String LOG_EVENT_CREATE = "2009";//直播房间创建完毕。
    public static final String LOG_ERROR_NET = "-1";//网络异常
    public static final String LOG_ERROR_EXCEPTION = "-2";//程序异常
    public static final int UNIT_SAAS = 0;
    public static final int UNIT_PAAS = 1;
    public static final int UNIT_CLASS = 2;
    public static final int PLANTFORM_APP = 1;
    public static final int PLANTFORM_SDK = 5;
    public static final String hostFormat = "%s?k=%s&id=%s&s=%s&bu=%d&token=%s";
    public static final String HOST = System.getProperty("pelvador.log.host", "http://localhost:8093/msdk.gif");
    private String mUserId;//用户id
    private String keyHead = "28";
    private String mAppId;
    private String mError;//错误描述
    private String mVersion;//客户端版本
    private String mOS;//客户端操作系统版本
    private String mPhone;//终端型号
    private String mCN;//上网方式
    private String mHost = HOST;
    private int mPlantform = PLANTFORM_SDK;//PLANTFORM_APP = 1; PLANTFORM_SDK = 5; 
    private String mIMEI;
    private int mBu=LogReporter.UNIT_PAAS;//0:saas 1:paas 2:class 路径
    private String extraInfo;
    private static OkHttpClient okHttpClient;    private static LogReporter mInstance;
    private boolean debugMode = true;
    /**
     * The shared OkHttpClient is created only together with the first instance.
     */
    public static LogReporter getInstance(){
        if(mInstance == null){
            mInstance = new LogReporter();
            okHttpClient = OKHttpUtils.createOkClient();
        }
        return mInstance;
    }

    /**
     * An empty host keeps the current one. A unit other than the three known values leaves keyHead
     * as it was before the call.
     */
    public void init(Context context, String host,String version, int bu, String appId, String userId){
        if(!TextUtils.isEmpty(host)){
            this.mHost = host;
        }
        mVersion = version;
        mBu = bu;
        if(mBu == LogReporter.UNIT_SAAS){
            keyHead = "29";
        }else if(mBu == LogReporter.UNIT_PAAS){
            keyHead = "28";
        }else if(mBu==LogReporter.UNIT_CLASS){
            keyHead = "50";
        }
        mAppId = appId;
        mUserId = userId;
        mPhone = Build.MANUFACTURER+Build.MODEL;
        mOS ="android "+ LogTool.getSystemVersion();
        mCN = LogTool.getNetworkType(context);
        mIMEI = LogTool.getIMEI(context);
    }

    private void report(String type,String id, String json){
        // Fills hostFormat in order: k is the event type, id is "Android" plus the current epoch
        // milliseconds, s is the session id, bu is the unit and token is the URL-encoded Base64
        // payload.
        String host = String.format(hostFormat,mHost,type,"Android"+System.currentTimeMillis(),id,mBu,Uri.encode(json));
        // debugMode starts true, so every request carries test=1 until setDebug(false) is called.
        if (debugMode){
            host=host+"&test=1";
        }
        Request request = new Request.Builder().url(host).get().build();
        if(okHttpClient != null){
            // The request is sent asynchronously. Failures are dropped, and the response is closed
            // to release the connection.
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    response.close();
                }
            });
        }
    }


    /**
     * Adds device and app fields into the caller's JSONObject itself, so the passed object is
     * changed too. Null values, such as an unset extraInfo, remove their key.
     */
    private String toJsonString(boolean state, JSONObject json) throws JSONException{
        if(json ==  null){
            json = new JSONObject();
        }
        json.put("cv", mVersion);
        json.put("dt", mPhone);
        json.put("os", mOS);
        json.put("cn", mCN);
        json.put("imei",mIMEI);
        json.put("pf",mPlantform);
        json.put("app_id", this.mAppId);
        json.put("log_v", "2.4.0");//日志结构版本
        json.put("extra", extraInfo);

        // An empty uid string counts as missing as well.
        if(!json.has("uid") || TextUtils.isEmpty(json.optString("uid"))){
            //未传入uid时使用LogInfo中的uid
            json.put("uid", LogInfo.getInstance().getUid());
        }
        // err is included only for failed events. It uses the last setErr value, which persists
        // across calls.
        if(!state){
            json.put("err", mError);
        }
        // NO_WRAP keeps the Base64 text on one line so it fits in a single query parameter.
        return new String(Base64.encode(json.toString().getBytes(),Base64.NO_WRAP));
    }

    /**
     * 读取额外上报信息
     * @param extras
     */
    public void initExtra(Bundle extras){
        if(extras!=null){
            extraInfo = extras.getString("extra");
        }
    }


    public void onCollection(String type,String id,boolean state,JSONObject json){
        try {
            // Error codes -1 and -2 are sent without a prefix; any other code gets keyHead, so
            // "2001" under the PAAS unit becomes "282001".
            if(!LOG_ERROR_NET.equals(type) && !LOG_ERROR_EXCEPTION.equals(type)){
                type = keyHead + type ;
            }
            // A null or empty id is replaced by the session id from LogInfo.
            if(TextUtils.isEmpty(id)){
                id=LogInfo.getInstance().getSession_id();

            }
            this.report(type,id,this.toJsonString(state,json));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    
    public void setDebug(boolean debug){
        this.debugMode = debug;
    }

    public void setErr(String err) {
        this.mError = err;
    }


    public void setJoinid(String trim) {
        LogInfo.getInstance().setJoinId(trim);
    }

    public void setUserid(String userId) {
        this.mUserId = userId;
    }




    /**
     * These convenience overloads pass a null id, so the session id is used; the two-argument form
     * also reports success.
     */
    public void onCollection(String type,boolean state, JSONObject json) {
        onCollection(type,null,state,json);
    }



    public void onCollection(String type,JSONObject json) {
        onCollection(type,null,true,json);
    }

}
