/*
 * Wraps one private SharedPreferences file, chosen by name when the helper is built, behind typed
 * put and get calls. The one-argument constructor gets its context from ContextUtils.getApp(), and
 * the other uses the caller's context. Each put opens a fresh editor for a single value. The plain
 * put methods write with apply(), and the *Commit variants write with commit(). Getters fall back
 * to fixed defaults: "" for strings, 0 for numbers, and an empty set for string sets. The many
 * public String constants are names shared with callers; nothing here reads them.
 */
package com.fenroren.commonlib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * <p>SharePreference 助手</P>
 */

public class SPHelper {
    /**
     * These strings are used by callers as preference keys or file names. Changing a value means
     * later reads look under a new name, and data saved under the old string is no longer found.
     */
    public static final String BREATHE_GUIDE_SCREEN = "breathe.guide.screen";
    public static final String BREATHE_GUIDE_ID = "breathe.guide.id";
    public static final String BREATHE_MINUTE = "breathe.minute";
    public static final String NEW_COMMUNITY_FILE = "new.community.file";
    public static final String NEW_COMMUNITY_OPEN_NOTIFY = "new.community.open.notify";
    public static final String NEW_COMMUNITY_DRAFT = "new.community.draft";
    public static final String BREATHE_GUIDE_TOUCH_TIP = "breathe.guide.touch.tip";
    public static final String COUNTDOWN_TARGET_TIMESTAMP = "digital.countdown.target.timestamp";
    public static final String COUNTDOWN_DURATION = "digital.countdown.duration";

    public static final String FIRST_LISTEN_TOGETHER = "listen.together.first";

    public static final String RAND_LISTEN = "rand.listen";
    public static final String RAND_LISTEN_FLAG = "rand.listen.flag";

    public static final String LISTEN_TOGETHER_COMPLETE_DATA_BY_SCENE = "listen.together.complete.data.by.scene";
    public static final String LISTEN_TOGETHER_COMPLETE_DATA_BY_PARTNER = "listen.together.complete.data.by.partner";

    public static final String TIP_STATUS_FLAG = "tip.status.flag";

    public static final String NOISE_TRY_OUT_TIME = "noise.try.out.time";
    public static final String NOISE_TRY_OUT_NEXT = "noise.try.out.next";
    public static final String NOISE_LOCK_FILE = "noise.lock.file";
    public static final String NOISE_TRY_OUT_FILE = "noise.try.out.file";
    public static final String ALI_DAYU_SEND_FILE = "ali.dayu.send.file";
    public static final String ALI_DAYU_SEND_BIND = "ali.dayu.send.bind";
    public static final String ALI_DAYU_SEND_LOGIN = "ali.dayu.send.login";
    public static final String FNAME_CONFIG = "install_config";
    public static final String ZEN_MODE = "zen_mode";
    public static final String ZEN_MODE_BABY = "zen_mode_baby";
    public static final String ZEN_MODE_BABY_SELECT_NAME = "zen_mode_baby_select_name";
    public static final String ZEN_MODE_BABY_SCENE_ID = "zen_mode_baby_scene_id";
    public static final String ZEN_MODE_COUNT_DOWN_STATUS = "zen.mode.count.down.status";
    public static final String ZEN_MODE_SELECT_NAME = "zen_mode_select_name";
    public static final String ZEN_MODE_SCENE_ID = "zen_mode_scene_id";
    public static final String CLOCK_OR_REMAIN_FILE_NAME = "clock.or.remain.name";
    public static final String SCROLLPIC_DATA_FILE = "scrollpic_file";
    public static final String DIGITAL_FILE_NAME = "digital_config";
    public static final String DRAWER_MENU_FILE_NAME = "drawer_menu_config";

    public static final String PLAYER_COUNT_DOWN = "player.count.down";
    public static final String PLAYER_COUNT_DOWN_IS_OPEN = "player.count.down.is.open";
    public static final String PLAYER_COUNT_DOWN_CHOOSE_TIME = "player.count.down.choose.time";
    public static final String PLAYER_COUNT_DOWN_DEFINE_HOUR = "player.count.down.define.hour";
    public static final String PLAYER_COUNT_DOWN_DEFINE_MINUTE = "player.count.down.define.minute";

    public static final String MUSIC_QUALITY_FILE = "music.quality.file";
    public static final String MUSIC_QUALITY_WITH_WIFI = "music.quality.with.wifi";
    public static final String MUSIC_QUALITY_WITHOUT_WIFI = "music.quality.without.wifi";

    public static final String DRAWER_MENU_TAB_CODE = "drawer.menu.tab.code";

    public static final String CLOCK_OR_REMAIN_HAS_COME = "clock.or.remain.has.come";
    public static final String CLOCK_OR_REMAIN_HAS_SHOW_ADD_TIP = "clock.or.remain.has.show.add.tip";
    public static final String KEY_SHOW_GET_VIP_LABEL = "KEY_SHOW_GET_VIP_LABEL";
    public static final String KEY_SHOW_BIND_PHONE_LABEL = "KEY_SHOW_BIND_PHONE_LABEL";
    public static final String HAS_JUMP_VIVO_ORIGIN_OS = "HAS_JUMP_VIVO_ORIGIN_OS";

    public static final String TIP_SHOWED = "TIP_SHOW_OVER";
    public static final String FNAME_REPORT_TIP = "FNAME_REPORT_TIP";

    public static final String FNAME_USERCONFIG = "userconfig";
    public static final String KEY_USER_VIP_BACK_TIME = "key_user_vip_back_time";
    public static final String KEY_USER_VOICE_BACK_TIME = "key_user_voice_back_time";
    public static final String KEY_USER_BABY_BACK_TIME = "key_user_baby_back_time";
    public static final String KEY_VIPRULE1 = "rule_vip";
    public static final String KEY_VPIRULE2 = "rule_autobuy";
    public static final String KEY_VOICERULE = "rule_voice";
    public static final String KEY_VOICERULE2 = "rule_voice_autobuy";
    public static final String KEY_GX_TJ = "gexintujian";
    public static final String KEY_TIME = "time";
    public static final String KEY_RULE = "key_rule";
    public static final String ACCOUNT_SAFE_TIP_FILE = "account.safe.tip.file";

    public static final String NOISE_LAST_OPEN_VIP_TIME = "noise.last.open.vip.time";
    public static final String NOISE_LAST_IDS = "noise.last.ids";

    public static final String ZEN_MODE_LAST_MINUTE = "zen.mode.last.minute";
    public static final String ZEN_MODE_LAST_COME_IN = "zen.mode.last.come.in";

    public static final String LAST_SAVE_TIME = "last.save.time";

    public static final String MY_SCROLLPIC_DATA = "my_scrollpic_data";
    public static final String HOT_AD_SCROLL_DATA = "hot_ad_scroll_data";

    public static final String BREATHE_GUIDE_SET_FILE= "breathe.guide.set.file";

    public static final String LAST_SHOW_TIP_TIME = "last.show.tip.time";

    public static final String GUIDE_CONFIG = "GUIDE_CONFIG";

    public static final String NEW_COMMUNITY_OPEN_TIME = "new.community.open.time";

    /**
     * Set once in a constructor and used by every put and get. Each helper instance reads and
     * writes only this one file.
     */
    private SharedPreferences mSharedPreferences;

    /**
     * Goes through getApplicationContext(), so the helper holds the application context rather
     * than whatever context getApp() returns. Helpers built with the same fileName share the same
     * stored data within the process.
     */
    public SPHelper(String fileName) {
        mSharedPreferences = ContextUtils.getApp().getApplicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * Same as the one-argument form but uses the context passed in. MODE_PRIVATE keeps the file
     * private to this app.
     */
    public SPHelper(Context context, String fileName) {
        mSharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, returning
     * without waiting. A get right after this call already sees the new value.
     */
    public void putString(String k, String v) {
        mSharedPreferences.edit().putString(k, v).apply();
    }

    /**
     * commit() writes to disk on the calling thread and blocks until the write finishes. Its
     * boolean result is not returned, so the caller cannot see whether the write succeeded.
     */
    public void putStringCommit(String k, String v) {
        mSharedPreferences.edit().putString(k, v).commit();
    }

    public void putLong(String k, long v) {
        mSharedPreferences.edit().putLong(k, v).apply();
    }

    public void putInt(String k, int v) {
        mSharedPreferences.edit().putInt(k, v).apply();
    }

    /**
     * Blocking write, as in putStringCommit, for an int value.
     */
    public void putIntCommit(String k, int v) {
        mSharedPreferences.edit().putInt(k, v).commit();
    }

    public void putBol(String k, boolean v) {
        mSharedPreferences.edit().putBoolean(k, v).apply();
    }

    /**
     * Blocking write, as in putStringCommit, for a boolean value.
     */
    public void putBolCommit(String k, boolean v) {
        mSharedPreferences.edit().putBoolean(k, v).commit();
    }

    /**
     * Blocking write, as in putStringCommit, for a long value.
     */
    public void putLongCommit(String k, long v) {
        mSharedPreferences.edit().putLong(k, v).commit();
    }

    /**
     * An absent key yields "" rather than null, so callers cannot tell a missing key from a stored
     * empty string. If the key holds a value of another type, SharedPreferences throws
     * ClassCastException.
     */
    public String getString(String k) {
        return mSharedPreferences.getString(k, "");
    }

    /**
     * The caller chooses the default, unlike getString, whose default is fixed.
     */
    public boolean getBol(String k, boolean def) {
        return mSharedPreferences.getBoolean(k, def);
    }

    /**
     * A missing key reads as 0 through the two-argument overload.
     */
    public long getLong(String k) {
        return getLong(k, 0);
    }

    /**
     * A missing key reads as 0, so a stored 0 and an absent key look the same.
     */
    public int getInt(String k) {
        return getInt(k, 0);
    }

    public int getInt(String k, int def) {
        return mSharedPreferences.getInt(k, def);
    }

    public long getLong(String k, long def) {
        return mSharedPreferences.getLong(k, def);
    }

    /**
     * When the key is absent, a new empty HashSet is returned on each call. When the key is
     * present, the set comes from SharedPreferences and should not be modified in place.
     */
    public Set<String> getSet(String k) {
        return mSharedPreferences.getStringSet(k, new HashSet<String>());
    }

    /**
     * 方法描述：获取data集合
     */
    public Map<String, ?> getSharedPreferencesItems() {
        // Returns every entry in this file, keyed by name, with each value boxed in the type it
        // was stored as. The map should be treated as read-only.
        return mSharedPreferences.getAll();
    }
}
