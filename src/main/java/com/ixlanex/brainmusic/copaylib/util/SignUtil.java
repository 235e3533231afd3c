/*
 * Verifies a signature over a string against an RSA public key embedded as Base64-encoded X.509
 * data. The two-argument form always uses SHA256WithRSA. The three-argument form accepts any JCA
 * signature name and falls back to SHA256WithRSA when it is given null or an empty string. The key
 * is decoded and rebuilt on every call, and nothing is cached.
 */
package com.ixlanex.brainmusic.copaylib.util;

import com.huawei.hms.support.log.common.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class SignUtil {
    private static final String HUAWEI_PAY_PUBLIC_KEY = "MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEAkY6wH1n414On4JAW+SGbWwi06FXDEH7mj1DkmPqYcsoxtOe/eYBT/rYPyb/fCvdNsZtEsbPJ8xuewnU6W2dUL5Omq+/DUnKH5xxfLvepdlharOukAGKxmvQgLz67wzTwP9D8KAwJol+NJGU/q6N0xbSRoc4dy0EmTjjApCv6fwM2q8ZTmtsQ1wbJBrKLegHcOLc2uPkjWFQge7XyY83lnL2vVB8BpoFC5D6jmf5v0bZfZBns8vFKYq2zvWpU6Bl8czAMZEowufb2uqdd3gFXhFiksdzK2I2hSTTzgROxTlkGA4kGF41AiY9ThIabVi6EjFdkvXLYl2bmZ+gFah/mA9pT6dWTCW/M23b9dLi0Rr34F9uSylyz0Am9BI7e+H1g0R8ZdFSh7zV/RS4lqJrWeH6ljUrc5ks3NpfWFnQIKkbA3g/GENiMCxldW49S3hV1KTkJiKyg2O1dspPEdYvnWksQyA3g+VGboOGjZ0UuyttoSX5F0j2SJXuOTRPhubGpAgMBAAE=";

    private SignUtil() {
    }

    /**
     * Same as passing SHA256WithRSA explicitly.
     */
    public static boolean doCheck(String content, String sign) {
        return doCheck(content, sign, "SHA256WithRSA");
    }

    public static boolean doCheck(String content, String sign, String signAlgorithm) {
        // A null signature returns false before any key work is done.
        if (null == sign) {
            return false;
        } else {
            if (null == signAlgorithm || signAlgorithm.length() == 0) {
                System.out.println("doCheck, algorithm: SHA256WithRSA");
                signAlgorithm = "SHA256WithRSA";
            }

            try {
                KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                byte[] encodedKey = Base64.decode(HUAWEI_PAY_PUBLIC_KEY);
                PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));
                Signature signature = Signature.getInstance(signAlgorithm);
                signature.initVerify(pubKey);
                // Content is verified as UTF-8 bytes. A null content throws NullPointerException,
                // which the RuntimeException clause below rethrows.
                signature.update(content.getBytes(StandardCharsets.UTF_8));
                boolean bverify = signature.verify(Base64.decode(sign));
                return bverify;
            } catch (RuntimeException r) {
                throw r;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }
}
