/*
 * Receives WeChat SDK responses through the Umeng WXCallbackActivity base class, which handles
 * them first. For mini-program launch responses it then casts the response and reads extMsg.
 */
package com.ralvavik.kaoyantong.wxapi;

import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The base class must run first so its own share and login callbacks still complete.
        super.onResp(baseResp);
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) baseResp;
            String extraData =launchMiniProgramResp.extMsg; //对应小程序组件 <button open-type="launchApp"> 中的 app-parameter 属性

        }
    }
}
