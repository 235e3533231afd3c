/*
 * Loads the native "base" library on class init. Its three native methods each turn a byte array
 * into a string.
 */
package com.ixlanex.brainmusic.utils;

import android.content.Context;

public class Base {
    static {
        System.loadLibrary("base");
    }

    // 获取秘钥、IV向量值
    public native String Getiv(byte[] iv);

    public native String GetKey(byte[] key);

    public native String GetSig(Context context, byte[] sig, String signKey);
}
