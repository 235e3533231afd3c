// Stand-in backend, the membership centre: the plans of the VIP, sound-card and
// baby-card tabs, their rights cards, the VIP features, the wallet's coin packs,
// and the gift-card plans with their covers and the member's gift cards, from
// data/vip.json. Buying goes through the pay parts, which leave every order unpaid; gift cards are bought from the
// coin balance (AccountPart's member) and given away by their share link.
package stubs.server.parts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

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
            CouponPart.signedIn(call);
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
        // giving a card away (record_id): its share link and the wish its share card shows; the card counts as given
        // (record_status 2) until a friend takes it
        registry.add("/app/vip/card/record/donate", call -> {
            CouponPart.signedIn(call);
            for (JsonElement e : seed().getAsJsonArray("card_records")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("record_id").getAsString().equals(call.param("record_id"))
                        && r.get("received").getAsInt() == 0 && r.get("record_donate_user").getAsInt() == 0) {
                    r.addProperty("record_status", 2);
                    JsonObject link = r.deepCopy();
                    link.addProperty("record_hope", "送你一张会员礼品卡，愿你夜夜好眠");
                    return link;
                }
            }
            throw new StubServer.ApiError(2001, "礼品卡不可赠送");
        });
        registry.add("/app/vip/card/order", VipPart::orderCards);
        // the coin pack that tops the balance up for an order (price: the coins short): the smallest pack that covers
        // them, else the largest; it is bought through the pay parts, which leave it unpaid
        registry.add("/app/shell/recharge/selected", call -> {
            BigDecimal shortfall = new BigDecimal(call.param("price"));
            JsonObject covering = null;
            JsonObject largest = null;
            for (JsonElement e : seed().getAsJsonArray("shell_goods")) {
                JsonObject pack = e.getAsJsonObject();
                int coins = pack.get("shell_count_total").getAsInt();
                if (BigDecimal.valueOf(coins).compareTo(shortfall) >= 0
                        && (covering == null || coins < covering.get("shell_count_total").getAsInt())) {
                    covering = pack;
                }
                if (largest == null || coins > largest.get("shell_count_total").getAsInt()) {
                    largest = pack;
                }
            }
            return covering != null ? covering : largest;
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

    /**
     * goods_id, cover_id, goods_count: the cards are paid from the member's coin balance, less the coupon ticket_id
     * (usable, its threshold reached; used from now on), and added to the member's cards; with a mobile, its member
     * takes them at once. Refused with 1032 (the app opens the recharge) when the balance is short.
     */
    private static Object orderCards(StubServer.Call call) {
        if (!"POST".equals(call.method)) {
            throw new StubServer.ApiError(0, "method not allowed");
        }
        CouponPart.signedIn(call);
        JsonObject goods = null;
        for (JsonElement g : seed().getAsJsonArray("card_goods")) {
            if (g.getAsJsonObject().get("goods_id").getAsString().equals(call.param("goods_id"))) {
                goods = g.getAsJsonObject();
            }
        }
        boolean cover = false;
        for (JsonElement c : goods == null ? new JsonArray() : seed().getAsJsonObject("card_covers").getAsJsonArray(goods.get("goods_id").getAsString())) {
            cover |= c.getAsJsonObject().get("cover_id").getAsString().equals(call.param("cover_id"));
        }
        if (!cover) {
            throw new StubServer.ApiError(2001, "商品不存在");
        }
        int count = call.param("goods_count") == null ? 1 : Integer.parseInt(call.param("goods_count"));
        BigDecimal price = goods.get("goods_price").getAsBigDecimal().multiply(BigDecimal.valueOf(count));
        JsonObject ticket = null;
        if (call.param("ticket_id") != null) {
            ticket = CouponPart.usableTicket(call.param("ticket_id"), price);
            if (ticket == null) {
                throw new StubServer.ApiError(2002, "优惠券不可用");
            }
            price = price.subtract(ticket.get("ticket_coupon").getAsBigDecimal());
        }
        int friend = 0;
        String mobile = call.param("mobile");
        if (mobile != null && !mobile.isEmpty()) {
            for (JsonElement u : StubServer.data("members").getAsJsonObject().getAsJsonArray("users")) {
                if (mobile.equals(u.getAsJsonObject().get("mobile").getAsString())) {
                    friend = u.getAsJsonObject().get("id").getAsInt();
                }
            }
            if (friend == 0) {
                throw new StubServer.ApiError(2003, "该手机号未注册");
            }
        }
        JsonObject member = AccountPart.seed().getAsJsonObject("member");
        BigDecimal balance = member.get("shell_count").getAsBigDecimal();
        if (balance.compareTo(price) < 0) {
            throw new StubServer.ApiError(1032, "睡贝余额不足");
        }
        member.addProperty("shell_count", balance.subtract(price).toPlainString());
        if (ticket != null) {
            ticket.addProperty("ticket_used", 1);
        }
        JsonArray records = seed().getAsJsonArray("card_records");
        int recordId = 0;
        int orderId = 0;
        for (JsonElement e : records) {
            recordId = Math.max(recordId, e.getAsJsonObject().get("record_id").getAsInt());
            orderId = Math.max(orderId, e.getAsJsonObject().get("order_id").getAsInt());
        }
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < count; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("record_id", ++recordId);
            r.addProperty("order_id", orderId + 1);
            r.add("goods_id", goods.get("goods_id"));
            r.addProperty("cover_id", Integer.parseInt(call.param("cover_id")));
            r.addProperty("received", 0);
            r.addProperty("record_donate_user", friend);
            r.addProperty("record_status", friend > 0 ? 1 : 0);
            r.addProperty("record_obtain_time", friend > 0 ? now : 0);
            r.addProperty("record_expires", now + 365 * 86400L);
            r.addProperty("record_link", StubServer.baseUrl() + "share/card?record_id=" + recordId);
            records.add(r);
        }
        return null;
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
