/*
 * Tests the invite-friend page, signed in and signed out, against the stub server. Signed in, the
 * page shows the stub's invite count and days. Tapping invite starts the poster screen, and the
 * test decodes the current card's QR bitmap with ZXing and compares it with the member's link in
 * the server's account data. Tapping more must then produce a share intent whose stream is a
 * readable image from the app's file provider. Signed out, tapping invite starts login for a
 * result. Returning RESULT_OK after a member signs in then starts the poster.
 */
package com.ixlanex.brainmusic.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenroren.commonlib.api.ApiHost;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.Screens;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.ui.activity.GoInviteFriendActivity;
import com.ixlanex.brainmusic.ui.activity.InviteFriendAndGetVipActivity;
import com.ixlanex.brainmusic.ui.activity.QuickLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.StubServer;

/** The member sees what inviting friends has earned and opens the invite poster, whose QR code is the member's link. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendTest {

    private final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        SignedIn.nobody();
        StubServer.start();
        StubServer.reset();
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        ScreenTestSupport.clicksReady();
        ScreenTestSupport.routeFromThisApplication();
        ScreenTestSupport.fileProviderRootsOfThisTest();
    }

    @After
    public void signOut() throws Exception {
        screens.close();
        SignedIn.nobody();
    }

    /**
     * The first start found is kept in the array, and the check short-circuits on it. This stops a
     * later poll from calling getNextStartedActivity again and consuming a second start. If
     * nothing is started, waitFor fails the test.
     */
    static Intent started(Activity from) throws InterruptedException {
        Intent[] started = new Intent[1];
        LoginFlowTest.waitFor(() -> started[0] != null || (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The QR code of the poster card on the pager's current page, once its link has come. */
    private static ImageView qrCode(ViewPager cards) {
        // The current page's fragment has no view until it is created, and the QR view has no
        // drawable until it is set. Either case returns null, so the caller keeps polling.
        View card = ((FragmentPagerAdapter) cards.getAdapter()).getItem(cards.getCurrentItem()).getView();
        ImageView qr = card == null ? null : card.findViewById(R.id.iv_qrcode);
        return qr == null || qr.getDrawable() == null ? null : qr;
    }

    @Test
    public void thePosterCarriesTheMembersInviteLink() throws Exception {
        SignedIn.member();
        InviteFriendAndGetVipActivity page = screens.open(InviteFriendAndGetVipActivity.class);
        // one friend's invite took effect (7 VIP days); the other's is still pending
        TextView friends = page.findViewById(R.id.tv_invite_num);
        // The count is awaited first so the page's data has surely arrived before the days text is
        // read just once.
        LoginFlowTest.waitFor(() -> "1".equals(friends.getText().toString()));
        assertEquals("7", ((TextView) page.findViewById(R.id.tv_invite_day)).getText().toString());

        page.findViewById(R.id.iv_invite_btn).performClick();
        Intent opened = started(page);
        assertEquals(GoInviteFriendActivity.class.getName(), opened.getComponent().getClassName());
        GoInviteFriendActivity poster = screens.open(GoInviteFriendActivity.class, opened);
        ViewPager cards = poster.findViewById(R.id.vp);
        LoginFlowTest.waitFor(() -> qrCode(cards) != null);

        // The drawable is cast to BitmapDrawable. Its ARGB pixels are then copied row by row, with
        // the bitmap's width as the stride, into one array for ZXing's luminance source.
        Bitmap code = ((BitmapDrawable) qrCode(cards).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // HybridBinarizer turns luminance into black and white, and MultiFormatReader tries each
        // format it supports. If no code is found, decode throws NotFoundException and the test
        // fails.
        String read = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // The expected link is taken from the server's own account data rather than written into
        // the test.
        String link = StubServer.data("account").getAsJsonObject().getAsJsonObject("invite_links").get("1").getAsString();
        assertEquals(link, read);

        // "more" hands the poster to the system share sheet as a content URI of the app's file provider
        poster.findViewById(R.id.rcrl_more).performClick();
        // The started intent is the system chooser; the actual send intent is its EXTRA_INTENT,
        // and the image is that intent's EXTRA_STREAM.
        Intent send = started(poster).getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.ixlanex.brainmusic.TTFileProvider", shared.getAuthority());
        // Opening the URI through the content resolver and decoding it proves the provider serves
        // a real image, not only a URI with the right authority.
        assertNotNull(BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getContentResolver().openInputStream(shared)));
    }

    @Test
    public void signedOutTheInviteWaitsForALogin() throws Exception {
        InviteFriendAndGetVipActivity page = screens.open(InviteFriendAndGetVipActivity.class);
        page.findViewById(R.id.iv_invite_btn).performClick();
        // Signed out, the invite button starts the login screen for a result instead of opening
        // the poster.
        ShadowActivity.IntentForResult login = LoginFlowTest.startedForResult(page);
        assertEquals(QuickLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // (a start for a result is also listed among the plain starts)
        shadowOf(page).getNextStartedActivity();

        // the login comes back done: the poster opens
        SignedIn.member();
        // receiveResult hands the page the login's result as if the login screen had returned. The
        // member is signed in just before, so the page sees someone logged in when it handles the
        // result.
        shadowOf(page).receiveResult(login.intent, Activity.RESULT_OK, null);
        // The login start was already taken from the plain starts above, so the next plain start
        // found here is the poster.
        assertEquals(GoInviteFriendActivity.class.getName(), started(page).getComponent().getClassName());
    }
}
