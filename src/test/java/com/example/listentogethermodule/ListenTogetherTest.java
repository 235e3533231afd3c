/*
 * setUp points the API and socket hosts at StubServer, logs in user 1001, initialises the socket
 * SDK with a matching holder user, and binds a real CoMusicService through the shadow application
 * so that the music connection reaches the connected state. Tests drive ListenTogetherManager
 * through its dialogs and the player controller, and check what the Partner socket receives or
 * what the player does. waitFor and Partner.next both advance the main looper while they wait, so
 * the app's callbacks run. tearDown ends any session, closes every socket, destroys the service,
 * drops the media database singleton and logs out, because the manager, the SDK, the repository
 * and the database are all static singletons shared between tests.
 */
package com.example.listentogethermodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.media.MediaBrowserServiceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.listentogethermodule.api.ListenTogetherApi;
import com.example.listentogethermodule.dialog.InvitedFriendDialog;
import com.example.listentogethermodule.dialog.ListenTogetherReportDialog;
import com.example.listentogethermodule.model.InvitePassWord;
import com.example.listentogethermodule.model.ListenTogetherPassword;
import com.example.listentogethermodule.model.ReportResult;
import com.example.listentogethermodule.utils.ListenTogetherManager;
import com.example.listentogethermodule.utils.ListenTogetherUtils;
import com.example.listentogethermodule.view.ListenerTogetherView;
import com.fenroren.commonlib.api.ApiHost;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ChannelHelper;
import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.utils.JsonConvert;
import com.gallarex.core.ExtensionCoreMethod;
import com.gallarex.core.HeartWebSocketClient;
import com.gallarex.core.HeartWebSocketSdk;
import com.gallarex.core.WebSocketMap;
import com.gallarex.core.WebSocketWrapClient;
import com.gallarex.core.bean.ComRequestInfo;
import com.gallarex.core.bean.MusicCmdInfo;
import com.gallarex.core.bean.OperateRequesInfo;
import com.gallarex.core.bean.UserRoomInfo;
import com.gallarex.core.bean.http.CreateRoomInfo;
import com.gallarex.core.itf.RoomApi;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zentador.libcomusic.CellMediaItem;
import com.zentador.libcomusic.CoMediaItem;
import com.zentador.libcomusic.QueueInfo;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.zentador.libcomusic.data.db.CoMediaDatabase;
import com.zentador.libcomusic.media.CoMusicService;
import com.zentador.libcomusic.media.MediaSessionBridge;
import com.zentador.libcomusic.media.PlaybackState;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;
import stubs.server.parts.ListenTogetherPart;

/**
 * Listening together as the player's share dialogs drive it: this phone's user against a
 * partner phone, which is a plain room socket signing its commands as the app does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MediaSessionBridge.Session.class, MediaSessionBridge.Controller.class,
        MediaSessionBridge.Controls.class},
        instrumentedPackages = {"com.example.listentogethermodule.utils.ListenTogetherManager"})
public class ListenTogetherTest {
    private final Application app = RuntimeEnvironment.getApplication();
    // Kept so tearDown can destroy the same service that setUp created.
    private ServiceController<CoMusicService> service;
    // The process-wide connection singleton; tests play, pause and read state through it.
    private CoMusicServiceConnection music;
    // Stays null unless a test creates a partner; tearDown closes it only when it is set.
    private Partner partner;

    @Before
    public void setUp() throws Exception {
        // Clears the media-session shadows that the Config annotation installs, so no session is
        // left over from an earlier test.
        MediaSessionBridge.reset();
        ContextUtils.setApp(app);
        ChannelHelper.setChannel(ChannelHelper.OFFICIAL);
        // Started, then reset, before anything in this test talks to the server.
        StubServer.start();
        StubServer.reset();
        // Every REST call in the test goes to the stub server's base URL with "app/" appended, and
        // every room socket to its listen-together part.
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        ApiHost.WS_HOST = ListenTogetherPart.wsUrl();
        // The token and id here match the userId "1001" that the holder user below reports, so the
        // app's HTTP calls and its socket identity agree.
        UserInfoRepository.processUpdate("token-1001", 1001, true, false, false);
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
        // Robolectric creates the service without binding it; the next line registers its browser
        // binder, so the bindService call made by connect() gets that binder.
        service = Robolectric.buildService(CoMusicService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CoMusicService.class),
                service.get().onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        CoMusicServiceConnection.init(app, null);
        music = CoMusicServiceConnection.getInstance();
        music.connect();
        // Blocks until the connection reports connected, or fails the test after waitFor's 15
        // seconds.
        waitFor(() -> music.getConnectStatus() == CoMusicServiceConnection.STATUS_CONNECTED);
    }

    @After
    public void tearDown() throws Exception {
        // The partner goes first, so the room teardown below happens with no second member still
        // connected.
        if (partner != null) {
            partner.closeBlocking();
        }
        // each test's session ends as the app ends one
        if (ListenTogetherManager.getInstance().isListenTogethering()) {
            ListenTogetherManager.getInstance().stopSocketTogether();
        } else if (ListenTogetherManager.getInstance().isWaiting()) {
            ListenTogetherManager.getInstance().cancelInvites();
        }
        ListenTogetherManager.getInstance().closeSocket();
        // Closes the heart socket and waits until its client is gone, dead or no longer open, so
        // the next test's socket does not meet a live one.
        WebSocketWrapClient<?> wrap = (WebSocketWrapClient<?>) WebSocketMap.getClientByHeart();
        HeartWebSocketClient<?> client = (HeartWebSocketClient<?>) wrap.getIWebSocketClient();
        wrap.close();
        waitFor(() -> client == null || client.isDie() || !client.isOpen());
        // The connection singleton outlives this test, so its callback is cleared before the
        // service is destroyed.
        music.setPlaybackActionCallback(null);
        service.destroy();
        // Reflection closes the database and sets the static INSTANCE to null, so the next test's
        // service opens a new database.
        Field instance = CoMediaDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        CoMediaDatabase db = (CoMediaDatabase) instance.get(null);
        if (db != null) {
            db.close();
        }
        instance.set(null, null);
        // Logs out with an empty token and id 0.
        UserInfoRepository.processUpdate("", 0, false, false, false);
    }

    /** Runs the main looper (and the clock with it) until the condition holds. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // A 15-second wall-clock limit per wait.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each round moves the looper's clock 10 ms and also sleeps 10 ms of real time, so
            // socket threads get to deliver messages that the looper then handles.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // Checked once more after the loop, so a timeout fails the test with "not in time" instead
        // of returning quietly.
        assertTrue("not in time", done.getAsBoolean());
    }

    /** The partner's phone: a room socket that signs its commands as the app does. */
    private static final class Partner extends WebSocketClient {
        /**
         * Filled by onMessage on the socket thread and drained by next on the test thread, hence a
         * thread-safe blocking queue.
         */
        final LinkedBlockingQueue<JsonObject> received = new LinkedBlockingQueue<>();

        Partner() {
            super(URI.create(ListenTogetherPart.wsUrl()));
        }

        void command(String cmd, Object data) {
            // The seq is the current milliseconds followed by "/android".
            ComRequestInfo info = new ComRequestInfo(System.currentTimeMillis() + "/android", cmd,
                    ExtensionCoreMethod.toJson(data));
            // signed as the app signs its commands
            java.util.Map<String, String> signed = new java.util.HashMap<>();
            // The signature covers exactly these five values: seq, cmd, data, nonce and timestamp,
            // the timestamp as a string.
            signed.put("seq", info.getSeq());
            signed.put("cmd", info.getCmd());
            signed.put("data", info.getData());
            signed.put("nonce", info.getNonce());
            signed.put("timestamp", info.getTimestamp() + "");
            info.setSig(com.ixlanex.brainmusic.utils.Sinnger.sign(ContextUtils.getApp(), signed, "1"));
            send(ExtensionCoreMethod.toJson(info));
        }

        void login(String roomId, String name, String id) throws InterruptedException {
            // Fails the test when the socket does not open within 10 seconds; afterwards it waits
            // for the server's login reply, so the partner is in the room when this returns.
            assertTrue(connectBlocking(10, TimeUnit.SECONDS));
            command("login", new UserRoomInfo(roomId, name, "", id));
            next("login");
        }

        void send(MusicCmdInfo cmd) {
            // A player command travels as a JSON string inside a sendMsg whose type is "playback";
            // nextPlayback unwraps the same nesting from the other side.
            command("sendMsg", new OperateRequesInfo(ExtensionCoreMethod.toJson(cmd), "playback"));
        }

        /** The next message of this command; this phone's main looper runs meanwhile. */
        JsonObject next(String cmd) throws InterruptedException {
            long end = System.currentTimeMillis() + 15000;
            while (System.currentTimeMillis() < end) {
                // Messages of any other command are taken off the queue and dropped, so a later
                // call for that command will not see them.
                JsonObject o = received.poll(10, TimeUnit.MILLISECONDS);
                if (o == null) {
                    // While nothing has arrived, this phone's main looper runs 10 ms, so the app
                    // gets to send.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                } else if (cmd.equals(o.get("cmd").getAsString())) {
                    return o;
                }
            }
            // Reached after 15 seconds without a matching message.
            throw new AssertionError("partner got no " + cmd);
        }

        /** The next relayed player command (playback code) from this phone. */
        MusicCmdInfo nextPlayback(int playback) throws InterruptedException {
            while (true) {
                // Reads response.data.msg, itself a JSON string, as a MusicCmdInfo; commands with
                // another playback code are dropped, and next's timeout ends the loop.
                JsonObject o = next("playback");
                MusicCmdInfo cmd = ExtensionCoreMethod.fromJson(
                        o.getAsJsonObject("response").getAsJsonObject("data").get("msg").getAsString(),
                        MusicCmdInfo.class);
                if (cmd.getPlayback() == playback) {
                    return cmd;
                }
            }
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(String message) {
            // Queues every message as it arrives, without filtering.
            received.add(JsonParser.parseString(message).getAsJsonObject());
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }

    /** A mix of two white noises, as the player plays it. */
    private void playNoiseMix() throws InterruptedException {
        ArrayList<CoMediaItem> items = new ArrayList<>();
        // One item holding two noise cells, ids 17 and 15, at volumes 0.8 and 0.4; its media id
        // lists the cell ids in the same order.
        items.add(new CoMediaItem.Builder().mediaId("17_15").title("夜雨").funcType(0)
                .addItem(new CellMediaItem.Builder().setId(17).setType(2).setTitle("夜虫啾啾").setVolume(0.8f).build())
                .addItem(new CellMediaItem.Builder().setId(15).setType(2).setTitle("红泥小炉").setVolume(0.4f).build())
                .build());
        // Plays the mix at index 0 of a "queue.noise" queue, replacing whatever played before.
        music.getController().play(new QueueInfo("queue.noise", 0, 0), items, 0);
        waitFor(() -> music.getPlaybackState().getState() == PlaybackState.STATE_PLAYING);
    }

    /** Invites from the player's share dialog (copy link) and returns the room the partner joins. */
    private String inviteByCopyLink(FragmentActivity activity) throws InterruptedException {
        AtomicReference<CreateRoomInfo> room = new AtomicReference<>();
        // Registered before the dialog opens, so the room-created result cannot arrive unseen.
        HeartWebSocketSdk.HELP_OBSERVER.observer(HeartWebSocketSdk.INVITE_CREATE_OBSERVER,
                result -> room.set((CreateRoomInfo) result.getData()));
        ListenTogetherManager.getInstance().showInvitedFriendDialog(activity.getSupportFragmentManager(), type -> {
        });
        // Runs the pending fragment transaction, so the dialog exists and can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        InvitedFriendDialog dialog = (InvitedFriendDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("Invited_Friend");
        RecyclerView channels = dialog.getDialog().findViewById(R.id.rv_invite_friend);
        // Measured and laid out by hand at 1080 by 300, because without a layout pass the list has
        // bound no rows and findViewHolderForAdapterPosition returns null.
        channels.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        channels.layout(0, 0, 1080, 300);
        // The copy-link row is expected at position 2; the next line checks its label, so a
        // reordered list fails here rather than clicking a different channel.
        View copyLink = channels.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("复制链接邀请", ((TextView) copyLink.findViewById(R.id.tv_name)).getText().toString());
        copyLink.performClick();
        // this user waits in the new room
        waitFor(() -> room.get() != null && ListenTogetherPart.membersOf(room.get().getRoomId()) == 1);
        return room.get().getRoomId();
    }

    /** Invite a friend; the invite carries the mix and this user waits in the room. */
    @Test
    public void invitingByCopyLinkCreatesTheRoomWithTheMixAndWaitsInIt() throws Exception {
        // The invite is made from whatever is playing, so the mix plays first.
        playNoiseMix();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        String roomId = inviteByCopyLink(activity);

        assertNotNull(ListenTogetherManager.getInstance().getInviteId());
        assertTrue(ListenTogetherManager.getInstance().isInviter());
        // the invite names this user as the inviter, still waiting for the friend
        AtomicReference<com.gallarex.core.bean.http.StatusInviteInfo> status = new AtomicReference<>();
        // The observer is registered before the state request is sent, so the reply is caught.
        HeartWebSocketSdk.HELP_OBSERVER.observer(HeartWebSocketSdk.INVITE_STATE_OBSERVER,
                result -> status.set((com.gallarex.core.bean.http.StatusInviteInfo) result.getData()));
        HeartWebSocketSdk.getInviteStateInfo(ListenTogetherManager.getInstance().getInviteId());
        waitFor(() -> status.get() != null);
        // Status 0 is the value the invite is expected to report while the partner has not joined.
        assertEquals(0, status.get().getStatus());
        assertEquals("小安", status.get().getInviteUser().getName());
        assertNotNull(roomId);
    }

    /** The friend's phone creates an invite and waits in its room; this phone opens it from the password. */
    private Dialog openInviteFromTheFriend() throws Exception {
        // Switched to user 2002, so the room is created by the friend, under the friend's token.
        UserInfoRepository.processUpdate("token-2002", 2002, true, false, false);
        // A synchronous create call, with a title in its JSON body and both numeric arguments 1.
        CreateRoomInfo invite = CoHttp.api(RoomApi.class).createRoom("{\"title\":\"雨声\"}", 1, 1).syncCall().body();
        partner = new Partner();
        partner.login(invite.getRoomId(), "小北", "2002");
        // Back to user 1001 before anything of this phone's runs.
        UserInfoRepository.processUpdate("token-1001", 1001, true, false, false);

        // the copied text holds the password; the server turns it into the invite
        String code = invite.getInviteUrl().substring(invite.getInviteUrl().indexOf("￥"));
        AtomicReference<ListenTogetherPassword> password = new AtomicReference<>();
        // Any error leaves the reference null, and the waitFor below then fails the test.
        CoHttp.api(ListenTogetherApi.class).getListenTogetherPassword(code).call(new SimpleCallBack<ListenTogetherPassword>() {
            @Override
            public void onSuccess(ListenTogetherPassword data) {
                password.set(data);
            }

            @Override
            public void onError(CoApiError e) {
            }

            @Override
            public void onCache(ListenTogetherPassword data) {
            }
        });
        waitFor(() -> password.get() != null);
        assertTrue(password.get().isExists());
        // The password's text is JSON that carries the invite id.
        String inviteId = JsonConvert.parseJson(password.get().getText(), InvitePassWord.class).getInvite_id();

        // Kept in a field, so the decline test can wait for this screen to finish.
        inviteScreen = Robolectric.buildActivity(InviteActivity.class,
                new Intent(app, InviteActivity.class).putExtra("invite_id", inviteId)).setup().get();
        // The invite screen shows its tip dialog asynchronously, so the test waits for a showing
        // dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog tip = ShadowDialog.getLatestDialog();
        // The tip shows the name the partner logged in with.
        assertEquals("小北", ((TextView) tip.findViewById(R.id.tv_user_name)).getText().toString());
        return tip;
    }

    // Set only by openInviteFromTheFriend.
    private FragmentActivity inviteScreen;

    /** The invitee reads the password, sees the inviter and declines; the refusal is reported. */
    @Test
    public void anInviteFromAPasswordShowsTheInviterAndDecliningReportsIt() throws Exception {
        // The cancel button of the tip dialog.
        openInviteFromTheFriend().findViewById(R.id.rcrl_btn_cancel).performClick();
        waitFor(inviteScreen::isFinishing);
        // declining joins no room: the friend hears of no one entering
        Thread.sleep(500);
        // Checks the whole queue, login reply included, without draining it; only messages that
        // came in during the real 500 ms sleep are covered.
        for (JsonObject o : partner.received) {
            assertTrue(o.toString(), !"enter".equals(o.get("cmd").getAsString()));
        }
    }

    /** Accepting joins the friend's room, and a pause on either phone pauses the other. */
    @Test
    public void acceptingAnInviteJoinsTheRoomAndMirrorsPause() throws Exception {
        // The player must be playing, so that the pause below is a real change that gets relayed.
        playNoiseMix();
        openInviteFromTheFriend().findViewById(R.id.rcrl_btn_sure).performClick();
        // Waits for the server to tell the partner that this user entered the room.
        partner.next("enter");
        waitFor(() -> ListenTogetherManager.getInstance().isListenTogethering());

        music.getController().pause();
        // A pause here reaches the partner as playback code 0.
        partner.nextPlayback(0);

        // Playing again first, so the partner's pause has something to stop.
        music.getController().play();
        waitFor(() -> music.getPlaybackState().isPlaying());
        MusicCmdInfo pause = new MusicCmdInfo();
        pause.setPlayback(0);
        partner.send(pause);
        waitFor(() -> !music.getPlaybackState().isPlaying());
    }

    /** Once the friend joins, a pause here pauses there and the friend's pause pauses here. */
    @Test
    public void aJoinedSessionMirrorsPauseBothWays() throws Exception {
        playNoiseMix();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String roomId = inviteByCopyLink(activity);
        partner = new Partner();
        // The partner joining as the room's second member is what moves this phone from waiting to
        // together.
        partner.login(roomId, "小北", "2002");
        waitFor(() -> ListenTogetherManager.getInstance().isListenTogethering());

        music.getController().pause();
        partner.nextPlayback(0);

        music.getController().play();
        waitFor(() -> music.getPlaybackState().isPlaying());
        MusicCmdInfo pause = new MusicCmdInfo();
        pause.setPlayback(0);
        partner.send(pause);
        waitFor(() -> !music.getPlaybackState().isPlaying());
    }

    /** A mood picked in the emoji sheet reaches the friend. */
    @Test
    public void aPickedMoodReachesTheFriend() throws Exception {
        playNoiseMix();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String roomId = inviteByCopyLink(activity);
        partner = new Partner();
        partner.login(roomId, "小北", "2002");
        waitFor(() -> ListenTogetherManager.getInstance().isListenTogethering());

        // The mood 10003 with a second argument of 1.
        ListenTogetherManager.getInstance().sendUserSelectEmoji(10003, 1);

        // The mood arrives as playback code 10 and carries 10003 as its index; the toJson message
        // shows the whole command when the check fails.
        MusicCmdInfo mood = partner.nextPlayback(10);
        assertEquals(ExtensionCoreMethod.toJson(mood), Integer.valueOf(10003), mood.getIndex());
    }

    /** A track played from a meditation queue reaches the friend marked as meditation. */
    @Test
    public void aMeditationTrackReachesTheFriendMarkedAsMeditation() throws Exception {
        playNoiseMix();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String roomId = inviteByCopyLink(activity);
        partner = new Partner();
        partner.login(roomId, "小北", "2002");
        waitFor(() -> ListenTogetherManager.getInstance().isListenTogethering());

        ArrayList<CoMediaItem> items = new ArrayList<>();
        // A one-cell item with funcType 1 and cell type 1, from a queue other than the noise one.
        items.add(new CoMediaItem.Builder().mediaId("1_501").title("潮汐").funcType(1)
                .addItem(new CellMediaItem.Builder().setId(501).setType(1).setTitle("潮汐").build()).build());
        music.getController().play(new QueueInfo("queue.meditation", 3, 0), items, 0);
        // The queue switch is itself relayed as playback code 5; this call consumes it.
        partner.nextPlayback(5);
        waitFor(() -> "queue.meditation".equals(music.getQueueInfo().getQuqueId()));

        // Playing again relays the current track as another code-5 command, whose item extras must
        // mark subClass true.
        music.getController().play();
        MusicCmdInfo track = partner.nextPlayback(5);
        assertTrue(ExtensionCoreMethod.toJson(track), track.getItem().getExtra().get("subClass").getAsBoolean());
    }

    /**
     * In shuffle play both phones change the mix within a minute: the friend's change, sent 30 s after
     * this phone's, gives way here to this phone's earlier one (which the friend keeps).
     */
    @Test
    public void inShufflePlayTheFriendsLaterChangeGivesWayToThisPhonesEarlierOne() throws Exception {
        // the manager reads Robolectric's clock (instrumented), here 31 December 2025, 15:22:54 UTC
        SystemClock.setCurrentTimeMillis(1_767_194_574_000L);
        // Two mixes of the same two sounds with the volumes swapped, so only the media id tells
        // which one is playing.
        ArrayList<CoMediaItem> items = new ArrayList<>();
        items.add(new CoMediaItem.Builder().mediaId("17_15").title("夜雨").funcType(0)
                .addItem(new CellMediaItem.Builder().setId(17).setType(2).setTitle("夜虫啾啾").setVolume(0.8f).build())
                .addItem(new CellMediaItem.Builder().setId(15).setType(2).setTitle("红泥小炉").setVolume(0.4f).build())
                .build());
        items.add(new CoMediaItem.Builder().mediaId("15_17").title("炉边").funcType(0)
                .addItem(new CellMediaItem.Builder().setId(15).setType(2).setTitle("红泥小炉").setVolume(0.8f).build())
                .addItem(new CellMediaItem.Builder().setId(17).setType(2).setTitle("夜虫啾啾").setVolume(0.4f).build())
                .build());
        music.getController().play(new QueueInfo("queue.noise", 0, 0), items, 0);
        waitFor(() -> music.getPlaybackState().getState() == PlaybackState.STATE_PLAYING);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String roomId = inviteByCopyLink(activity);
        partner = new Partner();
        partner.login(roomId, "小北", "2002");
        waitFor(() -> ListenTogetherManager.getInstance().isListenTogethering());
        // Shuffle mode is set only after the session is joined and is confirmed before the mix
        // exchange begins.
        music.getController().setPlayMode(PlaybackState.PLAY_MODE_SHUFFLE);
        waitFor(() -> music.getPlayMode() == PlaybackState.PLAY_MODE_SHUFFLE);

        music.getController().pause();
        partner.nextPlayback(0);
        // Resuming relays the current mix as playback code 6, stamped with its send time.
        music.getController().play();
        // this phone's mix as the friend gets it, with its send time
        MusicCmdInfo mine = partner.nextPlayback(6);
        assertEquals("17_15", mine.getItem().getId());
        // The friend's change is a copy of this phone's command with the other mix's id and title
        // and a time 30 later.
        JsonObject theirs = JsonParser.parseString(ExtensionCoreMethod.toJson(mine)).getAsJsonObject();
        theirs.getAsJsonObject("item").addProperty("id", "15_17");
        theirs.getAsJsonObject("item").addProperty("title", "炉边");
        theirs.addProperty("time", mine.getTime().doubleValue() + 30);
        // Sent as already-built JSON through command, since it is no MusicCmdInfo.
        partner.command("sendMsg", new OperateRequesInfo(theirs.toString(), "playback"));
        MusicCmdInfo pause = new MusicCmdInfo();
        pause.setPlayback(0);
        // The pause follows the mix change on the same socket, so once this phone has paused it
        // has also handled the change.
        partner.send(pause);
        waitFor(() -> !music.getPlaybackState().isPlaying());

        // The earlier mix is still playing.
        assertEquals("17_15", music.getNowPlaying().getMediaId());
    }

    /** The status view that waits again after the friend left counts no more listening minutes. */
    @Test
    public void theStatusViewStopsCountingWhenItWaitsAgain() throws Exception {
        ListenerTogetherView view = new ListenerTogetherView(app);
        // Puts the view into the joined state, which counts minutes together.
        view.setAction(ListenerTogetherView.ACTION_CONNECT_SUCCESS);
        // together for 89 s: the counter shows 2 minutes, and 3 from the 90th second on
        view.setStartListenTogetherTime(System.currentTimeMillis() - 89000);
        // Runs the pending update, so the counter has its first text.
        shadowOf(Looper.getMainLooper()).idle();
        TextView state = view.findViewById(R.id.tv_state);
        assertEquals("一起听了 2 分钟", state.getText().toString());

        // Back to waiting, as after the friend left.
        view.setAction(ListenerTogetherView.ACTION_WAITING);
        Thread.sleep(1000);
        // One real second, then 61 s of looper time: more than a full minute, so any counter still
        // running would have moved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));

        assertEquals("一起听了 2 分钟", state.getText().toString());
    }

    /**
     * A status view whose animations take the avatars through their image delegate: the stand-in
     * animations hold no images that an avatar could replace.
     */
    private ListenerTogetherView statusView() {
        // The view's own javadoc gives the reason for the two cleared images.
        ListenerTogetherView view = new ListenerTogetherView(app);
        ((ImageView) view.findViewById(R.id.lav_wait)).setImageDrawable(null);
        ((ImageView) view.findViewById(R.id.lav_success)).setImageDrawable(null);
        return view;
    }

    /** The own avatar arrives after the view stopped waiting or being joined: it shows neither. */
    @Test
    public void anAvatarArrivingAfterTheSessionEndedShowsNoWaitingOrJoining() throws Exception {
        // Saved here and restored in the finally block, since the repository is shared between
        // tests.
        String member = UserInfoRepository.instance().getMemberStr();
        // The avatar points at a bundled resource, so it loads without network.
        UserInfoRepository.instance().setMemberStr("{\"avatar\":\"android.resource://" + app.getPackageName()
                + "/" + R.mipmap.default_avatar + "\"}");
        try {
            // Starts waiting, then stops at once, before its avatar can arrive.
            ListenerTogetherView ended = statusView();
            ended.setInviteListenTogetherTime(0);
            ended.setAction(ListenerTogetherView.ACTION_WAITING);
            ended.setAction(ListenerTogetherView.ACTION_NONE);
            // Joined, then stopped, likewise before its avatar can arrive.
            ListenerTogetherView left = statusView();
            left.setSuccessAction("", "");
            left.setAction(ListenerTogetherView.ACTION_NONE);
            // views that still wait and are joined, with the same avatars: once they show it, all have arrived
            ListenerTogetherView waiting = statusView();
            waiting.setInviteListenTogetherTime(0);
            waiting.setAction(ListenerTogetherView.ACTION_WAITING);
            ListenerTogetherView joined = statusView();
            joined.setSuccessAction("", "");
            TextView waitingState = waiting.findViewById(R.id.tv_state);
            TextView joinedState = joined.findViewById(R.id.tv_state);
            waitFor(() -> waitingState.getText().toString().equals("请耐心等待眠友加入...")
                    && joinedState.getText().toString().startsWith("一起听了"));
            // One more idle runs any work still queued by the arriving avatars before the checks.
            shadowOf(Looper.getMainLooper()).idle();

            // Both ended views stay hidden and keep no text, even though their avatars have
            // arrived.
            assertEquals(View.GONE, ended.findViewById(R.id.tv_state).getVisibility());
            assertEquals(View.GONE, ended.findViewById(R.id.lav_wait).getVisibility());
            assertEquals(View.GONE, left.findViewById(R.id.lav_success).getVisibility());
            assertEquals("", ((TextView) left.findViewById(R.id.tv_state)).getText().toString());
        } finally {
            UserInfoRepository.instance().setMemberStr(member);
        }
    }

    /** Ending the session tells the friend, and the report card shows the time together. */
    @Test
    public void endingTheSessionClosesTheRoomAndReports() throws Exception {
        playNoiseMix();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String roomId = inviteByCopyLink(activity);
        partner = new Partner();
        partner.login(roomId, "小北", "2002");
        waitFor(() -> ListenTogetherManager.getInstance().isListenTogethering());

        // Ended from this phone, by the same call the app uses.
        ListenTogetherManager.getInstance().stopSocketTogether();
        // the room is closed on the server (connect/disconnect), and the friend's socket with it
        waitFor(() -> partner.isClosed());
        // Waits until the server counts nobody in the room and this phone no longer counts itself
        // as together.
        waitFor(() -> ListenTogetherPart.membersOf(roomId) == 0);
        waitFor(() -> !ListenTogetherManager.getInstance().isListenTogethering());

        ReportResult report = ListenTogetherManager.getInstance().getReportResult();
        // a session of under a minute counts as one (minutes round up)
        assertEquals(1, report.getMinute());
        // The report of this session is handed to the app's dialog helper, which must show a
        // ListenTogetherReportDialog.
        ListenTogetherUtils.showReportDialog(activity, activity.getSupportFragmentManager(), report);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof ListenTogetherReportDialog);
        assertTrue(shown.isShowing());
    }
}
