package com.zenvitor.xinchao.globallandscape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.example.listentogethermodule.InviteActivity;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.sleeplist.ListsTestSupport;
import com.gallarex.core.bean.http.CreateRoomInfo;
import com.gallarex.core.itf.RoomApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Invite password in the clipboard: a friend's listen-together invite was copied; when the app comes to the
 * foreground, the password is read from the clipboard, the server turns it into the invite and the invite screen
 * opens for it; the clipboard is cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipboardInviteTest {

    private ActivityController<FragmentActivity> shown;

    @After
    public void tearDown() {
        if (shown != null) {
            shown.pause().stop().destroy();
        }
        UserInfoRepository.processUpdate(null, 0, false, false, false);
    }

    @Test
    public void aCopiedInviteOpensTheInviteOnForeground() throws Exception {
        ListsTestSupport.start();
        Context app = RuntimeEnvironment.getApplication();
        // the friend (user 2002) creates the invite and shares its text
        UserInfoRepository.processUpdate("token-2002", 2002, true, false, false);
        CreateRoomInfo invite = CoHttp.api(RoomApi.class).createRoom("{\"title\":\"雨声\"}", 1, 1).syncCall().body();
        assertNotNull(invite);
        UserInfoRepository.processUpdate("token-1001", 1001, true, false, false);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "一起听 " + invite.getInviteUrl()));

        // the process lifecycle as the library's provider starts it; the app comes to the foreground
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        LifecycleEventManager.getInstance();
        shown = Robolectric.buildActivity(FragmentActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent started = ListsTestSupport.routed();
        assertNotNull(started);
        assertEquals(InviteActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(invite.getInviteId(), started.getStringExtra("invite_id"));
        assertEquals("", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
    }
}
