/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns the 16 digest bytes as 32 lowercase hex
 * characters; errors reach the caller as checked exceptions.
 */
package com.pelvador.framework.utils;

import java.security.MessageDigest;

/**
 * MD5 摘要（32位小写十六进制）
 */
public class Md5Encode {
    public static String getMD5(String source) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }
}
