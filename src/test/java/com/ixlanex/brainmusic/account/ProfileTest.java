/*
 * Exercises the signed-in user's profile screens against the stub server: renaming, binding a
 * phone with a sent code, deleting an account by a typed phrase, and resending the deletion code.
 * Each test signs in a seeded server user through SignedIn, types into and clicks real views, then
 * checks both the server's stored user and the app's cached member. A screen that another screen
 * would start is opened directly, with the intent or extras that screen would pass. Setup also
 * routes screens from this application, which the other account tests here do not do.
 */
package com.ixlanex.brainmusic.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;
import com.fenroren.commonlib.api.ApiHost;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.Screens;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.ui.activity.GetLoginCodeActivity;
import com.ixlanex.brainmusic.ui.activity.NewBindPhoneActivity;
import com.ixlanex.brainmusic.ui.activity.UpdateUserNameActivity;
import com.ixlanex.brainmusic.ui.activity.UserWriteOffCheckPhoneActivity;
import com.ixlanex.brainmusic.ui.activity.UserWriteOffCommandActivity;
import com.ixlanex.brainmusic.ui.activity.UserWriteOffCompleteActivity;
import com.priteza.fenroren.library.model.Member;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import stubs.server.StubServer;

/** The signed-in user renames themself, binds a phone and deletes the account. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private final Screens screens = new Screens();

    @After
    public void signOut() throws Exception {
        screens.close();
        // a login queues the member's push tags, one sent every 200 ms (a queue of the process): all go out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        SignedIn.nobody();
    }

    @Before
    public void setUp() throws Exception {
        // Clears member state left in process-wide singletons before the server starts for this
        // test.
        SignedIn.nobody();
        StubServer.start();
        StubServer.reset();
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        ScreenTestSupport.clicksReady();
        ScreenTestSupport.routeFromThisApplication();
    }

    @Test
    public void nicknameEditIsSavedOnTheServerAndInTheApp() throws Exception {
        // Signs in server user 0, whose stored name is the value checked below.
        SignedIn.member();
        // NewUserInfoActivity opens it for a result, without extras
        UpdateUserNameActivity screen = screens.open(UpdateUserNameActivity.class);
        EditText name = screen.findViewById(R.id.et_user_name);
        // The field starts with the signed-in member's current name.
        assertEquals("Night owl", name.getText().toString());
        name.setText("Sleepy cat");
        screen.findViewById(R.id.rcrl_update).performClick();
        // The screen finishing marks the save as done; only after that are the server and app
        // copies compared.
        LoginFlowTest.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Sleepy cat", SignedIn.serverUser(0).get("name").getAsString());
        // The new name must be in both places: the server's stored user and the app's cached
        // member.
        assertEquals("Sleepy cat", BaseApplicationLike.getInstance().getMember().getName());
    }

    @Test
    public void aOneLetterNicknameIsNotSent() throws Exception {
        SignedIn.member();
        UpdateUserNameActivity screen = screens.open(UpdateUserNameActivity.class);
        ((EditText) screen.findViewById(R.id.et_user_name)).setText("Z");
        screen.findViewById(R.id.rcrl_update).performClick();
        // One idle pass runs whatever the click posted. The server's name still being the old one
        // shows that nothing was saved.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Night owl", SignedIn.serverUser(0).get("name").getAsString());
        // Passes while the screen stays open, because the one-letter name was rejected.
        assertNotEquals(true, screen.isFinishing());
    }

    @Test
    public void aPhoneIsBoundWithTheCodeSentToIt() throws Exception {
        // User 1 has no mobile, which is the case in which the bind screen is shown.
        Member member = SignedIn.user(1);
        // login answers a member without a mobile: NewLoginActivity opens the bind screen with it
        NewBindPhoneActivity bind = screens.open(NewBindPhoneActivity.class,
                new Intent().putExtra("member", JSON.toJSONString(member)));
        ((EditText) bind.findViewById(R.id.et_login_phone)).setText("13900002002");
        // The server records the code it sends under sent_codes, keyed by the phone.
        bind.findViewById(R.id.rcrl_get_code).performClick();
        // once the code is sent the bind screen opens the code screen with phone, token and member
        ShadowActivity.IntentForResult opened = LoginFlowTest.startedForResult(bind);
        // The code screen is started for a result, so it is read from the started-for-result
        // record and not from the next started activity.
        assertEquals(GetLoginCodeActivity.class.getName(), opened.intent.getComponent().getClassName());
        // The code is read from the server's record, so the test follows whatever code the server
        // made.
        String code = StubServer.data("members").getAsJsonObject().getAsJsonObject("sent_codes")
                .get("13900002002").getAsString();

        GetLoginCodeActivity codeScreen = screens.open(GetLoginCodeActivity.class, opened.intent);
        LinearLayout boxes = codeScreen.findViewById(R.id.verification_code);
        // The code view holds four boxes of one character each. Filling all four completes the
        // code with no further click; a code shorter than four characters would make substring
        // throw.
        for (int i = 0; i < 4; i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        // The bind is complete once the app's cached member carries the new mobile; the server's
        // user 1 must hold it too.
        LoginFlowTest.waitFor(() -> "13900002002".equals(BaseApplicationLike.getInstance().getMember().getMobile()));
        assertEquals("13900002002", SignedIn.serverUser(1).get("mobile").getAsString());
    }

    @Test
    public void anAccountWithoutPhoneIsDeletedWithTheTypedPhrase() throws Exception {
        // User 1 has no mobile, so deletion goes through the typed phrase and not a code.
        SignedIn.user(1);
        // UserWriteOffActivity opens it without extras for an account without a mobile
        UserWriteOffCommandActivity command = screens.open(UserWriteOffCommandActivity.class);
        ((EditText) command.findViewById(R.id.et_command)).setText("立即注销");
        command.findViewById(R.id.tv_ok).performClick();
        LoginFlowTest.waitFor(command::isFinishing);
        // The command screen starts the completion screen as it finishes; that intent is reused to
        // open it.
        Intent next = shadowOf(command).getNextStartedActivity();
        assertEquals(UserWriteOffCompleteActivity.class.getName(), next.getComponent().getClassName());
        // A nonzero user_delete on the server marks the account as deleted.
        assertNotEquals(0, SignedIn.serverUser(1).get("user_delete").getAsLong());
        // the last screen logs the deleted account out
        UserWriteOffCompleteActivity complete = screens.open(UserWriteOffCompleteActivity.class, next);
        // Tapping OK on the completion screen clears the cached member, so getMember returns null.
        complete.findViewById(R.id.tv_ok).performClick();
        assertNull(BaseApplicationLike.getInstance().getMember());
    }

    @Test
    public void theDeletionCodeIsSentAgainOnceTheCountdownHasRunOut() throws Exception {
        SignedIn.member();
        // Holds a live view of the server's sent codes, which is checked again after the resend.
        JsonObject sent = StubServer.data("members").getAsJsonObject().getAsJsonObject("sent_codes");
        UserWriteOffCheckPhoneActivity screen = screens.open(UserWriteOffCheckPhoneActivity.class);
        TextView getCode = screen.findViewById(R.id.tv_login_verification);
        // the screen sends the code as it opens, then counts 60 s down on the disabled button
        LoginFlowTest.waitFor(() -> !getCode.isEnabled());
        // With the first code removed, the later has check can only pass on a new send.
        sent.remove("13800002001");
        // Advancing 61 s, one second past the 60 s countdown, re-enables the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(getCode.isEnabled());
        getCode.performClick();
        LoginFlowTest.waitFor(() -> sent.has("13800002001"));
    }
}
