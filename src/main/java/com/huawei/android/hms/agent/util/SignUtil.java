/*
 * Verifies an RSA signature over a UTF-8 string against a Base64-encoded X.509 public key. The
 * three-argument overload always uses SHA256WithRSA, and the four-argument one falls back to it
 * when the algorithm is null or empty.
 */
package com.huawei.android.hms.agent.util;

import com.huawei.hms.support.log.common.Base64;

import java.nio.charset.StandardCharsets;

/** 使用 RSA 公钥对签名进行验签的工具方法 */
public class SignUtil {
    private SignUtil(){

    }

    /**
     * Description: 验签
     * @param signSource 待验签字符串
     * @param sign 签名
     * @param pubKey 公钥
     * @return boolean
     */
    public static boolean doCheck(String signSource, String sign, String pubKey) {
        return doCheck(signSource, sign, pubKey, "SHA256WithRSA");
    }

    public static boolean doCheck(String signSource, String sign, String pubKey, String signAlgorithms) {
        // A null signature or key returns false without an exception, but a null signSource is not
        // checked and its NullPointerException is rethrown by the RuntimeException branch.
        if (sign == null) {
            return false;
        }
        if (pubKey == null) {
            return false;
        }
        // 未传入算法时默认SHA256
        if (signAlgorithms == null || signAlgorithms.length() == 0) {
            System.out.println("doCheck, algorithm: SHA256WithRSA");
            signAlgorithms = "SHA256WithRSA";
        }

        try {
            java.security.KeyFactory keyFactory = java.security.KeyFactory.getInstance("RSA");
            byte[] encodedKey = Base64.decode(pubKey);
            java.security.PublicKey publicKey = keyFactory.generatePublic(new java.security.spec.X509EncodedKeySpec(encodedKey));

            java.security.Signature signature = java.security.Signature.getInstance(
                    signAlgorithms);

            signature.initVerify(publicKey);
            signature.update(signSource.getBytes(StandardCharsets.UTF_8));

            return signature.verify(Base64.decode(sign));
        } catch (RuntimeException e){
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
