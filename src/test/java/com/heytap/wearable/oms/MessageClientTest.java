package com.heytap.wearable.oms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.heytap.wearable.oms.common.CommonStatusCodes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Sending to the watch on a phone without the watch host app (com.heytap.health): the client finds
 * no service to bind and reports the send as failed with SERVICE_MISSING.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageClientTest {

    @Test
    public void messageWithNoWatchHostFails() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        MessageClient client = Wearable.getMessageClient(context);
        AtomicReference<MessageClient.SendMessageResult> result = new AtomicReference<>();

        client.sendMessage("node", "/nap", "1".getBytes()).setResultCallback(result::set);

        // The callback runs on the main looper.
        long deadline = System.currentTimeMillis() + 20_000;
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(result.get());
        assertFalse(result.get().getStatus().isSuccess());
        assertEquals(CommonStatusCodes.SERVICE_MISSING, result.get().getStatus().getStatusCode());
        assertEquals(0, result.get().getRequestId());
    }
}
