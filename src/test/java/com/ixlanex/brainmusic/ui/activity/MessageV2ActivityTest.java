/*
 * Tests the message centre against the stub server. The first test checks that the system tab
 * moves from an empty first load to two listed notices after a pull-down. The second checks that a
 * notice with a lettered password in its metadata is still listed. The third checks that tapping
 * an unread notice starts the web page screen and marks the notice read, both in the server data
 * and in Realm. setUp points the API host at the stub server, sets HttpUtils's preferences and
 * saves a seeded member; tearDown closes the opened screens and resets all three. The helpers poll
 * with real waits, read a notice's unread flag from the server data, and find a tab's view through
 * the position argument of its fragment.
 */
package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.api.ApiHost;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.Screens;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.SystemMessageRealm;
import com.ixlanex.brainmusic.ui.fragment.MessageFragmentSystem;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.realm.Realm;
import stubs.server.StubServer;

/** The message centre lists the system notices; opening an unread one shows its page and marks it read. */
@RunWith(RobolectricTestRunner.class)
public class MessageV2ActivityTest {

    private final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        ScreenTestSupport.clicksReady();
        // the message centre is the signed-in member's (its lists send the member's token); HttpUtils keeps the
        // preferences of the first context it sends with for the process, so it is pointed at this test's
        HttpUtils.sp = BaseApplicationLike.getInstance().sp;
        JsonObject seeded = StubServer.data("pritezalib_goods").getAsJsonObject().getAsJsonObject("member");
        Member member = new Member();
        member.setId(seeded.get("id").getAsInt());
        member.setToken(seeded.get("token").getAsString());
        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
    }

    @After
    public void tearDown() throws Exception {
        screens.close();
        // the process-wide user state the saved member went into: signed out again
        UserInfoRepository.processUpdate(null, 0, false, false, false);
        UserInfoRepository.instance().setMemberStr(null);
        // Cleared so that no later test sends with this test's preferences.
        HttpUtils.sp = null;
    }

    /**
     * Allows up to 500 rounds, about ten seconds. Each round runs the main looper's pending work
     * and then blocks 20 ms in real time, because the latch is never counted down. It asserts once
     * at the end.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        CountDownLatch never = new CountDownLatch(1);
        for (int round = 0; round < 500 && !done.getAsBoolean(); round++) {
            shadowOf(Looper.getMainLooper()).idle();
            never.await(20, TimeUnit.MILLISECONDS);
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    /**
     * A message_new value of 1 marks a notice unread. An id missing from the category's array is
     * an error, not a "read" answer.
     */
    private static boolean unreadOnServer(String category, int id) {
        for (JsonElement e : (JsonArray) StubServer.data("messages").getAsJsonObject().get(category)) {
            if (e.getAsJsonObject().get("message_id").getAsInt() == id) {
                return e.getAsJsonObject().get("message_new").getAsInt() == 1;
            }
        }
        throw new AssertionError("no message " + id);
    }

    /** The list of the tab at the position (0 system, 1 personal) inside the message centre. */
    private static RecyclerView tabList(MessageV2Activity activity, int position) {
        return tab(activity, position).findViewById(R.id.rv_message);
    }

    /** The view of the tab at the position (0 system, 1 personal) inside the message centre. */
    private static View tab(MessageV2Activity activity, int position) {
        // The tab fragments live in the child manager of the fragment tagged "MessageV2Activity",
        // not in the activity's own manager.
        Fragment tabs = activity.getSupportFragmentManager().findFragmentByTag("MessageV2Activity");
        assertNotNull(tabs);
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (f instanceof MessageFragmentSystem && f.getArguments().getInt("position") == position) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + position);
    }

    @Test
    public void noticesPulledInAfterAnEmptyFirstLoadAreNotCoveredByTheEmptyView() throws Exception {
        // no system notice yet: the tab shows its empty view
        JsonObject byCategory = StubServer.data("messages").getAsJsonObject();
        JsonArray notices = byCategory.getAsJsonArray("1");
        byCategory.add("1", new JsonArray());
        MessageV2Activity activity = screens.open(MessageV2Activity.class);
        shadowOf(Looper.getMainLooper()).idle();
        View system = tab(activity, 0);
        View empty = system.findViewById(R.id.layout_empty_view);
        // A visible empty view shows that the empty first load has completed.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        // the notices arrive; pulled down, the tab lists them and the empty view goes
        byCategory.add("1", notices);
        RecyclerView list = system.findViewById(R.id.rv_message);
        ((StressRefreshLayout) system.findViewById(R.id.refresh_view)).autoRefresh();
        CountDownLatch never = new CountDownLatch(1);
        // Each round moves the looper clock forward 50 ms, so delayed steps of the refresh layout
        // run as well, and also waits 20 ms in real time. 250 rounds give 12.5 s of looper time.
        for (int round = 0; round < 250 && list.getAdapter().getItemCount() != 2; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            never.await(20, TimeUnit.MILLISECONDS);
        }
        assertEquals(2, list.getAdapter().getItemCount());
        // The empty view, shown on the first load, must be hidden once the rows arrive.
        assertEquals(View.GONE, empty.getVisibility());
    }

    /** A notice whose metadata carries a password with letters in it is listed with the others. */
    @Test
    public void aNoticeWithALetteredPasswordIsListed() throws Exception {
        // Only the second notice of category "1" gets a lettered password, so both rows must still
        // appear.
        StubServer.data("messages").getAsJsonObject().getAsJsonArray("1").get(1).getAsJsonObject()
                .getAsJsonObject("metaData").addProperty("password", "37d945");
        MessageV2Activity activity = screens.open(MessageV2Activity.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView system = tabList(activity, 0);
        // waitFor asserts by itself, so the test passes once both rows are there.
        waitFor(() -> system.getAdapter().getItemCount() == 2);
    }

    @Test
    public void openingAnUnreadNoticeShowsItsPageAndMarksItRead() throws Exception {
        MessageV2Activity activity = screens.open(MessageV2Activity.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView system = tabList(activity, 0);
        waitFor(() -> system.getAdapter().getItemCount() == 2);
        // Measuring and laying out creates the row views, so getChildAt(0) returns the first row.
        system.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        system.layout(0, 0, 1080, 1920);

        system.getChildAt(0).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertNotNull(page);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The webViewUrl extra carries the notice's page address from the stub data.
        assertEquals("https://www.sleepsite.example/activity/winter.html", page.getStringExtra("webViewUrl"));

        // The read mark reaches the server asynchronously, so the flag for notice 301 is polled.
        waitFor(() -> !unreadOnServer("1", 301));
        waitFor(() -> {
            // A Realm is opened and closed on each round, so no instance is left open between
            // polls.
            Realm realm = Realm.getDefaultInstance();
            try {
                SystemMessageRealm read = realm.where(SystemMessageRealm.class).equalTo("id", 301).findFirst();
                return read != null && read.isRead();
            } finally {
                realm.close();
            }
        });
        // the personal notice stays unread
        assertTrue(unreadOnServer("4", 401));
    }
}
