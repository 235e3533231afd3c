/*
 * Static app settings: time limits in milliseconds, list and layout limits, server and website
 * addresses, and a cached device id with a derived digest and a photo folder path.
 */
package com.fenroren.commonlib.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.fenroren.commonlib.api.ApiHost;
import com.ut.device.UTDevice;

public class FenroRenConfig {

    //设置小睡眠最长睡眠时间，90分钟
    public static final long SMALL_SLEEP_TIME = 1000 * 60 * 90;

    /**
     * 10 minutes, or 600,000 ms; these millisecond products all fit in int before widening to
     * long.
     */
    public static final long SLEEP_RECORD_TIME_LIMIT = 10 * 60 * 1000;
    /**
     * 20 minutes, or 1,200,000 ms.
     */
    public static final long SYNC_TIME_INTERVAL = 20 * 60 * 1000;

    //设置新增闹钟超时
    public static final long ALARM_TIME_OUT_TIME = 10 * 60 * 1000;
    //闹钟倒计时显示精度
    public static final long ALARM_TIMER_UNIT = 60 * 1000;
    //设置起床响度调节
    public static final long ALARM_UNIT = 1000 * 60;

    public static final int PLAY_LIST_MUSIC_COUNT_MAX = 30;

    public static final int IMAGE_ROUND_CORNER = 5;

    //搜索页相关
    public static final int SEARCH_NORMAL_ITEM_MAX_LINE = 3;
    public static final int SEARCH_BRAIN_ITEM_MAX_LINE = 4;

    private static final String WEBSITE_RELEASE = "https://www.sleepsite.example/";
    private static final String WEBSITE_DEBUG = "https://web.debug.sleepsite.example/";

    public static final boolean IS_API_RELEASE_DEFAULT = true;

    public static final String BASE_SHARE_URL = "https://sleep.sleepcorp.example";

    public static final String SERVICE_AGREEMENT_URL = "https://www.sleepcorp.example/privacy/smallsleep";

    public static String UTDID;

    public static final int BASE_SCHEMA_VERSION = 15;

    /**
     * Host and path are concatenated with no separator inserted or removed.
     */
    public static String getUrl(Context context, String path) {
        return getReleaseServer(context) + path;
    }

    public static String getUrl(Fragment fragment, String path) {
        return getReleaseServer(fragment) + path;
    }

    /**
     * All three overloads return ApiHost.APIHOST whatever argument is given.
     */
    public static String getReleaseServer() {

        return ApiHost.APIHOST;
    }

    public static String getReleaseServer(Context context) {
        return ApiHost.APIHOST;
    }

    public static String getReleaseServer(Fragment fragment) {
        return ApiHost.APIHOST;
    }

    /**
     * Returns true for any context, so getWebsite and getMallOrderWebside pick their release
     * addresses.
     */
    public static boolean isRelease(Context context) {
        return true;
    }

    public static String getWebsite(Context context) {
        return isRelease(context) ? WEBSITE_RELEASE : WEBSITE_DEBUG;
    }

    public static String getMallOrderWebside(Context context) {
        return isRelease(context) ? "https://www.sleepcorp.example/fenroren/bed" : "https://web.debug.sleepsite.example/fenroren/bed";
    }

    private static void initSP(Context context) {

    }

    /**
     * The UTDevice id is fetched with every '+' removed, so "ab+c+d" becomes "abcd", and is kept
     * in the public UTDID field; a null or empty cache triggers a new fetch.
     */
    public static String getAndroidId(Context context) {
        if (TextUtils.isEmpty(UTDID)) {
            UTDID = UTDevice.getUtdid(context)
                    .replace("+", "");
        }
        return UTDID;
    }

    /**
     * Digest of the device id with a fixed suffix appended, computed by MD5.getMessageDigest on
     * each call.
     */
    public static String getAndroidSecure(Context context) {
        return MD5.getMessageDigest((getAndroidId(context) + "SALT_PLACEHOLDER").getBytes());
    }

    /**
     * Fixed subfolder of the shared Pictures directory, ending in a slash so file names can be
     * appended directly.
     */
    public static String SAVE_PHOTO_PATH() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .getPath()
                + "/FenroRen/";
    }
}
