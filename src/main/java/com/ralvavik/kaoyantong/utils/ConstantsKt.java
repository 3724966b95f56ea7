package com.ralvavik.kaoyantong.utils;

/**
 * Values shared between screens for the live room: the webinar id being watched, the viewer's
 * name passed to the live SDK, and the room's notice text.
 */
public class ConstantsKt {

    private static String WATCH_ID = "";
    private static String THIRD_ID = "";
    private static String NOTICE = "";

    public static String getWATCH_ID() {
        return WATCH_ID;
    }

    public static void setWATCH_ID(String watchId) {
        WATCH_ID = watchId;
    }

    public static String getTHIRD_ID() {
        return THIRD_ID;
    }

    public static void setTHIRD_ID(String thirdId) {
        THIRD_ID = thirdId;
    }

    public static String getNOTICE() {
        return NOTICE;
    }

    public static void setNOTICE(String notice) {
        NOTICE = notice;
    }
}
