// Stand-in backend, the member part: SMS codes, login with a code, profile edits,
// push switches, binding a mobile and the account's deletion, for the users of data/members.json. An SMS goes nowhere: the code
// is kept in the data ("sent_codes", mobile -> code) where only a test reads it, as the user would read the SMS.
// Login hands out a fresh token; the other calls act on the user whose token the request carries.
package stubs.server.parts;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

import stubs.server.StubServer;

public final class MemberPart implements StubServer.Part {

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(StubServer.Registry registry) {
        registry.add("/app/user/sendVerifyCode", this::sendCode);
        registry.add("/app/user/login", this::login);
        registry.add("/app/user/bindMobile", call -> {
            JsonObject user = signedIn(call);
            takeCode(call.param("mobile"), call.param("code"));
            if (findBy("mobile", call.param("mobile")) != null) {
                throw new StubServer.ApiError(2010, "该手机号已绑定其他帐号");
            }
            user.addProperty("mobile", call.param("mobile"));
            return user;
        });
        // name, sex, birthday, address, intro, avatar: the fields sent replace the stored ones
        registry.add("/app/user/updateInfo", call -> {
            JsonObject user = signedIn(call);
            for (String field : new String[]{"name", "sex", "birthday", "address", "intro", "avatar"}) {
                String value = call.param(field);
                if (value != null) {
                    user.addProperty(field, value);
                }
            }
            return null;
        });
        // the push switches (1 on, 0 off): the ones sent replace the stored ones
        registry.add("/app/user/push/config", call -> {
            JsonObject push = signedIn(call).getAsJsonObject("push_config");
            for (String field : new String[]{"config_music_update", "config_comment_reply", "config_praise_collect", "config_article_recommend"}) {
                String value = call.param(field);
                if (value != null) {
                    push.addProperty(field, Integer.parseInt(value));
                }
            }
            return null;
        });
        // POST: the deletion is asked (with the mobile's code, or the typed phrase when there is no mobile);
        // DELETE: a pending deletion is withdrawn
        registry.add("/app/user/delete", call -> {
            JsonObject user = signedIn(call);
            if ("DELETE".equals(call.method)) {
                user.addProperty("user_delete", 0);
                return null;
            }
            String mobile = user.get("mobile") == null ? "" : user.get("mobile").getAsString();
            if (mobile.isEmpty()) {
                if (!"立即注销".equals(call.param("code"))) {
                    throw new StubServer.ApiError(2012, "请输入立即注销");
                }
            } else {
                if (!mobile.equals(call.param("mobile"))) {
                    throw new StubServer.ApiError(2013, "手机号不一致");
                }
                takeCode(mobile, call.param("code"));
            }
            user.addProperty("user_delete", System.currentTimeMillis() / 1000);
            return null;
        });
    }

    private static JsonObject seed() {
        return StubServer.data("members").getAsJsonObject();
    }

    /** mobile (11 digits): a new 4-digit code replaces any earlier one for that mobile. */
    private Object sendCode(StubServer.Call call) {
        String mobile = call.param("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new StubServer.ApiError(2004, "手机号格式不正确");
        }
        seed().getAsJsonObject("sent_codes").addProperty(mobile, String.format("%04d", RANDOM.nextInt(10000)));
        return null;
    }

    /** A code is good once, for the mobile it was sent to. */
    private static void takeCode(String mobile, String code) {
        JsonObject codes = seed().getAsJsonObject("sent_codes");
        JsonElement sent = mobile == null ? null : codes.get(mobile);
        if (sent == null || !sent.getAsString().equals(code)) {
            throw new StubServer.ApiError(2005, "验证码错误");
        }
        codes.remove(mobile);
    }

    /** mobile and code: the user of that mobile (a new one on first login) with a fresh token. */
    private Object login(StubServer.Call call) {
        if (!"POST".equals(call.method)) {
            throw new StubServer.ApiError(0, "method not allowed");
        }
        String mobile = call.param("mobile");
        if (mobile == null) {
            // vendor and carrier logins need their SDKs, which refuse here
            throw new StubServer.ApiError(2006, "登录方式不可用");
        }
        takeCode(mobile, call.param("code"));
        JsonObject user = findBy("mobile", mobile);
        if (user == null) {
            user = new JsonObject();
            int id = 2001;
            for (JsonElement e : seed().getAsJsonArray("users")) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
            }
            user.addProperty("id", id);
            user.addProperty("name", "用户" + mobile.substring(7));
            user.addProperty("avatar", "");
            user.addProperty("sex", 0);
            user.addProperty("birthday", 0);
            user.addProperty("mobile", mobile);
            user.addProperty("is_vip", 0);
            user.addProperty("vip_expires", 0);
            user.addProperty("user_delete", 0);
            JsonObject push = new JsonObject();
            for (String k : new String[]{"config_music_update", "config_comment_reply", "config_praise_collect", "config_article_recommend"}) {
                push.addProperty(k, 1);
            }
            user.add("push_config", push);
            seed().getAsJsonArray("users").add(user);
        }
        user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        return user;
    }

    /** The signed-in caller's name and avatar for a share card, null for a guest. */
    static JsonObject sharer(StubServer.Call call) {
        JsonObject user = findBy("token", call.header("token"));
        if (user == null) {
            return null;
        }
        JsonObject sharer = new JsonObject();
        sharer.add("name", user.get("name"));
        sharer.add("avatar", user.get("avatar"));
        return sharer;
    }

    private static JsonObject findBy(String field, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonElement e : seed().getAsJsonArray("users")) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && value.equals(v.getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject signedIn(StubServer.Call call) {
        JsonObject user = findBy("token", call.header("token"));
        if (user == null) {
            throw new StubServer.ApiError(4, "请重新登录");
        }
        return user;
    }
}
