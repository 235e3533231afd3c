package com.fenroren.commonlib.service.http;

import static org.junit.Assert.assertEquals;

import com.fenroren.commonlib.utils.ContextUtils;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.priteza.fenroren.library.utils.FenroRenPushUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class PushIdHeaderTest {

    /**
     * Once the user has accepted the privacy terms the app starts its push channel (on a phone of no
     * push vendor: Xiaomi's), and every request of the app's HTTP stack then names that channel.
     */
    @Test
    public void afterConsentThePushChannelIsRegisteredAndEveryRequestCarriesItsId() throws Exception {
        ContextUtils.setApp(RuntimeEnvironment.getApplication());
        GeneralParamInterceptor.setsPushId(null); // a fresh start: no channel yet
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new GeneralParamInterceptor())
                .addInterceptor(this::answerEmpty)
                .build();
        assertEquals("", send(client).header("pushid"));

        BaseApplicationLike.getInstance().initUmengAndMobSDK();

        assertEquals(FenroRenPushUtils.CHANNEL_XIAOMI, FenroRenPushUtils.getPushChannel());
        assertEquals("4", send(client).header("pushid"));
        assertEquals("渠道：小米", BaseApplicationLike.getInstance().sp.getString("debugPushChannelAndToken", null));
    }

    private final AtomicReference<Request> sent = new AtomicReference<>();

    private Request send(OkHttpClient client) throws Exception {
        client.newCall(new Request.Builder().url("http://127.0.0.1:9/app/user/info").build()).execute().close();
        return sent.get();
    }

    /** Where the request would leave the device: keep it and answer an empty envelope. */
    private Response answerEmpty(okhttp3.Interceptor.Chain chain) {
        sent.set(chain.request());
        return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(null, "{}")).build();
    }
}
