/*
 * Holds the settings for creating or editing a webinar as public strings and turns them into a
 * request map through getParams. Only non-null, non-empty fields are added, each one trimmed.
 * Because several fields start with defaults, those are sent unless a caller sets them to null or
 * empty.
 */
package com.pelvador.vhss.params;

import android.text.TextUtils;

import java.util.HashMap;

public class CreateWebinarParams {
    /**
     * 无延迟直播: 1.是 0.否
     */
    public String no_delay_webinar;
    public String inav_num;
    public String webinar_id;
    public String client_version;
    public String subject;
    public String introduction;
    public String start_time;
    public String category;
    public String img_url;
    public String copy;
    public String is_private;
    public String is_open;
    /**
     * 0 不禁止 1禁止
     */
    public String hide_watch = "1";
    public String is_adi_watch_doc;
    public String hide_appointment;
    public String hide_pv;
    public String webinar_curr_num;
    public String is_capacity;

    /**
     * Builds a fresh map on every call and reads the fields at that moment, so they must be set
     * before calling. A null or empty field leaves its key out instead of sending an empty value.
     */
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(webinar_id)) {//webinar_id
            params.put("webinar_id", webinar_id.trim());
        }
        if (!TextUtils.isEmpty(subject)) {//活动主题
            params.put("subject", subject.trim());
        }
        if (!TextUtils.isEmpty(introduction)) {//内容简介
            params.put("introduction", introduction.trim());
        }
        if (!TextUtils.isEmpty(start_time)) {//活动时间
            params.put("start_time", start_time.trim());
        }
        if (!TextUtils.isEmpty(category)) {//分类 ID
            params.put("category", category.trim());
        }
        if (!TextUtils.isEmpty(img_url)) {//图片链接
            params.put("img_url", img_url.trim());
        }
        if (!TextUtils.isEmpty(copy)) {
            params.put("copy", copy.trim());
        }
        if (!TextUtils.isEmpty(is_private)) {//是否隐私
            params.put("is_private", is_private.trim());
        }
        if (!TextUtils.isEmpty(is_open)) {//是否开启
            params.put("is_open", is_open.trim());
        }
        // hide_watch also seeds hide_pv and hide_appointment with its own value. Those keys are
        // written again below when their own fields are set, so the specific fields win. Example:
        // hide_watch "1", hide_pv "0" and hide_appointment null give hide_watch 1, hide_pv 0 and
        // hide_appointment 1.
        if (!TextUtils.isEmpty(hide_watch)) {//隐藏所有观看相关：1 隐藏
            params.put("hide_watch", hide_watch.trim());
            params.put("hide_pv", hide_watch.trim());
            params.put("hide_appointment", hide_watch.trim());
        }
        if (!TextUtils.isEmpty(is_adi_watch_doc)) {
            params.put("is_adi_watch_doc", is_adi_watch_doc.trim());
        }
        if (!TextUtils.isEmpty(hide_appointment)) {//隐藏预约/观看页PV:1隐藏
            params.put("hide_appointment", hide_appointment.trim());
        }
        if (!TextUtils.isEmpty(hide_pv)) {//隐藏页面访问量：1 隐藏
            params.put("hide_pv", hide_pv.trim());
        }
        if (!TextUtils.isEmpty(webinar_curr_num)) {//房间人数
            params.put("webinar_curr_num", webinar_curr_num.trim());
        }
        if (!TextUtils.isEmpty(is_capacity)) {//是否设置人数
            params.put("is_capacity", is_capacity.trim());
        }
        if (!TextUtils.isEmpty(password)) {//密码
            params.put("password", password.trim());
        }
        if (!TextUtils.isEmpty(fee)) {//是否设置收费
            params.put("fee", fee.trim());
        }
        if (!TextUtils.isEmpty(webinar_show_type)) {
            params.put("webinar_show_type", webinar_show_type.trim());
        }
        if (!TextUtils.isEmpty(webinar_type)) {//活动类型
            params.put("webinar_type", webinar_type.trim());
        }
        if (!TextUtils.isEmpty(verify)) {//验证
            params.put("verify", verify.trim());
        }
        if (!TextUtils.isEmpty(client_version)) {
            params.put("client_version", client_version.trim());
        }
        if (!TextUtils.isEmpty(inav_num)) {
            params.put("inav_num", inav_num.trim());
        }
        if (!TextUtils.isEmpty(no_delay_webinar)) {
            params.put("no_delay_webinar", no_delay_webinar.trim());
        }
        return params;
    }

    /**
     * These fields are declared after getParams but read by it. webinar_show_type, webinar_type
     * and verify default to "0", "2" and "0", so they are always sent unless cleared.
     */
    public String password;
    public String fee;
    public String webinar_show_type = "0";
    public String webinar_type = "2";
    public String verify = "0";
}
