// Stand-in backend, the main app's data layer: the play-count upload (PlayCountStaticsDao). The counts it receives
// are added up per func_type and music id in data("play_counts") ({"<func_type>_<music_id>": count}).
package stubs.server.parts;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stubs.server.StubServer;

public final class ModelsPart implements StubServer.Part {

    @Override
    public void register(StubServer.Registry registry) {
        // statics_data = [{"func_type":..,"music_id":..,"music_count":..}]
        registry.add("/app/statics", call -> {
            String data = call.param("statics_data");
            if (!"POST".equals(call.method) || data == null || data.isEmpty()) {
                throw new StubServer.ApiError(0, "参数错误");
            }
            JsonObject totals = StubServer.data("play_counts") == null
                    ? new JsonObject() : StubServer.data("play_counts").getAsJsonObject();
            for (JsonElement e : JsonParser.parseString(data).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                String key = o.get("func_type").getAsInt() + "_" + o.get("music_id").getAsInt();
                int before = totals.has(key) ? totals.get(key).getAsInt() : 0;
                totals.addProperty(key, before + o.get("music_count").getAsInt());
            }
            StubServer.putData("play_counts", totals);
            return null;
        });
    }
}
