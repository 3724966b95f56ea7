/*
 * Request sent under the name "verify_sms_msgid" that reports one SMS message id. The caller sets
 * msgId, and buildBody wraps it as {"msgid": value}. isReady always allows sending, and the
 * request id and sending come from BaseRequest.
 */
package cn.jiguang.verifysdk.sms.msgid;

import android.content.Context;

import cn.jiguang.verifysdk.core.request.BaseRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyMsgIdRequest extends BaseRequest {

    private String msgId;

    /**
     * SmsCodeAction passes the current time in seconds as the request id.
     */
    public VerifyMsgIdRequest(long rid) {
        super(rid);
    }

    @Override
    public String getName() {
        return "verify_sms_msgid";
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    @Override
    protected boolean isReady(Context context) {
        return true;
    }

    @Override
    protected JSONObject buildBody() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msgid", msgId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
