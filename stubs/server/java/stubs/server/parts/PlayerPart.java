// Stand-in backend, the now-playing sheets' endpoints: the share of a mix (music/share, the old form post of
// PlayerShareActivity): each shared mix is kept (data "music_shares") and answered with its share card: the sounds'
// names as title, the mix colour and a short link to the share page (the link field is itself a JSON string, as the
// app parses it) and the sharer's name and avatar; the "more" sheet's extra entries (newborn/play/panels, seeded from data/player.json).
package stubs.server.parts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stubs.server.StubServer;

public final class PlayerPart implements StubServer.Part {

    @Override
    public void register(StubServer.Registry registry) {
        registry.add("/app/newborn/play/panels", call -> StubServer.data("player").getAsJsonObject().get("panels"));
        registry.add("/app/music/share", call -> {
            String list = call.param("share_music_list");
            JsonArray sounds = list == null ? new JsonArray() : JsonParser.parseString(list).getAsJsonArray();
            StringBuilder title = new StringBuilder();
            for (JsonElement e : sounds) {
                JsonObject sound = e.getAsJsonObject();
                if (sound.has("id") && sound.get("id").getAsInt() > 0 && sound.has("musicdesc")) {
                    title.append(title.length() == 0 ? "" : " + ").append(sound.get("musicdesc").getAsString());
                }
            }
            if (title.length() == 0) {
                throw new StubServer.ApiError(0, "参数错误");
            }
            JsonElement kept = StubServer.data("music_shares");
            JsonArray shares = kept == null ? new JsonArray() : kept.getAsJsonArray();
            JsonObject share = new JsonObject();
            share.add("sounds", sounds);
            share.addProperty("color", call.param("share_music_color"));
            shares.add(share);
            StubServer.putData("music_shares", shares);

            String page = StubServer.baseUrl() + "s/mix/" + shares.size();
            JsonObject link = new JsonObject();
            link.addProperty("short_url", page);
            JsonObject info = new JsonObject();
            info.addProperty("title", title.toString());
            info.addProperty("desc", call.param("share_music_color"));
            info.addProperty("link", link.toString());
            info.addProperty("imgUrl", page + ".png");
            JsonObject answer = new JsonObject();
            answer.add("share_info", info);
            answer.add("share_user_info", MemberPart.sharer(call));
            return answer;
        });
    }
}
