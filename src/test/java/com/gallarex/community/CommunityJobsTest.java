package com.gallarex.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenroren.commonlib.api.ApiHost;
import com.fenroren.commonlib.bean.ListRespone;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ChannelHelper;
import com.fenroren.commonlib.utils.ContextUtils;
import com.gallarex.community.api.CommunityApi;
import com.gallarex.community.bean.HeartCommunityPostsInfo;
import com.gallarex.community.bean.PostsDetailInfo;
import com.gallarex.community.bean.ReplysCommentInfo;
import com.gallarex.community.bean.TopicBean;
import com.gallarex.community.bean.responed.CommentResponed;
import com.gallarex.community.bean.responed.TopiceDetailResponed;
import com.gallarex.community.bean.responed.UserDetailResponed;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubs.server.StubServer;

/**
 * Community jobs 1, 3-4, 6, 7 and 8 through CommunityApi on the stand-in server (the screens themselves wait for the
 * community data-binding mapper, which names search's mapper).
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    private CommunityApi api;

    @Before
    public void setUp() throws Exception {
        ContextUtils.setApp(RuntimeEnvironment.getApplication());
        ChannelHelper.setChannel(ChannelHelper.OFFICIAL);
        StubServer.start();
        StubServer.reset();
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        api = CoHttp.api(CommunityApi.class);
    }

    private static <T> T await(CoCall<T> call) throws InterruptedException {
        AtomicReference<T> data = new AtomicReference<>();
        AtomicReference<CoApiError> error = new AtomicReference<>();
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
        long end = System.currentTimeMillis() + 10000;
        while (!done.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no answer in time", done.get());
        assertNull(error.get() == null ? null : error.get().comsg, error.get());
        return data.get();
    }

    /** Job 1: the square's latest posts come newest first. */
    @Test
    public void theFeedListsTheLatestPostsNewestFirst() throws Exception {
        List<HeartCommunityPostsInfo> posts = await(api.newsPosts(1, 20)).getList();
        assertEquals(2, posts.size());
        assertTrue(posts.get(0).getCreated_at() >= posts.get(1).getCreated_at());
    }

    /** Jobs 3 and 4: a post opens in full, a comment sent on it heads its comment list. */
    @Test
    public void aCommentSentOnAPostHeadsItsComments() throws Exception {
        PostsDetailInfo detail = await(api.postsDetail(502));
        assertEquals(502, detail.getArticle().getFunc_id());

        ReplysCommentInfo sent = await(api.publishesComments(502, "雨声真的有用"));
        assertEquals("雨声真的有用", sent.getComment().checkContent());

        ListRespone<CommentResponed> comments = await(api.lastRecommendsCommunities(1, 502, null, 2, 0, 10));
        assertEquals(2, comments.getList().size());
        assertEquals("雨声真的有用", comments.getList().get(0).getComment().checkContent());
    }

    /** Job 6: a published post heads the feed and the author's own list. */
    @Test
    public void aPublishedPostHeadsTheFeed() throws Exception {
        int before = await(api.userDetail(10001)).getUser_extra().getPublisher_count();
        await(api.postMusicArticle(1, "今晚试试海浪声", 0, "", ""));
        List<HeartCommunityPostsInfo> feed = await(api.newsPosts(1, 20)).getList();
        assertEquals("今晚试试海浪声", feed.get(0).getContent());
        UserDetailResponed me = await(api.userDetail(10001));
        assertEquals(Integer.valueOf(before + 1), me.getUser_extra().getPublisher_count());
    }

    /** Job 7: the hot-topic ranking leads to a topic page that counts the topic's posts. */
    @Test
    public void aRankedTopicOpensWithItsPosts() throws Exception {
        List<TopicBean> topics = await(api.getTopics("1"));
        assertEquals(2, topics.size());
        TopicBean first = topics.get(0);
        TopiceDetailResponed page = await(api.communitiesTopicDetails(first.getTopic_id(), 0));
        assertEquals(first.getTopic_name(), page.getTopic_name());
        List<HeartCommunityPostsInfo> posts = await(api.communitiesTopicPostsNew(1, first.getTopic_id(), 20)).getList();
        for (HeartCommunityPostsInfo p : posts) {
            assertEquals(Integer.valueOf(first.getTopic_id()), p.getTopic().getFunc_id());
        }
    }

    /** Job 8: a user's page shows the user and their posts. */
    @Test
    public void aUserPageShowsTheUserAndTheirPosts() throws Exception {
        UserDetailResponed user = await(api.userDetail(10002));
        assertEquals(10002, user.getUser().getId());
        List<HeartCommunityPostsInfo> posts = await(api.publishesList(1, 10002, 20)).getList();
        assertEquals((int) user.getUser_extra().getPublisher_count(), posts.size());
        for (HeartCommunityPostsInfo p : posts) {
            assertEquals(10002, p.getAuthor().getId());
        }
    }
}
