// Stand-in backend, listen-together rooms (gallarex core RoomApi and its WebSocket): invites create a room,
// accepting one joins it, and the room socket (org.java_websocket, 127.0.0.1) logs users in, answers
// heartbeats and relays each "sendMsg" command to the other members as "playback". Each invite has a
// password (￥code￥, carried in its invite_url) that pwd/convert turns back into the invite id; the
// status of an invite names its inviter and invitee as they logged into the room.
package stubs.server.parts;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubs.server.Signer;
import stubs.server.StubServer;

/**
 * Keeps invites, their codes and which room each token belongs to in static in-memory maps, so
 * they last only as long as the process. Invites, codes and rooms are also read by one local
 * WebSocket server that register starts once. The status, online and disconnect endpoints ask that
 * socket who is logged into a room. Invite and room ids share one counter, so the third invite is
 * inv3 in room3.
 */
public final class ListenTogetherPart implements StubServer.Part {

    private static final Gson GSON = new Gson();
    /** invite id → invite; room id → the tokens and sockets in it. */
    private static final Map<String, Invite> INVITES = new HashMap<>();
    private static final Map<String, String> ROOM_OF_TOKEN = new HashMap<>();
    /** password code → invite id. */
    private static final Map<String, String> INVITE_OF_CODE = new HashMap<>();
    private static RoomSocket socket;
    private static int seq;

    private static final class Invite {
        String id;
        String roomId;
        String owner;
        int status;
        int ver;
        int verMin;
    }

    /** "ws://127.0.0.1:port/": the room socket that ApiHost.WS_HOST points at. */
    public static synchronized String wsUrl() {
        return "ws://127.0.0.1:" + socket.getPort() + "/";
    }

    @Override
    public void register(StubServer.Registry registry) {
        startSocket();
        registry.add("/app/listen/together/invites/create", call -> {
            Invite invite = new Invite();
            synchronized (ListenTogetherPart.class) {
                seq++;
                invite.id = "inv" + seq;
                invite.roomId = "room" + seq;
            }
            invite.owner = token(call);
            invite.ver = parseInt(call.param("ver"));
            invite.verMin = parseInt(call.param("ver_min"));
            // content must be present, but it is neither stored nor passed on.
            if (call.param("content") == null || call.param("content").isEmpty()) {
                throw new StubServer.ApiError(0, "参数错误");
            }
            INVITES.put(invite.id, invite);
            ROOM_OF_TOKEN.put(invite.owner, invite.roomId);
            String code = "LT" + Integer.toString(invite.id.hashCode() & 0xffffff, 36) + invite.id.substring(3);
            INVITE_OF_CODE.put(code, invite.id);
            Map<String, Object> data = new LinkedHashMap<>();
            // expired_at is only reported, ten minutes ahead; nothing here checks it, so an invite
            // stays usable until it is cancelled.
            data.put("expired_at", System.currentTimeMillis() / 1000 + 600);
            data.put("invite_id", invite.id);
            data.put("invite_url", StubServer.baseUrl() + "listen/together/invite?pwd=￥" + code + "￥");
            data.put("room_id", invite.roomId);
            return data;
        });
        registry.add("/app/listen/together/invites/status", call -> {
            Invite invite = invite(call);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("status", invite.status);
            data.put("ver", invite.ver);
            data.put("ver_min", invite.verMin);
            JsonObject[] members = socket.usersOf(invite.roomId);
            data.put("invite_user", members.length > 0 ? profile(members[0]) : null);
            data.put("invite_to_user", members.length > 1 ? profile(members[1]) : null);
            return data;
        });
        // ￥code￥ → {"exists", "text": {"code", "invite_id"} as JSON}
        registry.add("/app/pwd/convert", call -> {
            String model = call.param("model");
            String code = model == null ? "" : model.replace("￥", "");
            String inviteId = INVITE_OF_CODE.get(code);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("exists", inviteId != null && INVITES.containsKey(inviteId));
            if (inviteId != null) {
                JsonObject text = new JsonObject();
                text.addProperty("code", 1);
                text.addProperty("invite_id", inviteId);
                data.put("text", GSON.toJson(text));
            }
            return data;
        });
        registry.add("/app/listen/together/invites/status/report", call -> {
            Invite invite = invite(call);
            int status = parseInt(call.param("status"));
            invite.status = status;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("status", status);
            if (status == 1) {
                ROOM_OF_TOKEN.put(token(call), invite.roomId);
                data.put("room_id", invite.roomId);
            }
            return data;
        });
        registry.add("/app/listen/together/invites/cancel", call -> {
            Invite invite = INVITES.remove(invite(call).id);
            ROOM_OF_TOKEN.values().removeIf(r -> r.equals(invite.roomId));
            return null;
        });
        registry.add("/app/listen/together/connect/online", call -> {
            String roomId = ROOM_OF_TOKEN.get(token(call));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_online", roomId != null && socket.membersOf(roomId) > 0);
            data.put("room_id", roomId);
            return data;
        });
        registry.add("/app/listen/together/connect/disconnect", call -> {
            String roomId = call.param("room_id");
            ROOM_OF_TOKEN.values().removeIf(r -> r.equals(roomId));
            socket.closeRoom(roomId);
            return null;
        });
    }

    /** A room member's login (userId, nickname, avatar) as the invite status names users. */
    private static Map<String, Object> profile(JsonObject user) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", RoomSocket.text(user, "userId"));
        p.put("name", RoomSocket.text(user, "nickname"));
        p.put("avatar", RoomSocket.text(user, "avatar"));
        return p;
    }

    /** How many users are logged into the room's socket now. */
    public static int membersOf(String roomId) {
        return socket.membersOf(roomId);
    }

    private static String token(StubServer.Call call) {
        String token = call.header("token");
        return token == null ? "" : token;
    }

    private static Invite invite(StubServer.Call call) {
        Invite invite = INVITES.get(call.param("invite_id"));
        if (invite == null) {
            throw new StubServer.ApiError(0, "邀请不存在");
        }
        return invite;
    }

    private static int parseInt(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static synchronized void startSocket() {
        if (socket != null) {
            return;
        }
        socket = new RoomSocket();
        socket.setReuseAddr(true);
        socket.start();
        try {
            // Waits up to ten seconds for onStart, or for onError, to release the latch so that
            // wsUrl reads a bound port; on timeout or interrupt it goes on regardless.
            socket.started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The room socket: one attachment per connection, {roomId, user}, set by login. */
    static final class RoomSocket extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        RoomSocket() {
            super(new InetSocketAddress("127.0.0.1", 0));
        }

        synchronized int membersOf(String roomId) {
            int n = 0;
            for (WebSocket c : getConnections()) {
                JsonObject member = c.getAttachment();
                if (member != null && roomId.equals(member.get("roomId").getAsString())) {
                    n++;
                }
            }
            return n;
        }

        /** The users logged into the room, in the order they logged in. */
        synchronized JsonObject[] usersOf(String roomId) {
            java.util.List<JsonObject> users = new java.util.ArrayList<>();
            for (WebSocket c : getConnections()) {
                JsonObject member = c.getAttachment();
                if (member != null && roomId.equals(member.get("roomId").getAsString())) {
                    users.add(member);
                }
            }
            users.sort(java.util.Comparator.comparingLong(m -> m.get("at").getAsLong()));
            JsonObject[] out = new JsonObject[users.size()];
            for (int i = 0; i < out.length; i++) {
                out[i] = users.get(i).getAsJsonObject("user");
            }
            return out;
        }

        /**
         * Closes the room's sockets outside this monitor: the library closes a connection under the
         * connection's own lock and calls onClose (which takes this monitor) from inside it.
         */
        void closeRoom(String roomId) {
            java.util.List<WebSocket> room = new java.util.ArrayList<>();
            synchronized (this) {
                for (WebSocket c : getConnections()) {
                    JsonObject member = c.getAttachment();
                    if (member != null && roomId != null && roomId.equals(member.get("roomId").getAsString())) {
                        room.add(c);
                    }
                }
            }
            for (WebSocket c : room) {
                c.close(1000, "room closed");
            }
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
        }

        @Override
        public synchronized void onClose(WebSocket conn, int code, String reason, boolean remote) {
            JsonObject member = conn.getAttachment();
            if (member != null) {
                conn.setAttachment(null);
                relay(conn, member.get("roomId").getAsString(), "exit", GSON.toJson(member.get("user")));
            }
        }

        @Override
        public synchronized void onMessage(WebSocket conn, String message) {
            JsonObject cmd = JsonParser.parseString(message).getAsJsonObject();
            String name = text(cmd, "cmd");
            if (!signed(cmd)) {
                answer(conn, cmd, 1011, "签名不合法", null);
                return;
            }
            JsonObject member = conn.getAttachment();
            switch (name == null ? "" : name) {
                case "login":
                case "relogin": {
                    JsonObject user = JsonParser.parseString(text(cmd, "data")).getAsJsonObject();
                    String roomId = text(user, "roomId");
                    if (roomId == null || roomId.isEmpty()) {
                        answer(conn, cmd, 1001, "参数不合法", null);
                        return;
                    }
                    JsonObject joined = new JsonObject();
                    joined.addProperty("roomId", roomId);
                    joined.add("user", user);
                    JsonObject before = conn.getAttachment();
                    // A relogin into the same room keeps the first login time, so whoever logged
                    // in first stays first in usersOf and is reported as the inviter.
                    joined.addProperty("at", before != null && roomId.equals(text(before, "roomId"))
                            ? before.get("at").getAsLong() : System.nanoTime());
                    conn.setAttachment(joined);
                    JsonObject data = new JsonObject();
                    data.addProperty("roomId", roomId);
                    data.addProperty("members", membersOf(roomId));
                    answer(conn, cmd, 200, "ok", data);
                    relay(conn, roomId, "enter", GSON.toJson(user));
                    // the newcomer hears of those already in the room as well
                    for (WebSocket c : getConnections()) {
                        JsonObject other = c.getAttachment();
                        if (c != conn && other != null && roomId.equals(text(other, "roomId"))) {
                            conn.send(GSON.toJson(event("enter", GSON.toJson(other.get("user")))));
                        }
                    }
                    return;
                }
                case "heartbeat":
                case "ping":
                    answer(conn, cmd, member == null ? 1000 : 200, member == null ? "未登录" : "ok", null);
                    return;
                case "sendMsg": {
                    if (member == null) {
                        answer(conn, cmd, 1000, "未登录", null);
                        return;
                    }
                    JsonObject operate = JsonParser.parseString(text(cmd, "data")).getAsJsonObject();
                    answer(conn, cmd, 200, "ok", null);
                    relay(conn, member.get("roomId").getAsString(), text(operate, "type"), text(operate, "message"));
                    return;
                }
                default:
                    answer(conn, cmd, 1010, "路由不存在", null);
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            started.countDown();
        }

        static String text(JsonObject o, String name) {
            JsonElement e = o.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        /** The command's fields other than sig, signed as the app signs them (ver 1). */
        private static boolean signed(JsonObject cmd) {
            Map<String, String> params = new HashMap<>();
            for (String k : new String[]{"seq", "cmd", "data", "nonce", "timestamp", "sig"}) {
                String v = text(cmd, k);
                if (v != null) {
                    params.put(k, v);
                }
            }
            return Signer.verify(params, "1");
        }

        private static void answer(WebSocket conn, JsonObject cmd, int code, String msg, JsonElement data) {
            JsonObject response = new JsonObject();
            response.addProperty("code", code);
            response.addProperty("codeMsg", msg);
            response.add("data", data);
            JsonObject out = new JsonObject();
            out.addProperty("seq", text(cmd, "seq"));
            out.addProperty("cmd", text(cmd, "cmd"));
            out.add("response", response);
            conn.send(GSON.toJson(out));
        }

        /** {"cmd": cmd, "response": {"code": 200, "data": {"msg": msg}}} */
        private static JsonObject event(String cmd, String msg) {
            JsonObject data = new JsonObject();
            data.addProperty("msg", msg);
            JsonObject response = new JsonObject();
            response.addProperty("code", 200);
            response.add("data", data);
            JsonObject out = new JsonObject();
            out.addProperty("cmd", cmd);
            out.add("response", response);
            return out;
        }

        /** Sends cmd with data.msg = msg to every other member of the room. */
        private void relay(WebSocket from, String roomId, String cmd, String msg) {
            String text = GSON.toJson(event(cmd, msg));
            for (WebSocket c : getConnections()) {
                JsonObject member = c.getAttachment();
                if (c != from && member != null && roomId.equals(member.get("roomId").getAsString())) {
                    c.send(text);
                }
            }
        }
    }
}
