/*
 * Builds the "verify_env" report, whose only field is envCode, a bit mask the caller fills through
 * the setters before reporting.
 */
package cn.jiguang.verifysdk.core.report;

import android.content.Context;

import cn.jiguang.verifysdk.config.Configs;
import cn.jiguang.verifysdk.config.VerifyConfig;
import cn.jiguang.verifysdk.util.SdkLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class EnvReport extends BaseRequest {
    private int envCode;

    public EnvReport(long stamp) {
        super(stamp);
    }

    @Override
    public String getReportType() {
        return "verify_env";
    }

    /**
     * Only ORs bits in, never clears them: modes 2, 3 and 4 set 8, 16 and 32, any other mode sets
     * 128, so setEnvMode(2) then setEnvMode(7) gives 8|128 = 136.
     */
    public void setEnvMode(int mode) {
        // 按模式设置对应的环境标志位
        int addition = 128;
        switch (mode) {
            case 2:
                addition = 8;
                break;
            case 3:
                addition = 16;
                break;
            case 4:
                addition = 32;
                break;
            default:
                break;
        }
        envCode |= addition;
    }

    public void setFlagOne(boolean flags) {
        // Bit 1 is set or cleared on its own; setFlagTwo and setFlagFour do the same for bits 2
        // and 4, so flags one and four set give 5.
        envCode = flags ? (envCode | 1) : (envCode & (~1));
    }

    @Override
    protected boolean isReportEnabled(Context context) {
        boolean res = true;
        // Reports when no config is cached or loadable, when the config has no report section, or
        // when networkInfo equals 1.
        if (VerifyConfig.getInstance().hasLocalConfig()) {
            // 已经存在配置文件
            Configs.ReportConfig config = VerifyConfig.getInstance().getConfig().reportInfo;
            res = (config == null || config.networkInfo == 1);
        }
        return res;
    }

    @Override
    protected JSONObject buildReportBody() {
        JSONObject json = new JSONObject();
        try {
            json.put("env", envCode);
            SdkLogger.info("EnvReport", "env code = " + envCode);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return json;
    }

    public void setFlagTwo(boolean flags) {
        envCode = flags ? (envCode | 2) : (envCode & (~2));
    }

    public void setFlagFour(boolean flags) {
        envCode = flags ? (envCode | 4) : (envCode & (~4));
    }
}
