/*
 * Whether the webinar is being watched live or as a replay.
 */
package com.pelvador.business.widget;

/**
 * 活动观看状态
 */
public enum WebinarStatus {
    WATCH_LIVE, WATCH_BACK
}
