// Stand-in backend, the sound lab and its heart messages, for the user whose token the request carries
// (none: status 3). lab/music/query takes the "before" pulse of a test (scene 1 sleep, 2 attention; age, sex,
// hbr_before...) and answers a new lab_id with three sounds of data/lab.json's scene, those whose tempo_bpm lies
// nearest the pulse, nearest first (the seed names sounds the app ships, which the lab's screens look up locally);
// lab/music/result stores the "after" values and the score of that lab, lab/music/score/update
// the user's own rating. lab/heart: GET p, type (1 the caller's own messages, 2 the others'), newest first, a page
// of HEART_PAGE; POST heart_content and heart_audio (the pulse samples) makes a message with a new six-digit
// password; lab/heart/detail finds one by heart_password; lab/heart/delete removes one of the caller's own. A message
// is answered with its share card (share_info: its text and a link to its page).
// A message's poster is the member of data/members.json with that token, else one with the sex and age of the
// caller's last test.
package stubs.server.parts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import stubs.server.StubServer;

public final class LabPart implements StubServer.Part {

    static final int HEART_PAGE = 10;
    private static final long YEAR = 365L * 24 * 3600;
    private final Random random = new Random();

    @Override
    public void register(StubServer.Registry registry) {
        registry.add("/app/lab/music/query", call -> {
            String token = caller(call);
            int scene = number(call, "scene");
            int hbr = number(call, "hbr_before");
            JsonArray sounds = state().getAsJsonObject("sounds").getAsJsonArray(String.valueOf(scene));
            if (sounds == null || sounds.size() < 3) {
                throw new StubServer.ApiError(0, "场景不存在");
            }
            List<JsonObject> nearest = new ArrayList<>();
            for (JsonElement e : sounds) {
                nearest.add(e.getAsJsonObject());
            }
            nearest.sort((a, b) -> Math.abs(a.get("tempo_bpm").getAsInt() - hbr) - Math.abs(b.get("tempo_bpm").getAsInt() - hbr));
            JsonObject lab = new JsonObject();
            lab.addProperty("lab_id", next("next_lab_id"));
            lab.addProperty("token", token);
            lab.addProperty("scene", scene);
            lab.addProperty("age", number(call, "age"));
            lab.addProperty("sex", number(call, "sex"));
            lab.addProperty("hbr_before", hbr);
            JsonArray chosen = new JsonArray();
            for (JsonObject sound : nearest.subList(0, 3)) {
                JsonObject music = sound.deepCopy();
                music.remove("tempo_bpm");
                chosen.add(music);
            }
            lab.add("music_list", chosen);
            state().getAsJsonArray("labs").add(lab);
            JsonObject answer = new JsonObject();
            answer.add("lab_id", lab.get("lab_id"));
            answer.add("music_list", chosen);
            return answer;
        });
        registry.add("/app/lab/music/result", call -> {
            JsonObject lab = lab(call);
            for (String key : call.params.keySet()) {
                if (key.endsWith("_after") || key.startsWith("scene_")) {
                    lab.addProperty(key, call.param(key));
                }
            }
            return lab.get("lab_id");
        });
        registry.add("/app/lab/music/score/update", call -> {
            JsonObject lab = lab(call);
            lab.addProperty("lab_score", number(call, "lab_score"));
            return lab.get("lab_id");
        });
        registry.add("/app/lab/heart", call -> {
            String token = caller(call);
            JsonArray hearts = state().getAsJsonArray("hearts");
            if ("POST".equals(call.method)) {
                String content = call.param("heart_content");
                if (content == null || content.trim().isEmpty()) {
                    throw new StubServer.ApiError(0, "内容不能为空");
                }
                JsonObject heart = new JsonObject();
                heart.addProperty("heart_id", next("next_heart_id"));
                heart.addProperty("heart_content", content);
                heart.addProperty("heart_password", password(hearts));
                heart.addProperty("heart_audio", call.param("heart_audio"));
                heart.addProperty("created_at", System.currentTimeMillis() / 1000);
                heart.addProperty("token", token);
                heart.add("heart_user_info", poster(token));
                hearts.add(heart);
                return shown(heart);
            }
            boolean mine = number(call, "type") == 1;
            int page = call.param("p") == null ? 0 : number(call, "p");
            List<JsonObject> listed = new ArrayList<>();
            for (int i = hearts.size() - 1; i >= 0; i--) {
                JsonObject heart = hearts.get(i).getAsJsonObject();
                if (token.equals(heart.get("token").getAsString()) == mine) {
                    listed.add(heart);
                }
            }
            JsonArray answer = new JsonArray();
            for (int i = page * HEART_PAGE; i >= 0 && i < Math.min(listed.size(), (page + 1) * HEART_PAGE); i++) {
                answer.add(shown(listed.get(i)));
            }
            return answer;
        });
        registry.add("/app/lab/heart/detail", call -> {
            caller(call);
            int password = number(call, "heart_password");
            for (JsonElement e : state().getAsJsonArray("hearts")) {
                if (e.getAsJsonObject().get("heart_password").getAsInt() == password) {
                    return shown(e.getAsJsonObject());
                }
            }
            throw new StubServer.ApiError(0, "心动密码不存在");
        });
        registry.add("/app/lab/heart/delete", call -> {
            String token = caller(call);
            int id = number(call, "heart_id");
            JsonArray hearts = state().getAsJsonArray("hearts");
            for (int i = 0; i < hearts.size(); i++) {
                JsonObject heart = hearts.get(i).getAsJsonObject();
                if (heart.get("heart_id").getAsInt() == id && token.equals(heart.get("token").getAsString())) {
                    hearts.remove(i);
                    return heart.get("heart_id");
                }
            }
            throw new StubServer.ApiError(0, "记录不存在");
        });
    }

    private static JsonObject state() {
        return StubServer.data("lab").getAsJsonObject();
    }

    private static String caller(StubServer.Call call) {
        String token = call.header("token");
        if (token == null || token.isEmpty()) {
            throw new StubServer.ApiError(3, "请先登录");
        }
        return token;
    }

    private static int number(StubServer.Call call, String name) {
        try {
            return (int) Math.round(Double.parseDouble(call.param(name)));
        } catch (RuntimeException e) {
            throw new StubServer.ApiError(0, "参数错误");
        }
    }

    private static int next(String counter) {
        int id = state().get(counter).getAsInt();
        state().addProperty(counter, id + 1);
        return id;
    }

    /** The caller's test of lab_id, else status 0. */
    private static JsonObject lab(StubServer.Call call) {
        String token = caller(call);
        int id = number(call, "lab_id");
        for (JsonElement e : state().getAsJsonArray("labs")) {
            JsonObject lab = e.getAsJsonObject();
            if (lab.get("lab_id").getAsInt() == id && token.equals(lab.get("token").getAsString())) {
                return lab;
            }
        }
        throw new StubServer.ApiError(0, "检测记录不存在");
    }

    private int password(JsonArray hearts) {
        while (true) {
            int candidate = 100000 + random.nextInt(900000);
            boolean taken = false;
            for (JsonElement e : hearts) {
                taken |= e.getAsJsonObject().get("heart_password").getAsInt() == candidate;
            }
            if (!taken) {
                return candidate;
            }
        }
    }

    private static JsonObject poster(String token) {
        JsonObject poster = new JsonObject();
        for (JsonElement e : StubServer.data("members").getAsJsonObject().getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (token.equals(user.get("token").getAsString())) {
                for (String key : new String[]{"name", "avatar", "sex", "birthday"}) {
                    poster.add(key, user.get(key));
                }
                return poster;
            }
        }
        JsonObject last = null;
        for (JsonElement e : state().getAsJsonArray("labs")) {
            if (token.equals(e.getAsJsonObject().get("token").getAsString())) {
                last = e.getAsJsonObject();
            }
        }
        poster.addProperty("name", "");
        poster.addProperty("avatar", "");
        poster.addProperty("sex", last == null ? 0 : last.get("sex").getAsInt());
        poster.addProperty("birthday", last == null ? 0 : System.currentTimeMillis() / 1000 - last.get("age").getAsInt() * YEAR);
        return poster;
    }

    /** A message as the app reads it (without whose token it is). */
    private static JsonObject shown(JsonObject heart) {
        JsonObject shown = heart.deepCopy();
        shown.remove("token");
        JsonObject share = new JsonObject();
        share.addProperty("title", "心动时刻");
        share.add("desc", heart.get("heart_content"));
        share.addProperty("link", StubServer.baseUrl() + "s/heart/" + heart.get("heart_password").getAsInt());
        share.addProperty("imgUrl", "");
        shown.add("share_info", share);
        return shown;
    }
}
