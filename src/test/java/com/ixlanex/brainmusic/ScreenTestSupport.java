package com.ixlanex.brainmusic;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** What the main app's screen tests share. */
public final class ScreenTestSupport {

    private ScreenTestSupport() {
    }

    /**
     * ARouter is initialised once a JVM and keeps the first test's Application to start the screens of routes
     * opened without a context; each test gives it its own (Robolectric makes one Application a test).
     */
    public static void routeFromThisApplication() throws Exception {
        Field router = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        router.setAccessible(true);
        router.set(null, RuntimeEnvironment.getApplication());
    }

    /**
     * ButterKnife's click listeners take one click for all views until a posted task re-enables them; a task left
     * posted when an earlier test ended never runs, so each test starts with the clicks taken again.
     */
    public static void clicksReady() throws Exception {
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }
}
