package com.ixlanex.brainmusic.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.ColorUtils;
import com.fenroren.purealarmclock.ui.activity.PureClockShowActivity;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.dao.PlayCountStaticsDao;
import com.ixlanex.brainmusic.model.ArticleShareCountStatics;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.BrainPlayListPosition;
import com.ixlanex.brainmusic.model.BrainPlayListRealmModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.search.BrainCollectSearch;
import com.ixlanex.brainmusic.model.search.BrainRecommendSearch;
import com.ixlanex.brainmusic.utils.sync.SyncBrainUtils;
import com.ixlanex.brainmusic.utils.sync.SyncCollectUtils;
import com.ixlanex.brainmusic.wxapi.WechatConstants;
import com.priteza.fenroren.library.base.OttoBus;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmList;

/**
 * The main app's shared helpers: the signed-in state, sign-out, the after-login brain list
 * reload, the ad flags of the member, the app's folders and the local share/play counters.
 */
public class FenroRenUtils {

    /**
     * Called once the after-login reload of the brain list has ended, whether it succeeded or not.
     */
    public interface LoadBrainListListener {
        void onFinish();
    }

    public static boolean isLogin() {
        return UserInfoRepository.instance().isLogin();
    }

    public static void signOut(Context context) {
        signOut(context, true);
    }

    /**
     * Forgets the member (preferences and the cached copy). With notify the screens hear
     * "signOut" on the bus.
     */
    public static void signOut(Context context, boolean notify) {
        BaseApplicationLike.getInstance().sp.edit().remove("member").apply();
        UserInfoRepository.instance().setMemberStr(null);
        if (notify) {
            OttoBus.getInstance().postAtMainThread("signOut");
        }
    }

    /**
     * After a login: the local mixes take the user's order, speed and pitch from the synced temp
     * table, then the collections are reset the same way; the listener hears the end.
     */
    public static void initBrainList(Context context, final LoadBrainListListener listener) {
        final Realm realm = Realm.getDefaultInstance();
        SyncBrainUtils.resetLocalBrainConfig(new OnSyncListener() {
            @Override
            public void onSuccess() {
                resetCollect();
            }

            @Override
            public void onError() {
                resetCollect();
            }

            private void resetCollect() {
                SyncCollectUtils.resetLocalCollect(new OnSyncListener() {
                    @Override
                    public void onSuccess() {
                        finish();
                    }

                    @Override
                    public void onError() {
                        finish();
                    }
                }, realm);
            }

            private void finish() {
                realm.close();
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }, realm);
    }

    /**
     * True when the server marks the member as one who is shown more ads (the splash loads the
     * extra third-party slot).
     */
    public static boolean adH() {
        return UserInfoRepository.instance().adH();
    }

    /**
     * Keeps the member's ad-free right, which the ad pages read back under "adf".
     */
    public static void setAdf(boolean adf) {
        BaseApplicationLike.getInstance().saveSharePreference("adf", adf);
    }

    /**
     * Whether the stored mixes, tags and human voices were renumbered in ascending order (done
     * once by the splash).
     */
    public static boolean hasBrainChangeAscending() {
        return BaseApplicationLike.getInstance().sp.getBoolean("hasBrainChangeAscending", false);
    }

    /**
     * The account-safety reminder: a signed-in member with no bound phone is asked once to bind
     * one. Returns whether the reminder opened (the caller then leaves its coupon checks).
     */
    public static boolean checkIsShowAccountSafeDialog(Context context) {
        if (!isLogin() || !TextUtils.isEmpty(UserInfoRepository.instance().mobile())) {
            return false;
        }
        long userId = UserInfoRepository.instance().getUserId();
        String key = "accountSafeDialogShown" + userId;
        if (BaseApplicationLike.getInstance().sp.getBoolean(key, false)) {
            return false;
        }
        BaseApplicationLike.getInstance().saveSharePreference(key, true);
        ARouter.getInstance().build("/activity/NewBindPhoneActivity").navigation(context);
        return true;
    }

    /**
     * Makes the app's folders under the storage root.
     */
    public static void initDirectory() throws IOException {
        File root = new File(BaseApplicationLike.getInstance().getRootPath());
        if (!root.exists() && !root.mkdirs()) {
            throw new IOException("cannot create " + root);
        }
    }

    /**
     * Removes the app's folders and everything in them (the debug server switch starts afresh).
     */
    public static void deleteAllDirectory() throws IOException {
        File root = new File(BaseApplicationLike.getInstance().getRootPath());
        if (root.exists() && !deleteRecursively(root)) {
            throw new IOException("cannot delete " + root);
        }
    }

    private static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                if (!deleteRecursively(child)) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    /**
     * Opens a WeChat mini program by its original id and page path.
     */
    public static void jumpWechatMiniProgram(Context context, String userName, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WechatConstants.APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /**
     * Shares a web link to WeChat; the listener hears the outcome.
     */
    public static void shareWeb(Activity activity, UMWeb web, UMShareListener listener) {
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(listener).share();
    }

    /**
     * Counts one share of an article locally; MainActivity uploads the counts.
     */
    public static void updateArticleShareCount(final int articleId) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ArticleShareCountStatics statics = realm.where(ArticleShareCountStatics.class)
                        .equalTo("article_id", articleId).findFirst();
                if (statics == null) {
                    statics = realm.createObject(ArticleShareCountStatics.class);
                    statics.setArticle_id(articleId);
                }
                statics.setArticle_share_count(statics.getArticle_share_count() + 1);
            }
        });
        realm.close();
    }

    /**
     * Opens what a play-history, collect or suggestion entry points to, by func_type, on the
     * screens and extras search hits open: white noise (2) on its first sound, inside its tag when
     * it has one (the page loads the mix itself, so the title and the other two ids are not sent),
     * a voice (4), a master class (19), a radio (25), a coax story (29). Other types open nothing.
     */
    public static void dealFuncTypeAndId(Context context, int funcId, int funcType, String title, int tagId, int funcId2, int funcId3) {
        switch (funcType) {
            case 2:
                ARouter.getInstance().build("/sleeplist/whitenoise")
                        .withLong("noise_id", funcId)
                        .withInt("noise_tag_id", tagId)
                        .navigation(context);
                break;
            case 4:
                ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepItemDetailActivity")
                        .withLong("voice_id", funcId)
                        .navigation(context);
                break;
            case 19:
                ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepCoursesActivity")
                        .withLong("category_id", funcId)
                        .navigation(context);
                break;
            case 25:
                ARouter.getInstance().build("/goodnightradio/GoodNightRadioActivity")
                        .withLong("broadcast_id", funcId)
                        .navigation(context);
                break;
            case 29:
                ARouter.getInstance().build("/idolSleep/IdolSleepActivity")
                        .withLong("coax_id", funcId)
                        .navigation(context);
                break;
            default:
                break;
        }
    }

    /**
     * Counts one play of the given content (func_type as PlayCountStatics lists them).
     */
    public static void updatePlayCount(int id, int funcType) {
        new PlayCountStaticsDao(BaseApplicationLike.getInstance().getApplication()).addPlayCount(id, funcType);
    }

    private static final int[] DAY_OF_WEEK_RES = {
            R.string.week_sunday, R.string.week_monday, R.string.week_tuesday, R.string.week_wednesday,
            R.string.week_thursday, R.string.week_friday, R.string.week_saturday
    };

    /**
     * The greeting for the hour of the day, as the alarm clock shows it.
     */
    public static String getRespectText(int hour) {
        return PureClockShowActivity.getRespectText(hour);
    }

    /**
     * The night hours (23 to 4) that take the dark backgrounds.
     */
    public static boolean isBlackTime(int hour) {
        return PureClockShowActivity.isBlackTime(hour);
    }

    /**
     * The string resource naming the calendar's day of the week ("周一"...).
     */
    public static int getDayOfWeekStringRes(Calendar calendar) {
        return DAY_OF_WEEK_RES[calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY];
    }

    public static String getDayOfWeekString(Calendar calendar) {
        return BaseApplicationLike.getInstance().getApplication().getString(getDayOfWeekStringRes(calendar));
    }

    /**
     * Full years from the birthday until today.
     */
    public static int getAgeByBirth(Date birthday) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        if (birth.after(now)) {
            return 0;
        }
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /**
     * Half-width characters to full-width, so that mixed Chinese text wraps evenly.
     */
    public static String toDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == ' ') {
                c[i] = '\u3000';
            } else if (c[i] > 32 && c[i] < 127) {
                c[i] = (char) (c[i] + 65248);
            }
        }
        return new String(c);
    }



    public interface OnPushDialogListener {
        void onCancel();

        void onCommit();
    }

    public static void openSystemPushDialog(Activity activity) {
        openSystemPushDialog(activity, null);
    }

    /**
     * While the app's notifications are off, asks the user to turn them on; agreeing opens the
     * system's notification settings of the app. With notifications on, nothing is asked and the
     * listener hears onCancel.
     */
    public static void openSystemPushDialog(final Activity activity, final OnPushDialogListener listener) {
        if (androidx.core.app.NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            if (listener != null) {
                listener.onCancel();
            }
            return;
        }
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setTitle("开启通知")
                .setMessage("打开通知，及时收到回复和点赞的消息")
                .setPositiveButton("去开启", (dialog, which) -> {
                    android.content.Intent intent = new android.content.Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                    intent.putExtra("app_package", activity.getPackageName());
                    intent.putExtra("app_uid", activity.getApplicationInfo().uid);
                    if (activity.getPackageManager().resolveActivity(intent, 0) != null) {
                        activity.startActivity(intent);
                    }
                    if (listener != null) {
                        listener.onCommit();
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    /**
     * Opens the system's notification settings of the app (when the device has that screen).
     */
    public static void requestNotify(Context context) {
        android.content.Intent intent = new android.content.Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        intent.putExtra("app_package", context.getPackageName());
        intent.putExtra("app_uid", context.getApplicationInfo().uid);
        if (!(context instanceof Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (context.getPackageManager().resolveActivity(intent, 0) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Rebuilds a play list's pieces from its positions: the positions sorted by index, and for
     * each the collect whose id is its collectId, in the same order. A position whose collect no
     * longer exists is dropped, so the pieces and the positions stay in step.
     */
    public static void processCollectPositionToRealmModel(Realm realm, com.ixlanex.brainmusic.model.BrainPlayListRealmModel model) {
        if (model == null) {
            return;
        }
        boolean ownTransaction = !realm.isInTransaction();
        if (ownTransaction) {
            realm.beginTransaction();
        }
        java.util.List<com.ixlanex.brainmusic.model.BrainPlayListPosition> positions = new java.util.ArrayList<>(model.getPlayListPositions());
        java.util.Collections.sort(positions, (a, b) -> Float.compare(a.getIndex(), b.getIndex()));
        model.getPlayListPositions().clear();
        model.getPlayList().clear();
        for (com.ixlanex.brainmusic.model.BrainPlayListPosition position : positions) {
            com.ixlanex.brainmusic.model.BrainMusicCollect collect = realm.where(com.ixlanex.brainmusic.model.BrainMusicCollect.class)
                    .equalTo("id", position.getCollectId()).findFirst();
            if (collect != null) {
                model.getPlayListPositions().add(position);
                model.getPlayList().add(collect);
            }
        }
        if (ownTransaction) {
            realm.commitTransaction();
        }
    }

    public static void processCollectPositionListToRealmModel(Realm realm, java.util.List<com.ixlanex.brainmusic.model.BrainPlayListRealmModel> models) {
        for (com.ixlanex.brainmusic.model.BrainPlayListRealmModel model : models) {
            processCollectPositionToRealmModel(realm, model);
        }
    }

    /**
     * Saves the three-track mix as a new collect, unless collects already holds one with the same
     * three tracks, each with the same volume and play flag (in whichever slot). Tracks in the
     * deleted state (itemState 1) are brought back first ("reloadBrainList" is posted if any was).
     * The new collect gets the next id and sorts after all others; collects itself is not changed.
     */
    public static void saveCollectToLocal(List<BrainMusicCollect> collects, MusicPlusBrainListModel model1,
                                          MusicPlusBrainListModel model2, MusicPlusBrainListModel model3,
                                          float volume1, float volume2, float volume3,
                                          boolean isPlay1, boolean isPlay2, boolean isPlay3, String desc) {
        if (model1 == null || model2 == null || model3 == null) {
            return;
        }
        MusicPlusBrainListModel[] models = {model1, model2, model3};
        float[] volumes = {volume1, volume2, volume3};
        boolean[] plays = {isPlay1, isPlay2, isPlay3};
        for (BrainMusicCollect collect : collects) {
            if (isSameCollect(collect, models, volumes, plays)) {
                return;
            }
        }
        Realm realm = Realm.getDefaultInstance();
        boolean anyRestore = false;
        realm.beginTransaction();
        for (MusicPlusBrainListModel model : models) {
            if (model.getItemState() == 1) {
                model.setItemState(0);
                model.setNeedSync(true);
                realm.insertOrUpdate(model);
                anyRestore = true;
            }
        }
        int newId = 0;
        float newIndex = 1;
        for (BrainMusicCollect other : realm.where(BrainMusicCollect.class).findAll()) {
            newId = Math.max(newId, other.getId() + 1);
            newIndex = Math.max(newIndex, other.getIndexFloat() + 1);
        }
        BrainMusicCollect collect = new BrainMusicCollect();
        collect.setId(newId);
        collect.setIndexFloat(newIndex);
        collect.setPlay1(isPlay1);
        collect.setPlay2(isPlay2);
        collect.setPlay3(isPlay3);
        collect.setVolume1(volume1);
        collect.setVolume2(volume2);
        collect.setVolume3(volume3);
        RealmList<MusicPlusBrainListModel> collectList = new RealmList<>();
        collectList.add(model1);
        collectList.add(model2);
        collectList.add(model3);
        collect.setModels(collectList);
        collect.setCollectDesc(desc);
        collect.setTime(30);
        collect.setNeedSync(true);
        // the tracks are kept already (the brain list), so the graph is written with update
        realm.insertOrUpdate(collect);
        realm.commitTransaction();
        realm.close();
        if (anyRestore) {
            OttoBus.getInstance().post("reloadBrainList");
        }
    }

    private static boolean isSameCollect(BrainMusicCollect collect, MusicPlusBrainListModel[] models, float[] volumes, boolean[] plays) {
        float[] slotVolumes = {collect.getVolume1(), collect.getVolume2(), collect.getVolume3()};
        boolean[] slotPlays = {collect.isPlay1(), collect.isPlay2(), collect.isPlay3()};
        boolean[] matched = new boolean[models.length];
        for (int slot = 0; slot < collect.getModels().size() && slot < 3; slot++) {
            for (int m = 0; m < models.length; m++) {
                if (collect.getModels().get(slot).getId() == models[m].getId()) {
                    matched[m] = com.priteza.fenroren.library.utils.Utils.isSameVolume(slotVolumes[slot], volumes[m]) && slotPlays[slot] == plays[m];
                    break;
                }
            }
        }
        return matched[0] && matched[1] && matched[2];
    }

    /**
     * A piece is locked when it costs coins (needcoin above 0) and its play url or etag has
     * not been given yet (the server gives them once it is unlocked); the rule of
     * HumanListModel.isLock.
     */
    public static boolean isLock(com.ixlanex.brainmusic.model.MusicPlusBrainListModel model) {
        boolean paid;
        try {
            paid = Float.parseFloat(model.getNeedcoin()) > 0;
        } catch (NullPointerException | NumberFormatException e) {
            paid = !TextUtils.isEmpty(model.getNeedcoin());
        }
        return paid && (TextUtils.isEmpty(model.getMusicurl()) || TextUtils.isEmpty(model.getMusicurl_etag()));
    }

    /**
     * The words for a sleep stage's share as the monitor rates it: 1 few ("偏少"), 2 normal
     * ("正常"), 3 many ("偏多"); "" for any other value.
     */
    public static String getSleepProportionDes(Context context, int desc) {
        switch (desc) {
            case 1:
                return "偏少";
            case 2:
                return "正常";
            case 3:
                return "偏多";
            default:
                return "";
        }
    }

    /**
     * The colour of a mix of three sounds: their colours ("#RRGGBB") averaged, each weighted by its
     * volume while it plays. When none plays (or all are silent) the three count alike; a missing
     * or unreadable colour counts for nothing; with no colour at all the result is white.
     */
    public static int getColor(String color1, String color2, String color3, boolean isPlay1, boolean isPlay2,
                               boolean isPlay3, float volume1, float volume2, float volume3) {
        String[] colors = {color1, color2, color3};
        float[] weights = {isPlay1 ? volume1 : 0, isPlay2 ? volume2 : 0, isPlay3 ? volume3 : 0};
        if (weights[0] + weights[1] + weights[2] <= 0) {
            weights = new float[]{1, 1, 1};
        }
        float r = 0, g = 0, b = 0, sum = 0;
        for (int i = 0; i < 3; i++) {
            int c;
            try {
                c = android.graphics.Color.parseColor(colors[i]);
            } catch (RuntimeException e) {
                continue;
            }
            r += android.graphics.Color.red(c) * weights[i];
            g += android.graphics.Color.green(c) * weights[i];
            b += android.graphics.Color.blue(c) * weights[i];
            sum += weights[i];
        }
        if (sum <= 0) {
            return android.graphics.Color.WHITE;
        }
        return android.graphics.Color.rgb(Math.round(r / sum), Math.round(g / sum), Math.round(b / sum));
    }

    /**
     * Whether the player's three slots play the given article: slot i holds the article's track i
     * with the same volume and the same on/off state. No article, or one with fewer than three
     * tracks, is never the playing one.
     */
    public static boolean isSamePlayingArticle(com.ixlanex.brainmusic.model.CommunityModel.ArticleListBean article,
                                               int id1, int id2, int id3, float volume1, float volume2, float volume3,
                                               boolean isPlay1, boolean isPlay2, boolean isPlay3) {
        if (article == null || article.getRawMusic() == null || article.getRawMusic().size() < 3) {
            return false;
        }
        int[] ids = {id1, id2, id3};
        float[] volumes = {volume1, volume2, volume3};
        boolean[] plays = {isPlay1, isPlay2, isPlay3};
        for (int i = 0; i < 3; i++) {
            com.ixlanex.brainmusic.model.CommunityModel.MusicModel music = article.getRawMusic().get(i);
            if (music == null || music.getId() != ids[i]
                    || !com.priteza.fenroren.library.utils.Utils.isSameVolume(music.getMusic_volume(), volumes[i])
                    || music.isPlaying() != plays[i]) {
                return false;
            }
        }
        return true;
    }

    private static String colorOf(com.ixlanex.brainmusic.model.MusicPlusBrainListModel model) {
        return model == null ? null : model.getColor_music_plus();
    }

    public static int getColor(com.ixlanex.brainmusic.model.MusicPlusBrainListModel model1, com.ixlanex.brainmusic.model.MusicPlusBrainListModel model2,
                               com.ixlanex.brainmusic.model.MusicPlusBrainListModel model3, boolean isPlay1, boolean isPlay2, boolean isPlay3,
                               float volume1, float volume2, float volume3) {
        return getColor(colorOf(model1), colorOf(model2), colorOf(model3), isPlay1, isPlay2, isPlay3, volume1, volume2, volume3);
    }

    public static int getPlayColor(com.ixlanex.brainmusic.model.MusicPlusBrainListModel model1, com.ixlanex.brainmusic.model.MusicPlusBrainListModel model2,
                                   com.ixlanex.brainmusic.model.MusicPlusBrainListModel model3, boolean isPlay1, boolean isPlay2, boolean isPlay3,
                                   float volume1, float volume2, float volume3) {
        return getColor(model1, model2, model3, isPlay1, isPlay2, isPlay3, volume1, volume2, volume3);
    }

    public static int getPlayColor(com.ixlanex.brainmusic.model.search.BrainCollectSearch.CollectMusicBean model1,
                                   com.ixlanex.brainmusic.model.search.BrainCollectSearch.CollectMusicBean model2,
                                   com.ixlanex.brainmusic.model.search.BrainCollectSearch.CollectMusicBean model3,
                                   boolean isPlay1, boolean isPlay2, boolean isPlay3, float volume1, float volume2, float volume3) {
        return getColor(model1 == null ? null : model1.getColor_music_plus(), model2 == null ? null : model2.getColor_music_plus(),
                model3 == null ? null : model3.getColor_music_plus(), isPlay1, isPlay2, isPlay3, volume1, volume2, volume3);
    }

    public static int getPlayColor(com.ixlanex.brainmusic.model.search.BrainRecommendSearch.RecommendMusicBean model1,
                                   com.ixlanex.brainmusic.model.search.BrainRecommendSearch.RecommendMusicBean model2,
                                   com.ixlanex.brainmusic.model.search.BrainRecommendSearch.RecommendMusicBean model3,
                                   boolean isPlay1, boolean isPlay2, boolean isPlay3, float volume1, float volume2, float volume3) {
        return getColor(model1 == null ? null : model1.getColor_music_plus(), model2 == null ? null : model2.getColor_music_plus(),
                model3 == null ? null : model3.getColor_music_plus(), isPlay1, isPlay2, isPlay3, volume1, volume2, volume3);
    }
}
