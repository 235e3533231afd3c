/*
 * Runs the single shared heartbeat WebSocket connection and the HTTP room calls around it. Static
 * setup registers a network-change receiver, then on the main thread adds a process lifecycle
 * observer and a listener on the client's together-state flag. Public entry points create rooms,
 * report or cancel invites and query online status through RoomApi. Each result or error is
 * published through HELP_OBSERVER under a string key. When a room id comes back, a together
 * business for that room is stored on the heart client and wantToConnectNow either logs in on the
 * open socket or opens it. Several flows close an open socket first and continue from its close or
 * error callback.
 */
package com.gallarex.core;

import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.CoInfo;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.service.http.GeneralParamInterceptor;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.utils.NetUtils;
import com.gallarex.core.bean.ComRequestInfo;
import com.gallarex.core.bean.http.CreateRoomInfo;
import com.gallarex.core.bean.http.OnlineStatusInfo;
import com.gallarex.core.bean.http.RequstInvitesCreateInfo;
import com.gallarex.core.bean.http.RoomStatueInfo;
import com.gallarex.core.bean.http.StatusInviteInfo;
import com.gallarex.core.client.TogetherClient;
import com.gallarex.core.itf.IActionOperateBusiness;
import com.gallarex.core.itf.IDieMask;
import com.gallarex.core.itf.IMessageEvent;
import com.gallarex.core.itf.ITogetherClient;
import com.gallarex.core.itf.ITogetherConnect;
import com.gallarex.core.itf.IWebSocketClient;
import com.gallarex.core.itf.IWebSocketConnect;
import com.gallarex.core.itf.ObserverWebSocketState;
import com.gallarex.core.itf.RoomApi;
import com.gallarex.core.itf.TogetherReceiverImpl;
import com.gallarex.core.itf.together.BaseTogetherBusines;
import com.gallarex.core.itf.together.ITogetherBusiness;
import com.gallarex.core.itf.together.ITogetherNormalBusiness;
import com.gallarex.core.itf.together.ITogetherOnlinBusiness;
import com.ixlanex.brainmusic.utils.Sinnger;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class HeartWebSocketSdk {
    /**
     * Both intervals are 30 * 1000 = 30000 milliseconds.
     */
    public static final long PING_DELAYED_TIME = 30 * 1000L;
    public static final long HEART_DELAYED_TIME = 30 * 1000L;
    /**
     * A single instance is shared by the static block, checkNeedReConnect and reLogin, which all
     * read or change its checkFlag bits.
     */
    static final CheckReconnectLifecycleObserver checkReconnectObserver = new CheckReconnectLifecycleObserver();

    /**
     * Holds CacheHelp holders keyed by string; it is a plain HashMap with no synchronization of
     * its own.
     */
    static final Map<String, CacheHelp<?>> cacheMap = new HashMap<>();
    static final String ROOM_ID_KEY = "ROOM_ID_KEY";
    public static final String CONNECT_TAG = "heartWebConnect";
    public static final String DISCONNECT_OBSERVER = "DISCONNECT_OBSERVER";
    public static final String CANCEL_INVITE_OBSERVER = "CANCEL_OBSERVER";
    public static final String INVITE_CREATE_OBSERVER = "INVITE_CREATE_OBSERVER";
    public static final String REPORT_STATE_OBSERVER = "REPORT_STATE_OBSERVER";
    public static final String TOGETHER_HEARD_KEY = "TOGETHER_HEARD_KEY";
    public static final String ONLINE_STATUS_OBSERVER = "onlineStatus";
    /**
     * This key is its own string, separate from DISCONNECT_OBSERVER.
     */
    public static final String INVITE_STATE_OBSERVER = "INVITE_STATE_OBSERVER";
    /**
     * The minimum and current together version are both 1.
     */
    public static final int TOGETHER_MIN_VERSION = 1;
    public static final int TOGETHER_VERSION = 1;
    static {
        //设置回调
        IntentFilter intentFilter = new IntentFilter();
        // These three actions are registered on the application context when the class loads, so
        // network change events reach NetworkChangeReceiver from the first use of this class
        // onward.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        // The receiver is never unregistered here, so it stays registered for the rest of the
        // process.
        ContextUtils.getApp().registerReceiver(new NetworkChangeReceiver(), intentFilter);

        // Lifecycle observers must be added on the main thread, so this work is posted to the main
        // looper instead of running on whatever thread loads the class.
        new Handler(Looper.getMainLooper()).post(() -> {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(checkReconnectObserver);
            /**
             * 对全局是否支持协同做监听
             */
            observerThisTogetherFlagLiveData(togetherSupultFlag -> {
                //from servser support together
                if (ITogetherClient.isHadStateByFlag(togetherSupultFlag, 2048)
                        && !ITogetherClient.isHadStateByFlag(togetherSupultFlag, 1)
                        && NetUtils.isConnected()) {
                    // Clears only bit 2048 and keeps every other bit; for example a flag of 2050
                    // (2048 | 2) becomes 2. This branch runs only when bit 2048 is set, bit 1 is
                    // clear and the network is up.
                    final int newFlg = togetherSupultFlag & ~2048;
                    // The new flag goes out through ObserverGlobalManager's post, so
                    // TogetherClient.onTogetherChange runs later on that manager's thread rather
                    // than inside this listener.
                    ObserverGlobalManager.INSTANCE.post(new Runnable() {
                        @Override
                        public void run() {
                            //修改为协同不支持
                            TogetherClient.onTogetherChange(newFlg);
                        }
                    });
                    // If a business is stored, reloginByRoomId on a business built by
                    // buildTogetherBusiness calls wantToConnectNow with its stored room id and
                    // requredLogin false.
                    ITogetherBusiness b = WebSocketMap.getClientByHeart().getTogetherBusiness();
                    if (b != null) {
                        b.getTogetherNormal().reloginByRoomId();
                    }
                }
            });

        });

    }

    /**
     * Any exception, including a ClassCastException when the heart client is not a
     * WebSocketWrapClient, is logged and swallowed, so the caller gets no sign that nothing was
     * removed.
     */
    public static void removeObserverByTogetherFlag(Observer<Integer> call) {
        try {
            WebSocketWrapClient clientByHeart = (WebSocketWrapClient) WebSocketMap.getClientByHeart();
            clientByHeart.getClientSupportObsevable().removeObserverByTogetherFlag(call);
        } catch (Exception e) {
            Log.i("heartWebSocket", "observerThisTogetherFlagLiveData: error->");
            e.printStackTrace();
        }
    }

    /**
     * With no owner, the observer is added with a null LifecycleOwner.
     */
    public static void observerThisTogetherFlagLiveData(Observer<Integer> call) {
        observerThisTogetherFlagLiveData(null, call);
    }

    public static void observerThisTogetherFlagLiveData(LifecycleOwner owner, Observer<Integer> call) {
        try {
            // The cast assumes WebSocketMap returns a WebSocketWrapClient; on failure the error is
            // only logged and the observer is not added.
            WebSocketWrapClient clientByHeart = (WebSocketWrapClient) WebSocketMap.getClientByHeart();
            clientByHeart.getClientSupportObsevable().addTogetherStateFlagObserver(owner, call);
        } catch (Exception e) {
            Log.i("heartWebSocket", "observerThisTogetherFlagLiveData: error->");
            e.printStackTrace();
        }
    }

    /**
     * Fetches an invite's status and publishes it under INVITE_STATE_OBSERVER. Success dispatches
     * (info, null) and failure dispatches (null, error), so listeners can tell the cases apart by
     * which argument is null.
     */
    public static void getInviteStateInfo(String inviteId) {
        CoHttp.api(RoomApi.class)
                .getInvitesStatus(inviteId)
                .call(new CoCallBack<StatusInviteInfo>() {
                    @Override
                    public void onSuccess(StatusInviteInfo info) {
                        Log.i("getInviteStateInfo", "onSuccess: " + ExtensionCoreMethod.toJson(info));
                        HELP_OBSERVER.dispatch(INVITE_STATE_OBSERVER, info, null);
                    }

                    @Override
                    public void onError(CoApiError e) {
                        HELP_OBSERVER.dispatch(INVITE_STATE_OBSERVER, null, e);
                    }

                    @Override
                    public void onCache(StatusInviteInfo info) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onStart() {

                    }
                });
    }

    public static long getRandomSecond() {
        // Math.random() is in [0, 1), so 1 + r * 4 is in [1, 5) and the result is 1000 to 4999
        // milliseconds after the cast truncates. For example, r = 0.5 gives 3 * 1000 = 3000.
        long v = (long) ((1 + Math.random() * (5 - 1)) * 1000);
        Log.d("heartWebSocket", "getRandomSecond: " + v);
        return v;
    }


    /**
     * Replaces the user supplier read by wantToLogin and by the online business, so later logins
     * use the new id, name and avatar.
     */
    public static void init(HolderUser user) {
        USER_FUNCTION = user;
    }

    public interface HolderUser {
        String userId();

        String userName();

        String userAvatar();
    }

    public interface SendSign {
        /**
         * Implementations fill in the request's signature; SIGN_FUNCTION sets it through setSig.
         */
        void convertSign(ComRequestInfo requestInfo);
    }

    private HeartWebSocketSdk() {
    }

    /**
     * Maps a key to a function that adds header fields to a map. The one entry registered below is
     * stored under TOGETHER_HEARD_KEY.
     */
    public static final Map<String, Function1<Map<String, String>, Map<String, String>>> HEARAD_APTER = new HashMap<>();
    public static final HelpObserver HELP_OBSERVER = new HelpObserver();

    static {
        // Writes fixed ver, platformid and packageid values plus the interceptor's source id and
        // version code into the given map, and returns that same map instance.
        HEARAD_APTER.put(TOGETHER_HEARD_KEY, map -> {
            map.put("ver", "1");
            map.put("platformid", "2");
            map.put("packageid", "9");
            map.put("sourceid", GeneralParamInterceptor.sSourceId + "");
            // The version code is computed from the app context only the first time it is still
            // null, then cached in the interceptor's static field for later calls.
            if (GeneralParamInterceptor.sVersionCode == null) {
                GeneralParamInterceptor.sVersionCode = String.valueOf(CommonUtils.getVersionCode(ContextUtils.getApp()));
            }
            map.put("version", "" + GeneralParamInterceptor.sVersionCode);
            return map;
        });
    }

    public static IWebSocketConnect getConnect() {
        return WebSocketMap.getConnect();
    }

    /**
     * Passes no message listener, so only the state observer is registered.
     */
    public static IWebSocketConnect getConnect(LifecycleOwner lifecycleOwner, ObserverWebSocketState observerWebSocketState) {
        return getConnect(lifecycleOwner, observerWebSocketState, null);
    }

    @Deprecated
    public static IWebSocketConnect getConnect(LifecycleOwner lifecycleOwner, ObserverWebSocketState observerWebSocketState, IMessageEvent<String> iMessageEvent) {
        // Each listener is registered only when non-null, and the same shared connection is
        // returned either way.
        IWebSocketConnect webSocketClient = WebSocketMap.getConnect();
        if (observerWebSocketState != null) {
            webSocketClient.observerStateChange(lifecycleOwner, observerWebSocketState);
        }
        if (iMessageEvent != null) {
            webSocketClient.observerMessage(lifecycleOwner, iMessageEvent);
        }
        return webSocketClient;
    }

    @Deprecated
    public static IWebSocketConnect getActionConnect(LifecycleOwner lifecycleOwner, ObserverWebSocketState observerWebSocketState, TogetherReceiver receiver) {
        // Registers the state observer, then lets the receiver attach itself to the shared
        // connection with the given owner. Either step is skipped when its argument is null.
        IWebSocketConnect webSocketClient = WebSocketMap.getConnect();
        if (observerWebSocketState != null) {
            webSocketClient.observerStateChange(lifecycleOwner, observerWebSocketState);
        }
        if (receiver != null) {
            receiver.joinConnect(lifecycleOwner, webSocketClient);
        }
        return webSocketClient;
    }

    private static void removeThisObserverWebSocketState(ObserverWebSocketState observerWebSocketState) {
        // Removal is posted to the global message handler, so it happens later on that handler's
        // thread. It does nothing when the heart client is not a WebSocketWrapClient.
        ObserverGlobalManager.INSTANCE.getMessageHandler()
                .post(new Runnable() {
                    @Override
                    public void run() {
                        IWebSocketClient client = WebSocketMap.getClientByHeart();
                        if(client instanceof WebSocketWrapClient){
                            WebSocketWrapClient.removeObserverWebSocketState((WebSocketWrapClient) client, observerWebSocketState);
                        }
                    }
                });
    }

    /**
     * When the connection is not open, callBack runs at once on the caller's thread; otherwise it
     * runs later from onClose or onError after close is requested.
     */
    private static void forceCloseHeartConnectNow(IWebSocketConnect connect, Runnable callBack) {
        if (connect.isConnect()) {
            // The state observer keeps the callback until the close event arrives. Either onClose
            // or onError triggers it.
            connect.observerStateChange(
                    null
                    , new ObserverWebSocketState(true) {
                        @Override
                        public void onClose(int code, boolean remote) {
                            super.onClose(code, remote);
                            callBack.run();
                        }

                        @Override
                        public void onError(Exception ex) {
                            super.onError(ex);
                            callBack.run();

                        }
                    }
            );
            // The observer is registered before close is requested, so the close event cannot
            // arrive before anything is listening for it.
            connect.close(null);
        } else {
            callBack.run();
        }
    }


    /**
     * 创建connect，并注册自己感兴趣的回调
     */
    public static ITogetherConnect getNewConnect(LifecycleOwner lifecycleOwner,
                                                 ObserverWebSocketState observerWebSocketState,
                                                 TogetherReceiverImpl receiver) {
        // Registers the listeners a caller cares about on the shared connection and returns it as
        // an ITogetherConnect.
        IWebSocketConnect webSocketClient = WebSocketMap.getConnect();
        if (observerWebSocketState != null) {
            webSocketClient.observerStateChange(lifecycleOwner, observerWebSocketState);
        }
        if (receiver != null) {
            if (lifecycleOwner == null) {
                // With no owner, the six keys are registered at once and nothing here removes them
                // later. Because of &&, the first observer call that returns false stops the
                // remaining keys from being registered.
                boolean b = HELP_OBSERVER.observer(INVITE_CREATE_OBSERVER, receiver.getInviteCreate())
                        && HELP_OBSERVER.observer(REPORT_STATE_OBSERVER, receiver.getReportState())
                        && HELP_OBSERVER.observer(CANCEL_INVITE_OBSERVER, receiver.getCancel())
                        && HELP_OBSERVER.observer(DISCONNECT_OBSERVER, receiver.getDisconnect())
                        && HELP_OBSERVER.observer(INVITE_STATE_OBSERVER, receiver.getInviteState())
                        && HELP_OBSERVER.observer(ONLINE_STATUS_OBSERVER, receiver.getOnlineState());
                if (!b) {
                    Log.d("heartWebSocket", "onCreate: TogetherReceiverImpl was add , so stop ");
                }
            } else {
                // With an owner, registration waits for the owner's onCreate and removal happens
                // in its onDestroy, so the receiver's listeners live only as long as the owner.
                lifecycleOwner.getLifecycle()
                        .addObserver(new DefaultLifecycleObserver() {
                            @Override
                            public void onCreate(@NonNull LifecycleOwner owner) {
                                boolean b = HELP_OBSERVER.observer(INVITE_CREATE_OBSERVER, receiver.getInviteCreate())
                                        && HELP_OBSERVER.observer(REPORT_STATE_OBSERVER, receiver.getReportState())
                                        && HELP_OBSERVER.observer(CANCEL_INVITE_OBSERVER, receiver.getCancel())
                                        && HELP_OBSERVER.observer(DISCONNECT_OBSERVER, receiver.getDisconnect())
                                        && HELP_OBSERVER.observer(INVITE_STATE_OBSERVER, receiver.getInviteState())
                                        && HELP_OBSERVER.observer(ONLINE_STATUS_OBSERVER, receiver.getOnlineState());
                                if (!b) {
                                    // The observer removes itself when a registration fails, so
                                    // its onDestroy removal is never called for this owner.
                                    owner.getLifecycle().removeObserver(this);
                                    Log.d("heartWebSocket", "onCreate: TogetherReceiverImpl was add , so stop ");
                                }
                            }

                            @Override
                            public void onDestroy(@NonNull LifecycleOwner owner) {
                                // Removal uses the same key order and the same && short circuit as
                                // registration; the combined result is not used.
                                boolean b = HELP_OBSERVER.remove(INVITE_CREATE_OBSERVER, receiver.getInviteCreate())
                                        && HELP_OBSERVER.remove(REPORT_STATE_OBSERVER, receiver.getReportState())
                                        && HELP_OBSERVER.remove(CANCEL_INVITE_OBSERVER, receiver.getCancel())
                                        && HELP_OBSERVER.remove(DISCONNECT_OBSERVER, receiver.getDisconnect())
                                        && HELP_OBSERVER.remove(INVITE_STATE_OBSERVER, receiver.getInviteState())
                                        && HELP_OBSERVER.remove(ONLINE_STATUS_OBSERVER, receiver.getOnlineState());
                            }
                        });
            }
            // The receiver joins the connection whether or not an owner was given; the owner is
            // passed through as given, possibly null.
            receiver.getTogetherReceiver().joinConnect(lifecycleOwner, webSocketClient);
        }
        // The cast requires WebSocketMap.getConnect to return an object that also implements
        // ITogetherConnect; otherwise a ClassCastException is thrown after the listeners are
        // already registered.
        return (ITogetherConnect) webSocketClient;
    }

    /**
     * config sign logic
     */
    static SendSign SIGN_FUNCTION = info -> {
        Map<String, String> sortedMap = new HashMap<>();
        sortedMap.put("seq", info.getSeq());
        sortedMap.put("cmd", info.getCmd());
        if (info.getData() != null) {
            sortedMap.put("data", info.getData());
        }
        sortedMap.put("nonce", info.getNonce());
        // The timestamp is turned into a string by concatenation so that every value put into the
        // map is a String.
        sortedMap.put("timestamp", info.getTimestamp() + "");
        info.setSig(
                Sinnger.sign(
                        ContextUtils.getApp(), sortedMap, "1"
                )
        );
    };

    public static void initConfig() {
        initConfig(null);
    }

    /**
     * The default supplier reads from UserInfoRepository on every call, so it reflects the current
     * user rather than a copy taken at class load.
     */
    public static HolderUser USER_FUNCTION = new HolderUser() {
        @Override
        public String userId() {
            // Concatenating with "" turns the user id into a String whatever its type.
            return "" + UserInfoRepository.instance().getUserId();
        }

        @Override
        public String userName() {
            return UserInfoRepository.instance().name();
        }

        @Override
        public String userAvatar() {
            return UserInfoRepository.instance().avatar();
        }
    };

    public static void initConfig(Config config) {
        // A null config is replaced by a Config with a null typeSupport, so WebSocketMap always
        // receives a Config object. The config is saved first and handlerOnConfig is called after
        // it.
        WebSocketMap.saveConfig(config == null ? new Config(null) : config);
        WebSocketMap.handlerOnConfig();
    }

    /**
     * Creates a room over HTTP, but first closes the heart socket when it is open, so the request
     * is sent only after the old connection has ended.
     */
    public static void invitesCreate(RequstInvitesCreateInfo createInfo) {
        Log.i("invitesCreate", "RequstInvitesCreateInfo: 1");
        IWebSocketClient webSocketClient = WebSocketMap.getClientByHeart();

        // The state observer keeps createInfo while waiting for the close, so the room is created
        // when onClose or onError arrives.
        //如果已经连接则断开
        if (webSocketClient != null
                && Boolean.TRUE.equals(webSocketClient.isOpen())) {
            // The state observer is attached through getActionConnect with no owner and no
            // receiver, then close is called. Both onClose and onError go on to create the room.
            getActionConnect(null, new ObserverWebSocketState(true) {
                @Override
                public void onClose(int code, boolean remote) {
                    super.onClose(code, remote);
                    invitesCreateRun(createInfo);
                }

                @Override
                public void onError(Exception ex) {
                    super.onError(ex);
                    invitesCreateRun(createInfo);
                }
            }, null);
            webSocketClient.close();
        } else {
            invitesCreateRun(createInfo);
        }
    }

    /**
     * Skips when the network is down and leaves recovery to the network listener. Otherwise it
     * clears bit 16 (ON_RECONNECT_ERROR_HELP) and asks the stored business to relogin when the
     * socket is closed.
     */
    public static void checkNeedReConnect() {

        if (!NetUtils.isConnected(null)) {
            Log.i(CONNECT_TAG, "checkNeedReConnect: 1");
            return;//自己有监听
        }
        Log.d(CONNECT_TAG, "checkNeedReConnect: 2");
        checkReconnectObserver.checkFlag &= ~16;
        // Casts the heart client to WebSocketWrapClient, which this method needs to read the
        // together-state flag.
        WebSocketWrapClient client = (WebSocketWrapClient) WebSocketMap.getClientByHeart();
        Log.d(CONNECT_TAG, "checkNeedReConnect: 3");
        // An open socket needs no reconnect, and without a stored business there is no room to
        // rejoin, so both cases return here.
        if (client.isOpen() ||
                client.getTogetherBusiness() == null) {
            Log.w(CONNECT_TAG, "checkNeedReConnect: 4");
            return;
        }
        int flag = client.getClientSupportObsevable().getTogetherStateFlag();


        Log.d(CONNECT_TAG, "checkNeedReConnect: 5");
        // Relogin happens only when both bit 1 and bit 16777216 are clear in the together-state
        // flag; if either is set, nothing is done.
        if (!ITogetherClient.isHadStateByFlag(flag, 1)
                && !ITogetherClient.isHadStateByFlag(flag, 16777216)
        ) {
            Log.d(CONNECT_TAG, "checkNeedReConnect: 6");
            client.getTogetherBusiness().getTogetherNormal().relogin();
        } else {
            Log.d(CONNECT_TAG, "checkNeedReConnect: 7");
        }
    }

    /**
     * Cancels any pending relogin runnable, then asks the server for the current online status.
     * The room id it returns, not a stored one, is used for the reconnect.
     */
    private static void reLogin() {
        try {
            WebSocketWrapClient client = (WebSocketWrapClient) WebSocketMap.getClientByHeart();
            // A failure here, such as the heart client not being a WebSocketWrapClient, is only
            // logged and the status request still goes out.
            client.removeReloginRunnable();
        } catch (Exception e) {
            Log.i("heartWebSocket", "reLogin:  removeReloginRunnable = error");
        }
        CoHttp.api(RoomApi.class)
                .onlineStatus()
                .call(new CoCallBack<OnlineStatusInfo>() {
                    @Override
                    public void onSuccess(OnlineStatusInfo info) {
                        //有房间号
                        String id = info.getRoomId();
                        Log.d("heartWebSocket", "reLogin: onSuccess now --> getRoomId = " + id);
                        // TogetherClient is told about the room id before listeners receive the
                        // status, and both happen before any reconnect.
                        TogetherClient.onlineStatusInfoHandler(id);
                        HELP_OBSERVER.dispatch(ONLINE_STATUS_OBSERVER, info, null);
                        if (id != null && !id.isEmpty()) {
                            Log.i("heartWebSocket", "onSuccess: reLogin --> ");
                            // A null isOnline counts as false. The flag becomes requredLogin,
                            // which chooses relogin over login when the socket is already open.
                            wantToConnectNow(info.getRoomId(), info.isOnline() != null && info.isOnline());
                        } else {//无房间号
                            Log.i("heartWebSocket", "stop: reLogin because room id was null ");
                        }
                    }

                    @Override
                    public void onError(CoApiError e) {
                        Log.d("heartWebSocket", "reLogin: error now -->");
                        HELP_OBSERVER.dispatch(ONLINE_STATUS_OBSERVER, null, e);
                        // Sets bit 16 (ON_RECONNECT_ERROR_HELP) only when the failure comes with
                        // no network; checkNeedReConnect clears it again.
                        if (!NetUtils.isConnected(null)) {
                            checkReconnectObserver.checkFlag |= 16;
                        }
                    }

                    @Override
                    public void onCache(OnlineStatusInfo info) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onStart() {

                    }
                });

    }

    /**
     * Same request as reLogin but with no reconnect side effects: it only publishes the result or
     * error under ONLINE_STATUS_OBSERVER.
     */
    public static void onlineStatus() {
        CoHttp.api(RoomApi.class)
                .onlineStatus()
                .call(new CoCallBack<OnlineStatusInfo>() {
                    @Override
                    public void onSuccess(OnlineStatusInfo info) {
                        Log.d("heartWebSocket", "reLogin: onSuccess now --> getRoomId = " + info.getRoomId());
                        HELP_OBSERVER.dispatch(ONLINE_STATUS_OBSERVER, info, null);
                    }

                    @Override
                    public void onError(CoApiError e) {
                        Log.d("heartWebSocket", "reLogin: error now -->");
                        HELP_OBSERVER.dispatch(ONLINE_STATUS_OBSERVER, null, e);
                    }

                    @Override
                    public void onCache(OnlineStatusInfo info) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onStart() {

                    }
                });
    }

    /**
     * Sends the create info as JSON with two fixed arguments of 1. On success it publishes the
     * result, stores a business for the new room and connects; on error it publishes only the
     * error.
     */
    private static void invitesCreateRun(RequstInvitesCreateInfo createInfo) {
        CoHttp.api(RoomApi.class)
                .createRoom(ExtensionCoreMethod.toJson(createInfo),
                        1, 1
                ).call(new CoCallBack<CreateRoomInfo>() {
                    @Override
                    public void onSuccess(CreateRoomInfo info) {
                        Log.d("heartWebSocket", "createRoom onSuccess: " + ExtensionCoreMethod.toJson(info));
                        // Listeners are notified before the business is stored, so they run while
                        // the previous business is still on the client.
                        HELP_OBSERVER.dispatch(INVITE_CREATE_OBSERVER, info, null);
                        //重新存储ws 业务
                        String roomId = info.getRoomId();
                        if (roomId != null) {
                            // Stores the business with flag -1, which buildTogetherBusiness turns
                            // into 0, and then connects with requredLogin false. A null room id
                            // skips both steps.
                            setReconnectBusinesss(roomId);
                            //然后主动连接
                            wantToConnectNow(info.getRoomId(), false);
                        }
                    }

                    @Override
                    public void onError(CoApiError e) {
                        Log.d("heartWebSocket", "createRoom onError: " + e.getMessage());
                        HELP_OBSERVER.dispatch(INVITE_CREATE_OBSERVER, null, e);
                    }

                    @Override
                    public void onCache(CreateRoomInfo info) {
                        Log.d("heartWebSocket", "createRoom onCache: ");
                    }

                    @Override
                    public void onComplete() {
                        Log.d("heartWebSocket", "createRoom onComplete: ");
                    }

                    @Override
                    public void onStart() {

                    }
                });
    }

    /**
     * Replaces the heart client's business, so later relogins and resume checks use this room.
     */
    private static void setReconnectBusinesss(String roomId, int flag) {
        WebSocketMap.getClientByHeart().setTogetherBusiness(
                buildTogetherBusiness(roomId, flag)
        );
    }

    private static void setReconnectBusinesss(String roomId) {
        // -1 means no extra flag and becomes 0 inside buildTogetherBusiness.
        setReconnectBusinesss(roomId, -1);
    }

    /**
     * 创建一个 业务调用
     */
    private static ITogetherBusiness buildTogetherBusiness(String roomId, int otherFlag) {
        // reloginByRoomId and login both reconnect to the captured room id. relogin instead goes
        // through reLogin, which asks the server which room to use.
        ITogetherNormalBusiness normalBusiness = new ITogetherNormalBusiness() {
            @Override
            public void reloginByRoomId() {
                wantToConnectNow(roomId, false);
            }

            @Override
            public void login() {
                Log.i("TogetherClientSdk", "login: normalBusiness ->");
                wantToConnectNow(roomId, false);
            }

            @Override
            public void relogin() {
                Log.i("TogetherClientSdk", "relogin: normalBusiness ->");
                reLogin();
            }
        };

        // Builds the login or relogin request for the captured room through the given operate
        // object, using the current USER_FUNCTION. A null operate gives null.
        ITogetherOnlinBusiness onlinBusiness = new ITogetherOnlinBusiness() {

            @Override
            public ComRequestInfo login(IActionOperateBusiness operate) {
                if (operate != null) {
                    Log.i("TogetherClientSdk", "login: onlinBusiness ->");
                    return operate.login(USER_FUNCTION, roomId);
                }
                return null;
            }

            @Override
            public ComRequestInfo relogin(IActionOperateBusiness operate) {
                if (operate != null) {
                    Log.i("TogetherClientSdk", "reLogin: onlinBusiness ->");
                    return operate.relogin(USER_FUNCTION, roomId);
                }
                return null;
            }
        };
        // otherFlag -1 becomes 0 and any other value is kept. The invite report path passes 128
        // and the room creation path passes -1, so they store 128 and 0.
        return new BaseTogetherBusines(roomId, otherFlag == -1 ? 0 : otherFlag) {
            @Override
            public int getReadyFlag() {
                // The ready flag is whatever BaseTogetherBusines reports as its own.
                return getMyReadyFlag();
            }

            @Override
            public ITogetherNormalBusiness getTogetherNormal() {
                return normalBusiness;
            }

            @Override
            public ITogetherOnlinBusiness getTogetherOnline() {
                return onlinBusiness;
            }
        };
    }


    /**
     * A null or empty room id is ignored. When the socket is already connected it logs in at once;
     * otherwise it only opens the socket, and roomId and requredLogin are not used on that path.
     */
    public static void wantToConnectNow(String roomId, boolean requredLogin) {

        if (roomId == null || roomId.isEmpty()) {
            Log.d("heartWebSocket", "wantToConnectNow: reconnect but roomid = null");
            return;
        }
        IWebSocketConnect connect = getConnect();

        if (connect.isConnect()) {
            Log.d("heartWebSocket", "wantToConnectNow: was connect now  ---> ");
            wantToLogin(WebSocketMap.getClientByHeart(), roomId, requredLogin);
        } else {
            Log.d("heartWebSocket", "wantToConnectNow: connect now ---> ");
            try {
                // Any exception from open is printed and swallowed, so the caller cannot tell that
                // the attempt failed.
                connect.open(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing unless the client is non-null, a user supplier is set and isOpen is TRUE. A
     * null isOpen counts as closed.
     */
    public static void wantToLogin(IWebSocketClient<?> webSocketClient, String roomId, boolean relogin) {
        if (webSocketClient != null
                && HeartWebSocketSdk.USER_FUNCTION != null
                && Boolean.TRUE.equals(webSocketClient.isOpen())
        ) {
            Object operate = webSocketClient.createOperate();
            // Only an operate object that implements IActionOperateBusiness is used; any other
            // type is silently skipped. The ComRequestInfo returned by login or relogin is not
            // used here.
            if (operate instanceof IActionOperateBusiness) {
                IActionOperateBusiness operateBusiness = ((IActionOperateBusiness) operate);
                if (relogin) {
                    Log.d("heartWebSocket", "wantToLogin: websocket relogin now -->");
                    operateBusiness.relogin(HeartWebSocketSdk.USER_FUNCTION, roomId);
                } else {
                    Log.d("heartWebSocket", "wantToLogin: websocket login now -->");
                    operateBusiness.login(HeartWebSocketSdk.USER_FUNCTION, roomId);
                }
            }
        }
    }

    /**
     * Empty or null invite ids are ignored. Otherwise the heart socket is force-closed first and
     * the report is sent only once it has closed, or at once when it was not connected.
     */
    public static void reportInviteResult(String inviteId, String status) {
        if (inviteId == null || inviteId.isEmpty()) return;
        Log.d("heartWebSocket", "reportInviteResult: CoResponseBody -> inviteId = " + inviteId + " , status = " + status);
        forceCloseHeartConnectNow(HeartWebSocketSdk.getConnect(), () -> {
            CoHttp.api(RoomApi.class)
                    .report(inviteId, status)
                    .call(new CoCallBack<RoomStatueInfo>() {
                        @Override
                        public void onSuccess(RoomStatueInfo info) {
                            Log.d("heartWebSocket", "report onSuccess: RoomStatueInfo = " + ExtensionCoreMethod.toJson(info));
                            // Only status 1 with a non-null room id stores a business with flag
                            // 128 and connects. Listeners get the report after that, in every
                            // success case.
                            if (info.getStatus() == 1
                                    && info.getRoomId() != null) {
                                String roomId = info.getRoomId();
                                setReconnectBusinesss(roomId, 128);
                                wantToConnectNow(roomId, false);
                            }
                            HELP_OBSERVER.dispatch(REPORT_STATE_OBSERVER, info, null);
                        }

                        @Override
                        public void onError(CoApiError e) {
                            Log.d("heartWebSocket", "report onError: " + e.getMessage());
                            HELP_OBSERVER.dispatch(REPORT_STATE_OBSERVER, null, e);
                        }

                        @Override
                        public void onCache(RoomStatueInfo info) {
                            Log.d("heartWebSocket", "report onCache: ");
                        }

                        @Override
                        public void onComplete() {
                            Log.d("heartWebSocket", "report onComplete: ");
                        }

                        @Override
                        public void onStart() {
                        }
                    });
        });
    }

    public static void cancelInvite(String inviteId) {
        cancelInvite(inviteId, null, null);
    }

    /**
     * cancelMark runs before the HTTP call, so the socket is closed and a cancel is simulated
     * locally even if the request then fails.
     */
    public static void cancelInvite(String inviteId
            , LifecycleOwner lifecycleOwner
            , CoCallBack<CoInfo> callBack) {
        cancelMark();
        if (lifecycleOwner == null) {
            // With no owner, callBack is held strongly by the anonymous callback until the request
            // ends. Each event is published where needed and then forwarded when callBack is
            // non-null.
            CoHttp.api(RoomApi.class)
                    .cancel(inviteId)
                    .call(new CoCallBack<CoInfo>() {
                        @Override
                        public void onSuccess(CoInfo info) {
                            HELP_OBSERVER.dispatch(CANCEL_INVITE_OBSERVER, info, null);
                            if (callBack != null) {
                                callBack.onSuccess(info);
                            }
                        }

                        @Override
                        public void onError(CoApiError e) {
                            HELP_OBSERVER.dispatch(CANCEL_INVITE_OBSERVER, null, e);
                            if (callBack != null) {
                                callBack.onError(e);
                            }
                        }

                        @Override
                        public void onCache(CoInfo info) {
                            if (callBack != null) {
                                callBack.onCache(info);
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (callBack != null) {
                                callBack.onComplete();
                            }
                        }

                        @Override
                        public void onStart() {
                            if (callBack != null) {
                                callBack.onStart();
                            }
                        }
                    });
        } else {
            // The lifecycle observer's field c holds a strong reference to callBack until the
            // owner's onDestroy clears it. Until then the weak reference stays filled; after it,
            // callBack may be collected and later events are not forwarded.
            WeakReference<CoCallBack<CoInfo>> weakReference = new WeakReference<>(callBack);
            lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                CoCallBack<CoInfo> c = callBack;

                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    c = null;
                }
            });
            CoHttp.api(RoomApi.class)
                    .cancel(inviteId)
                    .call(new CoCallBack<CoInfo>() {
                        @Override
                        public void onSuccess(CoInfo info) {
                            Log.i("heartWebSocket", "cancelInvite onSuccess: " + info);
                            // HELP_OBSERVER is notified whatever the state of the weak reference;
                            // only forwarding to the caller's callback depends on it.
                            HELP_OBSERVER.dispatch(CANCEL_INVITE_OBSERVER, info, null);
                            CoCallBack<CoInfo> b = weakReference.get();
                            if (b != null) {
                                b.onSuccess(info);
                            }
                        }

                        @Override
                        public void onError(CoApiError e) {
                            Log.i("heartWebSocket", "cancelInvite onError: ");
                            HELP_OBSERVER.dispatch(CANCEL_INVITE_OBSERVER, null, e);
                            CoCallBack<CoInfo> b = weakReference.get();
                            if (b != null) {
                                b.onError(e);
                            }
                        }

                        @Override
                        public void onCache(CoInfo info) {
                            CoCallBack<CoInfo> b = weakReference.get();
                            if (b != null) {
                                b.onCache(info);
                            }
                        }

                        @Override
                        public void onComplete() {
                            CoCallBack<CoInfo> b = weakReference.get();
                            if (b != null) {
                                b.onComplete();
                            }
                        }

                        @Override
                        public void onStart() {
                            CoCallBack<CoInfo> b = weakReference.get();
                            if (b != null) {
                                b.onStart();
                            }
                        }
                    });
        }
    }


    /**
     * Closes the heart client only when it exists and is open, then always calls
     * TogetherClient.imitateSendCancel, even when no client exists.
     */
    private static void cancelMark() {
        IWebSocketClient client = WebSocketMap.getClientByHeart();
        if (client != null) {
            if (client.isOpen()) {
                client.close();
            }
        }
        TogetherClient.imitateSendCancel();
    }


    /**
     * Tracks foreground and connection state in the bits of checkFlag and, on resume, reconnects a
     * closed socket through the stored business. It is registered on the process lifecycle by the
     * static block.
     */
    static class CheckReconnectLifecycleObserver implements DefaultLifecycleObserver {

        /**
         * Bit values are 1, 2, 4, 8 and 16. ON_PAUSE is set in onStop, ON_RESUME in onResume,
         * ON_RECONNECT_ERROR_HELP in onResume and reLogin, and it is cleared by
         * checkNeedReConnect.
         */
        public static final int ON_PAUSE = 1;
        public static final int ON_RESUME = 1 << 1;
        public static final int ON_OPEN = 1 << 2;
        public static final int ON_CLOSE = 1 << 3;
        public static final int ON_RECONNECT_ERROR_HELP = 1 << 4;
        /**
         * Changed from lifecycle callbacks and from HTTP callbacks in the outer class, with no
         * synchronization.
         */
        int checkFlag = 0;
        IWebSocketConnect myConnect;

        @Override
        public void onCreate(@NonNull LifecycleOwner owner) {
            myConnect = getConnect();
        }

        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            // ON_RESUME and ON_PAUSE are kept mutually exclusive: each callback sets its own bit
            // and clears the other one.
            checkFlag |= ON_RESUME;
            checkFlag &= ~ON_PAUSE;//吧stop activity 放弃
            Log.d("heartWebSocket", "CheckReconnectLifecycleObserver onResume: ");
            // With no network, bit 16 is set and the method returns without checking the socket.
            if (!NetUtils.isConnected(ContextUtils.getApp())) {
                Log.d("heartWebSocket", "CheckReconnectLifecycleObserver onResume: isConnected false , so done ");
                checkFlag |= ON_RECONNECT_ERROR_HELP;
                return;
            }
            IWebSocketClient client = WebSocketMap.getClientByHeart();
            Log.d("heartWebSocket", "CheckReconnectLifecycleObserver onResume: -> client = " + client);
            // Only a closed socket on a WebSocketWrapClient is considered, and it reconnects only
            // when bits 1 and 16777216 are both clear, the same test as in checkNeedReConnect.
            if (!client.isOpen()) {
                Log.d("heartWebSocket", "CheckReconnectLifecycleObserver onResume: 2-> reconnect now,because on pause had open last one,but this was disconnect");
                if (client instanceof WebSocketWrapClient) {
                    Log.d("heartWebSocket", "CheckReconnectLifecycleObserver onResume: 3->");
                    int flag = ((WebSocketWrapClient) client).getClientSupportObsevable().getTogetherStateFlag();
                    if (!ITogetherClient.isHadStateByFlag(flag, 1)
                            && !ITogetherClient.isHadStateByFlag(flag, 16777216)
                    ) {
                        ITogetherBusiness togetherBusiness = client.getTogetherBusiness();
                        if (togetherBusiness != null) {
                            togetherBusiness.getTogetherNormal().relogin();
                        }
                    } else {
                        Log.d("heartWebSocket", "CheckReconnectLifecycleObserver onResume: 3-> stop now ");
                    }
                }
            }
        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            // Starting from ON_RESUME (2) with the socket open, 2 | 1 = 3, then & ~2 gives 1, then
            // | 4 gives 5, and clearing 8 leaves 5.
            checkFlag |= ON_PAUSE;
            checkFlag &= ~ON_RESUME;//这里吧resume activity放弃
            // Records whether the socket was open at stop time; ON_OPEN and ON_CLOSE are kept
            // mutually exclusive.
            if (WebSocketMap.getClientByHeart().isOpen()) {
                Log.d("heartWebSocket", "CheckReconnectLifecycleObserver onPause: ON_OPEN ");
                checkFlag |= CheckReconnectLifecycleObserver.ON_OPEN;
                checkFlag &= ~CheckReconnectLifecycleObserver.ON_CLOSE;
            } else {
                Log.d("heartWebSocket", "CheckReconnectLifecycleObserver onPause: ON_CLOSE ");
                checkFlag |= CheckReconnectLifecycleObserver.ON_CLOSE;
                checkFlag &= ~CheckReconnectLifecycleObserver.ON_OPEN;
            }
        }
    }

    /**
     * A mutable holder for a value, an int flag and a die marker. getAllowSomething always returns
     * true.
     */
    static class CacheHelp<T> implements IDieMask {
        private int flag;
        private T value;
        private boolean isDie = false;

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public void setValue(T value) {
            this.value = value;
        }

        public T getValue() {
            return value;
        }

        @Override
        public boolean isDie() {
            return isDie;
        }

        @Override
        public void setDie(boolean die) {
            isDie = die;
        }

        @Override
        public boolean getAllowSomething() {
            return true;
        }
    }


    /**
     * Carries an optional function from an Integer to a Class to WebSocketMap.saveConfig.
     * initConfig with a null config stores a Config whose typeSupport is null.
     */
    public static class Config {
        Function1<Integer, Class> typeSupport;

        public Config(Function1<Integer, Class> typeSupport) {
            this.typeSupport = typeSupport;
        }
    }

}
