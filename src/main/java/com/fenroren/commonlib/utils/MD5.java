/*
 * Hashes bytes with MD5 and writes the 16-byte digest as 32 lower-case hex characters.
 */
package com.fenroren.commonlib.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /**
     * Lower-case hex MD5 of the bytes; null when MD5 is unavailable.
     */
    public static String getMessageDigest(byte[] buffer) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] md = digest.digest(buffer);
            StringBuilder sb = new StringBuilder(md.length * 2);
            for (byte b : md) {
                // Masking with 0xf undoes sign extension: byte 0xA5 (−91) shifted right gives −6,
                // which masks to 10 and is written "a", followed by "5".
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
