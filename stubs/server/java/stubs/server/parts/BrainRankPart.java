// Stand-in backend, the legacy rank list of mixes (music/rank, seeded from data/brain_rank.json): the mixes ordered by
// their plays of the week (order_type 1) or of all time (2), most played first, page p of c entries; each entry carries
// its count as text (music_play_count), as the app reads it. An empty page ends the list.
package stubs.server.parts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

public final class BrainRankPart implements StubServer.Part {

    @Override
    public void register(StubServer.Registry registry) {
        registry.add("/app/music/rank", call -> {
            String field = "2".equals(call.param("order_type")) ? "total_plays" : "week_plays";
            int page = Math.max(0, number(call.param("p"), 0));
            int count = Math.max(1, number(call.param("c"), 20));
            List<JsonObject> mixes = new ArrayList<>();
            for (JsonElement e : StubServer.data("brain_rank").getAsJsonObject().getAsJsonArray("mixes")) {
                mixes.add(e.getAsJsonObject());
            }
            mixes.sort((a, b) -> Integer.compare(b.get(field).getAsInt(), a.get(field).getAsInt()));
            JsonArray answer = new JsonArray();
            for (int i = page * count; i < Math.min(mixes.size(), (page + 1) * count); i++) {
                JsonObject mix = mixes.get(i);
                JsonObject entry = new JsonObject();
                entry.add("id", mix.get("id"));
                entry.add("musicdesc", mix.get("musicdesc"));
                entry.add("color_music_plus", mix.get("color_music_plus"));
                entry.addProperty("music_play_count", String.valueOf(mix.get(field).getAsInt()));
                answer.add(entry);
            }
            return answer;
        });
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
