package com.ixlanex.brainmusic;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.RouteTables;
import com.fenroren.commonlib.InjectionManager;
import com.fenroren.commonlib.base.BaseApp;
import com.fenroren.commonlib.bean.MessageMetaData;
import com.fenroren.commonlib.utils.AppCodeJump;
import com.fenroren.commonlib.utils.AppCodeJumpUtils;
import com.fenroren.commonlib.utils.ChannelHelper;
import com.fenroren.commonlib.utils.RecentMediaTypeHleper;
import com.fenroren.sleepmonitor.SleepMonitor;
import com.huawei.android.hms.agent.HMSAgent;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.MyActivityManager;
import com.ixlanex.brainmusic.base.MyRealmMigration;
import com.ixlanex.brainmusic.config.EnvConfig;
import com.ixlanex.brainmusic.model.home.Big2NewCard;
import com.ixlanex.brainmusic.utils.AppJumpUtils;
import com.meizu.mstore.sdk.MzAppCenterPlatform;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.zentador.libcomusic.common.CoMusicServiceConnection;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * The app's Application: creates BaseApplicationLike and does the set-up that has to run before
 * any screen: store channel, backend hosts, ARouter, Realm, the music services' connections and the
 * store SDKs. The SDKs that wait for the privacy consent start here only when it was given on an
 * earlier run (SplashActivity starts them right after the consent).
 */
public class BrainMusicApplication extends BaseApp {

    /**
     * The newest schema version: MyRealmMigration's last step upgrades stores of version 148.
     */
    private static final long REALM_SCHEMA_VERSION = 149;

    @Override
    public void onCreate() {
        super.onCreate();
        // this build's store channel (the request headers, pay routing and push read it)
        ChannelHelper.setChannel(ChannelHelper.OFFICIAL);
        BaseApplicationLike applicationLike = new BaseApplicationLike(this);
        EnvConfig.configEnvHost(this);
        RouteTables.register();
        ARouter.init(this);
        Realm.init(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(REALM_SCHEMA_VERSION)
                .migration(new MyRealmMigration())
                .build());
        CoMusicServiceConnection.init(this, null);
        XinChaoMusicHelper.init(this);
        RecentMediaTypeHleper.init(this);
        // the night monitor's client (NewSleepRunActivity, the alarm screens and services use its instance)
        SleepMonitor.init(this);
        // the modules' code jumps (AppCodeJumpUtils) open their targets through the app's jump table, from the shown screen
        AppCodeJumpUtils.setAppCodeJump(new AppCodeJump() {
            @Override
            protected void jump(MessageMetaData messageMetaData, boolean isSelected) {
                if (messageMetaData.getCode() == 10060) {
                    // a playlist (a compilation's playlist block): the official playlist's page, as the home cards open it
                    ARouter.getInstance().build("/activity/OfficialDetailPlayListActivity").withInt("type", 2001)
                            .withInt("id", messageMetaData.getPlaylist_id()).navigation();
                    return;
                }
                Activity current = MyActivityManager.getInstance().getCurrentActivity();
                AppJumpUtils.jump(current != null ? current : BrainMusicApplication.this, messageMetaData, false);
            }
        });
        // search's function cards (FunctionsRecommend3Fragment) are read and opened as the app's cards
        InjectionManager.registerInject(InjectionManager.BIG_CARD_KEY, new Big2NewCard.InjectHelpImpl());
        HMSAgent.init(this);
        MzAppCenterPlatform.getInstance().init("YOUR_MEIZU_APP_ID");
        if (applicationLike.sp.getBoolean("HAS_SHOW_PRIVACY_DIALOG", false)) {
            applicationLike.initUmengAndMobSDK();
        }
    }
}
