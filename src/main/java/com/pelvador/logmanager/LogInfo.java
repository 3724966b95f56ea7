/*
 * Holds the identity and business context attached to analytics reports in one lazily created
 * shared instance. Static device and app data come from initStaticData, session and user data from
 * initBaseData or setJoinId, and business tags from setBiz or setSaasHasBiz. toString then
 * flattens all of it into a compact JSON string with short keys. LogReporter reads uid and
 * session_id from this instance as fallbacks.
 */
package com.pelvador.logmanager;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LogInfo {
    public static final int UNIT_SAAS = 0;
    public static final int UNIT_PAAS = 1;
    public static final int PLANTFORM_APP = 1;
    public static final int PLANTFORM_SDK = 5;
    public static final String DOC_K="262001";
    private int unit = UNIT_PAAS;
    private int plantform = PLANTFORM_SDK;
    private String host;
    private String imei;
    private String app_id;
    private String session_id;
    public String guid;
    public int vtype=2;
    public String roomId;
    public String vfid;
    public String vid;
    private String uid; //用户id
    private String ip; //用户ip
    private String app_name; //应用名称
    private String account_id ; //账户ID
    private String third_party_user_id;//第三方用户id

    private String biz_id;//业务ID
    private String biz_des01;//业务场景描述
    private String biz_des02;//业务描述
    private String biz_role;//角色
    private boolean hasBiz;//是否设置了biz
    private boolean saasHasBiz;//是否是saas 设置biz;
    private String extra;//额外参数

    private static LogInfo mLogInfo;
    private LogInfo(){}
    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static LogInfo getInstance(){
        if(mLogInfo ==null){
            mLogInfo  = new LogInfo();
        }
     return mLogInfo;
    }
    /**
     * 设置额外数据
     */
    public void setExtraData(String extra){
        this.extra = extra;
    }

    public String getSession_id() {
        return session_id;
    }
    public String getThird_party_user_id(){
        return  third_party_user_id;
    }
    public String getApp_id() {
        return app_id;
    }
    public String getUid() {
        return uid;
    }
    public String getIp() {
        return ip;
    }
    public String getImei() {
        return imei;
    }
    public int getUnit() {
        return unit;
    }
    public int getPlantform() {
        return plantform;
    }
    public String getApp_name() {
        return app_name;
    }
    public String getAccount_id() {
        return account_id;
    }
    public String getHost() {
        return host;
    }
    /**
     * 设置初始化参数
     */
    public void initStaticData(String app_id,String imei,String host,int plantform,int unit){
        // Writes through mLogInfo rather than this; both name the same object because the private
        // constructor leaves getInstance as the only way to obtain one.
        mLogInfo.unit = unit;
        mLogInfo.plantform = plantform;
        mLogInfo.host = host;
        mLogInfo.imei = imei;
        mLogInfo.app_id = app_id;
    }

    public void initBaseData(JSONObject jsonObject){
        if(jsonObject!=null){
            // optString yields an empty string for an absent key, so session_id, ip,
            // third_party_user_id and account_id are overwritten with empty strings when missing.
            // uid alone keeps its earlier value unless the key is present.
            mLogInfo.session_id = jsonObject.optString("session_id");
            if (jsonObject.has("uid")) {
                mLogInfo.uid = jsonObject.optString("uid");
            }
            mLogInfo.ip=jsonObject.optString("ip");
            mLogInfo.third_party_user_id=jsonObject.optString("third_party_user_id");
            mLogInfo.account_id=jsonObject.optString("account_id");
        }
    }

    public void setJoinId(String joinid){
        this.uid = joinid;
    }
    /**
     * saas
     */
    public void setSaasHasBiz(boolean saas,String biz_id){
        // Sets biz_id, which setBiz also writes; whichever setter runs last decides the reported
        // value.
        this.saasHasBiz= saas;
        this.biz_id=biz_id;
    }
    public void setBiz(String role,String biz_id, String des01, String des02){
        this.biz_role=role;
        this.biz_id= biz_id;
        this.biz_des01 = des01;
        this.biz_des02= des02;
        this.hasBiz=true;
    }

    @Override
    public String toString() {
        String info = "";
        try {
            JSONObject json = new JSONObject();
            // JSONObject.put with a null value removes the key, so unset fields such as a null vid
            // are left out rather than written as null.
            json.put("s",session_id);
            json.put("bu",unit);
            json.put("aid",roomId);
            json.put("pf",plantform);
            json.put("uid",uid);
            json.put("vid",vid);
            json.put("vfid",vfid);
            json.put("app_id",app_id);
            json.put("ndi",imei);
            json.put("ip",ip);
            json.put("guid",guid);
            json.put("account_id",account_id);
            json.put("app_name",app_name);
            json.put("vtype",vtype);
            json.put("host",host);

            // Business fields appear only after setBiz; setSaasHasBiz(true, ...) adds only biz_id.
            if(this.hasBiz) {
                json.put("biz_role",biz_role);
                json.put("biz_id",biz_id);
                json.put("biz_des01",biz_des01);
                json.put("biz_des02",biz_des02);
            }
            if (this.saasHasBiz){
                json.put("biz_id",biz_id);
            }
            if (!TextUtils.isEmpty(extra)){
                json.put("report_extra",extra);
            }
            // On a JSONException the method returns an empty string instead of partial JSON.
            info = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }
}
