/*
 * Drives the launcher screen under Robolectric against StubServer, whose base URL goes into
 * ApiHost.APIHOST before the screen is built. Each test advances the main looper by hand, because
 * the consent dialog appears only after simulated time and some results arrive later. The first
 * test agrees to the terms and then checks the MainActivity intent, shared preferences, Realm, the
 * folders and the sleep-config store. The second seeds Realm beforehand, and the third declines
 * twice.
 */
package com.ixlanex.brainmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.api.ApiHost;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.config.StressConfig;
import com.ixlanex.brainmusic.model.AlarmRealm;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.MusicPlusBrainDefaultModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.ScrollPic;
import com.ixlanex.brainmusic.service.SleepPrepareNoticeMusicDao;
import com.ixlanex.brainmusic.ui.activity.MainActivity;
import com.ixlanex.brainmusic.utils.SPHelper;
import com.ixlanex.brainmusic.view.ServicePrivacyDialog;
import com.ixlanex.brainmusic.view.TitleTextTipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import io.realm.Realm;
import stubs.server.StubServer;

/** The launcher screen: consent first, then the start-up chain (store, start-up request, files) opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The consent flag starts false in a fresh Robolectric run, which is why the dialog shows and
     * must be clicked here.
     */
    @Test
    public void consentRunsTheStartupChainToTheMainScreen() throws Exception {
        StubServer.start();
        StubServer.reset();
        // This is set before the screen is built, so every request the start-up chain makes goes
        // to StubServer.
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // the consent dialog comes 1.5 s after the screen
        ShadowLooper.idleMainLooper(1400, TimeUnit.MILLISECONDS);
        // At 1400 ms of simulated time the dialog must not be up yet, and 100 ms later it must be.
        // Together the two checks pin its delay to that 100 ms window.
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof ServicePrivacyDialog));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof ServicePrivacyDialog);

        // The click both stores the consent flag, which reads true straight after without any
        // looper idling, and starts the chain.
        consent.findViewById(R.id.tv_commit).performClick();
        assertTrue(BaseApplicationLike.getInstance().sp.getBoolean("HAS_SHOW_PRIVACY_DIALOG", false));
        Intent next = ScreenTestSupport.mainScreenStartedBy(splash.get());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // the start-up request's settings go on to the main screen
        ScrollPic settings = (ScrollPic) next.getSerializableExtra("ScrollPic");
        // The expected text is read from the same "home" data StubServer answers with
        // (startup.onlinepara_list.listen_noise_text), so the check holds whatever that data
        // contains. It shows the response was parsed into the ScrollPic extra.
        assertEquals(StubServer.data("home").getAsJsonObject().getAsJsonObject("startup").getAsJsonObject("onlinepara_list")
                .get("listen_noise_text").getAsString(), settings.getOnlinepara_list().getListen_noise_text());
        // the app's folders stand: the sounds and the cache
        assertTrue(new File(StressConfig.AUDIO_ROOT_PATH()).isDirectory());
        assertTrue(new File(StressConfig.CACHE_ROOT_PATH()).isDirectory());
        // the first start is noted for the main screen
        assertTrue(BaseApplicationLike.getInstance().isFirstLaunch);
        // the bundled lists give the defaults: the three-sound mix, and the wake-up alarm with a sound it has
        Realm realm = Realm.getDefaultInstance();
        // Exactly three default-mix rows must exist.
        assertEquals(3, realm.where(MusicPlusBrainDefaultModel.class).findAll().size());
        // If findFirst() returned null this line would throw, so it also asserts that an alarm row
        // exists.
        assertTrue(realm.where(AlarmRealm.class).findFirst().getMusicRealm().isExist());
        realm.close();
        // and the bedtime reminder's default sound, read back through its DAO
        assertEquals("Default reminder", new SleepPrepareNoticeMusicDao(splash.get()).queryById(1).getMusicdesc());
        // the sleep report's template of the start-up's version is kept for the night's report
        SPHelper template = new SPHelper(splash.get(), "sleepconfig");
        long version = settings.getSleep_tpl_ver();
        // The template arrives later than the main-screen intent, so each round sleeps the real
        // thread and advances the main looper by 100 ms. The loop stops once sctime equals the
        // start-up's version or after 100 rounds; a timeout then shows up as the mismatch asserted
        // below.
        for (int i = 0; i < 100 && template.getLong("sctime") != version; i++) {
            sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(version, template.getLong("sctime"));
        // slconfig holds JSON that fastjson parses, and its prepare array must hold three entries.
        assertEquals(3, JSON.parseObject(template.getString("slconfig")).getJSONArray("prepare").size());
    }

    @Test
    public void aLaterStartRefreshesTheStoredSoundsAddresses() throws Exception {
        StubServer.start();
        StubServer.reset();
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        // Consent is recorded in advance, so no dialog is clicked and the chain must reach the
        // main screen on its own.
        BaseApplicationLike.getInstance().sp.edit().putBoolean("HAS_SHOW_PRIVACY_DIALOG", true).commit();
        // an earlier start stored the first sound with an older list's addresses, and the member keeps a mix
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Row id 1 is stored with old_sound.png and old_tone.wav. After the start it must read
        // default_sound.png and default_tone.wav, which shows it was overwritten rather than left
        // as it was.
        realm.insertOrUpdate(new MusicPlusBrainListModel(1, 1, 1, 1, "Default sound 1", "#6d79fe",
                "old_sound.png", "old_tone.wav", 0, 1f, 0));
        BrainMusicCollect mix = new BrainMusicCollect();
        mix.setId(0);
        mix.setCollectDesc("My mix");
        realm.insertOrUpdate(mix);
        realm.commitTransaction();
        realm.close();

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Intent next = ScreenTestSupport.mainScreenStartedBy(splash.get());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // the sound takes the bundled list's addresses
        realm = Realm.getDefaultInstance();
        MusicPlusBrainListModel sound = realm.where(MusicPlusBrainListModel.class).equalTo("id", 1).findFirst();
        assertEquals("default_tone.wav", sound.getMusicurlRaw());
        assertEquals("default_sound.png", sound.getResurlRaw());
        // Exactly one collect row remains, the seeded mix with id 0, so the refresh neither
        // removes nor adds mixes.
        assertEquals(1, realm.where(BrainMusicCollect.class).findAll().size());
        realm.close();
    }

    @Test
    public void decliningTwiceEndsTheApp() throws Exception {
        ScreenTestSupport.clicksReady();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // 1500 ms is enough for the delayed consent dialog, as the window pinned in the first test
        // shows.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        // Running the posted work lets the follow-up tip fragment be added, so findFragmentByTag
        // can find it.
        ShadowLooper.idleMainLooper();
        // the first refusal asks again, with the reason
        TitleTextTipDialog again = (TitleTextTipDialog) splash.getSupportFragmentManager().findFragmentByTag("reTip");
        // After one refusal the screen is still running; only the second cancel finishes it.
        assertFalse(splash.isFinishing());
        again.getDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        // The consent flag is never written true on this path.
        assertFalse(BaseApplicationLike.getInstance().sp.getBoolean("HAS_SHOW_PRIVACY_DIALOG", false));
    }

    /**
     * Pauses real time alongside the looper, and turns an interrupt into an AssertionError so the
     * test fails instead of going on after a shorter wait.
     */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
