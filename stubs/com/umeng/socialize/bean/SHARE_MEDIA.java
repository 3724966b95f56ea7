/* Stands for com.umeng.socialize.bean.SHARE_MEDIA (share service; plain stand-in): the share targets. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
