/*
 * Runs the app's start-up sequence in a fixed order: privacy consent, local database seeding and
 * migration, directory setup, a startup config request, then the hand-off to the main screen. On a
 * first run the consent dialog appears after a delay, and accepting it stores a flag and calls
 * init(). Later launches call init() directly. init() starts initList(), an asynchronous Realm
 * transaction that loads bundled JSON and reorders stored lists. Its callback runs
 * checkDefaultFavExist(), whose callback posts MSG_CLOSE_ACTIVITY; that message leads to
 * checkPermission(), which prepares directories and calls loadBanner(). The server answer decides
 * the flag passed through checkExistFile() to startMainActivity(), which opens MainActivity and
 * finishes.
 */
package com.ixlanex.brainmusic;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.bean.MessageMetaData;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.CommonUtils;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.ArrayUtils;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.StringUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.advertising.AdvertisingManager;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.config.StressConfig;
import com.ixlanex.brainmusic.model.AlarmMusicRealm;
import com.ixlanex.brainmusic.model.AlarmRealm;
import com.ixlanex.brainmusic.model.AlarmTimerMusicModel;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.BrainTagModel;
import com.ixlanex.brainmusic.model.HumanListModel;
import com.ixlanex.brainmusic.model.MusicBrainDefaultFavModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainDefaultModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainModelRaw;
import com.ixlanex.brainmusic.model.ScrollPic;
import com.ixlanex.brainmusic.model.SleepPrepareNoticeMusicRealm;
import com.ixlanex.brainmusic.service.LoginSyncIntentService;
import com.ixlanex.brainmusic.ui.activity.MainActivity;
import com.ixlanex.brainmusic.ui.activity.SplashAdActivity;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.SPHelper;
import com.ixlanex.brainmusic.view.ServicePrivacyDialog;
import com.ixlanex.brainmusic.view.TitleTextTipDialog;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;

/**
 * The realm field used by every step comes from the base class. Each step reopens it when it is
 * null or closed, because the success and error callbacks of checkExistFile close it.
 */
public class SplashActivity extends BaseHandlerActivity {

    /**
     * Message codes passed to the base class's handle(...), and switched on in handler(int) below.
     */
    private static final int MSG_CLOSE_ACTIVITY = 0x1ea;
    private static final int MSG_INIT_DIALOG_ANIM = 0x1eb;

    private static final int SPLASH_FINISH_DELAYED = 0;

    /**
     * Becomes true only when the existence sync in checkExistFile ends. From then on, every
     * onResume starts MainActivity again with true.
     */
    private boolean canJump;

    private static final int REQUEST_PERMISSION = 0x1d8;
    private ServicePrivacyDialog dialog;

    /**
     * Used only to delay the consent dialog. Base-class messages go through handle(...) instead.
     */
    private Handler handler = new Handler();

    /**
     * Builds and shows the consent dialog. Accepting it, either directly or through the
     * confirmation prompt, stores HAS_SHOW_PRIVACY_DIALOG and then runs init().
     */
    private Runnable runnablePrivacy = new Runnable() {
        @Override
        public void run() {
            dialog = new ServicePrivacyDialog(SplashActivity.this, new ServicePrivacyDialog.OnClickListener() {
                @Override
                public void onClickCommit(ServicePrivacyDialog dialog) {
                    // commit() writes the flag synchronously, so it is stored before the start-up
                    // chain begins and the next launch skips the dialog.
                    BaseApplicationLike.getInstance().sp.edit().putBoolean("HAS_SHOW_PRIVACY_DIALOG", true).commit();
                    init();
                    dialog.dismiss();
                    // The analytics SDKs start only after consent is given. When the flag is
                    // already set at launch, this class does not call this method.
                    BaseApplicationLike.getInstance().initUmengAndMobSDK();
                }

                @Override
                public void onClickCancel(final ServicePrivacyDialog dialog) {
                    // The tag lookup stops repeated cancel taps from stacking a second
                    // confirmation dialog.
                    if (getSupportFragmentManager().findFragmentByTag("reTip") == null) {
                        TitleTextTipDialog titleTextTipDialog = new TitleTextTipDialog();
                        titleTextTipDialog.setSetDefaultLayout(false);
                        Bundle arguments = new Bundle();
                        arguments.putString("TIP_TITLE", "服务协议与隐私政策提示");
                        arguments.putString("TIP_CANCEL_TEXT", "退出应用");
                        arguments.putString("TIP_SURE_TEXT", "同意并继续使用");
                        arguments.putString("TIP_CONTENT", "小睡眠只会将你的信息用于提供服务和改善体验，并全力保障你的信息安全。你需要同意后才能使用哦，若不同意，很遗憾我们将无法为你提供服务。");
                        // The confirmation dialog follows the same stored dark-mode preference
                        // that onCreate uses to pick the splash theme.
                        boolean isDarkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
                        arguments.putBoolean("IS_DARK_MODE", isDarkMode);
                        titleTextTipDialog.setArguments(arguments);
                        titleTextTipDialog.show(getSupportFragmentManager(), "reTip");
                        titleTextTipDialog.setOnCancelOrSureListener(new TitleTextTipDialog.OnCancelOrSureListener() {
                            @Override
                            public void cancel() {
                                // Declining again closes both dialogs and the activity without
                                // storing the flag, so the consent dialog returns on the next
                                // launch.
                                dialog.dismiss();
                                SplashActivity.this.finish();
                            }

                            @Override
                            public void sure() {
                                // Same steps as onClickCommit. The flag is stored before init() so
                                // the chain never runs without a recorded consent.
                                BaseApplicationLike.getInstance().sp.edit().putBoolean("HAS_SHOW_PRIVACY_DIALOG", true).commit();
                                init();
                                dialog.dismiss();
                                BaseApplicationLike.getInstance().initUmengAndMobSDK();
                            }
                        });
                    }
                }
            });
            dialog.show();
        }
    };

    @Override
    public boolean canStatics() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate builds the window. It is chosen from the
        // stored preference only below Android Q.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false)) {
                setTheme(R.style.Splash_dark);
            } else {
                setTheme(R.style.Splash);
            }
        }
        super.onCreate(savedInstanceState);
        // If a launcher tap (MAIN plus LAUNCHER) reaches this activity while it is not the task
        // root, the app already has a running task. The activity finishes at once, leaving that
        // task as it was.
        if (!this.isTaskRoot()) {
            final Intent intent = getIntent();
            if (intent != null) {
                final String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        // Without stored consent, the dialog appears 1500 ms later and nothing else starts until
        // the user accepts.
        if (!BaseApplicationLike.getInstance().sp.getBoolean("HAS_SHOW_PRIVACY_DIALOG", false)) {
            handler.postDelayed(runnablePrivacy, 1500);
        } else {
            init();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending dialog runnable so it cannot run on a destroyed activity when the
        // activity closes within the 1500 ms delay.
        handler.removeCallbacks(runnablePrivacy);
    }

    /**
     * Replaced in init() by the "metaData" intent extra, which may be null. It is forwarded to
     * MainActivity either way.
     */
    private MessageMetaData metaData = new MessageMetaData();
    private ScrollPic scrollPic;
    /**
     * True when the launch intent carried no metaData or reading it threw. Only an empty launch
     * may open SplashAdActivity.
     */
    private boolean emptyMetaData = false;

    /**
     * Runs once consent exists. It starts the asynchronous database chain first, then reads the
     * intent and binds views while that chain is in progress.
     */
    private void init() {
        initList();
        try {
            metaData = (MessageMetaData) getIntent().getSerializableExtra("metaData");
            emptyMetaData = metaData == null;
        } catch (Exception e) {
            metaData = new MessageMetaData();
            emptyMetaData = true;
        }
        ButterKnife.bind(SplashActivity.this);
        initView();
        setListener();
        // The stored value defaults to 1, so the sync service starts on the first init() after the
        // key is missing. Writing 0 stops it from starting again.
        if (BaseApplicationLike.getInstance().sp.getInt("FIRST_ENTER_5POINT0", 1) > 0) {
            BaseApplicationLike.getInstance().sp.edit().putInt("FIRST_ENTER_5POINT0", 0).apply();
            Intent intent = new Intent(SplashActivity.this, LoginSyncIntentService.class);
            startService(intent);
        }
    }

    @Override
    protected void initView() {

    }

    /**
     * Last database step before leaving. The success and error callbacks do the same thing, so a
     * failed transaction still forwards dontShowSplash unchanged to startMainActivity.
     */
    private void checkExistFile(final boolean dontShowSplash) {
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        // execute runs on a background thread with its own Realm instance, its parameter, which
        // shadows the field. The callbacks run back on this activity's thread, where the field is
        // used.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<MusicPlusBrainListModel> all = realm.where(MusicPlusBrainListModel.class).findAll();
                if (!all.isEmpty()) {
                    for (MusicPlusBrainListModel musicPlusBrainListModel : all) {
                        // Copies each list item's isExist() result into the stored realExist
                        // value, so the main screen can read file existence from the database.
                        musicPlusBrainListModel.setRealExist(musicPlusBrainListModel.isExist());
                    }
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // Closes the field instance opened above. Every later step reopens it before use.
                realm.close();
                canJump = true;
                if (!dontShowSplash) {
                    startMainActivity(false);
                } else {
                    startMainActivity(true);
                }
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                realm.close();
                canJump = true;
                if (!dontShowSplash) {
                    startMainActivity(false);
                } else {
                    startMainActivity(true);
                }
            }
        });
    }

    SPHelper slpconfig;

    /**
     * Called from loadBanner only when the server's template version differs from the stored one.
     * The request is not awaited, so navigation goes on whatever the result.
     */
    private void loadSleepConfig(final long ver) {
        String url = FenroRenConfig.getReleaseServer(this) + "sleep/record/sleep/type";
        Map<String, String> params = new HashMap<>();
        params.put("ver", "1");
        HttpUtils.getByMap(this, url, null, params, new JsonResultSubscriber(this) {
            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (jsonResult.getStatus() == 1) {
                    String param = JSON.toJSONString(jsonResult.getData());
                    // The version is stored on every status-1 answer, even when the payload is
                    // dropped. This stops the same version from being fetched again.
                    slpconfig.putLong("sctime", ver);
                    // Payloads of 10 characters or fewer are stored as an empty string. For
                    // example, an empty array serializes to "[]", two characters, and clears
                    // slconfig.
                    if (!StringUtils.isEmpty(param) && param.length() > 10) {
                        slpconfig.putString("slconfig", param);
                    } else {
                        slpconfig.putString("slconfig", "");
                    }
                }
            }
        });
    }

    /**
     * Fetches the startup configuration. Every outcome ends in exactly one checkExistFile call,
     * and a network error or a non-1 status passes false.
     */
    private void loadBanner() {
        String url = FenroRenConfig.getReleaseServer(this) + "startup";
        Map<String, String> headerParams = new HashMap<>();
        Map<String, String> urlParams = new HashMap<>();
        headerParams.put("a", "a");
        urlParams.put("ver", "1");

        HttpUtils.getByMap(this, url, headerParams, urlParams, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                checkExistFile(false);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (jsonResult.getStatus() != 1) {
                    checkExistFile(false);
                    return;
                }
                // Serializing the generic data and parsing it again is how the untyped response
                // becomes a ScrollPic. A null result falls back to false.
                scrollPic = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), ScrollPic.class);
                if (scrollPic == null) {
                    checkExistFile(false);
                    return;
                }
                // slpconfig is created here and used inside loadSleepConfig, so that method must
                // only be called after this line.
                slpconfig = new SPHelper(SplashActivity.this, "sleepconfig");
                if (slpconfig.getLong("sctime") != scrollPic.getSleep_tpl_ver() ) {
                    loadSleepConfig(scrollPic.getSleep_tpl_ver());
                }
                // With the audit value 0, an item whose non-empty source id list lacks this
                // build's channel gives false. A missing screen entry or an empty image gives
                // true, and any other case gives false. For example, sourceid ["a"] with channel
                // "b" gives false. A nonzero audit value always gives false.
                if (scrollPic.getSmallsleep_audit_android() == 0) {
                    if (scrollPic.getLaunch_screen() != null && !ListUtils.isEmpty(scrollPic.getLaunch_screen().getSourceid()) && !scrollPic.getLaunch_screen().getSourceid().contains(CommonUtils.getChannelId(SplashActivity.this))) {
                        checkExistFile(false);
                    } else if (scrollPic.getLaunch_screen() == null || TextUtils.isEmpty(scrollPic.getLaunch_screen().getImg())) {
                        checkExistFile(true);
                    } else {
                        checkExistFile(false);
                    }
                } else {
                    checkExistFile(false);
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    int jumpId = -1;
    int code = -1;

    /**
     * The parameter is only a request. On a first launch it is replaced by true, and otherwise it
     * is overridden by the advertising check and by the presence of metaData, as traced below.
     */
    private void startMainActivity(boolean downShowSplash) {
        Bundle metabundle = new Bundle();
        metabundle.putSerializable("metaData", metaData);
        metabundle.putInt("jumpId", jumpId);
        metabundle.putSerializable("ScrollPic", scrollPic);
        // Defaults to true when the key is missing. This class reads the key but never writes it,
        // and copies the value to the application object for other screens.
        boolean isFirstLaunch = BaseApplicationLike.getInstance().sp.getBoolean("isFirstLaunchApp", true);//标记首次启动App
        BaseApplicationLike.getInstance().isFirstLaunch = isFirstLaunch;
        if (isFirstLaunch) {
            //首次启动
            metabundle.putBoolean("downShowSplash", true);
            startActivity(new Intent(SplashActivity.this, MainActivity.class).putExtras(metabundle));
            overridePendingTransition(R.anim.anim_activity_fade_in, R.anim.anim_activity_no_anim);
            finish();
        } else {//非首次启动
            // Worked cases: if the ad check fails and there is no metaData, the flag is false and
            // only MainActivity opens. If metaData exists, the flag is true, but the
            // empty-metadata test below still skips SplashAdActivity.
            if (!AdvertisingManager.isVivoAd()) {
                downShowSplash = false;
            }
            if (!emptyMetaData) {
                downShowSplash = true;
            }
            metabundle.putBoolean("downShowSplash", downShowSplash);
            startActivity(new Intent(SplashActivity.this, MainActivity.class).putExtras(metabundle));
            // SplashAdActivity is started second, so it is placed above MainActivity and shows
            // first.
            if (downShowSplash && emptyMetaData) {
                startActivity(new Intent(SplashActivity.this, SplashAdActivity.class).putExtra("downShowSplash", true));
            }
            overridePendingTransition(R.anim.anim_activity_fade_in, R.anim.anim_activity_no_anim);
            finish();
        }
    }

    /**
     * Prepares the audio and cache directories and moves files from the old audio folder into the
     * new one. It may throw IOException from the rename and move steps, and callers only log it.
     */
    private void initDirectory() throws IOException {
        // One-time wipe of the audio root, guarded by a stored key. initList runs before this
        // method and clears realExist for all list items while the key is still unset, so the
        // database matches the emptied folder.
        if (!BaseApplicationLike.getInstance().sp.getBoolean("already.remove.all.brain.exist", false)) {
            File removeDirectory = new File(StressConfig.AUDIO_ROOT_PATH());
            try {
                FileUtils.forceDelete(removeDirectory);
            } catch (Exception e) {
                e.printStackTrace();
            }
            BaseApplicationLike.getInstance().sp.edit().putBoolean("already.remove.all.brain.exist", true)
                    .apply();
        }
        File directory = new File(StressConfig.AUDIO_ROOT_PATH());
        if (!directory.exists()) {
            // If the folder cannot be created, the stored storage choice is flipped and the path
            // is built again. A second failure is not checked.
            if (!directory.mkdirs()) {
                // 无法创建目录时切换存储位置后重试
                boolean useLocalDataPath = BaseApplicationLike.getInstance().sp.getBoolean("UseLocalDataPath", false);
                BaseApplicationLike.getInstance().sp.edit().putBoolean("UseLocalDataPath", !useLocalDataPath).apply();
                // The cached rootPath is cleared before StressConfig.AUDIO_ROOT_PATH() is called
                // again, so the path is not taken from the old storage choice.
                BaseApplicationLike.getInstance().rootPath = null;
                directory = new File(StressConfig.AUDIO_ROOT_PATH());
                if (!directory.exists()) {
                    directory.mkdirs();
                }
            }
        }

        File directory2 = new File(StressConfig.CACHE_ROOT_PATH());
        if (!directory2.exists()) {
            directory2.mkdirs();
        }

        // Each file is first renamed to the path that Utils.removeAntiStealingLink returns for its
        // canonical path. The directory is then listed again so the move uses the new names.
        File oldDirectory = new File(StressConfig.AUDIO_ROOT_PATH_OLD);
        if (oldDirectory.exists()) {
            String[] names = oldDirectory.list();
            if (!ArrayUtils.isEmpty(names)) {
                File[] oldFiles = oldDirectory.listFiles();
                for (final File oldFile : oldFiles) {
                    oldFile.renameTo(new File(Utils.removeAntiStealingLink(oldFile.getCanonicalPath())));
                }
                File[] files3 = oldDirectory.listFiles();
                for (final File actualFile : files3) {
                    // The third argument creates the destination folder if it is missing, and the
                    // target is the possibly relocated audio directory.
                    FileUtils.moveFileToDirectory(actualFile, directory, true);
                }
            }
            // Deletes the old folder's parent, not just the folder, even when the folder held no
            // files.
            File oldDirectoryRoot = new File(oldDirectory.getParent());
            FileUtils.forceDelete(oldDirectoryRoot);
        }
    }

    /**
     * Filled inside initList's background transaction only when no collections exist yet.
     * checkDefaultFavExist's transaction reads it afterwards.
     */
    private List<MusicBrainDefaultFavModel> defaultFavModels = new ArrayList<>();
    /**
     * Set when more than one stored alarm was found and wiped. initList's success callback stores
     * its negation under NEW_ALARM_INTRO_VERSION4.
     */
    private boolean needShowAlarmNewVersionTips = false;

    /**
     * One asynchronous transaction with several steps. The order matters: the default alarm is
     * created before the AM/PM conversion, and reindexing runs before the indexFloat copy. Success
     * or failure both lead to checkDefaultFavExist, so start-up continues after a database error.
     */
    private void initList() {
        // The asset files are read on the calling thread before the transaction. The background
        // block only sees these final strings.
        final String mMusicStr = com.priteza.fenroren.library.utils.FileUtils.readFromAssets(this, "musicRawList.json");
        final String alarmStr = com.priteza.fenroren.library.utils.FileUtils.readFromAssets(this, "alarmMusicList.json");
        final String sleepNoticeStr = com.priteza.fenroren.library.utils.FileUtils.readFromAssets(this, "sleepAlertMusicList.json");
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Upserts by primary key, so bundled entries are refreshed on every launch without
                // creating duplicates.
                if (!TextUtils.isEmpty(sleepNoticeStr)) {
                    realm.createOrUpdateAllFromJson(SleepPrepareNoticeMusicRealm.class, sleepNoticeStr);
                }
                if (!TextUtils.isEmpty(alarmStr)) {
                    realm.createOrUpdateAllFromJson(AlarmMusicRealm.class, alarmStr);
                }

                //region 补全闹钟realm数据
                if (realm.where(AlarmRealm.class).findAll().size() > 1
                        || realm.where(AlarmRealm.class).findAll().size() == 0) {
                    // Exactly one stored alarm is left as it is. Zero alarms get a default alarm,
                    // and more than one are deleted and replaced by the same default.
                    if (realm.where(AlarmRealm.class).findAll().size() > 1) {
                        realm.where(AlarmRealm.class).findAll().deleteAllFromRealm();
                        needShowAlarmNewVersionTips = true;
                    }
                    // Default alarm with id 1 at 7:30, with AMPM 0 and disabled. The conversion
                    // region below turns it into hour-of-day 7 with AMPM -1 in the same
                    // transaction.
                    AlarmRealm alarmRealm = new AlarmRealm();
                    alarmRealm.setId(1);
                    alarmRealm.setAlarmHour(7);
                    alarmRealm.setAlarmMinute(30);
                    alarmRealm.setAlarmAMPM(0);
                    alarmRealm.setNoPainWakeTime(1);
                    alarmRealm.setAlarmTimerType(1);
                    alarmRealm.setUserTag("");
                    alarmRealm.setEnable(false);
                    final RealmList<AlarmRealm> alarmRealms = new RealmList<>();
                    alarmRealms.add(alarmRealm);
                    if (!alarmRealms.isEmpty()) {
                        // Uses the first alarm music by ascending index whose isExist() is true.
                        // If no alarm music rows exist, it falls back to the first collection by
                        // indexFloat, and if there is none of those either, no music is set.
                        RealmResults<AlarmMusicRealm> alarmMusicRealms = realm.where(AlarmMusicRealm.class).findAll();
                        if (alarmMusicRealms.size() > 0) {
                            for (AlarmMusicRealm alarmMusicRealm : realm.where(AlarmMusicRealm.class).findAllSorted("index")) {
                                if (alarmMusicRealm.isExist()) {
                                    for (final AlarmRealm realmItem : alarmRealms) {
                                        realmItem.setMusicRealm(alarmMusicRealm);
                                    }
                                    break;
                                }
                            }
                        } else {
                            RealmResults<BrainMusicCollect> collects = realm.where(BrainMusicCollect.class).findAllSorted("indexFloat");
                            if (collects.size() > 0) {
                                for (final AlarmRealm realmItem : alarmRealms) {
                                    realmItem.setMusicCollect(collects.first());
                                }
                            }
                        }
                        // Upsert, so id 1 replaces any stored row with the same key.
                        realm.copyToRealmOrUpdate(alarmRealms);
                    }
                }
                //endregion
                //region 替换并删除旧的默认闹钟音乐（id 124）
                if (realm.where(AlarmMusicRealm.class).equalTo("musicdesc", "多普勒").equalTo("id", 124).findAll().size() > 0) {
                    // When the description and id 124 match, alarms and timer entries that point
                    // at that music are repointed to the entry with id -1. findFirst gives null if
                    // there is no such entry, which leaves them without music. Then the 124 row is
                    // deleted.
                    if (realm.where(AlarmRealm.class).findAll().size() > 0) {
                        for (AlarmRealm item : realm.where(AlarmRealm.class).findAll()) {
                            if (item.getMusicRealm() != null && item.getMusicRealm().getId() == 124) {
                                item.setMusicRealm(realm.where(AlarmMusicRealm.class).equalTo("id", -1).findFirst());
                            }
                        }
                    }
                    if (realm.where(AlarmTimerMusicModel.class).findAll().size() > 0) {
                        for (AlarmTimerMusicModel item : realm.where(AlarmTimerMusicModel.class).findAll()) {
                            if (item.getMusicRealm() != null && item.getMusicRealm().getId() == 124) {
                                item.setMusicRealm(realm.where(AlarmMusicRealm.class).equalTo("id", -1).findFirst());
                            }
                        }
                    }
                    AlarmMusicRealm deleteObj = realm.where(AlarmMusicRealm.class).equalTo("id", 124).findFirst();
                    if ("多普勒".equals(deleteObj.getMusicdesc())) {
                        deleteObj.deleteFromRealm();
                    }
                }
                //endregion
                //region 数据库数据校正
                boolean needChange = !FenroRenUtils.hasBrainChangeAscending();
                if (needChange) {
                    if (!realm.where(MusicPlusBrainListModel.class).findAll().isEmpty()) {
                        // Reindexing is skipped when the largest indexPerson is 0 or less, meaning
                        // no custom order was ever stored.
                        int maxPersonIndex = realm.where(MusicPlusBrainListModel.class).findAllSorted("indexPerson", Sort.DESCENDING).first().getIndexPerson();
                        if (maxPersonIndex > 0) {
                            RealmResults<MusicPlusBrainListModel> listModelAll = realm.where(MusicPlusBrainListModel.class).findAllSorted("indexPerson", Sort.DESCENDING);
                            for (int i = 0; i < listModelAll.size(); i++) {
                                if (listModelAll.get(i).getItemState() == 1) {
                                    // Items in state 1 get 1000000, which puts them at the end of
                                    // any ascending order on indexPerson.
                                    listModelAll.get(i).setIndexPerson(1000000);
                                } else {
                                    // Ranks by descending old value. For example, indexPerson
                                    // values 9, 4 and 2 become 1, 2 and 3.
                                    listModelAll.get(i).setIndexPerson(i + 1);
                                }
                                realm.insertOrUpdate(listModelAll.get(i));
                            }
                        }
                    }
                    if (!realm.where(BrainTagModel.class).findAll().isEmpty()) {
                        int maxPersonIndex = realm.where(BrainTagModel.class).findAllSorted("indexPerson", Sort.DESCENDING).first().getIndexPerson();
                        if (maxPersonIndex > 0) {
                            RealmResults<BrainTagModel> listModelAll = realm.where(BrainTagModel.class).findAllSorted("indexPerson", Sort.DESCENDING);
                            for (int i = 0; i < listModelAll.size(); i++) {
                                listModelAll.get(i).setIndexPerson(i + 1);
                                realm.insertOrUpdate(listModelAll.get(i));
                            }
                        }
                    }
                    if (!realm.where(HumanListModel.class).findAll().isEmpty()) {
                        int maxPersonIndex = realm.where(HumanListModel.class).findAllSorted("indexPerson", Sort.DESCENDING).first().getIndexPerson();
                        if (maxPersonIndex > 0) {
                            RealmResults<HumanListModel> listModelAll = realm.where(HumanListModel.class).findAllSorted("indexPerson", Sort.DESCENDING);
                            for (int i = 0; i < listModelAll.size(); i++) {
                                if (listModelAll.get(i).getState() == 1) {
                                    listModelAll.get(i).setIndexPerson(1000000);
                                } else {
                                    listModelAll.get(i).setIndexPerson(i + 1);
                                }
                                realm.insertOrUpdate(listModelAll.get(i));
                            }
                        }
                    }
                    if (!realm.where(BrainMusicCollect.class).findAll().isEmpty()) {
                        // Collections use their index field instead of indexPerson, with the same
                        // descending-to-rank step.
                        int maxCollectIndex = realm.where(BrainMusicCollect.class).findAllSorted("index", Sort.DESCENDING).first().getIndex();
                        if (maxCollectIndex > 0) {
                            RealmResults<BrainMusicCollect> listModelAll = realm.where(BrainMusicCollect.class).findAllSorted("index", Sort.DESCENDING);
                            for (int i = 0; i < listModelAll.size(); i++) {
                                listModelAll.get(i).setIndex(i + 1);
                                realm.insertOrUpdate(listModelAll.get(i));
                            }
                        }
                    }
                }
                //endregion

                //region 整体音乐排序
                RealmResults<MusicPlusBrainListModel> listModels = realm.where(MusicPlusBrainListModel.class).findAllSorted("index_music_plus", Sort.ASCENDING);
                // Music order moves from indexPerson to indexFloat. It is copied only when there
                // are more than six items and at least one has a nonzero indexPerson, and the
                // integer field is then reset to 0.
                if (listModels.size() > 0) {
                    boolean hasPersonIndex = false;
                    for (MusicPlusBrainListModel listModel : listModels) {
                        if (listModel.getIndexPerson() != 0) {
                            hasPersonIndex = true;
                            break;
                        }
                    }
                    // Before the one-time wipe in initDirectory has run, every item is marked as
                    // not present.
                    if (!BaseApplicationLike.getInstance().sp.getBoolean("already.remove.all.brain.exist", false)) {
                        for (MusicPlusBrainListModel listModel : listModels) {
                            listModel.setRealExist(false);
                        }
                    }
                    if (listModels.size() > 6 && hasPersonIndex) {
                        for (int i = 0; i < listModels.size(); i++) {
                            listModels.get(i).setIndexFloat(listModels.get(i).getIndexPerson());
                            listModels.get(i).setIndexPerson(0);
                            realm.insertOrUpdate(listModels.get(i));
                        }
                    }
                }
                //endregion

                //region 标签排序
                RealmResults<BrainTagModel> tagModels = realm.where(BrainTagModel.class).findAllSorted("tag_index", Sort.ASCENDING);
                // The same copy to indexFloat as above, but with no size limit. It happens when
                // any tag has a nonzero indexPerson.
                if (tagModels.size() > 0) {
                    boolean hasPersonIndex = false;
                    for (BrainTagModel tagModel : tagModels) {
                        if (tagModel.getIndexPerson() != 0) {
                            hasPersonIndex = true;
                            break;
                        }
                    }
                    if (hasPersonIndex) {
                        for (int i = 0; i < tagModels.size(); i++) {
                            tagModels.get(i).setIndexFloat(tagModels.get(i).getIndexPerson());
                            tagModels.get(i).setIndexPerson(0);
                            realm.insertOrUpdate(tagModels.get(i));
                        }
                    }
                }
                //endregion
                //region 用户排序
                RealmResults<HumanListModel> humanListModels = realm.where(HumanListModel.class).findAllSorted("index", Sort.ASCENDING);
                // The same copy for HumanListModel rows, triggered when any row has a nonzero
                // indexPerson.
                if (humanListModels.size() > 0) {
                    boolean hasPersonIndex = false;
                    for (HumanListModel listModel : humanListModels) {
                        if (listModel.getIndexPerson() != 0) {
                            hasPersonIndex = true;
                            break;
                        }
                    }
                    if (hasPersonIndex) {
                        for (int i = 0; i < humanListModels.size(); i++) {
                            humanListModels.get(i).setIndexFloat(humanListModels.get(i).getIndexPerson());
                            humanListModels.get(i).setIndexPerson(0);
                            realm.insertOrUpdate(humanListModels.get(i));
                        }
                    }
                }
                //endregion
                //region 合集排序
                RealmResults<BrainMusicCollect> musicCollects = realm.where(BrainMusicCollect.class).findAllSorted("index", Sort.ASCENDING);
                // For collections the source is index, not indexPerson. It is copied into
                // indexFloat and then set to 0.
                if (musicCollects.size() > 0) {
                    boolean hasPersonIndex = false;
                    for (BrainMusicCollect listModel : musicCollects) {
                        if (listModel.getIndex() != 0) {
                            hasPersonIndex = true;
                            break;
                        }
                    }
                    if (hasPersonIndex) {
                        for (int i = 0; i < musicCollects.size(); i++) {
                            musicCollects.get(i).setIndexFloat(musicCollects.get(i).getIndex());
                            musicCollects.get(i).setIndex(0);
                            realm.insertOrUpdate(musicCollects.get(i));
                        }
                    }
                }
                //endregion
                //region local类型标签创建
                if (realm.where(BrainTagModel.class).equalTo("tagTypeLocal", 1).findAll().size() == 0) {
                    // Primary key -1 marks the built-in local tag. It is created only when no tag
                    // has tagTypeLocal 1, so each launch adds at most one.
                    BrainTagModel brainTagModel = realm.createObject(BrainTagModel.class, -1);
                    brainTagModel.setTag_name("全部");
                    brainTagModel.setTag_index(0);
                    brainTagModel.setIndexFloat(0f);
                    brainTagModel.setTagTypeLocal(1);
                }
                //endregion
                //region 改变闹钟相关上午下午
                if (realm.where(AlarmRealm.class).notEqualTo("alarmAMPM", -1).findAll().size() > 0) {
                    // Alarms with alarmAMPM other than -1 still store 12-hour times. They are
                    // converted to a 24-hour hour and marked with -1 so they are never converted
                    // again.
                    RealmResults<AlarmRealm> alarmRealms1 = realm.where(AlarmRealm.class).notEqualTo("alarmAMPM", -1).findAll();
                    for (AlarmRealm alarm : alarmRealms1) {
                        // Calendar combines AM_PM with HOUR. For example, AMPM 1 and hour 7 read
                        // back as HOUR_OF_DAY 19, and AMPM 0 with 7:30 stays 7:30.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.AM_PM, alarm.getAlarmAMPM());
                        calendar.set(Calendar.HOUR, alarm.getAlarmHour());
                        calendar.set(Calendar.MINUTE, alarm.getAlarmMinute());
                        alarm.setAlarmAMPM(-1);
                        alarm.setAlarmMinute(calendar.get(Calendar.MINUTE));
                        alarm.setAlarmHour(calendar.get(Calendar.HOUR_OF_DAY));
                    }
                }
                //endregion

                if (!TextUtils.isEmpty(mMusicStr)) {
                    // The bundled list is parsed on every launch. It is only kept for default
                    // collections when the database has no collections yet.
                    List<MusicBrainDefaultFavModel> _defaultFavModels = JSON.parseArray(mMusicStr, MusicBrainDefaultFavModel.class);
                    if (realm.where(BrainMusicCollect.class).findAll().size() == 0) {
                        defaultFavModels.clear();
                        defaultFavModels.addAll(_defaultFavModels);
                    }
                    List<MusicPlusBrainModelRaw> modelRaws = new ArrayList<>();
                    for (MusicBrainDefaultFavModel defaultFavModel : _defaultFavModels) {
                        if (!ListUtils.isEmpty(defaultFavModel.getFav_music())) {
                            modelRaws.addAll(defaultFavModel.getFav_music());
                        }
                    }
                    // With no songs in any group, execute returns early. The Realm changes made
                    // above still commit.
                    if (ListUtils.isEmpty(modelRaws)) {
                        return;
                    }
                    // First fill: one list item is inserted for each song in every group.
                    // MusicPlusBrainDefaultModel rows are seeded from the first group only, and
                    // only when defaultFavModels is not empty and no such rows exist.
                    if (realm.where(MusicPlusBrainListModel.class).findAll().isEmpty()) {//第一次插入脑波列表
                        for (MusicPlusBrainModelRaw modelRaw : modelRaws) {
                            realm.insertOrUpdate(new MusicPlusBrainListModel(modelRaw.getAs_music_plus(),
                                    modelRaw.getId(), modelRaw.getIndex_music_plus(), modelRaw.getMtype(),
                                    modelRaw.getMusicdesc(), modelRaw.getColor_music_plus(),
                                    modelRaw.getResurlRaw(), modelRaw.getMusicurlRaw(),
                                    modelRaw.getCurverRaw(), modelRaw.getSpeed(), modelRaw.getMusic_tag_smallsleep()));
                        }
                        if (realm.where(MusicPlusBrainDefaultModel.class).findAll().size() == 0 && defaultFavModels.size() > 0) {
                            for (MusicPlusBrainModelRaw item : defaultFavModels.get(0).getFav_music()) {
                                realm.insertOrUpdate(new MusicPlusBrainDefaultModel(item.getId(),
                                        0, 1, item.getMtype(),
                                        (float) item.getMusic_volume(), item.getMusicdesc(),
                                        "", item.getResurlRaw(), "0", "", 0,
                                        true, "", item.getResurlRaw(), item.getMusicurlRaw(),
                                        item.getCurverRaw(), item.getSpeed(), 0f, "",
                                        "", "", "", "", item.getColor_music_plus()));
                            }
                        }
                    } else {//补全地址等
                        // Later launches refresh only the curve, music and resource addresses of
                        // stored items whose id matches a bundled song. Items with no match keep
                        // their values.
                        RealmResults<MusicPlusBrainListModel> listModels1 = realm.where(MusicPlusBrainListModel.class).findAll();
                        RealmList<MusicPlusBrainListModel> modelRealmList = new RealmList<>();
                        modelRealmList.addAll(listModels1.subList(0, listModels1.size()));

                        for (final MusicPlusBrainListModel staticItem : modelRealmList) {
                            for (MusicPlusBrainModelRaw item : modelRaws) {
                                if (item.getId() == staticItem.getId()) {
                                    staticItem.setCurverRaw(item.getCurverRaw());
                                    staticItem.setMusicurlRaw(item.getMusicurlRaw());
                                    staticItem.setResurlRaw(item.getResurlRaw());
                                    realm.insertOrUpdate(staticItem);
                                }
                            }
                        }
                    }
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // Stored only on success, so after a failed transaction the reindexing check stays
                // false and the work is tried again next launch.
                BaseApplicationLike.getInstance().sp.edit().putBoolean("hasBrainChangeAscending", true)
                        .putBoolean("NEW_ALARM_INTRO_VERSION4", !needShowAlarmNewVersionTips).apply();
                checkDefaultFavExist();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                error.printStackTrace();
                checkDefaultFavExist();
            }
        });
    }

    /**
     * Creates the default collections. Each group becomes a collection only when every one of its
     * songs has an existing list item. Both callbacks post MSG_CLOSE_ACTIVITY, so start-up goes on
     * either way.
     */
    private synchronized void checkDefaultFavExist() {
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Empty when collections already existed or the asset gave no groups, so nothing
                // is added.
                if (ListUtils.isEmpty(defaultFavModels)) {
                    return;
                }
                if (realm.where(BrainMusicCollect.class).findAll().size() == 0) {
                    for (MusicBrainDefaultFavModel defaultFavModel : defaultFavModels) {
                        boolean isAllExist = true;
                        for (MusicPlusBrainModelRaw modelRaw : defaultFavModel.getFav_music()) {
                            MusicPlusBrainListModel listModel = realm.where(MusicPlusBrainListModel.class)
                                    .equalTo("id", modelRaw.getId())
                                    .findFirst();
                            // A single song whose isExist() is false excludes its whole group.
                            if (!listModel.isExist()) {
                                isAllExist = false;
                            }
                        }
                        if (isAllExist) {
                            BrainMusicCollect brainMusicCollect = new BrainMusicCollect();
                            brainMusicCollect.setCollectDesc(defaultFavModel.getFav_name());
                            brainMusicCollect.setTime(defaultFavModel.getFav_play_time());

                            RealmList<MusicPlusBrainListModel> modelRealmList = new RealmList<>();

                            // Only the first three songs of a group are stored, with their volumes
                            // and play flags. Songs past index 2 are ignored.
                            for (int i = 0; i < defaultFavModel.getFav_music().size(); i++) {
                                if (i == 0) {
                                    brainMusicCollect.setVolume1((float) defaultFavModel.getFav_music().get(0).getMusic_volume());
                                    modelRealmList.add(realm.where(MusicPlusBrainListModel.class)
                                            .equalTo("id", defaultFavModel.getFav_music().get(0).getId())
                                            .findFirst());
                                    brainMusicCollect.setPlay1(true);
                                }
                                if (i == 1) {
                                    brainMusicCollect.setVolume2((float) defaultFavModel.getFav_music().get(1).getMusic_volume());
                                    modelRealmList.add(realm.where(MusicPlusBrainListModel.class)
                                            .equalTo("id", defaultFavModel.getFav_music().get(1).getId())
                                            .findFirst());
                                    brainMusicCollect.setPlay2(true);
                                }
                                if (i == 2) {
                                    brainMusicCollect.setVolume3((float) defaultFavModel.getFav_music().get(2).getMusic_volume());
                                    modelRealmList.add(realm.where(MusicPlusBrainListModel.class)
                                            .equalTo("id", defaultFavModel.getFav_music().get(2).getId())
                                            .findFirst());
                                    brainMusicCollect.setPlay3(true);
                                }
                            }
                            brainMusicCollect.setIndexFloat(1f);
                            BrainMusicCollect lastCollect = null;
                            try {
                                // first() throws on an empty result, which is caught here and
                                // gives id 0. Later groups in the same loop see the row just
                                // inserted, so two complete groups get ids 0 and 1.
                                lastCollect = realm.where(BrainMusicCollect.class).findAllSorted("id", Sort.DESCENDING).first();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            int maxId = lastCollect != null ? (lastCollect.getId() + 1) : 0;
                            brainMusicCollect.setId(maxId);
                            brainMusicCollect.setModels(modelRealmList);
                            realm.insert(brainMusicCollect);
                        }
                    }
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // MSG_CLOSE_ACTIVITY is handled in handler(int), which calls checkPermission and
                // moves on to directories and the banner request.
                handle(MSG_CLOSE_ACTIVITY, 0);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                error.printStackTrace();
                handle(MSG_CLOSE_ACTIVITY, 0);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // After checkExistFile has finished, returning to this activity starts MainActivity again
        // with true.
        if (canJump) {
            startMainActivity(true);
        }
        // Cleared before the call so checkPermission runs once per return.
        if (hadJumpSetting) {
            hadJumpSetting = false;
            checkPermission();
        }
        // The dialog's bottom animation is restored 200 ms after resume, undoing the no-animation
        // style that onPause sets.
        handle(MSG_INIT_DIALOG_ANIM, 200);
    }

    @Override
    protected void handler(int what) {
        switch (what) {
            case MSG_CLOSE_ACTIVITY:
                checkPermission();
                break;
            case MSG_INIT_DIALOG_ANIM:
                if (dialog != null) {
                    dialog.setStyleAnim(R.style.loading_dialog_animation_bottom2);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result runs the same two steps as checkPermission. Any other result closes the
        // activity.
        if (requestCode == REQUEST_PERMISSION) {
            if (resultCode == RESULT_OK) {
                try {
                    initDirectory();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                loadBanner();
            } else {
                finish();
            }
        }
    }

    private boolean hadJumpSetting = false;

    /**
     * Directory setup failure is only logged, and the banner request always follows, so navigation
     * still happens.
     */
    private void checkPermission() {
        try {
            initDirectory();
        } catch (IOException e) {
            e.printStackTrace();
        }
        loadBanner();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog gets a no-animation style while paused and keeps it until the delayed message
        // after resume.
        if (dialog != null) {
            dialog.setStyleAnim(R.style.dialog_no_anim);
        }
    }
}
