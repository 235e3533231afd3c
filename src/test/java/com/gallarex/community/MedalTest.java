package com.gallarex.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenroren.commonlib.api.ApiHost;
import com.fenroren.commonlib.bean.MedalLevelInfo;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ChannelHelper;
import com.fenroren.commonlib.utils.ContextUtils;
import com.gallarex.community.api.MedalAchieveApi;
import com.gallarex.community.bean.responed.ShowSelectResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import stubs.server.StubServer;

/** Community job 15, medals: a reached level is claimed, then worn, and the medal wall shows it worn. */
@RunWith(RobolectricTestRunner.class)
public class MedalTest {

    private MedalAchieveApi api;

    @Before
    public void setUp() throws Exception {
        ContextUtils.setApp(RuntimeEnvironment.getApplication());
        ChannelHelper.setChannel(ChannelHelper.OFFICIAL);
        StubServer.start();
        StubServer.reset();
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        api = CoHttp.api(MedalAchieveApi.class);
    }

    /** Runs the call and the main looper until its answer arrives; the error, if any, is in error. */
    private static <T> T await(CoCall<T> call, AtomicReference<CoApiError> error) throws InterruptedException {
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
        long end = System.currentTimeMillis() + 10000;
        while (!done.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no answer in time", done.get());
        return data.get();
    }

    @Test
    public void aClaimedMedalCanBeWornAndIsShownAsTheCurrentOne() throws Exception {
        AtomicReference<CoApiError> error = new AtomicReference<>();
        await(api.medalsLevelsReceive(11), error);
        assertEquals(null, error.get());
        await(api.medalsWear(11), error);
        assertEquals(null, error.get());

        ShowSelectResponse selected = await(api.medalsSelectedShow(), error);
        assertNotNull(selected.getCurrent());
        assertEquals(11, selected.getCurrent().getId());
        MedalLevelInfo current = selected.getCurrent();
        assertEquals("早睡达人", current.getMedal_info().getName());
        assertEquals(1, selected.getMedals().size());
    }

    @Test
    public void aLevelNotYetReachedCanBeNeitherClaimedNorWorn() throws Exception {
        AtomicReference<CoApiError> error = new AtomicReference<>();
        await(api.medalsLevelsReceive(12), error);
        assertNotNull(error.get());
        assertEquals("还未达成", error.get().comsg);

        error.set(null);
        await(api.medalsWear(12), error);
        assertNotNull(error.get());
        ShowSelectResponse selected = await(api.medalsSelectedShow(), new AtomicReference<>());
        assertEquals(null, selected.getCurrent());
        // the wall's progress line for it
        MedalLevelInfo level = await(api.medalsLevelsDetail(12, 0), new AtomicReference<>());
        assertEquals("23点前入睡 3/7 天", level.getShowStr2().toString());
    }
}
