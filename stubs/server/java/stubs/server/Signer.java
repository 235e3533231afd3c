// Stand-in backend: the request signature and the content encryption, with the same keys of its own as the
// libbase stand-in (stubs/native/base.c); the product's hidden keys are not rebuilt.
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Signer {

    private static final String SIG_SECRET = "stand-in-sig-secret";
    private static final String CONTENT_SECRET = "stand-in-content-secret";
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final Random RANDOM = new SecureRandom();

    private Signer() {
    }

    /** What Base.GetSig answers: hex HMAC-SHA256 of data + "&" + signKey. */
    public static String sig(String data, String signKey) {
        return hmacHex(SIG_SECRET, data + "&" + signKey, 64);
    }

    /** True when params (sig left out, others sorted by name, "k=v&k=v") carry the sig made with "ver=" + ver. */
    public static boolean verify(Map<String, String> params, String ver) {
        String sig = params.get("sig");
        if (sig == null) {
            return false;
        }
        StringBuilder data = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (e.getKey().equals("sig")) {
                continue;
            }
            data.append(data.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        byte[] expected = sig(data.toString(), "ver=" + ver).getBytes(StandardCharsets.UTF_8);
        return MessageDigest.isEqual(expected, sig.getBytes(StandardCharsets.UTF_8));
    }

    /** The encrypted content the app decrypts with Base.GetKey/Getiv: a 32-letter nonce, then Base64 AES-CBC. */
    public static String encrypt(String plain) {
        StringBuilder nonce = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            nonce.append(LETTERS.charAt(RANDOM.nextInt(LETTERS.length())));
        }
        String n = nonce.toString();
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(hmacHex(CONTENT_SECRET, "key:" + n, 16).getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(hmacHex(CONTENT_SECRET, "iv:" + n, 16).getBytes(StandardCharsets.UTF_8)));
            return n + Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The AES key that Base.GetKey gives for a content nonce (16 ASCII characters). */
    public static byte[] contentKey(String nonce) {
        return hmacHex(CONTENT_SECRET, "key:" + nonce, 16).getBytes(StandardCharsets.UTF_8);
    }

    /** The IV that Base.Getiv gives for a content nonce (16 ASCII characters). */
    public static byte[] contentIv(String nonce) {
        return hmacHex(CONTENT_SECRET, "iv:" + nonce, 16).getBytes(StandardCharsets.UTF_8);
    }

    private static String hmacHex(String secret, String data, int chars) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.substring(0, chars);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
