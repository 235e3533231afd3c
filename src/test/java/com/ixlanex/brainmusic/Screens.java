package com.ixlanex.brainmusic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fenroren.commonlib.service.ServiceGenerator;
import com.priteza.fenroren.library.utils.HttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The screens a test opens, closed at its end: destroyed (they leave the process-wide bus, whose events would make
 * them send again), then the requests they sent are answered on the main looper while the test's member is still
 * signed in. A late answer would reach the next test's application instead (a status 4 there signs its member out).
 */
public final class Screens {

    private final List<ActivityController<?>> open = new ArrayList<>();

    public <T extends Activity> T open(Class<T> type) {
        return open(type, null);
    }

    public <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        open.add(screen);
        return screen.get();
    }

    public void close() throws Exception {
        for (int i = open.size() - 1; i >= 0; i--) {
            open.get(i).close();
        }
        open.clear();
        answered();
    }

    /** Idles the main looper until nothing was sent or answered for a while (at most ~10 s). */
    public static void answered() throws Exception {
        CountDownLatch never = new CountDownLatch(1);
        int quiet = 0;
        for (int round = 0; round < 500 && quiet < 10; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = busy() ? 0 : quiet + 1;
            never.await(20, TimeUnit.MILLISECONDS);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A call in one of the app's HTTP clients, or an rx io thread at work (building, reading or parsing). */
    private static boolean busy() throws Exception {
        Field client = ServiceGenerator.class.getDeclaredField("mClient");
        client.setAccessible(true);
        if (HttpUtils.mOkHttpClient.dispatcher().runningCallsCount() > 0
                || ((OkHttpClient) client.get(ServiceGenerator.getInstance())).dispatcher().runningCallsCount() > 0) {
            return true;
        }
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String name = t.getName();
            Thread.State state = t.getState();
            if ((name.startsWith("RxIoScheduler-") || name.startsWith("RxCachedThreadScheduler-"))
                    && (state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED)) {
                return true;
            }
        }
        return false;
    }
}
