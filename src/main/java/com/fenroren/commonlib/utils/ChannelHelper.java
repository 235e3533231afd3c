/*
 * Holds the app's distribution channel name, set through setChannel and null until then, beside
 * constants for known channel names and one predicate that compares the stored name with one of
 * them.
 */
package com.fenroren.commonlib.utils;

public class ChannelHelper {
    public static final String OFFICIAL = "official";
    public static final String XIAOMI = "xiaomi";
    public static final String HUAWEI = "huawei";
    public static final String MEIZU = "meizu";
    public static final String OPPO = "oppo";
    public static final String VIVO = "vivo";

    private static volatile String sChannel;

    public static String getChannel() {
        return sChannel;
    }

    public static void setChannel(String channel) {
        sChannel = channel;
    }

    public static boolean isHuawei() {
        return HUAWEI.equals(sChannel);
    }


}
