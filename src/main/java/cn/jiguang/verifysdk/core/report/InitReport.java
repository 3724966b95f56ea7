/*
 * Builds the "verify_init" report with a result code and the time between markStart and markEnd,
 * sent only if the config allows init reports.
 */
package cn.jiguang.verifysdk.core.report;

import android.content.Context;
import android.os.SystemClock;

import cn.jiguang.verifysdk.config.Configs;
import cn.jiguang.verifysdk.config.VerifyConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class InitReport extends BaseRequest {
    private int code;
    /**
     * Elapsed milliseconds; stays 0 if markEnd runs without a prior markStart.
     */
    private int elapsedMillis;//耗时
    private long startTime;

    public InitReport(long time) {
        super(time);
    }

    @Override
    public String getReportType() {
        return "verify_init";
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    protected boolean isReportEnabled(Context context) {
        boolean res = true;
        if (VerifyConfig.getInstance().hasLocalConfig()) {
            // 已经存在配置文件
            Configs.ReportConfig config = VerifyConfig.getInstance().getConfig().reportInfo;
            // Reports when no config is cached or loadable, when reportInfo is missing, or when
            // configInfo equals 1.
            res = (config == null || config.configInfo == 1);
        }
        return res;
    }

    @Override
    protected JSONObject buildReportBody() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("lasts", elapsedMillis);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return json;
    }

    public void markStart() {
        this.startTime = SystemClock.elapsedRealtime();
    }

    public void markEnd() {
        // Without a prior markStart, startTime is 0 and the duration is left untouched; e.g. start
        // 5000 and end 5320 give 320. elapsedRealtime is monotonic, so wall-clock changes don't
        // affect it.
        if (startTime > 0) {
            long end = SystemClock.elapsedRealtime();
            this.elapsedMillis = (int) Math.abs(end - startTime);
        }
    }
}
