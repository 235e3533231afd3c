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
import com.gallarex.community.bean.ReplysCommentInfo;
import com.gallarex.community.bean.responed.CommentResponed;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import stubs.server.StubServer;

/**
 * Community job 4 through CommunityApi on the stand-in server (the comment editor opens on a screen of its own; the
 * other jobs run on their screens in CommunityScreensTest).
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

    /** Job 4: a comment sent on a post heads its comment list. */
    @Test
    public void aCommentSentOnAPostHeadsItsComments() throws Exception {
        ReplysCommentInfo sent = await(api.publishesComments(502, "雨声真的有用"));
        assertEquals("雨声真的有用", sent.getComment().checkContent());

        ListRespone<CommentResponed> comments = await(api.lastRecommendsCommunities(1, 502, null, 2, 0, 10));
        assertEquals(2, comments.getList().size());
        assertEquals("雨声真的有用", comments.getList().get(0).getComment().checkContent());
    }
}
