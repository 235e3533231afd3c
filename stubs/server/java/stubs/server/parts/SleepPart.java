// Stand-in backend, the main app's sleep pages (playsleep): the sleep challenge record of the signed-in user
// (data("sleep_challenge"): challenge_id 0 = not signed up; history.id 0 or history.status 1 = no bed chosen) and
// its wake-up report, which stores the time it came in (seconds) as history.wake_time and answers the entry.
package stubs.server.parts;

import com.google.gson.JsonObject;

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
    }
}
