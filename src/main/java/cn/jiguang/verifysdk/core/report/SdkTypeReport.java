package cn.jiguang.verifysdk.core.report;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.verifysdk.config.SdkTypeManager;
import cn.jiguang.verifysdk.util.SdkLogger;

import p.g.f_2;
import p.g.g_2;
import p.g.i_2;

public class SdkTypeReport extends BaseRequest {
    private int customType;
    private int dynamicType;

    public SdkTypeReport(long time, int customType, int dynamicType) {
        super(time);
        this.customType = customType;
        this.dynamicType = dynamicType;
    }

    private String getTypeKey() {
        // For example, custom 1 and dynamic 0 give "1_0", which is compared with the saved key to
        // detect a change.
        return customType + "_" + dynamicType;
    }

    @Override
    public String getReportType() {
        return "sdk_type";
    }

    @Override
    protected boolean isReportEnabled(Context context) {
        String old = SdkTypeManager.getInstance().getSavedType(context);
        // The zero pair 0 and 0 is skipped only while nothing has been saved. Once a key exists, a
        // change back to "0_0" is reported.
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
    protected i_2 buildReportBody() {
        i_2 json = new i_2();
        try {
            f_2 list = new f_2();
            list.z(customType);
            list.z(dynamicType);
            i_2 ver = new i_2();
            ver.put("verfy", list);
            json.put("sdk", ver);
        } catch (g_2 ex) {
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
        // The key is saved after the send attempt whatever its outcome, since the base method
        // swallows errors. The same pair is then not reported again.
        SdkTypeManager.getInstance().saveType(context, getTypeKey());
    }

    /**
     * 直接返回上报内容，不添加 time 字段
     */
    @Override
    public i_2 buildReport() {
        // This bypasses the base method, so this report never carries a "time" field.
        return buildReportBody();
    }
}
