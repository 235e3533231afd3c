// Stand-in backend, the coupons (issue 18, job 56): the member's tickets of data/coupons.json by state
// (status 1 usable, 2 used, 3 expired), 20 a page from page 0, for the signed-in user only.
package stubs.server.parts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.server.StubServer;

public final class CouponPart implements StubServer.Part {

    @Override
    public void register(StubServer.Registry registry) {
        registry.add("/app/newborn/tickets", call -> {
            String token = call.header("token");
            if (token == null || token.isEmpty()) {
                throw new StubServer.ApiError(4, "请重新登录");
            }
            int status = call.param("status") == null ? 1 : Integer.parseInt(call.param("status"));
            int page = call.param("p") == null ? 0 : Integer.parseInt(call.param("p"));
            JsonArray matching = new JsonArray();
            for (JsonElement e : StubServer.data("coupons").getAsJsonObject().getAsJsonArray("tickets")) {
                if (stateOf(e.getAsJsonObject()) == status) {
                    matching.add(e);
                }
            }
            JsonArray list = new JsonArray();
            for (int i = page * 20; i < Math.min(matching.size(), page * 20 + 20); i++) {
                list.add(matching.get(i));
            }
            JsonObject out = new JsonObject();
            out.add("list", list);
            return out;
        });
    }

    /** A used ticket counts as used even when it has expired since. */
    private static int stateOf(JsonObject ticket) {
        if (ticket.get("ticket_used").getAsInt() == 1) {
            return 2;
        }
        return ticket.get("ticket_expired").getAsInt() == 1 ? 3 : 1;
    }
}
