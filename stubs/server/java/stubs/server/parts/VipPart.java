// Stand-in backend, the membership centre (issue 18, jobs 51, 55 and 57): the plans of the VIP, sound-card and
// baby-card tabs, their rights cards, the VIP features, the wallet's coin packs,
// and the gift-card plans with their covers and the member's gift cards, from
// data/vip.json. Buying goes through the pay parts, which leave every order unpaid.
package stubs.server.parts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.server.StubServer;

public final class VipPart implements StubServer.Part {

    @Override
    public void register(StubServer.Registry registry) {
        registry.add("/app/vip/goods", call -> seed().get("vip_goods"));
        registry.add("/app/newborn/sounds/goods", call -> seed().get("sound_goods"));
        registry.add("/app/newborn/baby/goods", call -> seed().get("baby_goods"));
        // type: 1 VIP, 2 sound card, 3 baby card, 4 pay page
        registry.add("/app/vip/rights", call -> {
            JsonElement rights = seed().getAsJsonObject("rights").get(String.valueOf(call.param("type")));
            if (rights == null) {
                throw new StubServer.ApiError(2001, "type not found");
            }
            return rights;
        });
        registry.add("/app/vip/features", call -> seed().get("features"));
        // the wallet: the coin (shell) packs to recharge
        registry.add("/app/shell", call -> seed().get("shell_goods"));
        // gift cards: the card plans and, per plan (goods_id), the covers to choose from
        registry.add("/app/vip/card", call -> seed().get("card_goods"));
        registry.add("/app/vip/card/cover", call -> {
            JsonElement covers = seed().getAsJsonObject("card_covers").get(String.valueOf(call.param("goods_id")));
            if (covers == null) {
                throw new StubServer.ApiError(2001, "商品不存在");
            }
            return covers;
        });
        // the member's gift cards, 10 a page from p 0: category 1 bought and not yet taken, 2 bought and taken by a
        // friend (record_donate_user), 3 received from a friend; each with its plan and cover
        registry.add("/app/vip/card/record", call -> {
            if (call.header("token") == null || call.header("token").isEmpty()) {
                throw new StubServer.ApiError(4, "请重新登录");
            }
            int category = call.param("category") == null ? 1 : Integer.parseInt(call.param("category"));
            int page = call.param("p") == null ? 0 : Integer.parseInt(call.param("p"));
            JsonArray matching = new JsonArray();
            for (JsonElement e : seed().getAsJsonArray("card_records")) {
                JsonObject r = e.getAsJsonObject();
                int of = r.get("received").getAsInt() == 1 ? 3 : r.get("record_donate_user").getAsInt() > 0 ? 2 : 1;
                if (of == category) {
                    matching.add(cardRecord(r));
                }
            }
            JsonArray out = new JsonArray();
            for (int i = page * 10; i >= 0 && i < Math.min(matching.size(), page * 10 + 10); i++) {
                out.add(matching.get(i));
            }
            return out;
        });
        // the auto-renew goods' product ids
        registry.add("/app/vip/goods/renew", call -> {
            JsonArray out = new JsonArray();
            for (String list : new String[]{"vip_goods", "sound_goods", "baby_goods"}) {
                for (JsonElement e : seed().getAsJsonArray(list)) {
                    JsonObject g = e.getAsJsonObject();
                    if (g.get("goods_auto_renew").getAsInt() == 1) {
                        JsonObject id = new JsonObject();
                        id.add("goods_product_id", g.get("goods_product_id"));
                        out.add(id);
                    }
                }
            }
            return out;
        });
    }

    private static JsonObject cardRecord(JsonObject r) {
        JsonObject out = r.deepCopy();
        JsonObject order = new JsonObject();
        order.add("order_id", r.get("order_id"));
        order.add("order_goods_id", r.get("goods_id"));
        order.addProperty("order_count", 1);
        order.add("order_cover_id", r.get("cover_id"));
        for (JsonElement g : seed().getAsJsonArray("card_goods")) {
            if (g.getAsJsonObject().get("goods_id").equals(r.get("goods_id"))) {
                order.add("order_price", g.getAsJsonObject().get("goods_price"));
                order.add("order_goods_info", g);
                for (JsonElement c : seed().getAsJsonObject("card_covers").getAsJsonArray(r.get("goods_id").getAsString())) {
                    if (c.getAsJsonObject().get("cover_id").equals(r.get("cover_id"))) {
                        order.add("order_cover_info", c);
                    }
                }
            }
        }
        out.add("record_order_info", order);
        return out;
    }

    private static JsonObject seed() {
        return StubServer.data("vip").getAsJsonObject();
    }
}
