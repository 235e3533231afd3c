// Stand-in backend, the main app's sleep pages (playsleep): the sleep challenge record of the signed-in user
// (data("sleep_challenge"): challenge_id 0 = not signed up; history.id 0 or history.status 1 = no bed chosen) and
// its wake-up report, which stores the time it came in (seconds) as history.wake_time and answers the entry; and the
// upload of sleep spans (form field data: JSON array of {st, et} in seconds, st before et), kept in data("sleep_records").
package stubs.server.parts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stubs.server.StubServer;

public final class SleepPart implements StubServer.Part {

    @Override
    public void register(StubServer.Registry registry) {
        registry.add("/app/newborn/sleep-challenge/history/status", call -> StubServer.data("sleep_challenge"));
        registry.add("/app/newborn/sleep-challenge/history/update", call -> {
            JsonObject record = StubServer.data("sleep_challenge").getAsJsonObject();
            JsonObject history = record.has("history") && record.get("history").isJsonObject()
                    ? record.getAsJsonObject("history") : null;
            String id = call.param("id");
            if (!"POST".equals(call.method) || history == null || id == null
                    || history.get("id").getAsLong() != Long.parseLong(id)) {
                throw new StubServer.ApiError(0, "记录不存在");
            }
            history.addProperty("wake_time", System.currentTimeMillis() / 1000);
            // the app's converter takes an empty answer for an error, so the updated entry comes back
            return history;
        });
        registry.add("/app/user/sleep/record", call -> {
            JsonArray spans;
            try {
                spans = JsonParser.parseString(String.valueOf(call.param("data"))).getAsJsonArray();
                for (JsonElement span : spans) {
                    JsonObject o = span.getAsJsonObject();
                    if (o.get("st").getAsLong() >= o.get("et").getAsLong()) {
                        throw new IllegalArgumentException("span ends before it starts");
                    }
                }
            } catch (RuntimeException e) {
                throw new StubServer.ApiError(0, "参数错误");
            }
            if (!"POST".equals(call.method) || spans.size() == 0) {
                throw new StubServer.ApiError(0, "参数错误");
            }
            JsonElement stored = StubServer.data("sleep_records");
            if (stored == null) {
                stored = new JsonArray();
                StubServer.putData("sleep_records", stored);
            }
            stored.getAsJsonArray().addAll(spans);
            JsonObject answer = new JsonObject();
            answer.addProperty("count", spans.size());
            return answer;
        });
    }
}
