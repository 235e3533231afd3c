/*
 * Keeps the signed-in user's token, id and three pay flags plus the server's member JSON in
 * memory, loaded from the "user_info" SharedPreferences on first use. processUpdate and
 * setMemberStr are the only methods that write preferences; they change the fields under the
 * instance lock and then save with apply, so reads see new values at once while the disk write
 * finishes later. The flag, id and member-field getters are gated by isLogin: with an empty token
 * they read false, 0 or "", whatever is still stored. Medal info lives only in memory.
 */
package com.fenroren.commonlib.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fenroren.commonlib.GlobalConstants;
import com.fenroren.commonlib.bean.MedalUserSimpleInfo;
import com.fenroren.commonlib.utils.AppBroadcastManager;
import com.fenroren.commonlib.utils.ContextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in user as the shared parts see it. The app saves the member JSON (as the server
 * sends it) with setMemberStr and the pay flags with processUpdate; both persist in the
 * "user_info" preferences. Signed out means no token.
 */
public class UserInfoRepository {

    public static final String ACTION_PROCESS_UPDATE = "com.fenroren.commonlib.user.process.update";

    private static final String SP_NAME = "user_info";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_VIP = "is_vip";
    private static final String KEY_SOUND = "is_sound";
    private static final String KEY_BABY = "is_baby";

    private static volatile UserInfoRepository sInstance;

    private final SharedPreferences mSp;
    private String mToken;
    private long mUserId;
    private boolean mIsVip;
    private boolean mIsSound;
    private boolean mIsBaby;
    private String mMemberStr;
    /**
     * Parsed form of mMemberStr; null when that string is empty or not a JSON object, and then
     * member getters fall back to "" or 0.
     */
    private JSONObject mMember;
    /**
     * Never saved or loaded, so it is null after each process start until updateUserMedalInfo or
     * updateMedalAchieveCount runs.
     */
    private MedalUserSimpleInfo mUserMedalInfo;

    public static UserInfoRepository instance() {
        if (sInstance == null) {
            synchronized (UserInfoRepository.class) {
                if (sInstance == null) {
                    sInstance = new UserInfoRepository(ContextUtils.getApp());
                }
            }
        }
        return sInstance;
    }

    private UserInfoRepository(Context context) {
        mSp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Defaults give a signed-out state when nothing was saved yet: empty token, id 0, every
        // flag false.
        mToken = mSp.getString(KEY_TOKEN, "");
        mUserId = mSp.getLong(KEY_USER_ID, 0L);
        mIsVip = mSp.getBoolean(KEY_VIP, false);
        mIsSound = mSp.getBoolean(KEY_SOUND, false);
        mIsBaby = mSp.getBoolean(KEY_BABY, false);
        readMember(mSp.getString(GlobalConstants.MEMBER, null));
    }

    /**
     * Called when the member or its vip state changes; a null or empty token signs out.
     */
    public static void processUpdate(String token, long userId, boolean isVip, boolean isSound, boolean isBaby) {
        UserInfoRepository repository = instance();
        // Locks the same monitor as the synchronized instance methods, so no reader sees a new
        // token paired with old flags.
        synchronized (repository) {
            repository.mToken = token == null ? "" : token;
            repository.mUserId = userId;
            repository.mIsVip = isVip;
            repository.mIsSound = isSound;
            repository.mIsBaby = isBaby;
            repository.mSp.edit()
                    .putString(KEY_TOKEN, repository.mToken)
                    .putLong(KEY_USER_ID, userId)
                    .putBoolean(KEY_VIP, isVip)
                    .putBoolean(KEY_SOUND, isSound)
                    .putBoolean(KEY_BABY, isBaby)
                    .apply();
        }
        // Sent after the lock is released and the fields are set, so a receiver reading the
        // getters finds the new values.
        AppBroadcastManager.sendBroadcast(ACTION_PROCESS_UPDATE);
    }

    public synchronized void setMemberStr(String memberStr) {
        // Parsed before saving; a malformed string is still stored as text, but member getters
        // return "" or 0 until a valid one arrives.
        readMember(memberStr);
        mSp.edit().putString(GlobalConstants.MEMBER, memberStr).apply();
    }

    public synchronized String getMemberStr() {
        return mMemberStr;
    }

    private void readMember(String memberStr) {
        mMemberStr = memberStr;
        // Cleared first so empty or unparseable input never leaves the previous member in place.
        mMember = null;
        if (TextUtils.isEmpty(memberStr)) return;
        try {
            mMember = new JSONObject(memberStr);
        } catch (JSONException e) {
            mMember = null;
        }
    }

    public synchronized String token() {
        return mToken == null ? "" : mToken;
    }

    public synchronized boolean isLogin() {
        return !TextUtils.isEmpty(mToken);
    }

    public synchronized boolean isVip() {
        // Example: after sign-out with is_vip still true in preferences, the empty token makes
        // this false.
        return isLogin() && mIsVip;
    }

    public synchronized long getUserId() {
        return isLogin() ? mUserId : 0L;
    }

    public synchronized boolean getIsSound() {
        return isLogin() && mIsSound;
    }

    public synchronized boolean getIsBaby() {
        return isLogin() && mIsBaby;
    }

    public String avatar() {
        return memberString("avatar");
    }

    public String name() {
        return memberString("name");
    }

    public String mobile() {
        return memberString("mobile");
    }

    /**
     * In seconds since the epoch.
     */
    public long birthday() {
        return memberLong("birthday");
    }

    public int sex() {
        return memberInt("sex");
    }

    public String address_format() {
        return memberString("address_format");
    }

    public String xiaomi() {
        return memberString("xiaomi");
    }

    public String vivo() {
        return memberString("vivo");
    }

    public String oppo() {
        return memberString("oppo");
    }

    public String huawei() {
        return memberString("huawei");
    }

    /**
     * True when the server marks the user as one who sees no feed ads.
     */
    public boolean adH() {
        return memberInt("ad_h") == 1;
    }

    public int getShellBalance() {
        return memberInt("shell_balance");
    }

    public int getShell_count_total() {
        return memberInt("shell_count_total");
    }

    public synchronized MedalUserSimpleInfo getUserMedalInfo() {
        return mUserMedalInfo;
    }

    public synchronized void updateUserMedalInfo(com.fenroren.commonlib.bean.MedalLevelInfo medalInfo) {
        if (mUserMedalInfo == null) {
            // The first medal update creates the holder with an achieve count of 0, which a later
            // updateMedalAchieveCount replaces.
            mUserMedalInfo = new MedalUserSimpleInfo(0, medalInfo);
        } else {
            mUserMedalInfo.setMedalInfo(medalInfo);
        }
    }

    public synchronized void updateMedalAchieveCount(int count) {
        if (mUserMedalInfo == null) {
            mUserMedalInfo = new MedalUserSimpleInfo(count, null);
        } else {
            mUserMedalInfo.setMedal_count(count);
        }
    }

    private synchronized String memberString(String key) {
        // isNull is true for a missing key and for JSON null; without it optString would return
        // the text "null" for an explicit null.
        if (!isLogin() || mMember == null || mMember.isNull(key)) return "";
        return mMember.optString(key, "");
    }

    private synchronized int memberInt(String key) {
        if (!isLogin() || mMember == null) return 0;
        // optInt also converts numeric strings, so "1" reads as 1 and adH still matches; a missing
        // or unparseable value gives 0.
        return mMember.optInt(key, 0);
    }

    private synchronized long memberLong(String key) {
        if (!isLogin() || mMember == null) return 0L;
        return mMember.optLong(key, 0L);
    }
}
