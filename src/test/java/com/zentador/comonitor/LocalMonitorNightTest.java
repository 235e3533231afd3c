/*
 * Runs one night through FenroRenServiceConnection against a MonitorService built with
 * Robolectric, whose binder the shadow application hands to bindService. Beginning through the
 * connection's controller binds the service; state changes arrive through a listener, and the test
 * waits on the collected list. Stopping unbinds the connection, and the finished MonitorInfo is
 * read from it. A state request made afterwards, with no service bound, is answered later, which
 * is why it is waited for.
 */
package com.zentador.comonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import com.fenroren.sleepmonitor.PcmNight;
import com.zentador.comonitor.bean.MonitorInfo;
import com.zentador.comonitor.bean.SleepParam;
import com.zentador.comonitor.bean.VoiceInfo;
import com.zentador.comonitor.sleepmonitor.FenroRenServiceConnection;
import com.zentador.comonitor.sleepmonitor.bean.MonitorState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A night through the local monitor service: FenroRenServiceConnection binds, begins, stops and
 * hands over the MonitorInfo; without the service bound, the state comes from the files.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalMonitorNightTest {

    private PcmNight source;

    @After
    public void tearDown() throws Exception {
        // getInstance hands out this static instance; clearing it makes the next test build a
        // fresh connection for its own application.
        FenroRenServiceConnection.instance = null;
        if (source != null) {
            source.close();
        }
    }

    @Test
    public void connectionBeginsAndStopsANightAndHandsOverItsInfo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        source = new PcmNight(PcmNight.write(3 * 60, 90), Long.MAX_VALUE).install();
        ServiceController<MonitorService> service = Robolectric.buildService(MonitorService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MonitorService.class),
                service.get().onBind(null));

        FenroRenServiceConnection connection = FenroRenServiceConnection.getInstance(app);
        final List<Integer> states = new ArrayList<>();
        connection.addListener(state -> states.add(state.getState()));
        // begin is called on a connection that has not been bound yet, and the assertion below
        // shows that it is connected once the night runs.
        connection.getController().begin(new SleepParam.Builder().userId("u9").gender(1).age(41).extra("e").build());
        PcmNight.waitFor(() -> states.contains(MonitorState.STATE_RUNNING));
        assertTrue(connection.connected);
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());

        final MonitorState[] live = new MonitorState[1];
        // While bound, the answer arrives within the call: live[0] is read right after it, with no
        // wait.
        connection.requestState(result -> live[0] = result);
        assertEquals(MonitorState.STATE_RUNNING, live[0].getState());
        assertEquals("u9", live[0].getUserId());

        PcmNight.waitFor(source::done);
        connection.getController().stop();
        PcmNight.waitFor(() -> states.contains(MonitorState.STATE_FINISHED));
        // Once the night has finished, the connection is no longer connected and the service has
        // stopped itself.
        assertFalse(connection.connected);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());

        MonitorInfo info = connection.getMonitorInfo();
        assertNotNull(info);
        assertEquals("u9", info.getuId());
        assertEquals(41, info.getAge());
        assertEquals(2, info.sleepStat.fallsleeptime);
        // The report JSON carries the age given at begin.
        assertTrue(info.sleepReportData.contains("\"age\":41"));
        assertEquals(1, info.VoiceInfoarray.size());
        VoiceInfo clip = info.VoiceInfoarray.get(0);
        assertEquals(3, clip.getVoice_duration());
        PcmNight.assertWav(new File(clip.getVoice_filepath()), 3 * PcmNight.BYTES_PER_SECOND);

        // unbound and the night's files cleared: nothing to resume
        final MonitorState[] stored = new MonitorState[1];
        // Unlike the bound request above, this answer arrives later, so the test waits until
        // stored[0] is set.
        connection.requestState(result -> stored[0] = result);
        PcmNight.waitFor(() -> stored[0] != null);
        assertEquals(MonitorState.STATE_PREPARED, stored[0].getState());
        service.destroy();
    }
}
