// Stand-in backend, the ring and sleep-aid pickers' endpoints (selectmusicmodule's SelectMusicApi and ShareApi):
// alarm rings by category, reminder rings, sleep-aid recommendations by scene, and share records. Seeded from
// data/select_music.json; pages are zero-based (p) of c items.
package stubs.server.parts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.server.StubServer;

public final class SelectMusicPart implements StubServer.Part {

    @Override
    public void register(StubServer.Registry registry) {
        registry.add("/app/clock", call -> {
            JsonObject seed = seed();
            JsonObject answer = counts(seed);
            answer.add("music_list", page(byCategory(seed.getAsJsonArray("clock"), call), call));
            return answer;
        });
        registry.add("/app/newborn/sleep/music/notice", call -> {
            JsonObject seed = seed();
            JsonArray all = byCategory(seed.getAsJsonArray("notice"), call);
            JsonObject answer = counts(seed);
            answer.addProperty("count", all.size());
            answer.add("list", page(all, call));
            return answer;
        });
        registry.add("/app/newborn/sleep/better/recommend/rec", call -> {
            String type = call.param("type");
            JsonElement scene = seed().getAsJsonObject("recommend").get(type == null ? "" : type);
            if (scene == null) {
                throw new StubServer.ApiError(0, "参数错误");
            }
            return page(scene.getAsJsonArray(), call);
        });
        // each share is kept; the answer is the bare envelope (CoInfo)
        registry.add("/app/share/statics", call -> {
            String link = call.param("share_link");
            if (link == null || link.isEmpty()) {
                throw new StubServer.ApiError(0, "参数错误");
            }
            JsonElement kept = StubServer.data("share_statics");
            JsonArray shares = kept == null ? new JsonArray() : kept.getAsJsonArray();
            JsonObject share = new JsonObject();
            for (String name : new String[]{"share_mac_code", "share_type", "share_link", "share_to", "share_state"}) {
                share.addProperty(name, call.param(name));
            }
            shares.add(share);
            StubServer.putData("share_statics", shares);
            return null;
        });
    }

    private static JsonObject seed() {
        return StubServer.data("select_music").getAsJsonObject();
    }

    private static JsonObject counts(JsonObject seed) {
        JsonObject answer = new JsonObject();
        answer.add("doppler_play_count", seed.get("doppler_play_count"));
        answer.add("doppler_play_count_int", seed.get("doppler_play_count_int"));
        answer.add("silence_play_count_int", seed.get("silence_play_count_int"));
        return answer;
    }

    private static JsonArray byCategory(JsonArray items, StubServer.Call call) {
        String category = call.param("category");
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            if (category == null || e.getAsJsonObject().get("category").getAsString().equals(category)) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonArray page(JsonArray items, StubServer.Call call) {
        int p = intParam(call, "p", 0);
        int c = intParam(call, "c", 10);
        JsonArray out = new JsonArray();
        for (int i = p * c; i < Math.min(items.size(), (p + 1) * c); i++) {
            out.add(items.get(i));
        }
        return out;
    }

    private static int intParam(StubServer.Call call, String name, int fallback) {
        String v = call.param(name);
        if (v == null || v.isEmpty()) {
            return fallback;
        }
        try {
            return Math.max(0, Integer.parseInt(v));
        } catch (NumberFormatException e) {
            throw new StubServer.ApiError(0, "参数错误");
        }
    }
}
