// Stand-in for the Huawei HMS SDK (not served): its Base64 helper.
package com.huawei.hms.support.log.common;

public final class Base64 {
    private Base64() {
    }

    public static byte[] decode(String s) {
        return android.util.Base64.decode(s, android.util.Base64.DEFAULT);
    }
}
