package com.ixlanex.brainmusic.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.widget.SwitchCompat;

import com.fenroren.commonlib.api.ApiHost;
import com.google.gson.JsonObject;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.Screens;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.ui.activity.NewDarkModeSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubs.server.StubServer;

/** Leaving the settings saves the member's push switches on the server; the reply push turned off stays off. */
@RunWith(RobolectricTestRunner.class)
public class PushSwitchesTest {

    private final Screens screens = new Screens();

    @After
    public void signOut() throws Exception {
        screens.close();
        // the save queues push tags, one sent every 200 ms (a queue of the process): all go out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        SignedIn.nobody();
    }

    @Before
    public void setUp() throws Exception {
        SignedIn.nobody();
        StubServer.start();
        StubServer.reset();
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        ScreenTestSupport.clicksReady();
    }

    @Test
    public void aReplyPushTurnedOffIsSavedOnLeaving() throws Exception {
        SignedIn.member();
        NewDarkModeSettingActivity settings = screens.open(NewDarkModeSettingActivity.class);
        SwitchCompat reply = settings.findViewById(R.id.switch_reply_comment);
        assertTrue(reply.isChecked());
        reply.performClick();
        settings.onBackPressed();
        JsonObject push = SignedIn.serverUser(0).getAsJsonObject("push_config");
        LoginFlowTest.waitFor(() -> push.get("config_comment_reply").getAsInt() == 0);
        // the screen has no music-update switch: each save turns those pushes off
        assertEquals(0, push.get("config_music_update").getAsInt());
        LoginFlowTest.waitFor(() -> !BaseApplicationLike.getInstance().sp.getBoolean("config_comment_reply", true));
    }
}
