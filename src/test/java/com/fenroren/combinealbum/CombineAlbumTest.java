package com.fenroren.combinealbum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.combinealbum.comment.ui.activity.CombineAlbumCommentActivity;
import com.fenroren.combinealbum.detail.ui.activity.CombineAlbumActivity;
import com.fenroren.commonlib.muduleservice.CombineAlbumModuleService;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.sleeplist.ListsTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/** The compilation ("treasure album") pages: the detail page's blocks, their links, the album's comments. */
@RunWith(RobolectricTestRunner.class)
public class CombineAlbumTest {

    /** The screens a test opened: closed after it, so that no page of it is left listening for logins or counts. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
        UserInfoRepository.processUpdate(null, 0, false, false, false);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    /** Opens compilation 7 the way the app does (its module service's route) and waits for its blocks. */
    private CombineAlbumActivity openDetail() throws Exception {
        CombineAlbumModuleService module = (CombineAlbumModuleService) ARouter.getInstance().build("/combine_album/module").navigation();
        module.goCombineAlbumDetail(RuntimeEnvironment.getApplication(), "7");
        Intent routed = ListsTestSupport.routed();
        assertNotNull("the detail route opened nothing", routed);
        CombineAlbumActivity screen = open(CombineAlbumActivity.class, routed);
        RecyclerView list = screen.findViewById(R.id.list);
        ListsTestSupport.waitFor(screen, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6
                && list.findViewHolderForAdapterPosition(2) != null
                // the sound's block reads "0秒" until the sound's own info has answered
                && subtitleLoaded(((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.subtitle)).getText()));
        return screen;
    }

    private static boolean subtitleLoaded(CharSequence subtitle) {
        return subtitle.length() > 0 && !"0秒".contentEquals(subtitle);
    }

    private static View block(CombineAlbumActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    // Compilation detail: the page shows the album's header and its blocks, the sound's subtitle from the
    // sound's own info
    @Test
    public void theDetailPageShowsTheAlbumAndItsBlocks() throws Exception {
        CombineAlbumActivity screen = openDetail();

        assertEquals("好眠宝藏合辑", ((TextView) screen.findViewById(R.id.header).findViewById(R.id.title)).getText().toString());
        assertEquals("一、放松", ((TextView) block(screen, 0).findViewById(R.id.text)).getText().toString());
        assertEquals("关灯，深呼吸。", ((TextView) block(screen, 1).findViewById(R.id.text)).getText().toString());
        assertEquals("潮汐", ((TextView) block(screen, 2).findViewById(R.id.name)).getText().toString());
        assertEquals("10分钟", ((TextView) block(screen, 2).findViewById(R.id.subtitle)).getText().toString());
        assertEquals("睡前小贴士", ((TextView) block(screen, 3).findViewById(R.id.name)).getText().toString());
    }

    // Linked content: a block with a web link opens the web page with it
    @Test
    public void aLinkedBlockOpensItsPage() throws Exception {
        CombineAlbumActivity screen = openDetail();

        block(screen, 3).findViewById(R.id.general_func_view).performClick();

        Intent web = ListsTestSupport.routed();
        assertNotNull("the link opened nothing", web);
        assertEquals("com.ixlanex.brainmusic.WebViewActivity", web.getComponent().getClassName());
        assertEquals("https://example.com/bedtime-tips", web.getStringExtra("webViewUrl"));

        // a daily-dream block (jump code 10051) opens its dream
        RecyclerView list = screen.findViewById(R.id.list);
        list.scrollToPosition(4);
        ListsTestSupport.waitFor(screen, () -> list.findViewHolderForAdapterPosition(4) != null);
        block(screen, 4).findViewById(R.id.normal_blur_music_view).performClick();
        Intent dream = ListsTestSupport.routed();
        assertNotNull("the dream block opened nothing", dream);
        assertEquals("com.fenroren.guidegoodsleep.ui.GuideGoodSleepItemDetailActivity", dream.getComponent().getClassName());
        assertEquals(601, dream.getLongExtra("voice_id", 0));

        // a playlist block (jump code 10060) opens the official playlist's page for its id
        list.scrollToPosition(5);
        ListsTestSupport.waitFor(screen, () -> list.findViewHolderForAdapterPosition(5) != null);
        block(screen, 5).findViewById(R.id.blur_action_view).performClick();
        Intent playlist = ListsTestSupport.routed();
        assertNotNull("the playlist block opened nothing", playlist);
        assertEquals("com.ixlanex.brainmusic.ui.activity.OfficialDetailPlayListActivity", playlist.getComponent().getClassName());
        assertEquals(2001, playlist.getIntExtra("type", 0));
        assertEquals(301, playlist.getIntExtra("id", 0));
    }

    // Album comments: the comment button opens the album's comments; a signed-in user's comment joins them,
    // and the detail page's count follows
    @Test
    public void aSignedInUserCommentsOnTheAlbum() throws Exception {
        UserInfoRepository.processUpdate("token-7", 7, false, false, false);
        try {
            CombineAlbumActivity detail = openDetail();
            TextView count = detail.findViewById(R.id.comment_num);
            assertEquals("1", count.getText().toString());
            detail.findViewById(R.id.float_btn).performClick();
            Intent routed = ListsTestSupport.routed();
            assertNotNull("the comment button opened nothing", routed);
            CombineAlbumCommentActivity comments = open(CombineAlbumCommentActivity.class, routed);
            ListsTestSupport.waitFor(comments, () -> comments(comments).contains("听完就困了"));

            comments.findViewById(R.id.fake_comment_input_bar).performClick();
            Dialog input = ShadowDialog.getLatestDialog();
            ((EditText) input.findViewById(R.id.input)).setText("晚安");
            input.findViewById(R.id.send_btn).performClick();

            ListsTestSupport.waitFor(comments, () -> comments(comments).contains("晚安"));
            assertTrue(!input.isShowing());
            ListsTestSupport.waitFor(detail, () -> "2".contentEquals(count.getText()));
        } finally {
            UserInfoRepository.processUpdate(null, 0, false, false, false);
        }
    }

    // Error path: an album the server does not have closes its page
    @Test
    public void anAlbumTheServerDoesNotHaveClosesThePage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CombineAlbumActivity.class).putExtra("id", "999");
        CombineAlbumActivity screen = open(CombineAlbumActivity.class, intent);

        ListsTestSupport.waitFor(screen, screen::isFinishing);
    }

    // Login required: a visitor who starts a comment is sent to sign in
    @Test
    public void aVisitorWhoStartsACommentIsSentToSignIn() throws Exception {
        UserInfoRepository.processUpdate(null, 0, false, false, false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CombineAlbumCommentActivity.class).putExtra("id", "7");
        CombineAlbumCommentActivity comments = open(CombineAlbumCommentActivity.class, intent);
        ListsTestSupport.waitFor(comments, () -> comments(comments).contains("听完就困了"));

        comments.findViewById(R.id.fake_comment_input_bar).performClick();

        Intent login = ListsTestSupport.routed();
        assertNotNull("no sign-in screen", login);
        assertEquals("com.ixlanex.brainmusic.ui.activity.QuickLoginActivity", login.getComponent().getClassName());
    }

    // Next page: when only the next page of comments fails, the loaded comments and the input bar stay
    @Test
    public void aFailedNextPageKeepsTheCommentsShown() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CombineAlbumCommentActivity.class).putExtra("id", "7");
        CombineAlbumCommentActivity comments = open(CombineAlbumCommentActivity.class, intent);
        ListsTestSupport.waitFor(comments, () -> comments(comments).contains("听完就困了"));
        // the album is gone from the server by the time the next page is asked for
        StubServer.data("scenes").getAsJsonObject().getAsJsonObject("compilations").remove("7");

        // the list is pulled up past its end: the next page is asked for, and fails
        View refresh = comments.findViewById(R.id.refresh_layout);
        long now = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 800}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_MOVE, 200},
                {MotionEvent.ACTION_UP, 200}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, step[0], 500, step[1], 0));
        }
        View list = comments.findViewById(R.id.comment_list);
        assertTrue("the pull asked for no page", list.getTranslationY() < 0);
        // the list goes back into place once the page has answered
        long end = System.currentTimeMillis() + 30000;
        while (list.getTranslationY() != 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(0f, list.getTranslationY(), 0f);

        assertEquals(View.GONE, comments.findViewById(R.id.error_layout).getVisibility());
        assertEquals(View.VISIBLE, comments.findViewById(R.id.fake_comment_input_bar).getVisibility());
        assertTrue(comments(comments).contains("听完就困了"));
    }

    /** The texts of the comments listed (the sheet's list laid out at a phone's size). */
    private static List<String> comments(CombineAlbumCommentActivity screen) {
        List<String> texts = new ArrayList<>();
        RecyclerView list = screen.findViewById(R.id.comment_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView text = holder == null ? null : holder.itemView.findViewById(R.id.comment);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }
}
