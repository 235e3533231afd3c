package com.ixlanex.brainmusic.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fenroren.commonlib.api.ApiHost;
import com.google.gson.JsonObject;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.ui.activity.GetLoginCodeActivity;
import com.ixlanex.brainmusic.ui.activity.NewLoginActivity;
import com.priteza.fenroren.library.model.Member;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** Job 47 (SMS login, code screen): a code the server did not send logs nobody in and the boxes are cleared for another try. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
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

    @Test
    public void aWrongCodeLogsNobodyIn() throws Exception {
        StubServer.data("members").getAsJsonObject().getAsJsonObject("sent_codes").addProperty("13800002001", "1234");
        GetLoginCodeActivity codeScreen = Robolectric.buildActivity(GetLoginCodeActivity.class,
                new Intent().putExtra("phone", "13800002001")).setup().get();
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
