// Stand-in backend, the coupons: the member's tickets of data/coupons.json by state
// (status 1 usable, 2 used, 3 expired), 20 a page from page 0, for the signed-in user only.
// Time-limited offers (quick): the offer of a page position that the member has not claimed yet; claiming one
// adds its ticket to the usable ones (valid ticket_days from now), once per offer.
// The coupons an order may use: the usable tickets (the app keeps those whose threshold the order's price reaches).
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
        registry.add("/app/func/order/ticket", call -> {
            signedIn(call);
            JsonArray usable = new JsonArray();
            for (JsonElement e : seed().getAsJsonArray("tickets")) {
                if (stateOf(e.getAsJsonObject()) == 1) {
                    usable.add(e);
                }
            }
            return usable;
        });
        registry.add("/app/newborn/tickets/quick/show", call -> {
            signedIn(call);
            int position = call.param("position") == null ? 0 : Integer.parseInt(call.param("position"));
            for (JsonElement e : seed().getAsJsonArray("quick")) {
                JsonObject offer = e.getAsJsonObject();
                if (offer.get("show_position").getAsInt() == position && !claimed(offer.get("id").getAsInt())) {
                    JsonObject out = offer.deepCopy();
                    out.addProperty("end_time", System.currentTimeMillis() / 1000 + offer.get("ticket_days").getAsInt() * 86400L);
                    return out;
                }
            }
            throw new StubServer.ApiError(2030, "暂无优惠");
        });
        registry.add("/app/newborn/tickets/quick/receive", call -> {
            if (!"POST".equals(call.method)) {
                throw new StubServer.ApiError(0, "method not allowed");
            }
            signedIn(call);
            int id = call.param("quick_id") == null ? -1 : Integer.parseInt(call.param("quick_id"));
            JsonObject offer = null;
            for (JsonElement e : seed().getAsJsonArray("quick")) {
                if (e.getAsJsonObject().get("id").getAsInt() == id) {
                    offer = e.getAsJsonObject();
                }
            }
            if (offer == null) {
                throw new StubServer.ApiError(2031, "活动不存在");
            }
            if (claimed(id)) {
                throw new StubServer.ApiError(2032, "你已领取过");
            }
            JsonArray tickets = seed().getAsJsonArray("tickets");
            int ticketId = 0;
            for (JsonElement e : tickets) {
                ticketId = Math.max(ticketId, e.getAsJsonObject().get("ticket_id").getAsInt());
            }
            JsonObject ticket = offer.getAsJsonObject("ticket").deepCopy();
            ticket.addProperty("ticket_id", ticketId + 1);
            ticket.addProperty("ticket_scope", String.join(",", scopes(ticket)));
            ticket.addProperty("ticket_expires", System.currentTimeMillis() / 1000 + offer.get("ticket_days").getAsInt() * 86400L);
            ticket.addProperty("ticket_used", 0);
            ticket.addProperty("ticket_expired", 0);
            ticket.addProperty("ticket_vip_only", 0);
            ticket.addProperty("ticket_new", 1);
            ticket.addProperty("ticket_activity_id", id);
            tickets.add(ticket);
            seed().getAsJsonArray("received").add(id);
            JsonObject out = new JsonObject();
            out.add("ticket", ticket);
            return out;
        });
    }

    /** The usable ticket of that id whose threshold the price reaches, or null. */
    static JsonObject usableTicket(String id, java.math.BigDecimal price) {
        for (JsonElement e : seed().getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("ticket_id").getAsString().equals(id) && stateOf(t) == 1
                    && t.get("ticket_threshold").getAsBigDecimal().compareTo(price) <= 0) {
                return t;
            }
        }
        return null;
    }

    private static JsonObject seed() {
        return StubServer.data("coupons").getAsJsonObject();
    }

    /** Refuses a call without the member's token (status 4, sign in again). */
    static void signedIn(StubServer.Call call) {
        String token = call.header("token");
        if (token == null || token.isEmpty()) {
            throw new StubServer.ApiError(4, "请重新登录");
        }
    }

    private static boolean claimed(int offerId) {
        for (JsonElement e : seed().getAsJsonArray("received")) {
            if (e.getAsInt() == offerId) {
                return true;
            }
        }
        return false;
    }

    private static java.util.List<String> scopes(JsonObject ticket) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (JsonElement e : ticket.getAsJsonArray("ticket_scope")) {
            out.add(e.getAsString());
        }
        return out;
    }

    /** A used ticket counts as used even when it has expired since. */
    private static int stateOf(JsonObject ticket) {
        if (ticket.get("ticket_used").getAsInt() == 1) {
            return 2;
        }
        return ticket.get("ticket_expired").getAsInt() == 1 ? 3 : 1;
    }
}
