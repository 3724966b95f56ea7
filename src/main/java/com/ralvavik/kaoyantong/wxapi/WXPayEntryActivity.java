/*
 * Handles WeChat Pay results: the SDK delivers the intent to onResp, which shows a toast and
 * routes to a success or failure screen. The route depends on the intent extra
 * "_wxapi_payresp_extdata", a "##"-separated string of order id, order type and an mId. The
 * activity registers with AppManager in onCreate and unregisters in onDestroy.
 */
package com.ralvavik.kaoyantong.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.ui.activity.PayFailActivity;
import com.ralvavik.kaoyantong.ui.activity.PaySuccessActivity;
import com.ralvavik.kaoyantong.ui.activity.pin.PinTuanPaySuccessActivity;
import com.ralvavik.kaoyantong.utils.AppManager;

import es.dmoral.toasty.Toasty;

public class WXPayEntryActivity extends AppCompatActivity  implements IWXAPIEventHandler {

	private IWXAPI api;
	
    @Override  
    public void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);
        AppManager.Instance().pushActivity(this);
        // handleIntent parses the launching intent and calls back onReq or onResp on this handler.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);  
    }  
 
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// onResp and payFail read the extra data through getIntent(), so the new intent must
		// replace the old one before it is handled.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			int code = resp.errCode;
			LogUtil.d("errCode : "+resp.errCode+" errStr : "+resp.errStr);
			// errCode 0 means paid, -2 means the user cancelled, and every other code is treated
			// as a failure.
			switch (code) {
			case 0:
				Toasty.success(this, "支付成功").show();
				String stringExtra = getIntent().getStringExtra("_wxapi_payresp_extdata");
				if (null != stringExtra && !stringExtra.isEmpty()) {
					// Example: "A1##vip" needs only two parts, but any type other than "vip" must
					// also carry a third part for mId, or index 2 is out of range.
					String orderID = stringExtra.split("##")[0];
					String orderType = stringExtra.split("##")[1];
					LogUtil.d("orderType",orderType);
					if (orderType.equals("拼团")){
						String mId = stringExtra.split("##")[2];
						AppManager.Instance().forwardActivity(this, PinTuanPaySuccessActivity.class,"mId",mId);
					} else if (orderType.equals("vip")){
						// For "vip" orders no success screen opens; the caller only receives
						// RESULT_OK.
						setResult(Activity.RESULT_OK);
					}else {
						String mId = stringExtra.split("##")[2];
						AppManager.Instance().forwardActivity(this, PaySuccessActivity.class,"mId",mId);
					}
				}
				// Runs whether or not extra data was present, so this activity never stays on
				// screen after a success.
				finish();
				break;
			case -2:
				Toasty.error(this, "支付取消").show();
				payFail();
				break;
			default:
				Toasty.error(this, "支付失败").show();
				payFail();
				break;
			}
			
		}
	}

	/**
	 * Shared by cancel and failure: "vip" orders just close, others open PayFailActivity carrying
	 * the order id, type and mId.
	 */
	private void payFail() {
		String stringExtra = getIntent().getStringExtra("_wxapi_payresp_extdata");
		if (null != stringExtra && !stringExtra.isEmpty()) {
			String orderID = stringExtra.split("##")[0];
			String orderType = stringExtra.split("##")[1];
			LogUtil.d("orderType",orderType);
            if (orderType.equals("vip")){
                finish();
            }else {
                String mId = stringExtra.split("##")[2];
                Intent intent = new Intent(this,PayFailActivity.class);
                intent.putExtra("orderId",orderID);
                intent.putExtra("orderType",orderType);
					intent.putExtra("mId",mId);

				startActivity(intent);
            }
		}
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the push in onCreate so AppManager's activity stack does not keep a finished
		// instance.
		AppManager.Instance().popActivity(this);
	}

}
