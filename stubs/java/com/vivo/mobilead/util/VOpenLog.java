// Stand-in for the vivo ad SDK (com.vivo.ad / com.vivo.mobilead, not served): the SDK's log switch (it logs
// nothing).
package com.vivo.mobilead.util;

public class VOpenLog {
    public static void setEnableLog(boolean enable) {
    }
}
