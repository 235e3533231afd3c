// Stand-in backend, the ad endpoints: the third-party ad plan (ad/plan: which networks serve the splash
// and banner slots, by weight or in turn) and the house ads of the player, the community feed (newborn/ad/*) and
// the points centre (point/ad). Seeded from data/ad_plan.json; the networks themselves are stand-ins that never fill.
package stubs.server.parts;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stubs.server.StubServer;

public final class AdPlanPart implements StubServer.Part {

    @Override
    public void register(StubServer.Registry registry) {
        registry.add("/app/ad/plan", call -> seed().getAsJsonArray("plans"));
        registry.add("/app/newborn/ad/player", call -> seed().getAsJsonObject("player"));
        // one house ad for the feed, or all of them
        registry.add("/app/newborn/ad/community", call -> {
            JsonArray ads = seed().getAsJsonArray("community");
            if (ads.size() == 0) {
                throw new StubServer.ApiError(0, "暂无广告");
            }
            return ads.get(0);
        });
        registry.add("/app/newborn/ad/community2", call -> seed().getAsJsonArray("community"));
        // the points centre's house banner: the first one booked; none booked, and the page falls back to a network
        registry.add("/app/point/ad", call -> {
            JsonArray ads = seed().getAsJsonArray("points_center");
            if (ads.size() == 0) {
                throw new StubServer.ApiError(0, "暂无广告");
            }
            return ads.get(0);
        });
    }

    private static JsonObject seed() {
        return StubServer.data("ad_plan").getAsJsonObject();
    }
}
