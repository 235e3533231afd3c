package com.priteza.libmusic.component;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v4.media.session.MediaSessionCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;

/** The music engine's focus manager: what its owner's teardown takes back of what it registered. */
@RunWith(RobolectricTestRunner.class)
public class AudioFocusManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** After unbindReceiver the Bluetooth link receiver no longer hears link events (it would stop the music). */
    @Test
    public void unbindReceiverUnregistersTheBluetoothReceiver() {
        AudioFocusManager manager = new AudioFocusManager(app, null);
        assertTrue(bluetoothReceiverRegistered());

        manager.abandonAudioFocus();
        manager.unbindReceiver();

        assertFalse(bluetoothReceiverRegistered());
    }

    /** The media-button session made on each grant is let go when focus is asked again or abandoned. */
    @Test
    public void eachMediaButtonSessionIsReleased() throws Exception {
        AudioFocusManager manager = new AudioFocusManager(app, null);
        MediaSessionCompat first = session(manager);
        assertTrue(first.isActive());

        manager.requestAudioFocus();
        MediaSessionCompat second = session(manager);
        assertFalse(first.isActive());
        assertTrue(second.isActive());

        manager.abandonAudioFocus();
        manager.unbindReceiver();
        assertFalse(second.isActive());
    }

    private static MediaSessionCompat session(AudioFocusManager manager) throws Exception {
        Field field = AudioFocusManager.class.getDeclaredField("session");
        field.setAccessible(true);
        return (MediaSessionCompat) field.get(manager);
    }

    private boolean bluetoothReceiverRegistered() {
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.getBroadcastReceiver() instanceof AudioFocusManager.BluetoothMonitorReceiver) {
                return true;
            }
        }
        return false;
    }
}
