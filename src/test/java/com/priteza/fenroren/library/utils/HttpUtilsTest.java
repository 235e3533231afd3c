/*
 * Checks the encrypted GET path of HttpUtils end to end against the local StubServer. setUp points
 * the app-wide API host at that server and fixes the channel before any request is made. The test
 * then asks for "ad/config" with a "ver" header and polls until the JsonResultSubscriber's onNext
 * hands back the result. It finally checks that the data arrives already decrypted, as a JSON
 * string of the offer.
 */
package com.priteza.fenroren.library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenroren.commonlib.api.ApiHost;
import com.fenroren.commonlib.utils.ChannelHelper;
import com.fenroren.commonlib.utils.ContextUtils;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // HttpUtils and the subscriber reach the app through this shared holder, so it has to be
        // set before any request.
        ContextUtils.setApp(app);
        StubServer.start();
        // Clears whatever an earlier test left on the shared server so that each test sees the
        // same answers.
        StubServer.reset();
        // Every request built from ApiHost.APIHOST now goes to the stub server under "app/".
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        ChannelHelper.setChannel(ChannelHelper.OFFICIAL);
    }

    @Test
    public void anEncryptedAnswerIsDecryptedWithTheNativeKeyIntoPlainJsonData() throws Exception {
        AtomicReference<JsonResult> answer = new AtomicReference<>();
        Map<String, String> header = new HashMap<>();
        // The "ver" header travels with the request; the expected answer below is the one the stub
        // server returns for it.
        header.put("ver", "1");

        HttpUtils.getByMapEncryption(app, ApiHost.APIHOST + "ad/config", new HashMap<>(), header,
                new JsonResultSubscriber(app) {
                    @Override
                    public void onNext(JsonResult result) {
                        super.onNext(result);
                        answer.set(result);
                    }
                });
        // The answer comes back on another thread and onNext is posted to the main looper, so the
        // loop keeps idling that looper for up to 10 seconds, pausing 20 ms between tries.
        long end = System.currentTimeMillis() + 10000;
        while (answer.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // A null here means onNext never ran within the 10 seconds.
        assertNotNull("no answer in time", answer.get());
        assertEquals(1, answer.get().getStatus());
        // Decryption yields the payload as a String, which is why it is parsed separately before
        // its fields are read.
        assertTrue(answer.get().getData() instanceof String);
        JSONObject offer = JSON.parseObject((String) answer.get().getData());
        assertEquals(1, offer.getIntValue("buy_entry"));
        assertEquals("Ad-free 1 month", offer.getJSONObject("goods_info").getString("goods_name"));
    }
}
