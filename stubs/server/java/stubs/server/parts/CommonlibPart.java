// Stand-in backend, commonlib's endpoints: prices of paid sounds (PayHelper), seeded from data/prices.json, and the
// holiday calendar file (HolidayHelper) from data/holiday_2026.json, served as a file, and the user's favourites
// (MineApi likes / likes sync; kept in memory as "likes", one list for the signed-in user).
package stubs.server.parts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

public final class CommonlibPart implements StubServer.Part {

    @Override
    public void register(StubServer.Registry registry) {
        // likes = [{id?, func_type, func_id, fav_name, fav_music?, index, status}]: a change without an id
        // is a new favourite and gets one; the answer is the whole list, as likes gives it.
        registry.add("/app/user/likes/sync", call -> {
            String likes = call.param("likes");
            if (likes == null) {
                throw new StubServer.ApiError(0, "参数错误");
            }
            JsonArray store = likesStore();
            for (JsonElement e : JsonParser.parseString(likes).getAsJsonArray()) {
                JsonObject change = e.getAsJsonObject();
                JsonObject item = null;
                if (change.has("id")) {
                    for (JsonElement old : store) {
                        if (old.getAsJsonObject().get("id").getAsLong() == change.get("id").getAsLong()) {
                            item = old.getAsJsonObject();
                        }
                    }
                }
                if (item == null) {
                    item = new JsonObject();
                    item.addProperty("id", 1000 + store.size());
                    store.add(item);
                }
                item.addProperty("index", change.has("index") ? change.get("index").getAsFloat() : 0f);
                item.addProperty("status", change.has("status") ? change.get("status").getAsInt() : 1);
                JsonObject meta = new JsonObject();
                meta.addProperty("func_type", change.get("func_type").getAsInt());
                meta.addProperty("func_id", change.has("func_id") ? change.get("func_id").getAsInt() : 0);
                meta.addProperty("fav_name", change.has("fav_name") ? change.get("fav_name").getAsString() : "");
                item.add("meta", meta);
                JsonArray favMusic = new JsonArray();
                if (change.has("fav_music")) {
                    for (JsonElement m : JsonParser.parseString(change.get("fav_music").getAsString()).getAsJsonArray()) {
                        JsonObject music = m.getAsJsonObject();
                        JsonObject out = new JsonObject();
                        out.add("id", music.get("id"));
                        out.add("playing", music.get("playing"));
                        out.add("music_volume", music.get("volume"));
                        out.add("pitch", music.get("pitch"));
                        out.add("rate", music.get("rate"));
                        favMusic.add(out);
                    }
                }
                item.add("fav_music", favMusic);
            }
            return likesAnswer(store);
        });
        registry.add("/app/user/likes", call -> likesAnswer(likesStore()));
        registry.addOpen("/files/holiday/2026.json",
                call -> new StubServer.RawBody(StubServer.data("holiday_2026").toString(), "application/json"));
        // funcs = [{"func_type":..,"func_id":..}]; answers the known ones with their prices,
        // an unknown sound is an error.
        registry.add("/app/func/price", call -> {
            String funcs = call.param("funcs");
            if (funcs == null || funcs.isEmpty()) {
                throw new StubServer.ApiError(0, "参数错误");
            }
            JsonArray asked = JsonParser.parseString(funcs).getAsJsonArray();
            JsonObject prices = StubServer.data("prices").getAsJsonObject();
            List<JsonElement> answer = new ArrayList<>();
            for (JsonElement e : asked) {
                JsonObject o = e.getAsJsonObject();
                String key = o.get("func_type").getAsInt() + "_" + o.get("func_id").getAsInt();
                JsonElement price = prices.get(key);
                if (price == null) {
                    throw new StubServer.ApiError(2001, "商品不存在");
                }
                JsonObject item = price.getAsJsonObject().deepCopy();
                item.add("func_type", o.get("func_type"));
                item.add("func_id", o.get("func_id"));
                answer.add(item);
            }
            return answer;
        });
    }

    private static JsonArray likesStore() {
        JsonElement store = StubServer.data("likes");
        if (store == null) {
            store = new JsonArray();
            StubServer.putData("likes", store);
        }
        return store.getAsJsonArray();
    }

    private static JsonObject likesAnswer(JsonArray store) {
        JsonObject answer = new JsonObject();
        answer.addProperty("updated_at", System.currentTimeMillis() / 1000L);
        answer.add("item_list", store.deepCopy());
        return answer;
    }
}
