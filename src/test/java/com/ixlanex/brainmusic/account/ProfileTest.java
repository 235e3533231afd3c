package com.ixlanex.brainmusic.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.fenroren.commonlib.api.ApiHost;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.ui.activity.GetLoginCodeActivity;
import com.ixlanex.brainmusic.ui.activity.NewBindPhoneActivity;
import com.ixlanex.brainmusic.ui.activity.UpdateUserNameActivity;
import com.ixlanex.brainmusic.ui.activity.UserWriteOffCommandActivity;
import com.ixlanex.brainmusic.ui.activity.UserWriteOffCompleteActivity;
import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;
import com.priteza.fenroren.library.model.Member;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.widget.LinearLayout;

import stubs.server.StubServer;

/** Job 48 (nickname): a name shorter than two characters is refused on the screen and never sent. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
    }

    @Test
    public void aOneLetterNicknameIsNotSent() throws Exception {
        SignedIn.member();
        UpdateUserNameActivity screen = Robolectric.buildActivity(UpdateUserNameActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_user_name)).setText("Z");
        screen.findViewById(R.id.rcrl_update).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Night owl", SignedIn.serverUser(0).get("name").getAsString());
        assertNotEquals(true, screen.isFinishing());
    }

}
