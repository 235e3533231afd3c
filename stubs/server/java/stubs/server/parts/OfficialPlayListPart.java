// Stand-in backend, the main app's official playlists 奇妙播单 (lists): their tags and the playlists of a tag
// (data("official_playlists"): {tags: [{tag_id, tag_name}], playlists: [{id, name, cover_list, color_list, duration,
// online_tag, tag_ids, intro, items, likers, online_listen}]}); tag 0 lists all, 10 a page from page 0. A playlist's
// detail and its items (10 a page), its listens, and its collect by the caller (the "token" header) in likers.
package stubs.server.parts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import stubs.server.StubServer;

public final class OfficialPlayListPart implements StubServer.Part {

    private static final int PAGE = 10;

    @Override
    public void register(StubServer.Registry registry) {
        registry.add("/app/newborn/official/playlist/tags", call -> data().get("tags"));
        registry.add("/app/newborn/official/playlist", call -> {
            int tag = Integer.parseInt(call.param("tag_id") == null ? "0" : call.param("tag_id"));
            int page = Integer.parseInt(call.param("p") == null ? "0" : call.param("p"));
            JsonArray matching = new JsonArray();
            for (JsonElement e : data().getAsJsonArray("playlists")) {
                boolean tagged = tag == 0;
                for (JsonElement t : e.getAsJsonObject().getAsJsonArray("tag_ids")) {
                    tagged |= t.getAsInt() == tag;
                }
                if (tagged) {
                    matching.add(e);
                }
            }
            JsonArray answer = new JsonArray();
            for (int i = page * PAGE; i >= 0 && i < matching.size() && i < (page + 1) * PAGE; i++) {
                answer.add(matching.get(i));
            }
            return answer;
        });
        registry.add("/app/newborn/official/playlist/detail", call -> {
            JsonObject list = playlist(call.param("playlist_id"));
            JsonObject answer = new JsonObject();
            for (String key : new String[]{"name", "intro", "color_list", "duration", "online_tag", "online_listen"}) {
                answer.add(key, list.get(key));
            }
            answer.addProperty("bg_detail", list.get("cover_list").getAsString());
            answer.addProperty("footer_remark", "");
            answer.addProperty("play_text", "人收听");
            answer.addProperty("is_like", list.getAsJsonArray("likers").contains(new JsonPrimitive(token(call))) ? 1 : 0);
            answer.addProperty("like_count", list.getAsJsonArray("likers").size());
            answer.addProperty("has_guide_btn", 0);
            answer.add("content_tags", new JsonArray());
            return answer;
        });
        registry.add("/app/newborn/official/playlist/item", call -> {
            JsonArray items = playlist(call.param("playlist_id")).getAsJsonArray("items");
            int page = Integer.parseInt(call.param("p") == null ? "0" : call.param("p"));
            JsonArray list = new JsonArray();
            for (int i = page * PAGE; i >= 0 && i < items.size() && i < (page + 1) * PAGE; i++) {
                list.add(items.get(i));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("count", items.size());
            answer.add("list", list);
            return answer;
        });
        registry.add("/app/newborn/official/playlist/statics", call -> {
            JsonObject list = playlist(call.param("playlist_id"));
            list.addProperty("online_listen", list.get("online_listen").getAsInt() + 1);
            return null;
        });
        registry.add("/app/newborn/official/playlist/likes/status", call -> {
            JsonArray likers = playlist(call.param("playlist_id")).getAsJsonArray("likers");
            JsonPrimitive caller = new JsonPrimitive(token(call));
            boolean liked = likers.remove(caller);
            if (!liked) {
                likers.add(caller);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", liked ? 0 : 1);
            answer.addProperty("like_count", likers.size());
            return answer;
        });
    }

    private static JsonObject playlist(String id) {
        for (JsonElement e : data().getAsJsonArray("playlists")) {
            if (String.valueOf(e.getAsJsonObject().get("id").getAsInt()).equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.ApiError(0, "播单不存在");
    }

    private static String token(StubServer.Call call) {
        String token = call.header("token");
        return token == null ? "" : token;
    }

    private static JsonObject data() {
        return StubServer.data("official_playlists").getAsJsonObject();
    }
}
