/*
 * Hashes bytes with MD5 and renders the 16-byte digest as 32 lower-case hex characters.
 */
package com.priteza.fenroren.library.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /**
     * Lower-case hex MD5 of the bytes; null if the platform has no MD5.
     */
    public static String getMessageDigest(byte[] buffer) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest(buffer)) {
                // Each byte yields two digits, high nibble first; masking with 0xf drops the sign,
                // so byte -1 becomes "ff".
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
