/*
 * Drives the community screens end to end under Robolectric, signed in as user 10001. Most tests
 * route to a screen through JumpByCommunitySupport or ARouter, take the routed Intent from
 * ListsTestSupport, build that activity and poll until the expected texts appear. Actions are
 * clicks on bound views or on texts in shown dialogs, and results are checked in StubServer's
 * "community" JSON data, which the screens' requests change. setUp signs the user in and signOut
 * clears the member data and the user afterwards. The helpers below walk view trees recursively to
 * match, collect or tap visible texts, to find list rows and to find dialogs across nested
 * fragment managers.
 */
package com.gallarex.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.bean.AudioEditParams;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.sleeplist.ListsTestSupport;
import com.gallarex.community.activity.CommunitySquareActivity;
import com.gallarex.community.activity.DreamListActivity;
import com.gallarex.community.activity.FollowAndFansActivity;
import com.gallarex.community.activity.MyCommunityNewsActivity;
import com.gallarex.community.activity.NormalFragmentActivity;
import com.gallarex.community.activity.NormalFragmentWithNoBg2Activity;
import com.gallarex.community.activity.NormalFragmentWithNoBgActivity;
import com.gallarex.community.activity.PostsDetailActivity;
import com.gallarex.community.activity.SingleTaskContainerFragmentActivity;
import com.gallarex.community.activity.TopiceMainActivity;
import com.gallarex.community.activity.UserCommunityDatilActivity;
import com.gallarex.community.bean.PostArticleBean;
import com.gallarex.community.databinding.FragmentChooseFollowerBinding;
import com.gallarex.community.databinding.FragmentDreamListBinding;
import com.gallarex.community.databinding.FragmentReplyCommentBinding;
import com.gallarex.community.dialog.CancelFollowUserDialog;
import com.gallarex.community.dialog.DeletePostsTipDialog;
import com.gallarex.community.dialog.ReplyEditDialogFragment;
import com.gallarex.community.dialog.ReportSomeThingsDialogFragment;
import com.gallarex.community.dialog.ReportTipDialog;
import com.gallarex.community.dialog.ShareDialogFrgament;
import com.gallarex.community.dialog.SimpleMoreDialogFragment;
import com.gallarex.community.fragment.DreamListFragment;
import com.gallarex.community.fragment.PostsAddFragment;
import com.gallarex.community.fragment.PostsDetailFragment;
import com.gallarex.community.fragment.SelectFollowerFragment;
import com.gallarex.community.fragment.UserCommunityDetailFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixlanex.brainmusic.model.SleepRecordRealm;
import com.ixlanex.brainmusic.ui.activity.AudioEditActivity;
import com.zentador.libcomusic.CellMediaItem;
import com.zentador.libcomusic.CoMediaItem;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubs.server.StubServer;

/**
 * The community's screens (group community2) against the stand-in server, started by their routes as the program
 * starts them: the square's feed, a post with its comments, writing a post, a user's page, messages and a topic,
 * the comment box, the following list, a post's more menu (report, delete, share) and the dream-clip picker.
 * Signed in as user 10001 ("me" of data/community.json).
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityScreensTest {

    @Before
    public void setUp() throws Exception {
        // Starts the shared test support, then signs in user 10001 with the token "t10001", the id
        // expected as author, praiser and follower in the checks below.
        ListsTestSupport.start();
        UserInfoRepository.processUpdate("t10001", 10001L, false, false, false);
    }

    @After
    public void signOut() {
        // Two tests set a member string with a bound phone; clearing it keeps it from reaching
        // later tests, and the user is reset to id 0 with an empty token.
        UserInfoRepository.instance().setMemberStr(null);
        UserInfoRepository.processUpdate("", 0L, false, false, false);
    }

    /**
     * Takes the Intent of the last route, fails unless it names the expected activity, then builds
     * that activity from it and runs setup (create, start, resume, visible) so the screen is live
     * before its texts are awaited.
     */
    private static <T extends Activity> T open(Class<T> screen) throws Exception {
        Intent started = ListsTestSupport.routed();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** The square opens on the latest posts, the newest first. */
    @Test
    public void theSquareShowsTheLatestPosts() throws Exception {
        // Built from a plain Intent, so no routed Intent is taken.
        CommunitySquareActivity screen = Robolectric.buildActivity(CommunitySquareActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommunitySquareActivity.class)).setup().get();
        // The feed loads asynchronously; waitShows polls until the text appears or fails listing
        // what is shown.
        waitShows(screen, "海浪声陪我睡了一整晚");
    }

    /** A post opens with its comments; a like on it is kept. */
    @Test
    public void aPostOpensWithItsCommentsAndTakesALike() throws Exception {
        // Routes to post 502; open then checks the route landed on PostsDetailActivity.
        JumpByCommunitySupport.startPostsDetailActivityByID(null, 502);
        PostsDetailActivity screen = open(PostsDetailActivity.class);
        waitShows(screen, "三点还醒着的举个手", "我也是，试试白噪音");

        ((PostsDetailFragment) screen.getFragment()).getDataBinding().idLikesIv.performClick();
        // The like is checked in the server data: the praisers array of post 502 must grow to one
        // entry, and that entry must be 10001, the signed-in user.
        ListsTestSupport.waitFor(screen, () -> post(502).getAsJsonArray("praisers").size() == 1);
        assertEquals(10001, post(502).getAsJsonArray("praisers").get(0).getAsInt());
    }

    /** A post written with a sound attached is published into the feed. */
    @Test
    public void aWrittenPostIsPublished() throws Exception {
        // The draft carries text and a media item with id 7 and type 3 on both the item and its
        // one cell.
        PostArticleBean draft = new PostArticleBean();
        draft.setContent("今晚试试海浪声");
        draft.setCoMediaItem(new CoMediaItem.Builder().mediaId("7").funcType(3).title("海浪")
                .addItem(new CellMediaItem.Builder().setId(7).setType(3).setTitle("海浪").build()).build());
        JumpByCommunitySupport.startAddPostsActivity(null, draft);
        // The post editor is hosted in the single-task container activity that the route reaches.
        SingleTaskContainerFragmentActivity screen = open(SingleTaskContainerFragmentActivity.class);
        waitShows(screen, "今晚试试海浪声");

        ((PostsAddFragment) screen.getFragment()).getDataBinding().tvPostArticle.performClick();
        // The new post is appended last, so the count reaching 4 means it arrived after the three
        // already held, and index 3 reads it.
        ListsTestSupport.waitFor(screen, () -> posts().size() == 4);
        JsonObject post = posts().get(3);
        assertEquals("今晚试试海浪声", post.get("content").getAsString());
        assertEquals(10001, post.get("author").getAsInt());
        // the published post is then shown on the square
        assertEquals("com.ixlanex.brainmusic.ui.activity.MainActivity",
                ListsTestSupport.routed().getComponent().getClassName());
    }

    /** A post with no sound attached is published as its text. */
    @Test
    public void aPostWithNoSoundIsPublishedAsText() throws Exception {
        // Same flow with no media item set, so the text-only path must publish too.
        PostArticleBean draft = new PostArticleBean();
        draft.setContent("只想说句晚安");
        JumpByCommunitySupport.startAddPostsActivity(null, draft);
        SingleTaskContainerFragmentActivity screen = open(SingleTaskContainerFragmentActivity.class);
        waitShows(screen, "只想说句晚安");

        ((PostsAddFragment) screen.getFragment()).getDataBinding().tvPostArticle.performClick();
        ListsTestSupport.waitFor(screen, () -> posts().size() == 4);
        assertEquals("只想说句晚安", posts().get(3).get("content").getAsString());
    }

    /** The text written for a post stays when its dream clip is cut again. */
    @Test
    public void aPostKeepsItsTextWhenItsDreamClipIsCutAgain() throws Exception {
        // A temporary .wav file gives the clip a real path; it is deleted in the finally block.
        File clip = File.createTempFile("talk", ".wav");
        try {
            AudioEditParams cut = new AudioEditParams();
            cut.setFilePath(clip.getPath());
            cut.setType(2);
            cut.setDuration(20_000L);
            // Each return to the editor is a route to the container carrying a request code;
            // SELECT_VOICE_MODE brings the clip parameters under "EXTRA_AUDIO_PARAMS".
            toPostEditor(PostsAddFragment.SELECT_VOICE_MODE).withSerializable("EXTRA_AUDIO_PARAMS", cut).navigation();
            // The controller is kept so later routes reach this same activity through newIntent
            // instead of building a new one.
            ActivityController<SingleTaskContainerFragmentActivity> editor =
                    Robolectric.buildActivity(SingleTaskContainerFragmentActivity.class, ListsTestSupport.routed()).setup();
            SingleTaskContainerFragmentActivity screen = editor.get();
            // REQUEST_TEXT_CODE brings the written text under POST_TEXT.
            toPostEditor(PostsAddFragment.REQUEST_TEXT_CODE).withString(PostsAddFragment.POST_TEXT, "梦里在唱歌").navigation();
            editor.newIntent(ListsTestSupport.routed());
            waitShows(screen, "梦里在唱歌");

            // The same parameters, now 10 s long, are sent again; the text set by the earlier
            // route must survive this second clip result.
            cut.setDuration(10_000L);
            toPostEditor(PostsAddFragment.SELECT_VOICE_MODE).withSerializable("EXTRA_AUDIO_PARAMS", cut).navigation();
            editor.newIntent(ListsTestSupport.routed());
            waitShows(screen, "梦里在唱歌");
            // Checked on the bound bean as well as on screen, so the draft's content itself keeps
            // the text.
            assertEquals("梦里在唱歌", ((PostsAddFragment) screen.getFragment()).getDataBinding().getBean().getContent());
        } finally {
            clip.delete();
        }
    }

    /** The route back to the post editor that its text and clip editors take, with what they bring. */
    private static Postcard toPostEditor(int code) {
        // Names PostsAddFragment under "fragment", puts a null "data" extra and the request code;
        // callers add their result extras and call navigation.
        return ARouter.getInstance().build("/community2/singletaskcontainerfragment")
                .withString("fragment", PostsAddFragment.class.getName()).withSerializable("data", null)
                .withInt(PostsAddFragment.ARG_REQUEST_CODE, code);
    }

    /** A user's page shows the user and their posts; following them is kept. */
    @Test
    public void aUserPageShowsTheirPostsAndTakesAFollow() throws Exception {
        // Opens the page of user 10002.
        JumpByCommunitySupport.startUserCommunityDetailActivity(null, 10002L, 0, null);
        UserCommunityDatilActivity screen = open(UserCommunityDatilActivity.class);
        // Both the user's name and one of their posts must show before the checks.
        waitShows(screen, "听雨的人", "今晚的雷雨声太适合睡觉了");
        // the list's empty look is not drawn over its rows
        assertFalse(shows(screen, "TA还没有发布帖子"));

        ((UserCommunityDetailFragment) screen.getFragment()).getDataBinding().idFollowIv.performClick();
        // The follow is read from the server's follows array, which must come to contain the pair
        // [10001,10002].
        ListsTestSupport.waitFor(screen, () -> StubServer.data("community").getAsJsonObject()
                .getAsJsonArray("follows").toString().contains("[10001,10002]"));
    }

    /** A user page whose mask colour is sent empty still opens with its buttons working. */
    @Test
    public void aUserPageWithAnEmptyMaskColourShows() throws Exception {
        // Every user's bg_img_color is set to an empty string before the page opens, so the page
        // loads with an empty mask colour.
        for (JsonElement u : StubServer.data("community").getAsJsonObject().getAsJsonArray("users")) {
            u.getAsJsonObject().addProperty("bg_img_color", "");
        }
        JumpByCommunitySupport.startUserCommunityDetailActivity(null, 10002L, 0, null);
        UserCommunityDatilActivity screen = open(UserCommunityDatilActivity.class);
        waitShows(screen, "听雨的人", "今晚的雷雨声太适合睡觉了");
        // the page's buttons are bound after the mask
        assertTrue(((UserCommunityDetailFragment) screen.getFragment()).getDataBinding().getBusiness() != null);
    }

    /** The messages open on replies and comments, which shows the comment on my post and clears its count. */
    @Test
    public void theMessagesShowACommentOnMyPost() throws Exception {
        // Routes to the messages screen with TAB_INDEX 1, the replies and comments tab.
        ARouter.getInstance().build("/community2/mynews")
                .withInt(MyCommunityNewsActivity.TAB_INDEX, 1).navigation();
        MyCommunityNewsActivity screen = open(MyCommunityNewsActivity.class);
        waitShows(screen, "海浪声我也爱听");
        // Once that tab has loaded, its unread badge tvUnread2 must be gone while tvUnread3 still
        // shows, so only the opened tab's count is cleared.
        ListsTestSupport.waitFor(screen, () -> screen.getDataBinding().tvUnread2.getVisibility() == View.GONE
                && screen.getDataBinding().tvUnread3.getVisibility() == View.VISIBLE);
    }

    /** A topic picked from the hot-topic ranking opens with its posts. */
    @Test
    public void aRankedTopicOpensWithItsPosts() throws Exception {
        // The hot-topic ranking is hosted in NormalFragmentActivity.
        JumpByCommunitySupport.startHotTopicsActivity();
        NormalFragmentActivity ranking = open(NormalFragmentActivity.class);
        waitShows(ranking, "失眠互助");

        // rowShowing finds the list row holding the topic name; its click routes on, and open
        // checks that it reached TopiceMainActivity.
        rowShowing(ranking.getWindow().getDecorView(), "失眠互助").performClick();
        TopiceMainActivity screen = open(TopiceMainActivity.class);
        waitShows(screen, "失眠互助", "三点还醒着的举个手");
    }

    /** The hot-post ranking by likes lists the most liked post first, with its likes. */
    @Test
    public void theHotRankingListsTheMostLikedPost() throws Exception {
        JumpByCommunitySupport.startRealTimeHotPostsActivity(1);
        NormalFragmentActivity ranking = open(NormalFragmentActivity.class);
        // shows matches by substring, so the likes label only has to be contained in a shown text.
        waitShows(ranking, "海浪声陪我睡了一整晚", "1人点赞");
    }

    /** Comments written in the box join the post; its newest comments list them first, the old rows keep theirs. */
    @Test
    public void aCommentWrittenInTheBoxJoinsThePost() throws Exception {
        // replying needs a bound phone
        UserInfoRepository.instance().setMemberStr("{\"id\":10001,\"mobile\":\"13800000000\"}");
        // Post 502 holds one comment from the data, which must stay last.
        JumpByCommunitySupport.startPostsDetailActivityByID(null, 502);
        PostsDetailActivity post = open(PostsDetailActivity.class);
        waitShows(post, "三点还醒着的举个手", "我也是，试试白噪音");

        // Each round opens the box from the post's input bar, takes the box activity from the
        // route, types and sends, then waits until the server holds a comment on article 502 by
        // 10001 with that content.
        for (String comment : new String[] {"雨声真的有用", "海浪声也行"}) {
            ((PostsDetailFragment) post.getFragment()).getDataBinding().llEtBg.performClick();
            NormalFragmentWithNoBg2Activity box = open(NormalFragmentWithNoBg2Activity.class);
            FragmentReplyCommentBinding editor = ((ReplyEditDialogFragment) box.getFragment()).getDataBinding();
            editor.idSendCommentEt.setText(comment);
            editor.idSendTv.performClick();
            ListsTestSupport.waitFor(box, () -> StubServer.data("community").getAsJsonObject().getAsJsonArray("comments")
                    .toString().contains("\"article_id\":502,\"author\":10001,\"content\":\"" + comment + "\""));
        }
        // the newest first; the rows shown before show their own comments
        List<String> expected = List.of("海浪声也行", "雨声真的有用", "我也是，试试白噪音");
        // The last sent must list first, then the earlier one, then the comment already held; on
        // timeout the rows actually found replace the bare failure.
        try {
            ListsTestSupport.waitFor(post, () -> expected.equals(commentRows(post.getWindow().getDecorView())));
        } catch (AssertionError e) {
            throw new AssertionError("comment rows: " + commentRows(post.getWindow().getDecorView()));
        }
    }

    /** The comment box built again (the device turned) warns once of an over-long comment. */
    @Test
    public void theRebuiltCommentBoxWarnsOnceOfALongComment() throws Exception {
        // The box needs a member with a bound phone, as in the test above.
        UserInfoRepository.instance().setMemberStr("{\"id\":10001,\"mobile\":\"13800000000\"}");
        JumpByCommunitySupport.startPostsDetailActivityByID(null, 502);
        PostsDetailActivity post = open(PostsDetailActivity.class);
        waitShows(post, "三点还醒着的举个手");
        ((PostsDetailFragment) post.getFragment()).getDataBinding().llEtBg.performClick();
        // Kept as a controller so the box can be rebuilt as on a device turn.
        ActivityController<NormalFragmentWithNoBg2Activity> box =
                Robolectric.buildActivity(NormalFragmentWithNoBg2Activity.class, ListsTestSupport.routed()).setup();

        // recreate builds the activity and its fragment again; toasts are reset after it, so only
        // those raised by the typing are counted.
        box.recreate();
        ShadowToast.reset();
        ((ReplyEditDialogFragment) box.get().getFragment()).getDataBinding().idSendCommentEt.setText("夜".repeat(300));
        // Idling the main looper runs the work the text change posted; 300 characters must raise
        // exactly one toast from the rebuilt box.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /** The texts of the shown comment rows, top to bottom. */
    private static List<String> commentRows(View view) {
        // Depth first in child order, so rows come top to bottom; a hidden view's whole subtree is
        // skipped.
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Only views with the comment text id count, so other texts in the page are left out.
        if (view.getId() == R.id.id_top_comment_tv) {
            out.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(commentRows(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** My following list shows whom I follow; unfollowing there, after the confirmation, is kept. */
    @Test
    public void anUnfollowFromMyFollowingListIsKept() throws Exception {
        // Opens the follow list of user 10001 on tab 0.
        JumpByCommunitySupport.startFollowAndFavActivity(10001, "晚安小鹿", 0);
        FollowAndFansActivity screen = open(FollowAndFansActivity.class);
        waitShows(screen, "月亮船", "已关注");

        // Taps the tv_state button inside the row of the followed user, then confirms in the
        // dialog.
        rowShowing(screen.getWindow().getDecorView(), "月亮船").findViewById(R.id.tv_state).performClick();
        tap(screen, CancelFollowUserDialog.class, "不再关注");
        // Server and screen must both agree: [10001,10003] gone from follows, and the row, looked
        // up again on each poll since rows can be rebound, now reading "关注".
        ListsTestSupport.waitFor(screen, () -> {
            View row = rowShowing(screen.getWindow().getDecorView(), "月亮船");
            return !StubServer.data("community").getAsJsonObject().getAsJsonArray("follows").toString()
                    .contains("[10001,10003]") && row != null && viewReading(row, "关注") != null;
        });
    }

    /** A name typed fast into the picker of whom to mention lists only whom the last text names. */
    @Test
    public void aNameTypedFastListsOnlyWhomTheLastTextNames() throws Exception {
        // The picker is hosted in NormalFragmentWithNoBgActivity, named by class under "fragment".
        ARouter.getInstance().build("/community2/normalfragmentwithnobg")
                .withString("fragment", SelectFollowerFragment.class.getName()).navigation();
        NormalFragmentWithNoBgActivity screen = open(NormalFragmentWithNoBgActivity.class);
        FragmentChooseFollowerBinding picker = ((SelectFollowerFragment) screen.fragment).getDataBinding();
        waitShows(screen, "月亮船");

        // "月" names the one I follow, "月雨" no one; both asked before either answers
        picker.idSearchInputEd.setText("月");
        // Set before the looper runs, so both searches are pending at once and the answer to the
        // first may come after the answer to the second.
        picker.idSearchInputEd.setText("月雨");
        // The empty look shows once the last search's answer, with no match, is applied.
        ListsTestSupport.waitFor(screen, () -> picker.llEmpty.getVisibility() == View.VISIBLE);
        // Then the loop runs 25 more times with 20 ms sleeps, about half a second, so a late
        // answer to the first search has time to repaint; the followed name must still not show.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            ListsTestSupport.layout(screen);
            Thread.sleep(20);
        }
        assertFalse(shows(screen, "月亮船"));
    }

    /** A post of another user is reported from its more menu, with the reason picked. */
    @Test
    public void aPostIsReportedFromItsMoreMenu() throws Exception {
        // Post 502 is by another user; the three taps go menu, reason, confirmation, each waiting
        // for its dialog to show that text.
        PostsDetailActivity screen = moreOnPost(502);
        tap(screen, SimpleMoreDialogFragment.class, "举报");
        tap(screen, ReportSomeThingsDialogFragment.class, "营销广告");
        tap(screen, ReportTipDialog.class, "确认");
        // reports may be absent before the first report, so has is checked before reading the
        // array.
        ListsTestSupport.waitFor(screen, () -> StubServer.data("community").getAsJsonObject().has("reports")
                && StubServer.data("community").getAsJsonObject().getAsJsonArray("reports").toString()
                .contains("\"object_type\":1,\"object_id\":502,\"content_type\":\"1\""));
    }

    /** My own post is deleted from its more menu, after the confirmation. */
    @Test
    public void myPostIsDeletedFromItsMoreMenu() throws Exception {
        // Post 503 is the signed-in user's own, so its menu offers deletion.
        PostsDetailActivity screen = moreOnPost(503);
        tap(screen, SimpleMoreDialogFragment.class, "删除");
        tap(screen, DeletePostsTipDialog.class, "确认");
        // The post stays in the data and must come to carry is_deleted true.
        ListsTestSupport.waitFor(screen, () -> post(503).has("is_deleted") && post(503).get("is_deleted").getAsBoolean());
    }

    /** A post is shared from its more menu; the system share carries the post's link. */
    @Test
    public void aPostIsSharedWithItsLink() throws Exception {
        PostsDetailActivity screen = moreOnPost(502);
        tap(screen, SimpleMoreDialogFragment.class, "分享");
        // A null text matches any showing ShareDialogFrgament.
        ShareDialogFrgament share = shown(screen, ShareDialogFrgament.class, null);
        // The share info arrives asynchronously; the more button is tapped only once it is set.
        ListsTestSupport.waitFor(screen, () -> share.getShareInfo() != null);

        share.getDataBinding().tvMore.performClick();
        // The system share is started as a chooser; the share Intent inside it, under
        // EXTRA_INTENT, must carry the server's base URL plus share/posts/502 as its text.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(StubServer.baseUrl() + "share/posts/502", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A dream-talk clip of last night is picked and taken on to the audio editor. */
    @Test
    public void aPickedDreamClipGoesOnToTheEditor() throws Exception {
        File clip = File.createTempFile("talk", ".wav");
        long end = System.currentTimeMillis();
        SleepRecordRealm night = new SleepRecordRealm();
        night.setLocalID(9401);
        night.setUserId(10001);
        // A night of seven hours ending now, with one clip 45 s long starting an hour before the
        // end, written in seconds as end / 1000 - 3600, type 2, at the temporary file's path.
        night.setStartTime(end - 7 * 3_600_000L);
        night.setEndTime(end);
        night.setVoiceItemsJSON("[{\"startTime\":" + (end / 1000 - 3600) + ",\"duration\":45,\"voiceType\":2,"
                + "\"voicePath\":\"" + clip.getPath() + "\"}]");
        // The record is stored in the default Realm, where the picker's list is read from.
        Realm store = Realm.getDefaultInstance();
        store.executeTransaction(r -> r.insertOrUpdate(night));
        // Storage is set mounted and write permission granted before the screen opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try {
            JumpByCommunitySupport.INSTANCE.startDreamListActivity();
            DreamListActivity screen = open(DreamListActivity.class);
            FragmentDreamListBinding list = ((DreamListFragment) screen.getFragment()).getDataBinding();
            try {
                // On timeout the failure reports the adapter's item count, the list's size and
                // whether the empty view shows, telling no data apart from no layout.
                ListsTestSupport.waitFor(screen, () -> list.idRecyclerView.getChildCount() > 0);
            } catch (AssertionError e) {
                RecyclerView rows = list.idRecyclerView;
                throw new AssertionError("rows " + (rows.getAdapter() == null ? "none" : rows.getAdapter().getItemCount())
                        + " in " + rows.getWidth() + "x" + rows.getHeight() + ", empty shown "
                        + list.idEmpty.getRoot().isShown());
            }
            // Next stays disabled until a clip is picked.
            assertFalse(list.idNextTv.isEnabled());

            // Picking the first row must enable next.
            list.idRecyclerView.getChildAt(0).performClick();
            ListsTestSupport.waitFor(screen, list.idNextTv::isEnabled);
            list.idNextTv.performClick();
            Intent editor = ListsTestSupport.routed();
            assertEquals(AudioEditActivity.class.getName(), editor.getComponent().getClassName());
            AudioEditParams params = (AudioEditParams) editor.getSerializableExtra("EXTRA_AUDIO_PARAMS");
            assertEquals(clip.getPath(), params.getFilePath());
            // The editor's parameters carry the clip's path and a duration of 20,000 ms.
            assertEquals(20_000L, params.getDuration());
        } finally {
            // The record is removed by localID and the Realm closed even when a check fails, so
            // the record does not stay for other tests.
            store.executeTransaction(r -> r.where(SleepRecordRealm.class).equalTo("localID", 9401).findAll()
                    .deleteAllFromRealm());
            store.close();
            clip.delete();
        }
    }

    /** A post's page with its more menu opened. */
    private static PostsDetailActivity moreOnPost(long id) throws Exception {
        // Waits for the post's own content, read from the server data, then taps the right-hand
        // icon that opens the more menu.
        JumpByCommunitySupport.startPostsDetailActivityByID(null, id);
        PostsDetailActivity screen = open(PostsDetailActivity.class);
        waitShows(screen, post(id).get("content").getAsString());
        ((PostsDetailFragment) screen.getFragment()).getDataBinding().idRightIv.performClick();
        return screen;
    }

    /** Taps the text in the dialog of the type the screen (or one of its pages) shows, once the dialog shows it. */
    private static void tap(FragmentActivity screen, Class<? extends DialogFragment> type, String text)
            throws InterruptedException {
        // Finds the dialog showing the text and taps that text inside the dialog's window.
        tap(shown(screen, type, text).getDialog().getWindow().getDecorView(), text);
    }

    /** The dialog of the type the screen (or one of its pages) shows, once it shows the text (if any). */
    private static <T extends DialogFragment> T shown(FragmentActivity screen, Class<T> type, String text)
            throws InterruptedException {
        // The reference carries the dialog found inside the polling lambda out to the caller.
        AtomicReference<T> found = new AtomicReference<>();
        try {
            waitShown(screen, type, text, found);
        } catch (AssertionError e) {
            // On timeout every dialog in the fragment tree is listed with its texts and lists, and
            // hidden ones are marked.
            throw new AssertionError("no " + type.getSimpleName() + " showing " + text + "; shown: "
                    + dialogs(screen.getSupportFragmentManager()));
        }
        return found.get();
    }

    private static <T extends DialogFragment> void waitShown(FragmentActivity screen, Class<T> type, String text,
            AtomicReference<T> found) throws InterruptedException {
        ListsTestSupport.waitFor(screen, () -> {
            // Looked up again on each poll, since the dialog may be added after the tap.
            T dialog = find(screen.getSupportFragmentManager(), type);
            found.set(dialog);
            // No dialog yet, no Dialog object or one not showing all keep the poll waiting.
            if (dialog == null || dialog.getDialog() == null || !dialog.getDialog().isShowing()) {
                return false;
            }
            // the dialog's window is laid out as the screen's is, so that its lists bind their rows
            View decor = dialog.getDialog().getWindow().getDecorView();
            // Measured exactly 1080 wide and at most 1920 high, then laid out at its measured
            // size; a list inside the dialog binds no rows until it has a size.
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            decor.layout(0, 0, decor.getMeasuredWidth(), decor.getMeasuredHeight());
            return text == null || viewReading(decor, text) != null;
        });
    }

    /**
     * Describes every dialog fragment with a Dialog in the manager and its child managers, for
     * failure messages.
     */
    private static List<String> dialogs(FragmentManager manager) {
        List<String> out = new ArrayList<>();
        for (Fragment f : manager.getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                List<String> texts = new ArrayList<>();
                collect(((DialogFragment) f).getDialog().getWindow().getDecorView(), texts);
                lists(((DialogFragment) f).getDialog().getWindow().getDecorView(), texts);
                out.add(f.getClass().getSimpleName() + (((DialogFragment) f).getDialog().isShowing() ? "" : " (hidden)")
                        + texts);
            }
            // Dialogs opened by a page sit in that page's child manager, so every fragment's
            // children are searched too.
            out.addAll(dialogs(f.getChildFragmentManager()));
        }
        return out;
    }

    /** Each list in the view: its items, rows and size. */
    private static void lists(View view, List<String> out) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            out.add("list of " + (list.getAdapter() == null ? "none" : list.getAdapter().getItemCount()) + ", "
                    + list.getChildCount() + " rows, " + list.getWidth() + "x" + list.getHeight());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Depth first; a matching added fragment is returned before its children are searched, and
     * null means none in the whole tree.
     */
    private static <T extends DialogFragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Taps the shown text view that reads the text: a touch there reaches the first clickable view it is in. */
    private static void tap(View root, String text) {
        // viewReading needs an exact, whole-text match, so a longer label holding the text is not
        // tapped.
        View view = viewReading(root, text);
        if (view == null) {
            List<String> shown = new ArrayList<>();
            collect(root, shown);
            throw new AssertionError("no " + text + " in " + shown);
        }
        // Climbs to the nearest clickable ancestor, as row listeners often sit on a container; if
        // none is clickable, the topmost view reached is clicked.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * First exact match in depth-first order; a hidden view and its subtree are skipped.
     */
    private static View viewReading(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewReading(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of a list that shows the text. */
    private static View rowShowing(View view, String text) {
        // A RecyclerView's direct children are tried first, so the whole row is returned rather
        // than the text inside it; nested lists are then reached through the ViewGroup walk.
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

    /**
     * Read anew on each call, so polls see changes made by the screens' requests.
     */
    private static List<JsonObject> posts() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : StubServer.data("community").getAsJsonObject().getAsJsonArray("posts")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /**
     * Posts are matched by func_id; an unknown id fails as an assertion.
     */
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
        // All texts must show on the same poll; on timeout every visible text on the screen is
        // reported.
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

    /**
     * Gathers the non-empty texts of visible text views, skipping hidden subtrees, for failure
     * messages.
     */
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

    /**
     * Matches by substring, unlike viewReading, so a text is found inside a longer label; hidden
     * subtrees never match.
     */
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
