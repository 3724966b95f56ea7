package com.ralvavik.kaoyantong.receiver;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送服务<br>
 */
public class PushService extends JCommonService {
}
