// Stand-in backend, the main app's official playlists 奇妙播单 (lists): their tags and the playlists of a tag
// (data("official_playlists"): {tags: [{tag_id, tag_name}], playlists: [{id, name, cover_list, color_list, duration,
// online_tag, tag_ids}]}); tag 0 lists all, 10 a page from page 0.
package stubs.server.parts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
    }

    private static JsonObject data() {
        return StubServer.data("official_playlists").getAsJsonObject();
    }
}
