/*
 * Checks that the push facade, on a Robolectric device with no phone-maker push service, picks the
 * Xiaomi channel and announces tag changes on the Otto bus at a paced rate. A TagRecorder
 * subscribed to the bus collects each announced PushTag as "type:tag", and the test drives the
 * main looper to release them. Subscribe and unsubscribe tags wait in separate queues, each
 * releasing its head at once and the rest one every 200 ms.
 */
package com.priteza.fenroren.library.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.PushTag;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FenroRenPushUtilsTest {

    /** Records the tag changes the facade announces on the bus, as "type:tag". */
    public static class TagRecorder {
        /**
         * Filled on the main looper as the bus delivers, so it is read only after the looper has
         * been idled.
         */
        final List<String> tags = new ArrayList<>();

        @Subscribe
        public void onPushTag(PushTag tag) {
            // A subscribe shows as type 1 and an unsubscribe as type 0, going by the expected
            // strings below.
            tags.add(tag.getType() + ":" + tag.getTag());
        }
    }

    @Test
    public void onAPhoneOfNoPushVendorTheXiaomiChannelIsPickedAndTagsGoOutOneEvery200Ms() {
        Application app = RuntimeEnvironment.getApplication();
        TagRecorder recorder = new TagRecorder();
        // Registered before the facade starts so that no announcement is missed; the finally block
        // unregisters it so the shared bus singleton does not keep it for later tests.
        OttoBus.getInstance().register(recorder);
        try {
            FenroRenPushUtils.initPushSDK(app, app.getSharedPreferences("push", Context.MODE_PRIVATE));
            assertEquals(FenroRenPushUtils.CHANNEL_XIAOMI, FenroRenPushUtils.getPushChannel());

            FenroRenPushUtils.addSubscribePushTag(app, "v_0");
            FenroRenPushUtils.addSubscribePushTag(app, "lang_zh");
            FenroRenPushUtils.addUnsubscribePushTag(app, "v_1");
            // Runs only what is due now, without moving the clock, so each queue gives up just its
            // first tag.
            shadowOf(Looper.getMainLooper()).idle();

            // The first tag of each queue goes at once; the second subscribe waits its 200 ms.
            assertEquals("[1:v_0, 0:v_1]", recorder.tags.toString());
            // Moving the clock 200 ms releases "lang_zh", the second subscribe tag.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertEquals("[1:v_0, 0:v_1, 1:lang_zh]", recorder.tags.toString());
        } finally {
            OttoBus.getInstance().unregister(recorder);
        }
    }
}
