package org.dalsano.webrtc.sdk.util;

import android.content.Context;
import android.text.TextUtils;

import com.baijiayun.CalledByNative;
import com.baijiayun.ContextUtils;
import com.baijiayun.NativeLibrary;

import dalvik.system.PathClassLoader;

public class VloudEnhanceSrtp {

    /**
     * @brief Quantum Secure Application Protocol error type
     */
    public enum QsapErrorType {
        /** no error */
        kQsapNoError,
        /** load soft key library failed */
        kQsapLoadSoftError,
        /** set driver library name failed */
        kQsapSetDrvDllNameError,
        /** init quantum-secure key device failed */
        kQsapInitQuantumKeyDevicesError,
        /** init quantum-secure key device's pin failed */
        kQsapInitQuantumKeyDevicesPinError,
        /** change quantum-secure pin failed */
        kQsapChangeUserPinError,
        /** apply quantum-secure key failed */
        kQsapApplyQuantumEnhancedKeyError,
        /** get quantum-secure key failed */
        kQsapGetQuantumEnhancedKeyError,
        /** not implemented */
        kQsapNoImplement
    }

    /**
     * @brief Quantum Secure Application Protocol error information
     */
    public static class QsapError {
        /** error type */
        public QsapErrorType errorType;
        /** error value */
        public int errorValue;

        @CalledByNative("QsapError")
        static QsapError create(int type, int value) {
            QsapError error = new QsapError();
            error.errorType = QsapErrorType.values()[type];
            error.errorValue = value;
            return error;
        }

        @Override
        public String toString() {
            return "QsapError{"
                    + "errorType=" + errorType + ", errorValue=" + errorValue
                    + "}";
        }
    }

    /**
     * Quantum Secure Application Protocol observer
     * onError: api callback error information
     */
    public interface QsapObserver {
        @CalledByNative("QsapObserver")
        void onError(QsapError error);
    }

    public static boolean initializeEnhanced() {
        if (!NativeLibrary.isLoaded()) return false;
        return nativeInitializeEnhanced();
    }

    public static boolean unInitializeEnhanced() {
        if (!NativeLibrary.isLoaded()) return true;
        return nativeUnInitializeEnhanced();
    }

    public static boolean isEnhancedInitialized() {
        if (!NativeLibrary.isLoaded()) return false;
        return nativeIsInitializeEnhanced();
    }

    /**
     * @brief Register Quantum Secure Application Protocol observer
     * @param observer observer interface
     */
    public static void registerObserver(QsapObserver observer) {
        if (NativeLibrary.isLoaded()) nativeRegisterObserver(observer);
    }

    /**
     * @brief Unregister Quantum Secure Application Protocol observer
     */
    public static void unRegisterObserver() {
        if (NativeLibrary.isLoaded()) nativeUnRegisterObserver();
    }

    /**
     * @brief load hard key in Quantum Secure Application Protocol
     * @param type device type
     * @param pin device user pin
     * @param libraryName algorithm library filename
     */
    public static QsapError loadHardKey(int type, String pin, String libraryName) {
        return nativeLoadHardKey(type, pin, libraryName,
                findLibraryPath(ContextUtils.getApplicationContext(), "GDBapi"));
    }

    /**
     * @brief Load soft key Quantum Secure Application Protocol
     * @param pin device user pin
     * @param libraryName algorithm library filename
     * @param keyName set the key path
     */
    public static QsapError loadSoftKey(String pin, String libraryName, String keyName) {
        return nativeLoadSoftKey(pin, libraryName, keyName,
                findLibraryPath(ContextUtils.getApplicationContext(), "SoftKeySDK"));
    }

    /**
     * @brief change user pin
     * @param oldPin old user pin
     * @param newPin new user pin
     */
    public static QsapError changeUserPin(String oldPin, String newPin) {
        return nativeChangeUserPin(oldPin, newPin);
    }

    private static String findLibraryPath(Context context, String libraryName) {
        if (context == null) return null;
        if (TextUtils.isEmpty(libraryName)) return null;
        ClassLoader classLoader = context.getClassLoader();
        return ((PathClassLoader) classLoader).findLibrary(libraryName);
    }

    private static native boolean nativeInitializeEnhanced();

    private static native boolean nativeUnInitializeEnhanced();

    private static native boolean nativeIsInitializeEnhanced();

    private static native void nativeRegisterObserver(QsapObserver observer);

    private static native void nativeUnRegisterObserver();

    private static native QsapError nativeLoadHardKey(int type, String pin, String libraryName, String path);

    private static native QsapError nativeLoadSoftKey(String pin, String libraryName, String keyName, String path);

    private static native QsapError nativeChangeUserPin(String oldPin, String newPin);
}
