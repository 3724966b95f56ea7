/*
 * Creates and checks MD5withRSA signatures over a string: executeSignature signs with the Base64
 * PKCS#8 key held in USER_PRIVATE_KEY and returns URL-safe unpadded Base64, encrypt wraps it to
 * swallow failures, and verifySignature checks a signature against the embedded X.509 public key.
 */
package com.pelvador.vhss.netutils;

import android.util.Base64;
import android.util.Log;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class EncryptionUtil {
    /**
     * Public and mutable; it must hold a Base64-encoded PKCS#8 RSA private key before any signing
     * call, and every caller shares the one value.
     */
    public static String USER_PRIVATE_KEY = "";
    private static String PUCLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCfz0clGLdOalwUrcygD7pc5res\n" +
            "gSokUiJ+MySO8iWuRm0TPoEUQhecd56QR4Xrbv91Nnn5qnD4bHPlIJIq7zz8R+hW\n" +
            "Y6DblLJNbpj4hypSZX0jiIaxQalgK20HZAdqaZ5o+77gSwZKNtUHsM0byEETvH+0\n" +
            "PrMvXsUc8r7d/aTMnwIDAQAB";


    public static String encrypt(String source) {

        String sign = "";
        try {
            sign = executeSignature(source);
        } catch (Exception e) {
            Log.e("sign error",e.getMessage());
        }
        return sign;
    }

    /**
     * 私钥输入信息，使用MD5,RSA加密
     *
     * @return Base64URL安全编码的签名
     */
    public static String executeSignature(String inputSourceString)
            throws Exception, InvalidKeySpecException, InvalidKeyException, SignatureException {
        byte[] b2 = Base64Utils.decode(USER_PRIVATE_KEY);
        PKCS8EncodedKeySpec privateKs = new PKCS8EncodedKeySpec(b2);
        KeyFactory factory = KeyFactory.getInstance("RSA");
        RSAPrivateKey privateKey = (RSAPrivateKey) factory.generatePrivate(privateKs);
        Signature sig = Signature.getInstance("MD5withRSA");
        sig.initSign(privateKey);
        // getBytes uses the platform default charset, so signer and verifier must encode non-ASCII
        // input the same way.
        sig.update(inputSourceString.getBytes());
        byte[] signature = sig.sign();
        // URL_SAFE swaps '+' and '/' for '-' and '_', and NO_PADDING drops trailing '=', so the
        // value fits in a URL without escaping.
        String encodesign = Base64.encodeToString(signature, Base64.URL_SAFE | Base64.NO_PADDING);
        return encodesign;

    }

    /**
     * 公钥验证签名
     *
     * @return 签名是否正确
     */
    public static boolean verifySignature(String sign, String inputSourceString)
            throws Exception, InvalidKeySpecException, InvalidKeyException, SignatureException {

        byte[] b1 = Base64Utils.decode(PUCLIC_KEY);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(b1);
        KeyFactory factory = KeyFactory.getInstance("RSA");
        RSAPublicKey publicKey = (RSAPublicKey) factory.generatePublic(keySpec);
        Signature sig = Signature.getInstance("MD5withRSA");
        sig.initVerify(publicKey);
        sig.update(inputSourceString.getBytes());
        return sig.verify(Base64Utils.decode(sign));
    }

}
