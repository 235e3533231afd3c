package com.zenvitor.xinchao.umenglibrary;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.fenroren.commonlib.utils.ChannelHelper;
import com.umeng.commonsdk.UMConfigure;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Issue 7 (analytics): the app starts Umeng as it does after the privacy consent (UMFactory.initShare, from
 * BaseApplicationLike.initUmengAndMobSDK). The served analytics SDK does not start without its device-id module,
 * which is not served, so the events the screens build go nowhere: nothing is sent and nothing fails.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventDroppedTest {

    @After
    public void stopTheSdksThread() throws InterruptedException {
        // the failed start leaves a thread of the SDK's own in its looper (to show a toast): end it
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().startsWith(UMConfigure.class.getName() + "$")) {
                for (int i = 0; i < 100 && thread.isAlive(); i++) {
                    for (Looper looper : ShadowLooper.getAllLoopers()) {
                        if (looper.getThread() == thread) {
                            looper.quit();
                        }
                    }
                    thread.join(20);
                }
            }
        }
    }

    @Test
    public void anEventOfTheTabBarIsBuiltAndDropped() {
        Application app = RuntimeEnvironment.getApplication();
        UMFactory.initShare(app, ChannelHelper.getChannel());

        // as the player-state bars send a tab click (PlayerStateView, NoiseDetectPlayerStateView)
        UMFactory.staticsEventBuilder(app, "main_nav").append("tab_clicks", "氛围音").commit();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(UMConfigure.getInitStatus());
        assertFalse(UMConfigure.isInit);
    }
}
