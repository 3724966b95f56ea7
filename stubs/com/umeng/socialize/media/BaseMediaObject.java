/* Stands for com.umeng.socialize.media.BaseMediaObject (share service; plain stand-in): shared content. */
package com.umeng.socialize.media;

public abstract class BaseMediaObject {

    /**
     * These are only stored here; no share sends them.
     */
    protected String mTitle;
    protected String mDescription;
    protected UMImage mThumb;

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }
}
