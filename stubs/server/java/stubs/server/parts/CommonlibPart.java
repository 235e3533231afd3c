// Stand-in backend, commonlib's endpoints: prices of paid sounds (PayHelper), seeded from data/prices.json, and the
// holiday calendar file (HolidayHelper) from data/holiday_2026.json, served as a file.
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
}
