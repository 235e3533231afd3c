/*
 * Tests the medal feature through MedalAchieveApi and through the medal detail screen. The API
 * calls return CoCall objects, and await runs each one to its answer while idling the main looper.
 * Some tests append medals to the stub server's "community" data before opening the detail screen.
 * Level state is then checked both on the bound page and in the stub data, which level() reads
 * back. The reached/unreached cases come from user_score compared with level_score in that data.
 */
package com.gallarex.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.bean.MedalLevelInfo;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.sleeplist.ListsTestSupport;
import com.gallarex.community.activity.NormalFragmentActivity;
import com.gallarex.community.api.MedalAchieveApi;
import com.gallarex.community.bean.responed.ShowSelectResponse;
import com.gallarex.community.databinding.FragmentUserMadelDetailBinding;
import com.gallarex.community.fragment.medal.MedalDetailFragment;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import stubs.server.StubServer;

/**
 * Medals: a reached level's award is claimed from the medal's page, a reached level is worn and
 * the medal wall shows it worn.
 */
@RunWith(RobolectricTestRunner.class)
public class MedalTest {

    /**
     * Built in setUp by CoHttp from the MedalAchieveApi interface, after ListsTestSupport.start
     * has run.
     */
    private MedalAchieveApi api;

    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
        api = CoHttp.api(MedalAchieveApi.class);
    }

    /** Runs the call and the main looper until its answer arrives; the error, if any, is in error. */
    private static <T> T await(CoCall<T> call, AtomicReference<CoApiError> error) throws InterruptedException {
        // Completion is tracked by a separate done flag because a success may carry null data, and
        // an error leaves data unset.
        AtomicReference<T> data = new AtomicReference<>();
        AtomicReference<Boolean> done = new AtomicReference<>(false);
        call.call(new SimpleCallBack<T>() {
            @Override
            public void onSuccess(T t) {
                data.set(t);
                done.set(true);
            }

            @Override
            public void onError(CoApiError er) {
                error.set(er);
                done.set(true);
            }
        });
        // The wait is capped at 10 s. Each pass idles the main looper so callbacks posted there
        // run, then sleeps 20 ms to let background work move on.
        long end = System.currentTimeMillis() + 10000;
        while (!done.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // On timeout the test fails here instead of returning a null that a later assertion would
        // misread.
        assertTrue("no answer in time", done.get());
        // This is null when onError ran; the caller then reads the error from its holder.
        return data.get();
    }

    @Test
    public void aClaimedMedalCanBeWornAndIsShownAsTheCurrentOne() throws Exception {
        AtomicReference<CoApiError> error = new AtomicReference<>();
        // The award of level 11 is claimed before it is worn. The same error holder is reused,
        // which works because onError only ever sets it and each call is checked at once.
        await(api.medalsLevelsReceive(11), error);
        assertEquals(null, error.get());
        await(api.medalsWear(11), error);
        assertEquals(null, error.get());

        ShowSelectResponse selected = await(api.medalsSelectedShow(), error);
        assertNotNull(selected.getCurrent());
        assertEquals(11, selected.getCurrent().getId());
        MedalLevelInfo current = selected.getCurrent();
        assertEquals("早睡达人", current.getMedal_info().getName());
        // After wearing level 11, only one medal is in the selected list.
        assertEquals(1, selected.getMedals().size());
    }

    @Test
    public void aLevelNotYetReachedCanBeNeitherClaimedNorWorn() throws Exception {
        AtomicReference<CoApiError> error = new AtomicReference<>();
        await(api.medalsLevelsReceive(12), error);
        assertNotNull(error.get());
        assertEquals("还未达成", error.get().comsg);

        // The holder still carries the receive error. Without the reset, the assertNotNull after
        // wearing would pass even if the wear succeeded.
        error.set(null);
        await(api.medalsWear(12), error);
        assertNotNull(error.get());
        // A fresh holder keeps this call's outcome apart from the wear error above.
        ShowSelectResponse selected = await(api.medalsSelectedShow(), new AtomicReference<>());
        assertEquals(null, selected.getCurrent());
        // the wall's progress line for it
        MedalLevelInfo level = await(api.medalsLevelsDetail(12, 0), new AtomicReference<>());
        assertEquals("23点前入睡 3/7 天", level.getShowStr2().toString());
    }

    /** A level whose answer brings no complete_text shows the plain "未获得" on the wall. */
    @Test
    public void aLevelWithoutACompleteTextShowsNotObtained() {
        // The level has user_score 6 below level_score 10, status 0, and no complete_text.
        MedalLevelInfo level = new Gson().fromJson("{id: 33, level_number: 1, level_score: 10,"
                + " process_info: {status: 0, user_score: 6}}", MedalLevelInfo.class);
        assertEquals("未获得", level.getShowStr2().toString());
    }

    /** A new medal of two levels: the reached one's "领取奖励" claims its award; the one not reached can't be claimed. */
    @Test
    public void aReachedLevelsRewardIsClaimedFromTheMedalPage() throws Exception {
        // Appends medal 3 to the stub data. Level 31 is reached (user_score 6 ≥ level_score 5),
        // level 32 is not (6 < 10), and neither carries award_status yet.
        StubServer.data("community").getAsJsonObject().getAsJsonArray("medals").add(JsonParser.parseString(
                "{id: 3, name: '午休达人', levels: [{id: 31, level_number: 1, level_score: 5, user_score: 6,"
                + " award_text: '3天会员'}, {id: 32, level_number: 2, level_score: 10, user_score: 6,"
                + " award_text: '7天会员'}]}"));
        // The detail screen for medal 3 is requested here, then built by Robolectric with the
        // Intent from ListsTestSupport.routed().
        JumpByCommunitySupport.startMedailDetailActivity(3, null);
        ActivityController<NormalFragmentActivity> shown = Robolectric.buildActivity(NormalFragmentActivity.class,
                ListsTestSupport.routed()).setup();
        NormalFragmentActivity screen = shown.get();
        FragmentUserMadelDetailBinding page = ((MedalDetailFragment) screen.getFragment()).getDataBinding();
        // The page first binds level 31, the reached one. Waiting covers the load answering after
        // setup returns.
        ListsTestSupport.waitFor(screen, () -> page.getBean() != null && page.getBean().getId() == 31);
        assertEquals("领取奖励", page.idGetRewardTv.getText().toString());
        // An alpha of 1 marks the claim button as active; the unreached level below gets 0.3.
        assertEquals(1f, page.idGetRewardTv.getAlpha(), 0);

        page.idGetRewardTv.performClick();
        ListsTestSupport.waitFor(screen, () -> "已领取".equals(page.idGetRewardTv.getText().toString()));
        // Reads the stub's own data to confirm the claim was recorded as award_status 1, not just
        // relabelled on screen.
        assertEquals(1, level(31).get("award_status").getAsInt());

        RecyclerView levels = page.idHorizontalScrollViewRecyclerView;
        // The item holder only exists after a later layout pass, so the test waits for it before
        // clicking.
        levels.scrollToPosition(1);
        ListsTestSupport.waitFor(screen, () -> levels.findViewHolderForAdapterPosition(1) != null);
        // Tapping the second level's cover switches the page's bound level to 32.
        levels.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.id_cover_iv).performClick();
        ListsTestSupport.waitFor(screen, () -> page.getBean().getId() == 32);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the next frame binds it
        assertEquals("领取奖励", page.idGetRewardTv.getText().toString());
        assertEquals(0.3f, page.idGetRewardTv.getAlpha(), 0);
        // Clicking the dimmed button must change nothing: the label stays the same and level 32
        // gains no award_status.
        page.idGetRewardTv.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("领取奖励", page.idGetRewardTv.getText().toString());
        assertFalse(level(32).has("award_status"));
        // The screen is destroyed before the plain API call below.
        shown.destroy();
        // the wall's progress line of a medal without a complete_text
        MedalLevelInfo wall = await(api.medalsLevelsDetail(32, 0), new AtomicReference<>());
        // Without a complete_text, the line is user_score over level_score, here 6 and 10.
        assertEquals("6/10", wall.getShowStr2().toString());
    }

    /** A reached level without an award shows no claim button (the award's box is hidden with what it holds). */
    @Test
    public void aReachedLevelWithoutAnAwardShowsNoClaimButton() throws Exception {
        // Level 41 is reached (6 ≥ 5) but has no award_text.
        StubServer.data("community").getAsJsonObject().getAsJsonArray("medals").add(JsonParser.parseString(
                "{id: 4, name: '早起达人', levels: [{id: 41, level_number: 1, level_score: 5, user_score: 6}]}"));
        JumpByCommunitySupport.startMedailDetailActivity(4, null);
        NormalFragmentActivity screen = Robolectric.buildActivity(NormalFragmentActivity.class, ListsTestSupport.routed())
                .setup().get();
        FragmentUserMadelDetailBinding page = ((MedalDetailFragment) screen.getFragment()).getDataBinding();
        ListsTestSupport.waitFor(screen, () -> page.getBean() != null && page.getBean().getId() == 41);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(page.getBean().isHad());
        // isShown is false also when a parent is hidden, which is how the hidden award box shows
        // here.
        assertFalse(page.idGetRewardTv.isShown());
    }

    /**
     * Walks every medal's levels in the stub data and returns the matching level's JsonObject
     * itself. Changes the stub makes to it are therefore visible, and null is returned when no
     * level has that id.
     */
    private static JsonObject level(int id) {
        for (JsonElement m : StubServer.data("community").getAsJsonObject().getAsJsonArray("medals")) {
            for (JsonElement l : m.getAsJsonObject().getAsJsonArray("levels")) {
                if (l.getAsJsonObject().get("id").getAsInt() == id) {
                    return l.getAsJsonObject();
                }
            }
        }
        return null;
    }
}
