/*
 * Runs SplashController twice against the shared AppSplashDataStore with a VIP-only server splash
 * (id 7). The first run, with a signed-out user, must not start loading and must replace the
 * stored config with the default. The second run, with a signed-in VIP, loads it once and keeps id
 * 7. The finally block restores the signed-out user and the default splash for later tests.
 */
package com.fenroren.commonlib.utils.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.ContextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class SplashControllerTest {

    @Test
    public void aVipSplashShowsOnlyToVipsAndFallsBackToTheDefaultOtherwise() {
        ContextUtils.setApp(RuntimeEnvironment.getApplication());
        AppSplashDataStore store = AppSplashDataStore.get(RuntimeEnvironment.getApplication());
        try {
            UserInfoRepository.processUpdate("", 0, false, false, false);
            store.saveSplashConfig(AppSplashConfig.configByServer(7, "星空", "http://127.0.0.1/splash/7.png", true));
            SplashController controller = new SplashController();
            AtomicInteger starts = new AtomicInteger();
            controller.addListener(new SplashController.SimpleListener() {
                @Override
                public void onLoadStart() {
                    starts.incrementAndGet();
                }
            });

            assertFalse(controller.isCanShowSplash());
            controller.startLogic(1000);
            assertEquals(0, starts.get());
            assertTrue("reset to the default splash", store.getSplashConfig().isDefaultSplash());

            UserInfoRepository.processUpdate("token-11", 11, true, false, false);
            // The config is saved again because the first startLogic replaced it with the default
            // splash; without this step the second run would only see the default.
            store.saveSplashConfig(AppSplashConfig.configByServer(7, "星空", "http://127.0.0.1/splash/7.png", true));
            assertTrue(controller.isCanShowSplash());
            controller.startLogic(1000);
            assertEquals(1, starts.get());
            assertEquals(7, store.getSplashConfig().getId());
        } finally {
            // This runs even when an assertion fails, so no later test inherits the VIP user or
            // the id-7 splash from this shared store.
            UserInfoRepository.processUpdate("", 0, false, false, false);
            store.resetDefaultSplashConfig();
        }
    }
}
