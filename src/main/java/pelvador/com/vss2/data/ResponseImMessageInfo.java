/*
 * Holds one IM message parsed from org.json, with every value in a flat field. data and context
 * are stored as text, so a nested JSON object under either key is kept as its JSON string.
 * getContextPv parses context again on each call to pull out a pv count.
 */
package pelvador.com.vss2.data;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseImMessageInfo implements Serializable {
    private String msg_id;
    private String app_id;
    private String channel;
    private String service_type;
    private String data;
    private String date_time;
    private String sender_id;
    private String context;
    private String client;
    private String bu;
    /**
     * pv and uv come from the top-level keys and default to 0. They are separate from any pv
     * inside context.
     */
    private int pv;
    private int uv;

    public String getApp_id() {
        return app_id;
    }

    public String getBu() {
        return bu;
    }

    public String getChannel() {
        return channel;
    }

    public String getClient() {
        return client;
    }

    public String getContext() {
        return context;
    }

    /**
     * Returns 0 when context is null or empty, when it is not a valid JSON object text, or when it
     * has no numeric pv; a context of {"pv":12} gives 12. Parse errors are printed and swallowed
     * rather than thrown.
     */
    public int getContextPv() {
        if(!TextUtils.isEmpty(context)) {
            try {
                JSONObject jsonObject = new JSONObject(this.context);
                return jsonObject.optInt("pv" , 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return 0;
    }

    public String getData() {
        return data;
    }

    public String getDate_time() {
        return date_time;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public int getPv() {
        return pv;
    }

    public String getSender_id() {
        return sender_id;
    }

    public String getService_type() {
        return service_type;
    }

    public int getUv() {
        return uv;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setBu(String bu) {
        this.bu = bu;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }

    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public void setUv(int uv) {
        this.uv = uv;
    }

    public ResponseImMessageInfo(JSONObject json){
        this.msg_id = json.optString("msg_id");
        this.app_id = json.optString("app_id");
        this.channel = json.optString("channel");
        this.service_type = json.optString("service_type");
        // data is likewise kept as raw text, and nothing in this class parses it.
        this.data = json.optString("data");
        this.date_time = json.optString("date_time");
        this.sender_id = json.optString("sender_id");
        // A nested object under context is kept here as its JSON text, which is the form
        // getContextPv parses.
        this.context = json.optString("context");
        this.client = json.optString("client");
        this.bu = json.optString("bu");
        this.pv = json.optInt("pv");
        this.uv = json.optInt("uv");
    }
}
