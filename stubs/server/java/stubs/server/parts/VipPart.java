// Stand-in backend, the membership centre (issue 18, jobs 51, 55 and 57): the plans of the VIP, sound-card and
// baby-card tabs, their rights cards, the VIP features, the wallet's coin packs,
// and the gift-card plans with their covers, from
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

    private static JsonObject seed() {
        return StubServer.data("vip").getAsJsonObject();
    }
}
