package com.zenvitor.xinchao.umenglibrary;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.fenroren.commonlib.utils.ChannelHelper;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Analytics: the app starts Umeng as it does after the privacy consent (UMFactory.initShare, from
 * BaseApplicationLike.initUmengAndMobSDK). The served analytics SDK does not start without its device-id module,
 * which is not served, so the events the screens build go nowhere: nothing is sent and nothing fails.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventDroppedTest {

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
