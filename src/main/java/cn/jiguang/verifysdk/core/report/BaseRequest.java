/*
 * Base for report events. Subclasses give a type name, an enable check and a JSON body, and
 * reportIfEnabled either sends the body or logs that the type is disabled. The body gets a "time"
 * field from the constructor's stamp, common fields are added by JCoreInterface.fillBaseReport,
 * and send errors are caught and logged.
 */
package cn.jiguang.verifysdk.core.report;

import android.content.Context;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.verifysdk.util.SdkLogger;
import cn.jiguang.verifysdk.test.DebugReporter;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRequest {
    protected long time;

    public BaseRequest(long stamp) {
        this.time = stamp;
    }

    public abstract String getReportType();

    protected abstract boolean isReportEnabled(Context context);

    /**
     * 计算上报信息。
     */
    protected abstract JSONObject buildReportBody();

    /**
     * 如果配置允许，就进行上报。
     */
    public void reportIfEnabled(Context context) {
        if (isReportEnabled(context)) {
            doReport(context);
        } else {
            SdkLogger.debug("ReportEntity", "report disabled . type = " + getReportType());
        }
    }

    /**
     * Catches every Throwable, so a failed report never reaches the caller or an overriding
     * subclass that calls super.
     */
    protected void doReport(Context context) {
        try {
            String type = getReportType();
            JSONObject json = JCoreInterface.fillBaseReport(buildReport(), type);
            DebugReporter.recordReport(10001, "数据上报", type, json);
            JCoreInterface.report(context, json, true);
            SdkLogger.debug("ReportEntity", "report=" + json.toString() + " hash = " + hashCode());
        } catch (Throwable ex) {
            SdkLogger.severe("ReportEntity", "reportErrorInfo error:" + ex);
        }
    }

    public long getTime() {
        return time;
    }

    /**
     * 返回上报内容
     */
    public JSONObject buildReport() {
        JSONObject json = buildReportBody();
        try {
            // A null body is returned as null, without the time field.
            if (json != null) {
                json.put("time", time);
            }
        } catch (JSONException ignored) {
        }
        return json;
    }
}
