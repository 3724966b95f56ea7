package cn.jiguang.verifysdk.sms.msgid;

import android.content.Context;

import cn.jiguang.verifysdk.core.request.BaseRequest;

import thirdparty.json.JsonException;
import thirdparty.json.JsonObject;

public class VerifyMsgIdRequest extends BaseRequest {

    private String msgId;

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
    protected JsonObject buildBody() {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.put("msgid", msgId);
        } catch (JsonException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
