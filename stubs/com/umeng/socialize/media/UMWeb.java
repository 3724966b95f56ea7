/* Stands for com.umeng.socialize.media.UMWeb (share service; plain stand-in): a web page to share. */
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    private final String mUrl;

    public UMWeb(String url) {
        mUrl = url;
    }
}
