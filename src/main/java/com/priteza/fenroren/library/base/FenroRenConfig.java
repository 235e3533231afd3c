/*
 * Central static configuration that picks release or debug server and website URLs from a flag
 * stored in the "saveUserinfo" preferences. It also caches a device identifier and derives a
 * digest from it, and it holds fixed limits and durations. The shared preferences handle sp is
 * created lazily by whichever of isRelease or getAndroidId runs first, and later calls reuse it.
 */
package com.priteza.fenroren.library.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;

import com.priteza.fenroren.library.utils.MD5;
import com.ut.device.UTDevice;

public class FenroRenConfig {
    /**
     * Used when "isApiRelease" was never stored, so the release server is chosen unless the
     * preference is explicitly false.
     */
    public static final boolean IS_API_RELEASE_DEFAULT = true;
    public static String UTDID;
    public static SharedPreferences sp;

    public static String SERVER_RELEASE = "https://api.service.example/fenroren/";
    private static final String WEBSITE_RELEASE = "https://www.service.example/";
    public static String SERVER_DEVELOP = "https://api.debug.service.example/fenroren/";
    private static final String WEBSITE_DEBUG = "https://web.debug.service.example/";

    public static final int BASE_SCHEMA_VERSION = 15;
    public static final String BASE_SHARE_URL = "https://sleep.company.example";

    public static final int IMAGE_ROUND_CORNER = 5;

    public static final int PLAY_LIST_MUSIC_COUNT_MAX = 30;//歌单歌曲最大数量
    public static final String SERVICE_AGREEMENT_URL = "https://www.company.example/privacy/smallsleep";

    public static final int SEARCH_NORMAL_ITEM_MAX_LINE = 3;//搜索 普通项目最多显示行数
    public static final int SEARCH_BRAIN_ITEM_MAX_LINE = 4;//搜索 Brain最多显示行数

    /**
     * Durations are in milliseconds; for example, 1000 * 60 * 90 = 5,400,000 ms, which is 90
     * minutes. The product is computed in int and fits before widening to long.
     */
    public static final long SMALL_SLEEP_TIME = 1000 * 60 * 90;
    public static final long SLEEP_RECORD_TIME_LIMIT = 1000 * 60 * 10;
    public static final long ALARM_TIMER_UNIT = 1000 * 60;
    public static final long ALARM_UNIT = 1000 * 60;
    public static final long ALARM_TIME_OUT_TIME = 1000 * 60 * 10;
    public static final long SYNC_TIME_INTERVAL = 1000 * 60 * 20;

    /**
     * Appends url directly to the base with no separator; both bases end in "/", so "user/info"
     * yields ".../fenroren/user/info".
     */
    public static String getUrl(Context context, String url) {
        return getReleaseServer(context) + url;
    }

    public static String getUrl(Fragment fragment, String url) {
        return getReleaseServer(fragment) + url;
    }

    public static String getReleaseServer(Context context) {
        return isRelease(context) ? SERVER_RELEASE : SERVER_DEVELOP;
    }

    public static String getReleaseServer(Fragment fragment) {
        return isRelease(fragment.getContext()) ? SERVER_RELEASE : SERVER_DEVELOP;
    }

    public static String getWebsite(Context context) {
        return isRelease(context) ? WEBSITE_RELEASE : WEBSITE_DEBUG;
    }

    public static String getMallOrderWebside(Context context) {
        return isRelease(context) ? "https://www.company.example/fenroren/bed" : "https://web.debug.service.example/fenroren/bed";
    }

    private static void initSP(Context context) {
        // The first caller's context creates the shared instance.
        sp = context.getSharedPreferences("saveUserinfo", Context.MODE_PRIVATE);
    }

    /**
     * The first call reads the UTDevice id, strips every "+", and caches it statically and in
     * preferences under "DevicesUTID". Later calls return the cache, but an empty result is
     * fetched again.
     */
    public static String getAndroidId(Context context) {
        if (TextUtils.isEmpty(UTDID)) {
            UTDID = UTDevice.getUtdid(context).replace("+", "");
            if (sp == null) {
                initSP(context);
            }
            sp.edit().putString("DevicesUTID", UTDID).apply();
        }
        return UTDID;
    }

    /**
     * Appends a fixed suffix to the device id and digests its bytes, which are encoded in the
     * platform default charset.
     */
    public static String getAndroidSecure(Context context) {
        String awarder_secure = getAndroidId(context) + "SALT_PLACEHOLDER";
        return MD5.getMessageDigest(awarder_secure.getBytes());
    }

    public static boolean isRelease(Context context) {
        if (sp == null) {
            initSP(context);
        }
        return sp.getBoolean("isApiRelease", IS_API_RELEASE_DEFAULT);
    }

    /**
     * Evaluated once when the class loads, unlike SAVE_PHOTO_PATH, which resolves the directory on
     * each call.
     */
    public static final String SCREEN_SHOT_ROOT_PATH = Environment.getExternalStorageDirectory() + "/FenroRen/ScreenShot/";

    public static String SAVE_PHOTO_PATH(){
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/FenroRen/";
    }
}
