/*
 * Exercises the community screens against StubServer. setUp resets the server data and points
 * ApiHost at it. It also signs in member 7, points HttpUtils at that member's preferences, and
 * registers a real MusicService binder for bindService. Each test builds an activity with
 * Robolectric and polls with waitFor until an adapter reaches an expected row count. Writes are
 * checked through the arrays forum reads from StubServer.data("forum"). find and rows dig through
 * nested fragment managers to reach view-pager pages, and posted picks the posts tab of the member
 * page. Because reset runs before every test, counts such as three articles becoming four hold in
 * any order.
 */
package com.ixlanex.brainmusic.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.api.ApiHost;
import com.fenroren.commonlib.bean.ArticleListBeanWithOutRealm;
import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.bean.TopicModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.ChoicenessListModel;
import com.ixlanex.brainmusic.ui.activity.ArticleInfoActivity;
import com.ixlanex.brainmusic.ui.activity.ArticleListV2Activity;
import com.ixlanex.brainmusic.ui.activity.ChoicenessInfoActivity;
import com.ixlanex.brainmusic.ui.activity.CommunityMemberHomePageActivity;
import com.ixlanex.brainmusic.ui.activity.SendArticleActivity;
import com.ixlanex.brainmusic.ui.activity.TopicInfoActivity;
import com.ixlanex.brainmusic.ui.fragment.ArticleChoicenessListFragment;
import com.ixlanex.brainmusic.ui.fragment.ArticleSortFragment;
import com.ixlanex.brainmusic.ui.fragment.CommunityMemberPostedFragment;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.libmusic.core.MusicService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** The sound community's list, an article with its comments, writing a post, my community page. */
@RunWith(RobolectricTestRunner.class)
public class ArticleScreensTest {

    /**
     * The application, used to build intents and to read the activities Robolectric records as
     * started.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StubServer.start();
        // Resetting restores the server data, so comments and posts written by one test do not
        // change the counts another test expects.
        StubServer.reset();
        // All API calls go to the "app/" path of the local server.
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        // signed in as user 7 of data/forum.json, with a bound phone
        BaseApplicationLike.getInstance().saveMember(JSON.parseObject(
                "{\"id\":7,\"token\":\"t7\",\"name\":\"晚安\",\"mobile\":\"13800000007\"}", Member.class));
        // HttpUtils reads the token from these preferences (it keeps those of its first request's test otherwise)
        HttpUtils.sp = BaseApplicationLike.getInstance().sp;
        // the player service the music screens bind (Robolectric binds none by itself)
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        // Without this, a screen's bindService for MusicService would get no binder under
        // Robolectric. This hands it the binder of a service created here.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                service.onBind(new Intent(app, MusicService.class)));
    }

    /**
     * Polls up to 500 rounds of looper idle plus a real 20 ms wait on a latch that is never
     * counted down, so roughly 10 s at most.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        CountDownLatch never = new CountDownLatch(1);
        for (int round = 0; round < 500 && !done.getAsBoolean(); round++) {
            shadowOf(Looper.getMainLooper()).idle();
            never.await(20, TimeUnit.MILLISECONDS);
        }
        assertTrue("not in time", done.getAsBoolean());
    }

    /**
     * Returns the objects of one named array in the forum data. The refresh test edits one in
     * place and expects the next server answer to carry the change.
     */
    private static List<JsonObject> forum(String list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : StubServer.data("forum").getAsJsonObject().getAsJsonArray(list)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The community opens on the latest tab with the articles that carry a mix. */
    @Test
    @SuppressWarnings("unchecked")
    public void theCommunityListsTheLatestArticles() throws Exception {
        ArticleListV2Activity activity = Robolectric.buildActivity(ArticleListV2Activity.class).setup().get();
        // The latest tab loads over the network, so the test waits for at least three rows rather
        // than reading the list at once.
        waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.rv_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= 3;
        });
        // the hot tab's day ranking, then the editor's picks
        ViewPager tabs = activity.findViewById(R.id.tab_viewpager);
        // Page 1 is the hot tab and page 3 the editor's picks. Each page's fragment and list only
        // exist once the pager has built it.
        tabs.setCurrentItem(1);
        // rows returns -1 until the page fragment has a view and an adapter, so waiting for
        // exactly 3 also waits for the page to be created.
        waitFor(() -> rows(activity, ArticleSortFragment.class, R.id.rv_list) == 3);
        tabs.setCurrentItem(3);
        waitFor(() -> rows(activity, ArticleChoicenessListFragment.class, R.id.rv_topics_list) == 1);
        // a pick opens with its articles
        RecyclerView picks = find(activity.getSupportFragmentManager(), ArticleChoicenessListFragment.class)
                .getView().findViewById(R.id.rv_topics_list);
        // The adapter is typed by a wildcard, so this unchecked cast is what the method's
        // SuppressWarnings covers.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) picks.getAdapter();
        // Creating and binding a holder for position 0 by hand gives a clickable row without
        // measuring or laying out the list.
        RecyclerView.ViewHolder row = adapter.createViewHolder(picks, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        row.itemView.performClick();
        // Robolectric records the started intent instead of launching it, so the pick screen is
        // built from that intent.
        Intent opened = shadowOf(app).getNextStartedActivity();
        ChoicenessInfoActivity pick = Robolectric.buildActivity(ChoicenessInfoActivity.class, opened).setup().get();
        RecyclerView articles = pick.findViewById(R.id.rv_article_list);
        waitFor(() -> articles.getAdapter() != null && articles.getAdapter().getItemCount() == 2);
    }

    /** A pick refreshed after its first page reads that page again, with an article added since. */
    @Test
    public void aRefreshedPickReadsItsFirstPageAgain() throws Exception {
        // The first pick in the forum data, passed as the screen's model through the extra
        // "article.choiceness.model".
        JsonObject choice = forum("choices").get(0);
        Intent intent = new Intent(app, ChoicenessInfoActivity.class).putExtra("article.choiceness.model",
                JSON.parseObject(choice.toString(), ChoicenessListModel.class));
        ChoicenessInfoActivity pick = Robolectric.buildActivity(ChoicenessInfoActivity.class, intent).setup().get();
        RecyclerView articles = pick.findViewById(R.id.rv_article_list);
        waitFor(() -> articles.getAdapter() != null && articles.getAdapter().getItemCount() == 2);
        // Adds article 2 to the pick's id list in the server data, so the next read of the first
        // page returns three articles instead of two.
        choice.getAsJsonArray("article_ids").add(2);
        // The screen reloads when this string arrives on the Otto bus; the wait below then expects
        // the new count of 3.
        OttoBus.getInstance().post("ArticleListRefresh");
        waitFor(() -> articles.getAdapter().getItemCount() == 3);
    }

    /** A topic's page opens with its articles. */
    @Test
    public void aTopicPageListsItsArticles() throws Exception {
        // The topic is parsed from the first entry of the forum data's "topics" array and passed
        // under "topic.info".
        TopicModel topic = JSON.parseObject(forum("topics").get(0).toString(), TopicModel.class);
        Intent intent = new Intent(app, TopicInfoActivity.class).putExtra("topic.info", topic);
        TopicInfoActivity activity = Robolectric.buildActivity(TopicInfoActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_topic_info_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
    }

    /** The rows of the first shown fragment of the type (in the pages of pages), -1 while there is none. */
    private static int rows(ArticleListV2Activity activity, Class<? extends Fragment> type, int list) {
        // A fragment found without a view gives no list, which is reported as -1 like a missing
        // adapter.
        Fragment f = find(activity.getSupportFragmentManager(), type);
        RecyclerView rv = f == null ? null : f.getView().findViewById(list);
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /**
     * Depth-first search. A fragment of the type counts only once its view exists; otherwise an
     * added fragment's child manager is searched. Fragments not added are skipped, since a child
     * manager is only usable on an attached fragment.
     */
    private static Fragment find(FragmentManager fm, Class<? extends Fragment> type) {
        for (Fragment f : fm.getFragments()) {
            Fragment found = type.isInstance(f) && f.getView() != null ? f : f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** An article opens with its comments; a comment sent shows and reaches the server. */
    @Test
    public void aCommentSentOnAnArticleIsKept() throws Exception {
        // The article is built locally with id 1 by author 8, so the screen's comment reads and
        // writes concern article 1.
        ArticleListBeanWithOutRealm bean = new ArticleListBeanWithOutRealm();
        bean.setArticle_id(1);
        bean.setArticle_status(1);
        bean.setArticle_author(8);
        bean.setArticle_title("雨声入眠");
        bean.setArticle_content("雨声加壁炉，很快就睡着了");
        // The mix is copied from the first article in the server data, so the shared card can show
        // its sound names, such as "雨声".
        bean.setArticle_music(forum("articles").get(0).get("article_music").getAsString());
        Intent intent = new Intent(app, ArticleInfoActivity.class).putExtra("ArticleListBean", bean);
        ArticleInfoActivity activity = Robolectric.buildActivity(ArticleInfoActivity.class, intent).setup().get();
        RecyclerView comments = activity.findViewById(R.id.rv_article_comment);
        // on open: its title row and the one comment
        waitFor(() -> comments.getAdapter().getItemCount() == 2);

        ((EditText) activity.findViewById(R.id.et_user_comment)).setText("下雨天就听这个");
        activity.findViewById(R.id.tv_comment_send).performClick();
        // The server starts with one comment, so two means the sent comment arrived; it is read at
        // index 1.
        waitFor(() -> forum("comments").size() == 2);
        JsonObject sent = forum("comments").get(1);
        assertEquals("下雨天就听这个", sent.get("comment_content").getAsString());
        // 7 is the member signed in by setUp, so the comment is posted under the current user.
        assertEquals(7, sent.get("comment_user_id").getAsInt());
        // the list is then read again from the server: its title row, the new comment and the old one
        waitFor(() -> comments.getAdapter().getItemCount() == 3);
        // a second top-level comment shows too
        ((EditText) activity.findViewById(R.id.et_user_comment)).setText("再听一遍");
        activity.findViewById(R.id.tv_comment_send).performClick();
        // The title row plus three comments: the original, the first sent and this one.
        waitFor(() -> comments.getAdapter().getItemCount() == 4);
        // A parent id of 0 marks the new comment as top-level rather than a reply.
        assertEquals(0, forum("comments").get(2).get("comment_parent_id").getAsInt());

        // shared as a picture: the card with the mix's sounds, the article's text and the sharer
        activity.findViewById(R.id.img_com_comment).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_menu) != null);
        ScreenTestSupport.sharedCard(activity.getWindow().getDecorView(), R.id.layout_share_view_brain, R.id.layout_shareWeibo, R.id.tv_share_music_1_brain,
                R.id.tv_article_info_brain, R.id.tv_share_user_name_brain);
        assertEquals("雨声", ((TextView) activity.findViewById(R.id.tv_share_music_1_brain)).getText().toString());
        assertEquals("雨声加壁炉，很快就睡着了", ((TextView) activity.findViewById(R.id.tv_article_info_brain)).getText().toString());
        assertEquals("by 晚安", ((TextView) activity.findViewById(R.id.tv_share_user_name_brain)).getText().toString());
    }

    /** A post with title, text, topic and the chosen mix is published and the screen closes. */
    @Test
    public void aWrittenPostIsPublished() throws Exception {
        // Topic 1 is expected back as the article's topic id.
        TopicModel topic = JSON.parseObject("{\"topic_id\":1,\"topic_name\":\"今夜助眠\"}", TopicModel.class);
        FavouriteBean mix = new FavouriteBean();
        List<FavouriteBean.Item> items = new ArrayList<>();
        // Three sounds, ids 21 to 23, all playing at half volume, make up the mix attached to the
        // post.
        for (int id = 21; id <= 23; id++) {
            FavouriteBean.Item item = new FavouriteBean.Item();
            item.setId(id);
            item.setName("声音" + id);
            item.setVolume(0.5f);
            item.setPlaying(1);
            item.setColor_music_plus("#5A6FC0");
            items.add(item);
        }
        mix.setItems(items);
        mix.setFav_name("我的雨夜");
        Intent intent = new Intent(app, SendArticleActivity.class).putExtra("topic.info", topic).putExtra("sharebean", mix);
        SendArticleActivity activity = Robolectric.buildActivity(SendArticleActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.et_send_title)).setText("雨夜三重奏");
        ((EditText) activity.findViewById(R.id.et_send_content)).setText("雨声、雷声和远处的风，今晚就靠它们了");
        activity.findViewById(R.id.tv_comment_send).performClick();
        // The server data starts with three articles, so a fourth means the post was published; it
        // is read at index 3.
        waitFor(() -> forum("articles").size() == 4);
        JsonObject post = forum("articles").get(3);
        assertEquals("雨夜三重奏", post.get("article_title").getAsString());
        assertEquals(7, post.get("article_author").getAsInt());
        assertEquals(1, post.get("article_topic_id").getAsInt());
        // The serialised mix must include the id of the last sound, 23.
        assertTrue(post.get("article_music").getAsString().contains("23"));
        // The screen finishes itself once publishing succeeds.
        waitFor(activity::isFinishing);
    }

    /** My community page lists my own posts on the posts tab. */
    @Test
    public void myPageListsMyOwnPosts() throws Exception {
        // listType 1 is passed to the member page, whose posts tab is then checked.
        Intent intent = new Intent(app, CommunityMemberHomePageActivity.class).putExtra("listType", 1);
        CommunityMemberHomePageActivity activity =
                Robolectric.buildActivity(CommunityMemberHomePageActivity.class, intent).setup().get();
        // posted is called afresh each round because the tab fragment and its list only appear
        // after the pager builds them.
        waitFor(() -> posted(activity) != null && posted(activity).getAdapter() != null
                && posted(activity).getAdapter().getItemCount() == 1);
        RecyclerView list = posted(activity);
        // findViewHolderForAdapterPosition only finds holders attached by layout, so the list is
        // measured and laid out first.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("海边的夜", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_recent_target_title)).getText().toString());
    }

    /**
     * The posts tab is the CommunityMemberPostedFragment whose "type" argument is 0. Null is
     * returned until that fragment has a view.
     */
    private static RecyclerView posted(CommunityMemberHomePageActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommunityMemberPostedFragment && f.getArguments() != null
                    && f.getArguments().getInt("type") == 0 && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_article_collect);
            }
        }
        return null;
    }
}
