// Stand-in backend, the main app's white-noise playlists (lists): the signed-in user's playlists in data("playlists")
// ({next_id, updated_at, item_list: [{id, name, index, status, created_at, updated_at}], items: [...]}, made on first
// use). POST playlist creates one (name required, unique among the live ones); GET playlist answers those changed
// after updated_at; POST playlist/sync takes the app's changed playlists (by id: name, index, status) and answers the
// whole list; the items of the lists: GET playlist/item (changed after updated_at) and POST playlist/item/sync.
// The example playlists shown to a user who has none: GET newborn/playlist/item/example lists data("playlist_examples")
// ([{id, name, lists: [{name, musics: [{id, musicdesc, color_music_plus, price, music_volume, playing, ...}]}]}]).
package stubs.server.parts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stubs.server.StubServer;

public final class PlayListPart implements StubServer.Part {

    @Override
    public void register(StubServer.Registry registry) {
        registry.add("/app/playlist", call -> {
            JsonObject store = store();
            if (!"POST".equals(call.method)) {
                return changedSince(store, "item_list", call.param("updated_at"));
            }
            String name = call.param("name");
            if (name == null || name.trim().isEmpty()) {
                throw new StubServer.ApiError(0, "请输入播单名称");
            }
            for (JsonElement e : store.getAsJsonArray("item_list")) {
                JsonObject list = e.getAsJsonObject();
                if (list.get("status").getAsInt() == 1 && name.equals(list.get("name").getAsString())) {
                    throw new StubServer.ApiError(0, "已有同名播单，换一个名称吧");
                }
            }
            long now = now(store);
            int id = store.get("next_id").getAsInt();
            store.addProperty("next_id", id + 1);
            JsonObject list = new JsonObject();
            list.addProperty("id", id);
            list.addProperty("name", name);
            list.addProperty("index", store.getAsJsonArray("item_list").size() + 1);
            list.addProperty("status", 1);
            list.addProperty("created_at", now);
            list.addProperty("updated_at", now);
            store.getAsJsonArray("item_list").add(list);
            return list;
        });
        registry.add("/app/playlist/sync", call -> {
            JsonObject store = store();
            long now = now(store);
            for (JsonElement e : parse(call.param("item_list"))) {
                JsonObject changed = e.getAsJsonObject();
                JsonObject list = byId(store.getAsJsonArray("item_list"), "id", changed.has("playlist_id") ? changed.get("playlist_id") : changed.get("id"));
                if (list == null) {
                    continue;
                }
                for (String key : new String[]{"name", "index", "status"}) {
                    if (changed.has(key)) {
                        list.add(key, changed.get(key));
                    }
                }
                list.addProperty("updated_at", now);
            }
            return changedSince(store, "item_list", null);
        });
        registry.add("/app/playlist/item", call -> changedSince(store(), "items", call.param("updated_at")));
        registry.add("/app/newborn/playlist/item/example", call -> StubServer.data("playlist_examples"));
        registry.add("/app/playlist/item/sync", call -> {
            JsonObject store = store();
            long now = now(store);
            JsonArray items = store.getAsJsonArray("items");
            for (JsonElement e : parse(call.param("item_list"))) {
                JsonObject item = e.getAsJsonObject();
                JsonObject old = item.has("item_id") ? byId(items, "item_id", item.get("item_id")) : null;
                if (old == null) {
                    item.addProperty("item_id", store.get("next_id").getAsInt());
                    store.addProperty("next_id", store.get("next_id").getAsInt() + 1);
                    items.add(item);
                    old = item;
                } else {
                    for (String key : item.keySet()) {
                        old.add(key, item.get(key));
                    }
                }
                old.addProperty("updated_at", now);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("updated_at", now);
            return answer;
        });
    }

    private static synchronized JsonObject store() {
        JsonElement data = StubServer.data("playlists");
        if (data == null) {
            JsonObject fresh = new JsonObject();
            fresh.addProperty("next_id", 1001);
            fresh.addProperty("updated_at", 0);
            fresh.add("item_list", new JsonArray());
            fresh.add("items", new JsonArray());
            StubServer.putData("playlists", fresh);
            data = fresh;
        }
        return data.getAsJsonObject();
    }

    /** Seconds, strictly rising, so that a change is never hidden behind the app's last updated_at. */
    private static long now(JsonObject store) {
        long now = Math.max(System.currentTimeMillis() / 1000, store.get("updated_at").getAsLong() + 1);
        store.addProperty("updated_at", now);
        return now;
    }

    private static JsonObject changedSince(JsonObject store, String key, String since) {
        long after = since == null || since.isEmpty() ? -1 : Long.parseLong(since);
        JsonArray changed = new JsonArray();
        for (JsonElement e : store.getAsJsonArray(key)) {
            if (!e.getAsJsonObject().has("updated_at") || e.getAsJsonObject().get("updated_at").getAsLong() > after) {
                changed.add(e);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("updated_at", store.get("updated_at").getAsLong());
        answer.add("item_list", changed);
        return answer;
    }

    private static JsonArray parse(String json) {
        try {
            return JsonParser.parseString(String.valueOf(json)).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new StubServer.ApiError(0, "参数错误");
        }
    }

    private static JsonObject byId(JsonArray array, String key, JsonElement id) {
        if (id == null || id.isJsonNull()) {
            return null;
        }
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsLong() == id.getAsLong()) {
                return o;
            }
        }
        return null;
    }
}
