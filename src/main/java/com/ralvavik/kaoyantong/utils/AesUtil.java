/*
 * Encrypts a string with AES in CBC mode with PKCS5 padding, using the key and IV constants below,
 * and returns the result as Base64 text. The String overload encodes the input as UTF-8, calls the
 * byte overload and picks a Base64 encoder by API level.
 */
package com.ralvavik.kaoyantong.utils;

import android.os.Build;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

    /**
     * 加密/解密算法 / 工作模式 / 填充方式
     */
    private static final String CBC_PKCS5_PADDING = "AES/CBC/PKCS5Padding";

    /**
     * Its UTF-8 bytes form the IV, which CBC requires to be exactly 16 bytes.
     */
    public static final String VIPARA = "0123456789ABCDEF";

    /**
     * Its UTF-8 bytes become the AES key, so it must encode to 16, 24 or 32 bytes or cipher init
     * throws.
     */
    public static final String key = "YOUR_AES_KEY_16B";

    // 解码类型
    public static final String CODE_TYPE = "UTF-8";

    /**
     * 加密
     *
     * @param encryptStr 加密前的字符串
     */
    public static String encrypt(String encryptStr) {
        // Any failure, including a null input, is printed and turns into a null return.
        try {
            byte[] encryptText = AesUtil.encrypt(AesUtil.key, encryptStr.getBytes(AesUtil.CODE_TYPE));
            // java.util.Base64 exists only from API 26. NO_WRAP keeps the Android encoder's output
            // on one line, matching the java encoder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return Base64.getEncoder().encodeToString(encryptText);
            }
            return android.util.Base64.encodeToString(encryptText, android.util.Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Output is padded to whole 16-byte blocks: 5 bytes in give 16 out, and exactly 16 bytes in
     * give 32.
     */
    public static byte[] encrypt(String key, byte[] clear) throws Exception {
        IvParameterSpec zeroIv = new IvParameterSpec(AesUtil.VIPARA.getBytes(AesUtil.CODE_TYPE));
        byte[] raw = key.getBytes(AesUtil.CODE_TYPE);
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance(CBC_PKCS5_PADDING);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, zeroIv);
        byte[] encrypted = cipher.doFinal(clear);
        return encrypted;
    }
}
