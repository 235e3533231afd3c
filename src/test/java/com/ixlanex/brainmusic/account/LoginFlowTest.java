package com.ixlanex.brainmusic.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fenroren.commonlib.api.ApiHost;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.google.gson.JsonObject;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.Screens;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.api.LoginApi;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.ui.activity.GetLoginCodeActivity;
import com.ixlanex.brainmusic.ui.activity.NewLoginActivity;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.priteza.fenroren.library.model.Member;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** One-key login is refused, so the user logs in with an SMS code; the member is stored. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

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
        SignedIn.nobody();
        StubServer.start();
        StubServer.reset();
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        ScreenTestSupport.clicksReady();
        ScreenTestSupport.routeFromThisApplication();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // counted rounds of real waits: inside the test the clock and Thread.sleep may be Robolectric's
        CountDownLatch never = new CountDownLatch(1);
        for (int round = 0; round < 500 && !done.getAsBoolean(); round++) {
            shadowOf(Looper.getMainLooper()).idle();
            never.await(20, TimeUnit.MILLISECONDS);
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    /** The next screen started for a result (a route may start it a moment after the call). */
    static ShadowActivity.IntentForResult startedForResult(Activity from) throws InterruptedException {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitFor(() -> started[0] != null || (started[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        return started[0];
    }

    @Test
    public void smsCodeLoginStoresTheMember() throws Exception {
        // a screen asks for a login: one-key login is refused (carrier stand-in), so LoginUtils opens
        // the SMS login screen (route /activity/NewLoginActivity) for the caller's result
        Activity caller = screens.open(Activity.class);
        LoginUtils.doLogin(caller, null, 7);
        ShadowActivity.IntentForResult opened = startedForResult(caller);
        assertEquals(NewLoginActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(7, opened.requestCode);

        NewLoginActivity login = screens.open(NewLoginActivity.class, opened.intent);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800002001");
        login.findViewById(R.id.iv_check).performClick();
        // a second later (the screen sends at most one code per 500 ms of its clock; the first tap's
        // click guard is lifted by then)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        login.findViewById(R.id.rcrl_get_code).performClick();
        // once the code is sent the screen opens the code screen (route /activity/GetLoginCodeActivity)
        opened = startedForResult(login);
        assertEquals(GetLoginCodeActivity.class.getName(), opened.intent.getComponent().getClassName());
        // the SMS the user reads
        String code = StubServer.data("members").getAsJsonObject().getAsJsonObject("sent_codes")
                .get("13800002001").getAsString();

        GetLoginCodeActivity codeScreen = screens.open(GetLoginCodeActivity.class, opened.intent);
        LinearLayout boxes = codeScreen.findViewById(R.id.verification_code);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        waitFor(() -> BaseApplicationLike.getInstance().getMember() != null);
        Member member = BaseApplicationLike.getInstance().getMember();
        assertEquals(2001, member.getId());
        assertEquals("13800002001", member.getMobile());
        String token = StubServer.data("members").getAsJsonObject().getAsJsonArray("users")
                .get(0).getAsJsonObject().get("token").getAsString();
        assertEquals(token, member.getToken());
        assertEquals(-1, BaseApplicationLike.getInstance().sp.getInt("lastLoginWay", 9));
    }

    /** The login call of the API service sends the mobile and its code and gets the member back. */
    @Test
    public void theLoginServiceSendsTheCodeAndGetsTheMember() throws Exception {
        StubServer.data("members").getAsJsonObject().getAsJsonObject("sent_codes").addProperty("13800002001", "1234");
        Map<String, String> fields = new HashMap<>();
        fields.put("mobile", "13800002001");
        fields.put("code", "1234");
        AtomicReference<Member> member = new AtomicReference<>();
        CoHttp.api(LoginApi.class).userLogin(fields).call(new SimpleCallBack<Member>() {
            @Override
            public void onSuccess(Member data) {
                member.set(data);
            }
        });
        waitFor(() -> member.get() != null);
        assertEquals("13800002001", member.get().getMobile());
    }

    @Test
    public void aWrongCodeLogsNobodyIn() throws Exception {
        StubServer.data("members").getAsJsonObject().getAsJsonObject("sent_codes").addProperty("13800002001", "1234");
        GetLoginCodeActivity codeScreen = screens.open(GetLoginCodeActivity.class,
                new Intent().putExtra("phone", "13800002001"));
        LinearLayout boxes = codeScreen.findViewById(R.id.verification_code);
        String wrong = "4321";
        for (int i = 0; i < 4; i++) {
            ((EditText) boxes.getChildAt(i)).setText(wrong.substring(i, i + 1));
        }
        // the screen clears the boxes when the server refuses the code
        waitFor(() -> ((EditText) boxes.getChildAt(0)).length() == 0);
        assertNull(BaseApplicationLike.getInstance().getMember());
        assertTrue(StubServer.data("members").getAsJsonObject().getAsJsonObject("sent_codes").has("13800002001"));
    }
}
