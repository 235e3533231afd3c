/*
 * Tests the audition page of a paid white noise. Each test points the app at the stub server and
 * signs a member in. It opens the page with the extras that paidNoise builds and waits for the pay
 * button to show the price. It then taps join VIP and checks that the membership screen was
 * started for a result. paidNoise is also used by AuditionPreviewTest. signOut closes every opened
 * screen and clears the member, so each test starts signed out.
 */
package com.ixlanex.brainmusic.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fenroren.commonlib.api.ApiHost;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.Screens;
import com.ixlanex.brainmusic.pay.AuditionActivity;
import com.ixlanex.brainmusic.ui.activity.NewVipJoinV2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.StubServer;

/** The audition page of a paid sound offers it at the server's price and leads to the membership page. */
@RunWith(RobolectricTestRunner.class)
public class AuditionTest {

    private final Screens screens = new Screens();

    @After
    public void signOut() throws Exception {
        screens.close();
        SignedIn.nobody();
    }

    @Before
    public void setUp() throws Exception {
        SignedIn.nobody();
        StubServer.start();
        StubServer.reset();
        // APIHOST is a static field, so it is set again before every test and before any screen
        // opens; it is the stub server's base URL followed by app/.
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
    }

    /** The extras /pay/audition takes, for a paid white noise (id 7). */
    static Intent paidNoise() {
        // Every extra is a string except music_length, which is an int. payProducts is a JSON
        // array holding one product, and its func_id 7 and price 3.00 agree with the func_id and
        // price extras.
        return new Intent().putExtra("title", "Rain").putExtra("price", "3.00").putExtra("origin_price", "3.00")
                .putExtra("color", "#6D79FE").putExtra("icon", "").putExtra("music_length", 30)
                .putExtra("func_type", "2").putExtra("moudleType", "0").putExtra("func_id", "7").putExtra("func_ids", "7")
                .putExtra("payProducts", "[{\"name\":\"Rain\",\"func_type\":2,\"func_id\":7,\"price\":\"3.00\"}]");
    }

    @Test
    public void thePaidSoundIsOfferedAtItsServerPrice() throws Exception {
        SignedIn.member();
        AuditionActivity activity = screens.open(AuditionActivity.class, paidNoise());
        assertEquals("Rain", ((TextView) activity.findViewById(R.id.tv_titile)).getText().toString());
        TextView pay = activity.findViewById(R.id.tv_pay);
        // The price label only appears after the page's request returns, so it is polled through
        // LoginFlowTest.waitFor, which fails the test after 500 rounds.
        LoginFlowTest.waitFor(() -> "3.00睡贝购买".equals(pay.getText().toString()));

        activity.findViewById(R.id.tv_join_vip).performClick();
        // A start for a result records both the intent and the request code, so this covers both
        // the target screen and that the result will come back under REQUEST_JOIN_VIP.
        ShadowActivity.IntentForResult vip = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(NewVipJoinV2Activity.class.getName(), vip.intent.getComponent().getClassName());
        assertEquals(AuditionActivity.REQUEST_JOIN_VIP, vip.requestCode);
    }
}
