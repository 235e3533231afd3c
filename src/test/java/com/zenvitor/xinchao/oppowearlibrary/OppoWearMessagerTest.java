/*
 * Checks that with no watch connected, sendNapMessage keeps its values in the messager's NapModel
 * and never calls the given callback, even after ten seconds of looper time.
 */
package com.zenvitor.xinchao.oppowearlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.zenvitor.xinchao.oppowearlibrary.model.NapModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The nap status for the watch, on a phone with no watch connected: the status is kept for when
 * one connects, and nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class OppoWearMessagerTest {

    @Test
    public void napStatusIsKeptAndNotSentWithNoWatch() {
        Context context = RuntimeEnvironment.getApplication();
        OppoWearMessager messager = OppoWearMessager.getInstance(context);
        // This task type comes back below as the nap type 2.
        messager.setTaskType(2);
        AtomicReference<Object> sent = new AtomicReference<>();

        // Passes status 1, a total of 20 min (1,200,000 ms) and a current time of 5 min (300,000
        // ms); sent::set keeps whatever the callback receives.
        messager.sendNapMessage(1, 20 * 60_000L, 5 * 60_000L, sent::set);
        // Advances the main looper's clock by 10 s and runs every task due in that time, so a
        // delayed send would have reached the callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        NapModel nap = messager.getNapModel();
        assertEquals(1, nap.getStatus());
        assertEquals(2, nap.getNapType());
        assertEquals(20 * 60_000L, nap.getSumTime());
        assertEquals(5 * 60_000L, nap.getCurrentTime());
        // Still null, so the callback was never called.
        assertNull(sent.get());
    }
}
