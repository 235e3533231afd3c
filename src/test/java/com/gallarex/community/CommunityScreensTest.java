package com.gallarex.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.sleeplist.ListsTestSupport;
import com.gallarex.community.activity.CommunitySquareActivity;
import com.gallarex.community.activity.MyCommunityNewsActivity;
import com.gallarex.community.activity.NormalFragmentActivity;
import com.gallarex.community.activity.PostsDetailActivity;
import com.gallarex.community.activity.SingleTaskContainerFragmentActivity;
import com.gallarex.community.activity.TopiceMainActivity;
import com.gallarex.community.activity.UserCommunityDatilActivity;
import com.gallarex.community.bean.PostArticleBean;
import com.gallarex.community.fragment.PostsAddFragment;
import com.gallarex.community.fragment.PostsDetailFragment;
import com.gallarex.community.fragment.UserCommunityDetailFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zentador.libcomusic.CellMediaItem;
import com.zentador.libcomusic.CoMediaItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/**
 * The community's screens (group community2) against the stand-in server, started by their routes as the program
 * starts them: the square's feed, a post with its comments, writing a post, a user's page, messages and a topic.
 * Signed in as user 10001 ("me" of data/community.json).
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityScreensTest {

    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
        UserInfoRepository.processUpdate("t10001", 10001L, false, false, false);
    }

    @After
    public void signOut() {
        UserInfoRepository.processUpdate("", 0L, false, false, false);
    }

    private static <T extends Activity> T open(Class<T> screen) throws Exception {
        Intent started = ListsTestSupport.routed();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Job 1: the square opens on the latest posts, the newest first. */
    @Test
    public void theSquareShowsTheLatestPosts() throws Exception {
        CommunitySquareActivity screen = Robolectric.buildActivity(CommunitySquareActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommunitySquareActivity.class)).setup().get();
        waitShows(screen, "海浪声陪我睡了一整晚");
    }

    /** Jobs 3-5: a post opens with its comments; a like on it is kept. */
    @Test
    public void aPostOpensWithItsCommentsAndTakesALike() throws Exception {
        JumpByCommunitySupport.startPostsDetailActivityByID(null, 502);
        PostsDetailActivity screen = open(PostsDetailActivity.class);
        waitShows(screen, "三点还醒着的举个手", "我也是，试试白噪音");

        ((PostsDetailFragment) screen.getFragment()).getDataBinding().idLikesIv.performClick();
        ListsTestSupport.waitFor(screen, () -> post(502).getAsJsonArray("praisers").size() == 1);
        assertEquals(10001, post(502).getAsJsonArray("praisers").get(0).getAsInt());
    }

    /** Job 6: a post written with a sound attached is published into the feed. */
    @Test
    public void aWrittenPostIsPublished() throws Exception {
        PostArticleBean draft = new PostArticleBean();
        draft.setContent("今晚试试海浪声");
        draft.setCoMediaItem(new CoMediaItem.Builder().mediaId("7").funcType(3).title("海浪")
                .addItem(new CellMediaItem.Builder().setId(7).setType(3).setTitle("海浪").build()).build());
        JumpByCommunitySupport.startAddPostsActivity(null, draft);
        SingleTaskContainerFragmentActivity screen = open(SingleTaskContainerFragmentActivity.class);
        waitShows(screen, "今晚试试海浪声");

        ((PostsAddFragment) screen.getFragment()).getDataBinding().tvPostArticle.performClick();
        ListsTestSupport.waitFor(screen, () -> posts().size() == 4);
        JsonObject post = posts().get(3);
        assertEquals("今晚试试海浪声", post.get("content").getAsString());
        assertEquals(10001, post.get("author").getAsInt());
    }

    /** Jobs 8-9: a user's page shows the user and their posts; following them is kept. */
    @Test
    public void aUserPageShowsTheirPostsAndTakesAFollow() throws Exception {
        JumpByCommunitySupport.startUserCommunityDetailActivity(null, 10002L, 0, null);
        UserCommunityDatilActivity screen = open(UserCommunityDatilActivity.class);
        waitShows(screen, "听雨的人", "今晚的雷雨声太适合睡觉了");

        ((UserCommunityDetailFragment) screen.getFragment()).getDataBinding().idFollowIv.performClick();
        ListsTestSupport.waitFor(screen, () -> StubServer.data("community").getAsJsonObject()
                .getAsJsonArray("follows").toString().contains("[10001,10002]"));
    }

    /** Job 10: the messages open on replies and comments, which shows the comment on my post and clears its count. */
    @Test
    public void theMessagesShowACommentOnMyPost() throws Exception {
        ARouter.getInstance().build("/community2/mynews")
                .withInt(MyCommunityNewsActivity.TAB_INDEX, 1).navigation();
        MyCommunityNewsActivity screen = open(MyCommunityNewsActivity.class);
        waitShows(screen, "海浪声我也爱听");
        ListsTestSupport.waitFor(screen, () -> screen.getDataBinding().tvUnread2.getVisibility() == View.GONE
                && screen.getDataBinding().tvUnread3.getVisibility() == View.VISIBLE);
    }

    /** Job 7: a topic picked from the hot-topic ranking opens with its posts. */
    @Test
    public void aRankedTopicOpensWithItsPosts() throws Exception {
        JumpByCommunitySupport.startHotTopicsActivity();
        NormalFragmentActivity ranking = open(NormalFragmentActivity.class);
        waitShows(ranking, "失眠互助");

        rowShowing(ranking.getWindow().getDecorView(), "失眠互助").performClick();
        TopiceMainActivity screen = open(TopiceMainActivity.class);
        waitShows(screen, "失眠互助", "三点还醒着的举个手");
    }

    /** The row of a list that shows the text. */
    private static View rowShowing(View view, String text) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    return list.getChildAt(i);
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = rowShowing(((ViewGroup) view).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    private static List<JsonObject> posts() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : StubServer.data("community").getAsJsonObject().getAsJsonArray("posts")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject post(long id) {
        for (JsonObject p : posts()) {
            if (p.get("func_id").getAsLong() == id) {
                return p;
            }
        }
        throw new AssertionError("no post " + id);
    }

    /** Runs the screen until it shows all the texts; else fails naming the texts it shows. */
    private static void waitShows(Activity screen, String... texts) throws InterruptedException {
        try {
            ListsTestSupport.waitFor(screen, () -> {
                for (String t : texts) {
                    if (!shows(screen, t)) {
                        return false;
                    }
                }
                return true;
            });
        } catch (AssertionError e) {
            List<String> shown = new ArrayList<>();
            collect(screen.getWindow().getDecorView(), shown);
            throw new AssertionError("shown: " + shown);
        }
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText() != null && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Whether a text view on the screen that is shown holds the text. */
    private static boolean shows(Activity screen, String text) {
        return shows(screen.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText() != null
                && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
