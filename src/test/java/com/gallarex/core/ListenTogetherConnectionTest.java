/*
 * Exercises the listen-together WebSocket client against the stub server. setUp points the HTTP
 * and socket hosts at the stub and signs in a fixed user. The tests create a room with
 * invitesCreate and follow the TogetherReceiver callbacks; Partner, a second raw socket in the
 * same room, sends and reads commands. Socket events are handed to the main thread, so waitFor
 * idles the main looper until a condition holds. tearDown closes the partner and waits for the
 * app's heart client to die, so each test starts from a dead client.
 */
package com.gallarex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.fenroren.commonlib.api.ApiHost;
import com.fenroren.commonlib.utils.ChannelHelper;
import com.fenroren.commonlib.utils.ContextUtils;
import com.gallarex.core.bean.ComRequestInfo;
import com.gallarex.core.bean.MusicCmdInfo;
import com.gallarex.core.bean.OperateRequesInfo;
import com.gallarex.core.bean.ResponedInfo;
import com.gallarex.core.bean.UserRoomInfo;
import com.gallarex.core.bean.http.CreateRoomInfo;
import com.gallarex.core.bean.http.RequstInvitesCreateInfo;
import com.gallarex.core.itf.IActionOperateBusiness;
import com.gallarex.core.itf.ObserverWebSocketState;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import androidx.lifecycle.Observer;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.time.Duration;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import stubs.server.StubServer;
import stubs.server.parts.ListenTogetherPart;

/**
 * The Robolectric runner supplies the Application, the ConnectivityManager shadow and the main
 * looper that these tests drive.
 */
@RunWith(RobolectricTestRunner.class)
public class ListenTogetherConnectionTest {

    /**
     * Set only by the test that brings in a friend; tearDown closes it when present.
     */
    private Partner partner;

    @Before
    public void setUp() throws Exception {
        // what the app's start does before any call: the Application and the channel
        ContextUtils.setApp(RuntimeEnvironment.getApplication());
        ChannelHelper.setChannel(ChannelHelper.OFFICIAL);
        StubServer.start();
        // The stub is started and reset before every test, and the hosts below are read from it
        // afterwards.
        StubServer.reset();
        // HTTP calls go under "app/" of the stub's base URL, while the socket goes to the stub's
        // listen-together URL.
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        ApiHost.WS_HOST = ListenTogetherPart.wsUrl();
        // The app side is always user 1001, and Partner logs in as 1002, so the room holds two
        // distinct users.
        HeartWebSocketSdk.init(new HeartWebSocketSdk.HolderUser() {
            @Override
            public String userId() {
                return "1001";
            }

            @Override
            public String userName() {
                return "小安";
            }

            @Override
            public String userAvatar() {
                return "";
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        if (partner != null) {
            partner.closeBlocking();
        }
        // the close is handed to the main thread: let it arrive, so the next test starts from a
        // closed (dead) client as the app would
        WebSocketWrapClient<?> wrap = (WebSocketWrapClient<?>) WebSocketMap.getClientByHeart();
        // The client is taken before closing so the wait checks that same instance; with no client
        // there is nothing to wait for.
        HeartWebSocketClient<?> client = (HeartWebSocketClient<?>) wrap.getIWebSocketClient();
        wrap.close();
        waitFor(() -> client == null || client.isDie());
    }

    /** Runs the main looper until the condition holds (socket events are handed to the main thread). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 10 s, idling the main looper every 20 ms, then fails if the condition
        // still does not hold.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    /** The invited friend: a plain socket that signs its commands as the app does. */
    private static final class Partner extends WebSocketClient {
        /**
         * Filled from the socket's thread and drained by the test thread through next, so a
         * blocking queue is used.
         */
        final LinkedBlockingQueue<JsonObject> received = new LinkedBlockingQueue<>();

        Partner(String url) {
            super(URI.create(url));
        }

        void command(String cmd, Object data) {
            // The id is the current time in milliseconds followed by "/android", and the payload
            // is sent as a JSON string inside the command.
            ComRequestInfo info = new ComRequestInfo(System.currentTimeMillis() + "/android", cmd,
                    ExtensionCoreMethod.toJson(data));
            // Signing runs before toJson so the text that is sent carries it.
            HeartWebSocketSdk.SIGN_FUNCTION.convertSign(info);
            send(ExtensionCoreMethod.toJson(info));
        }

        JsonObject next(String cmd) throws InterruptedException {
            // Messages with another cmd are dropped and lost to later calls. Each poll waits up to
            // 10 s, so a stream of other messages can stretch the wait.
            for (JsonObject o; (o = received.poll(10, TimeUnit.SECONDS)) != null; ) {
                if (cmd.equals(o.get("cmd").getAsString())) {
                    return o;
                }
            }
            throw new AssertionError("partner got no " + cmd);
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(String message) {
            received.add(JsonParser.parseString(message).getAsJsonObject());
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }

    @Test
    public void inviteLogsInBeatsAndRelaysPlayAndPauseBetweenPartners() throws Exception {
        // These holders are set by receiver callbacks on the main thread and read through waitFor.
        AtomicReference<ResponedInfo<?>> login = new AtomicReference<>();
        AtomicReference<ResponedInfo<?>> beat = new AtomicReference<>();
        AtomicBoolean paused = new AtomicBoolean();
        TogetherReceiver receiver = new TogetherReceiver();
        receiver.setOnLogin(info -> {
            login.set(info);
            return Unit.INSTANCE;
        });
        receiver.setOnHeatBeat(info -> {
            beat.set(info);
            return Unit.INSTANCE;
        });
        receiver.setOnPause(() -> paused.set(true));
        // The receiver is connected before the invite, so the login that follows room creation
        // reaches it.
        HeartWebSocketSdk.getActionConnect(null, null, receiver);
        AtomicReference<CreateRoomInfo> room = new AtomicReference<>();
        // Its result data is cast to CreateRoomInfo to obtain the room id the friend joins.
        HeartWebSocketSdk.HELP_OBSERVER.observer(HeartWebSocketSdk.INVITE_CREATE_OBSERVER,
                result -> room.set((CreateRoomInfo) result.getData()));

        // inviting creates the room on the server and connects this user into it
        RequstInvitesCreateInfo invite = new RequstInvitesCreateInfo();
        invite.setTitle("雨声");
        HeartWebSocketSdk.invitesCreate(invite);
        waitFor(() -> login.get() != null);
        // The login answer must carry ResponedInfo.SUCCEED.
        assertEquals(Integer.valueOf(ResponedInfo.SUCCEED), login.get().getResponse().getCode());
        String roomId = room.get().getRoomId();
        assertNotNull(roomId);

        // the friend joins the same room
        partner = new Partner(ListenTogetherPart.wsUrl());
        // connectBlocking returns true only if the socket opened within 10 s.
        assertTrue(partner.connectBlocking(10, TimeUnit.SECONDS));
        // Joins with the room id, name "小北", an empty avatar and user id 1002.
        partner.command("login", new UserRoomInfo(roomId, "小北", "", "1002"));
        assertEquals(200, partner.next("login").getAsJsonObject("response").get("code").getAsInt());

        // play at 40 % here reaches the friend as a playback command
        IActionOperateBusiness operate = (IActionOperateBusiness) WebSocketMap.getClientByHeart().createOperate();
        operate.playMuisc(0.4f);
        // The command's response.data.msg is itself a JSON string, so it is decoded a second time
        // into MusicCmdInfo.
        JsonObject playback = partner.next("playback");
        MusicCmdInfo play = ExtensionCoreMethod.fromJson(
                playback.getAsJsonObject("response").getAsJsonObject("data").get("msg").getAsString(),
                MusicCmdInfo.class);
        // A playback value of 1 is play, and the progress goes through as 0.4.
        assertEquals(Integer.valueOf(1), play.getPlayback());
        assertEquals(0.4f, play.getProgress(), 0.0001f);

        // the friend pauses: this side's receiver is told to pause
        MusicCmdInfo pause = new MusicCmdInfo();
        // A playback value of 0 is the pause. It travels as the msg of an OperateRequesInfo of
        // type "playback", sent with sendMsg.
        pause.setPlayback(0);
        partner.command("sendMsg", new OperateRequesInfo(ExtensionCoreMethod.toJson(pause), "playback"));
        waitFor(paused::get);

        // 30 s after login the heartbeat goes out and the server answers it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        waitFor(() -> beat.get() != null);
        assertEquals(Integer.valueOf(200), beat.get().getResponse().getCode());
    }

    @Test
    public void aDroppedConnectionLogsInAgainWhenTheNetworkReturns() throws Exception {
        // Only successful logins are counted, so a failed retry cannot satisfy the waits below.
        AtomicInteger logins = new AtomicInteger();
        TogetherReceiver receiver = new TogetherReceiver();
        receiver.setOnLogin(info -> {
            if (info.getResponse().getCode() == ResponedInfo.SUCCEED) {
                logins.incrementAndGet();
            }
            return Unit.INSTANCE;
        });
        HeartWebSocketSdk.getActionConnect(null, null, receiver);
        RequstInvitesCreateInfo invite = new RequstInvitesCreateInfo();
        invite.setTitle("海浪");
        HeartWebSocketSdk.invitesCreate(invite);
        waitFor(() -> logins.get() == 1);

        // the network goes away and the socket with it
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected network is kept so it can be restored later.
        NetworkInfo wifi = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        WebSocketWrapClient<?> wrap = (WebSocketWrapClient<?>) WebSocketMap.getClientByHeart();
        ((org.java_websocket.client.WebSocketClient) wrap.getIWebSocketClient()).closeConnection(1006, "network lost");
        waitFor(() -> !wrap.isOpen());
        // While offline, the connectivity broadcast must not start a new login; the count stays at
        // 1.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, logins.get());

        // it comes back: the app asks the server for its room and logs in there again
        shadowOf(cm).setActiveNetworkInfo(wifi);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Once the network is restored and announced, a second successful login follows, and the
        // same wrapper is open again.
        waitFor(() -> logins.get() == 2);
        assertTrue(wrap.isOpen());
    }

    @Test
    public void anObserverGivenBeforeItsClientIsMadeIsWiredWhenGivenAgain() {
        // The "early" suffix gives a URL for which no client exists yet.
        String url = ListenTogetherPart.wsUrl() + "early";
        TogetherConnectImpl connect = new TogetherConnectImpl(url);
        ObserverWebSocketState state = new ObserverWebSocketState() {
        };
        // At this point there is no client for the URL to wire the observer into.
        connect.observerStateChange(null, state);

        // getConnect makes the client for the URL, so the second call below finds it.
        WebSocketMap.getConnect(url);
        connect.observerStateChange(null, state);
        assertTrue(((WebSocketWrapClient<?>) WebSocketMap.getClientByUrl(url)).getOnOpenObservers().contains(state));
    }

    @Test
    public void anObserverThatRemovesItselfOnItsResultLeavesTheNextOneItsResult() throws Exception {
        // a one-shot observer of the room creation, then the screen's own one
        AtomicReference<Object> room = new AtomicReference<>();
        // This observer removes itself while it is being dispatched to.
        HeartWebSocketSdk.HELP_OBSERVER.observer(HeartWebSocketSdk.INVITE_CREATE_OBSERVER, new Observer<Result>() {
            @Override
            public void onChanged(Result result) {
                HeartWebSocketSdk.HELP_OBSERVER.remove(HeartWebSocketSdk.INVITE_CREATE_OBSERVER, this);
            }
        });
        HeartWebSocketSdk.HELP_OBSERVER.observer(HeartWebSocketSdk.INVITE_CREATE_OBSERVER,
                result -> room.set(result.getData()));

        // Dispatching must still reach the second observer after the first one removes itself
        // during the call.
        HeartWebSocketSdk.HELP_OBSERVER.dispatch(HeartWebSocketSdk.INVITE_CREATE_OBSERVER, new CreateRoomInfo(), null);
        assertNotNull(room.get());
    }
}
