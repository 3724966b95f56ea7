/*
 * Builds the "sdk_type" report carrying a custom and a dynamic type value, sent only when their
 * pair differs from the pair saved after the last report. The body is nested as sdk.verfy =
 * [custom, dynamic] and, unlike the other reports, has no time field.
 */
package cn.jiguang.verifysdk.core.report;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.verifysdk.config.SdkTypeManager;
import cn.jiguang.verifysdk.util.SdkLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkTypeReport extends BaseRequest {
    private int customType;
    private int dynamicType;

    public SdkTypeReport(long time, int customType, int dynamicType) {
        super(time);
        this.customType = customType;
        this.dynamicType = dynamicType;
    }

    private String getTypeKey() {
        // Key compared with and stored by SdkTypeManager, e.g. custom 2 and dynamic 0 give "2_0".
        return customType + "_" + dynamicType;
    }

    @Override
    public String getReportType() {
        return "sdk_type";
    }

    @Override
    protected boolean isReportEnabled(Context context) {
        String old = SdkTypeManager.getInstance().getSavedType(context);
        // A first report of 0 and 0 is skipped and no key is saved, so the same check runs again
        // next time.
        if (TextUtils.isEmpty(old) && customType == 0 && dynamicType == 0) {
            // 都是0的时候，并且之前没有更新过，就不需要上报
            SdkLogger.debug("SdkTypeReport", "Both custom and dynamic are 0 and do not need to be reported");
            return false;
        }
        if (getTypeKey().equals(old)) {
            SdkLogger.debug("SdkTypeReport", "Sdk Type no change");
            return false;
        }
        return true;
    }

    @Override
    protected JSONObject buildReportBody() {
        JSONObject json = new JSONObject();
        try {
            JSONArray list = new JSONArray();
            list.put(customType);
            list.put(dynamicType);
            JSONObject ver = new JSONObject();
            ver.put("verfy", list);
            json.put("sdk", ver);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return json;
    }

    /**
     * 上报后再来更新本地配置
     */
    @Override
    protected void doReport(Context context) {
        super.doReport(context);
        // super.doReport catches its own errors, so the key is saved after any send attempt and
        // the same pair is not reported again.
        SdkTypeManager.getInstance().saveType(context, getTypeKey());
    }

    /**
     * 直接返回上报内容，不添加 time 字段
     */
    @Override
    public JSONObject buildReport() {
        return buildReportBody();
    }
}
