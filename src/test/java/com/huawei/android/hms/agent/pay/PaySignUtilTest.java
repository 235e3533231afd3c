/*
 * Checks PaySignUtil.checkSign with a freshly made 2048-bit RSA key pair. The test signs a content
 * string with SHA256WithRSA and fills a PayResultInfo with the same values and the Base64
 * signature. Verifying with the Base64 public key must pass, and must fail once the amount is
 * changed.
 */
package com.huawei.android.hms.agent.pay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.huawei.hms.support.api.pay.PayResultInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

@RunWith(RobolectricTestRunner.class)
public class PaySignUtilTest {

    /** The server signs the non-empty result fields in key order; a changed amount must not pass as paid. */
    @Test
    public void signedResultVerifiesAndTamperedAmountFails() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        // NO_WRAP keeps the encoded key and the signature on one line with no breaks.
        String pubKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);

        // key=value pairs sorted by name and joined with &. The fields set below hold exactly
        // these values, so the first check passes only if checkSign builds this same string from
        // them.
        String signed = "amount=1.00&orderID=HW123&requestId=R42&returnCode=0&time=1600000000000&userName=示例商户";
        Signature signature = Signature.getInstance("SHA256WithRSA");
        signature.initSign(keys.getPrivate());
        signature.update(signed.getBytes(StandardCharsets.UTF_8));

        PayResultInfo info = new PayResultInfo();
        info.setReturnCode(0);
        info.setUserName("示例商户");
        info.setOrderID("HW123");
        info.setAmount("1.00");
        info.setTime("1600000000000");
        info.setRequestId("R42");
        info.setSign(Base64.encodeToString(signature.sign(), Base64.NO_WRAP));
        assertTrue(PaySignUtil.checkSign(info, pubKey));

        // Only the amount changes, while the signature still covers amount=1.00, so verification
        // must fail.
        info.setAmount("100.00");
        assertFalse(PaySignUtil.checkSign(info, pubKey));
    }
}
