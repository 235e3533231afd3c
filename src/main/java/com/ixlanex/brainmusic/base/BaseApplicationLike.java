package com.ixlanex.brainmusic.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.ChannelHelper;
import com.fenroren.commonlib.utils.DeviceIDHelper;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.ixlanex.brainmusic.advertising.AdvertisingManager;
import com.ixlanex.brainmusic.model.CommunityModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainDefaultModel;
import com.ixlanex.brainmusic.model.ScrollPic;
import com.priteza.libmusic.model.AudioBean;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.FenroRenPushUtils;
import com.zenvitor.xinchao.umenglibrary.UMFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import io.realm.RealmList;

/**
 * The app's state that lives as long as the process: the "saveUserinfo" preferences (where the
 * signed-in member is kept as JSON under "member"), values the start-up request hands to the
 * screens, and the count of started activities. The app's Application creates it in onCreate;
 * getInstance() returns it from then on.
 */
public class BaseApplicationLike {

    private static BaseApplicationLike sInstance;

    private final Application application;

    public SharedPreferences sp;

    /**
     * From the start-up request (ScrollPic), for the coupon and gift banners.
     */
    public ScrollPic.LimitTimeCouponBean limit_time_coupon;
    public int newer_gift;
    public String coupon_ticket_exchange;

    /**
     * The community article whose sounds were last started from a list or detail screen; the
     * screens clear it when the player turns to something else.
     */
    public CommunityModel.ArticleListBean currentArticle;

    /**
     * The sound files bundled under assets/audio; a track whose musicurlRaw is listed plays from
     * there.
     */
    public List<String> assetsAudioList = new ArrayList<>();

    public boolean needSplashClearDelay;
    public boolean isFenroRenThirdBannerAuditMode;
    public boolean isFirstLaunch;

    /**
     * Storage root of the app's folders; null makes getRootPath() work it out again.
     */
    public String rootPath;

    /**
     * The search box configuration (hint texts) as the noise page last loaded it; null until then.
     */
    public com.ixlanex.brainmusic.model.SearchConfig searchConfig;

    private int appCount;
    private boolean mainActivityLoaded;

    public BaseApplicationLike(Application application) {
        this.application = application;
        sp = application.getSharedPreferences("saveUserinfo", Context.MODE_PRIVATE);
        try {
            String[] names = application.getAssets().list("audio");
            if (names != null) {
                assetsAudioList.addAll(Arrays.asList(names));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        application.registerActivityLifecycleCallbacks(new ActivityCounter());
        sInstance = this;
    }

    public static BaseApplicationLike getInstance() {
        return sInstance;
    }

    /**
     * The default brain-wave mix (the three default models, in slot order) as the one item the
     * music service plays; empty while fewer than three are stored.
     */
    public static List<AudioBean> adapterBrainModel(RealmList<MusicPlusBrainDefaultModel> models) {
        List<AudioBean> audioBeans = new ArrayList<>();
        if (models == null || models.size() < 3) {
            return audioBeans;
        }
        MusicPlusBrainDefaultModel model1 = models.get(0);
        MusicPlusBrainDefaultModel model2 = models.get(1);
        MusicPlusBrainDefaultModel model3 = models.get(2);
        audioBeans.add(new AudioBean(model1.getId(), model2.getId(), model3.getId(),
                model1.getMusic_volume(), model2.getMusic_volume(), model3.getMusic_volume(),
                model1.getTrueMusicUrl(), model1.getRealPath(), model2.getTrueMusicUrl(), model2.getRealPath(),
                model3.getTrueMusicUrl(), model3.getRealPath(),
                model1.getMusicurl_etag(), model2.getMusicurl_etag(), model3.getMusicurl_etag(), "白噪音", 2, 3,
                model1.getMusic_secret(), model2.getMusic_secret(), model3.getMusic_secret(),
                model1.getSpeed(), model2.getSpeed(), model3.getSpeed(),
                model1.getPitch(), model2.getPitch(), model3.getPitch(),
                model1.getResurlTrue(), model2.getResurlTrue(), model3.getResurlTrue(),
                model1.getColor(), model2.getColor(), model3.getColor(),
                model1.getMusicdesc(), model2.getMusicdesc(), model3.getMusicdesc()));
        return audioBeans;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * The signed-in member as last saved, or null when nobody is signed in or the saved JSON can't
     * be read.
     */
    public Member getMember() {
        String memberStr = sp.getString("member", "");
        if (TextUtils.isEmpty(memberStr)) {
            return null;
        }
        try {
            return JSON.parseObject(memberStr, Member.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void saveMember(Member member) {
        saveSharePreferenceAndCache("member", member);
    }

    public boolean isVip() {
        Member member = getMember();
        return member != null && member.isVip();
    }

    /**
     * Strings, numbers and booleans are stored as themselves (readers use getInt, getString...),
     * any other value as its JSON. Saving the member also updates the shared user state
     * (UserInfoRepository) that the other modules read.
     */
    public void saveSharePreferenceAndCache(String key, Object value) {
        if (TextUtils.isEmpty(key) || value == null) {
            return;
        }
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            saveSharePreference(key, value);
            return;
        }
        String valueStr = JSON.toJSONString(value);
        sp.edit().putString(key, valueStr).commit();
        if ("member".equals(key) && value instanceof Member) {
            Member member = (Member) value;
            boolean isVip = member.isVip();
            boolean isSound = member.getSound() != null && member.getSound().getIs_sound() == 1;
            boolean isBaby = member.getBaby() != null && member.getBaby().getIs_baby() == 1;
            UserInfoRepository.instance().setMemberStr(valueStr);
            UserInfoRepository.processUpdate(member.getToken(), member.getId(), isVip, isSound, isBaby);
        }
    }

    public void saveSharePreference(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.commit();
    }

    public void saveSharePreferenceLong(String key, long value) {
        sp.edit().putLong(key, value).commit();
    }

    /**
     * The number of activities started and not yet stopped; 0 means the app is in the background.
     */
    public int getAppCount() {
        return appCount;
    }

    public boolean isMainActivityLoaded() {
        return mainActivityLoaded;
    }

    public void setMainActivityLoaded(boolean mainActivityLoaded) {
        this.mainActivityLoaded = mainActivityLoaded;
    }

    /**
     * The festive look (snow, VIP head decorations) shows on Christmas Eve and Christmas Day.
     */
    public boolean isShowChristmas() {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return calendar.get(Calendar.MONTH) == Calendar.DECEMBER && (day == 24 || day == 25);
    }

    public boolean isApiRelease() {
        return sp.getBoolean("isApiRelease", FenroRenConfig.IS_API_RELEASE_DEFAULT);
    }

    /**
     * The app's own external files folder (where the music engine keeps tinysleep/audio too; the
     * shared storage root is the old place that SplashActivity moves the files from), or its
     * internal files folder once "UseLocalDataPath" is set (SplashActivity sets it when the first
     * can't be written).
     */
    public String getRootPath() {
        if (rootPath == null) {
            File dir = sp.getBoolean("UseLocalDataPath", false) ? null : application.getExternalFilesDir(null);
            rootPath = (dir != null ? dir : application.getFilesDir()).getPath();
        }
        return rootPath;
    }

    /**
     * The SDKs that may start only after the user accepted the privacy terms: share, the device's
     * OAID, its push channel and the ad SDKs.
     */
    public void initUmengAndMobSDK() {
        UMFactory.initShare(application, ChannelHelper.getChannel());
        DeviceIDHelper.initUUID(application, Build.BRAND);
        FenroRenPushUtils.initPushSDK(application, sp);
        AdvertisingManager.initADSDK(application, null);
    }

    private class ActivityCounter implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            MyActivityManager.getInstance().addActivty(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            appCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            MyActivityManager.getInstance().setCurrentActivity(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            appCount--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
