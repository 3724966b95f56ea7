/*
 * Holds a package-wide flag that setSOInApkOutLoad turns from true to false.
 */
package com.pelvador.vhallrtc.client;

public class SignallingChannelConfig {
    static boolean canLoadNativeSo = true;

    public static void setSOInApkOutLoad(){
        canLoadNativeSo = false;
    }
}
