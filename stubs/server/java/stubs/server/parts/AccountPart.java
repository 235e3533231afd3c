// Stand-in backend, the account part (with the pay flow of copaylib): orders for goods of
// data/account.json, paid with coins (the member's shell balance) or through a pay platform. Orders are
// created unpaid; the platform blocks carry no valid signature, so no vendor SDK can pay them, and nothing
// here marks an order paid: the status query answers order_status 0 (only a test may call markPaid).
// Invites: the friends the member brought in (totals, records) and the links its invite posters carry.
// Points exchanges: the gifts of data/points.json by list (interest, content, ik: goods sent to an address), paid
// with the points-centre member's points (pritezalib_goods' member), while the gift's stock lasts; the centre shows each
// list's first SHOWN gifts and the SHOWN most exchanged ones (gift_stk less gift_count_remain).
// Order records: the member's orders of the VIP, sound-card and baby-card plans (data/vip.json), newest first.
package stubs.server.parts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubs.server.StubServer;

public final class AccountPart implements StubServer.Part {

    private static final int SHOWN = 3;

    @Override
    public void register(StubServer.Registry registry) {
        registry.add("/app/pay/order", this::createOrder);
        registry.add("/app/pay/order/shell", this::payWithShells);
        // a store receipt can't be checked with the store here: refused, the order stays unpaid
        registry.add("/app/pay/order/receipt", call -> {
            throw new StubServer.ApiError(404012, "凭证校验失败");
        });
        // auto-renewal off: VIP, sound card, baby card
        registry.add("/app/vip/unsubscribe", call -> unsubscribe("vip_auto_renew"));
        registry.add("/app/newborn/sounds/unsubscribe", call -> unsubscribe("sound_auto_renew"));
        registry.add("/app/newborn/baby/unsubscribe", call -> unsubscribe("baby_auto_renew"));
        // invites: GET the member's totals (friends whose invite took effect, the VIP days they earned) and
        // those friends, latest first; POST a poster's invite link for one of the three styles
        registry.add("/app/user/invites", call -> "POST".equals(call.method) ? inviteLink(call) : inviteInfo());
        // invites: the friends the member invited, 20 a page from page 0
        registry.add("/app/user/invites/records", call -> {
            int page = call.param("page") == null ? 0 : Integer.parseInt(call.param("page"));
            JsonArray all = seed().getAsJsonArray("invites");
            JsonArray out = new JsonArray();
            for (int i = page * 20; i < Math.min(all.size(), page * 20 + 20); i++) {
                out.add(all.get(i));
            }
            return out;
        });
        // order records of the sound-card and baby-card plans (the VIP plans' records: GET vip/order)
        registry.add("/app/newborn/sounds/orders", call -> orderRecords(call, "sound_goods"));
        registry.add("/app/newborn/baby/orders", call -> orderRecords(call, "baby_goods"));
        // points exchanges: the gifts of each list, 20 a page from page p 0; one gift; exchanging one
        for (String list : new String[]{"interest", "content", "ik"}) {
            registry.add("/app/point/gift/" + list, call -> gifts(call, list));
        }
        // the points centre's sections: a list's first SHOWN gifts (is_more: the list has more); the most exchanged gifts
        for (String list : new String[]{"interest", "content", "ik"}) {
            registry.add("/app/point/gift/" + list + "/show", call -> {
                JsonArray all = gifts(call, list);
                JsonArray shown = new JsonArray();
                for (int i = 0; i < Math.min(SHOWN, all.size()); i++) {
                    shown.add(all.get(i));
                }
                JsonObject d = new JsonObject();
                d.addProperty("is_more", all.size() > SHOWN ? 1 : 0);
                d.add("list", shown);
                return d;
            });
        }
        registry.add("/app/point/gift/hots", call -> {
            List<JsonObject> all = new ArrayList<>();
            points().getAsJsonArray("gifts").forEach(e -> all.add(e.getAsJsonObject()));
            all.sort(Comparator.comparingInt((JsonObject g) -> g.get("gift_count_remain").getAsInt() - g.get("gift_stk").getAsInt()));
            JsonArray out = new JsonArray();
            all.subList(0, Math.min(SHOWN, all.size())).forEach(out::add);
            return out;
        });
        registry.add("/app/point/gift/show", call -> {
            JsonObject gift = gift(call.param("gift_id"));
            if (gift == null) {
                throw new StubServer.ApiError(2040, "礼品不存在");
            }
            return gift;
        });
        registry.add("/app/point/gift/exchange", this::exchange);
        registry.add("/app/pay/order/status", call -> {
            JsonObject order = findOrder(call.param("order_number"));
            if (order == null) {
                throw new StubServer.ApiError(404020, "订单不存在");
            }
            JsonObject info = new JsonObject();
            info.add("order_number", order.get("order_number"));
            info.add("order_status", order.get("order_status"));
            return info;
        });
    }

    private static Object inviteInfo() {
        List<JsonObject> taken = new ArrayList<>();
        int days = 0;
        for (JsonElement e : seed().getAsJsonArray("invites")) {
            JsonObject invite = e.getAsJsonObject();
            if (invite.get("invite_status").getAsInt() == 1) {
                taken.add(invite);
                days += invite.get("vip_day").getAsInt();
            }
        }
        taken.sort(Comparator.comparingLong((JsonObject i) -> i.get("activate_time").getAsLong()).reversed());
        JsonObject totals = new JsonObject();
        totals.addProperty("success_total", taken.size());
        totals.addProperty("obtain_total", days);
        JsonArray dynamics = new JsonArray();
        taken.forEach(dynamics::add);
        JsonObject info = new JsonObject();
        info.add("user_invite", totals);
        info.add("dynamics", dynamics);
        return info;
    }

    /** A link of the member's own for the poster style (1-3); the same style keeps its link. */
    private static Object inviteLink(StubServer.Call call) {
        String style = call.param("style");
        if (style == null || !style.matches("[123]")) {
            throw new StubServer.ApiError(2020, "海报样式不存在");
        }
        JsonObject links = seed().getAsJsonObject("invite_links");
        if (!links.has(style)) {
            links.addProperty(style, StubServer.baseUrl() + "share/invite?uid="
                    + seed().getAsJsonObject("member").get("id").getAsInt() + "&style=" + style);
        }
        JsonObject url = new JsonObject();
        url.add("sharer_url", links.get(style));
        return url;
    }

    /** Turns the member's auto-renewal of one kind off; refused when it is not on. */
    private static Object unsubscribe(String flag) {
        JsonObject member = seed().getAsJsonObject("member");
        if (member.get(flag).getAsInt() != 1) {
            throw new StubServer.ApiError(2003, "你没有开通自动续费");
        }
        member.addProperty(flag, 0);
        return null;
    }

    /**
     * The signed-in member's orders of the plans in vip.json's list (func_type 31, func_id a goods_id there),
     * newest first, 10 a page from page p 0; each with its plan's name and price and its state's name.
     */
    public static Object orderRecords(StubServer.Call call, String plans) {
        String token = call.header("token");
        if (token == null || token.isEmpty()) {
            throw new StubServer.ApiError(4, "请重新登录");
        }
        int page = call.param("p") == null ? 0 : Integer.parseInt(call.param("p"));
        JsonArray orders = seed().getAsJsonArray("orders");
        JsonArray matching = new JsonArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i).getAsJsonObject();
            JsonObject plan = "31".equals(o.get("func_type").getAsString()) ? plan(plans, o.get("func_id").getAsString()) : null;
            if (plan == null) {
                continue;
            }
            JsonObject goodsInfo = new JsonObject();
            goodsInfo.add("goods_id", plan.get("goods_id"));
            goodsInfo.add("goods_name", plan.get("goods_name"));
            goodsInfo.add("goods_price", plan.get("goods_price"));
            JsonObject record = new JsonObject();
            record.add("order_number", o.get("order_number"));
            record.add("order_price", o.get("amount"));
            record.add("order_status", o.get("order_status"));
            record.addProperty("order_status_name", o.get("order_status").getAsInt() == 1 ? "已支付" : "未支付");
            record.add("created_at", o.get("created_at"));
            record.add("order_goods_info", goodsInfo);
            matching.add(record);
        }
        JsonArray out = new JsonArray();
        for (int i = page * 10; i >= 0 && i < Math.min(matching.size(), page * 10 + 10); i++) {
            out.add(matching.get(i));
        }
        return out;
    }

    private static JsonObject plan(String plans, String goodsId) {
        for (JsonElement e : StubServer.data("vip").getAsJsonObject().getAsJsonArray(plans)) {
            if (e.getAsJsonObject().get("goods_id").getAsString().equals(goodsId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray gifts(StubServer.Call call, String list) {
        int page = call.param("p") == null ? 0 : Integer.parseInt(call.param("p"));
        JsonArray matching = new JsonArray();
        for (JsonElement e : points().getAsJsonArray("gifts")) {
            if (e.getAsJsonObject().get("list").getAsString().equals(list)) {
                matching.add(e);
            }
        }
        JsonArray out = new JsonArray();
        for (int i = page * 20; i >= 0 && i < Math.min(matching.size(), page * 20 + 20); i++) {
            out.add(matching.get(i));
        }
        return out;
    }

    private static JsonObject gift(String id) {
        for (JsonElement e : points().getAsJsonArray("gifts")) {
            if (e.getAsJsonObject().get("gift_id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** gift_id (user_delivery_id for goods): the member's points pay for one of the gift's stock. */
    private Object exchange(StubServer.Call call) {
        if (!"POST".equals(call.method)) {
            throw new StubServer.ApiError(0, "method not allowed");
        }
        JsonObject member = StubServer.data("pritezalib_goods").getAsJsonObject().getAsJsonObject("member");
        String token = call.header("token");
        if (token == null || !token.equals(member.get("token").getAsString())) {
            throw new StubServer.ApiError(3, "请先登录");
        }
        JsonObject gift = gift(call.param("gift_id"));
        if (gift == null) {
            throw new StubServer.ApiError(2040, "礼品不存在");
        }
        if (gift.get("gift_count_remain").getAsInt() <= 0) {
            throw new StubServer.ApiError(2041, "礼品已兑完");
        }
        String delivery = call.param("user_delivery_id");
        if (gift.get("gift_type").getAsInt() == 4 && (delivery == null || delivery.equals("-1"))) {
            throw new StubServer.ApiError(2042, "请填写地址");
        }
        int point = member.has("point") ? member.get("point").getAsInt() : 0;
        int cost = gift.get("gift_point").getAsInt();
        if (point < cost) {
            throw new StubServer.ApiError(2043, "积分不足");
        }
        member.addProperty("point", point - cost);
        gift.addProperty("gift_count_remain", gift.get("gift_count_remain").getAsInt() - 1);
        JsonObject record = new JsonObject();
        record.add("gift_id", gift.get("gift_id"));
        record.addProperty("point", -cost);
        record.addProperty("user_delivery_id", delivery == null ? 0 : Integer.parseInt(delivery));
        record.addProperty("created_at", System.currentTimeMillis() / 1000);
        points().getAsJsonArray("exchanges").add(record);
        JsonObject out = new JsonObject();
        out.addProperty("point", point - cost);
        return out;
    }

    private static JsonObject points() {
        return StubServer.data("points").getAsJsonObject();
    }

    /** A test's own call: the order counts as paid from now on. */
    public static synchronized void markPaid(String orderNumber) {
        JsonObject order = findOrder(orderNumber);
        if (order != null) {
            order.addProperty("order_status", 1);
        }
    }

    static JsonObject seed() {
        return StubServer.data("account").getAsJsonObject();
    }

    private static JsonObject findOrder(String number) {
        for (JsonElement e : seed().getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("order_number").getAsString().equals(number)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject findGoods(String funcType, String funcId) {
        for (JsonElement e : seed().getAsJsonArray("pay_goods")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("func_type").getAsString().equals(funcType) && g.get("func_id").getAsString().equals(funcId)) {
                return g;
            }
        }
        return null;
    }

    /**
     * pay_platform (1 WeChat, 2 Alipay, 3 Huawei), func_type, func_id, func_count, use_shell: an unpaid order.
     * Content goods (goods_type 4) asked to be paid with shells come back with recharge_shell 0 when the
     * balance covers them (the app then pays with shells), else 1 (paid through the platform).
     */
    private Object createOrder(StubServer.Call call) {
        if (!"POST".equals(call.method)) {
            throw new StubServer.ApiError(0, "method not allowed");
        }
        JsonObject goods = findGoods(call.param("func_type"), call.param("func_id"));
        if (goods == null) {
            throw new StubServer.ApiError(2001, "商品不存在");
        }
        int platform = Integer.parseInt(call.param("pay_platform"));
        int count = call.param("func_count") == null ? 1 : Integer.parseInt(call.param("func_count"));
        BigDecimal amount = new BigDecimal(goods.get("price").getAsString()).multiply(BigDecimal.valueOf(count));
        int goodsType = goods.get("goods_type").getAsInt();
        boolean shells = call.param("use_shell") != null && !"0".equals(call.param("use_shell"));
        JsonArray orders = seed().getAsJsonArray("orders");
        String number = String.format("CO%08d", orders.size() + 1);

        int rechargeShell = 1;
        if (goodsType == 4 && shells) {
            rechargeShell = shellBalance().compareTo(amount) >= 0 ? 0 : 1;
        }
        JsonObject platforms = new JsonObject();
        if (platform == 1) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "stand-in-app");
            wx.addProperty("partnerid", "stand-in-partner");
            wx.addProperty("prepayid", "prepay-" + number);
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("noncestr", number);
            wx.addProperty("timestamp", (int) (System.currentTimeMillis() / 1000));
            wx.addProperty("sign", "unsigned");
            wx.addProperty("pre_entrustweb_id", "entrust-" + number);
            platforms.add("wechatpay", wx);
        } else if (platform == 2) {
            platforms.addProperty("alipay", "out_trade_no=" + number + "&total_amount=" + amount + "&sign=unsigned");
        } else if (platform == 3) {
            JsonObject hw = new JsonObject();
            hw.addProperty("developerPayload", "{\"order_number\":\"" + number + "\"}");
            platforms.add("huaweipay", hw);
        }
        JsonObject order = new JsonObject();
        order.addProperty("order_number", number);
        order.addProperty("pay_platform", platform);
        order.addProperty("goods_type", goodsType);
        order.addProperty("goods_product_id", goods.get("goods_product_id").getAsString());
        order.addProperty("recharge_shell", rechargeShell);
        order.add("pay_platforms", platforms);
        JsonObject stored = order.deepCopy();
        stored.addProperty("amount", amount.toPlainString());
        stored.addProperty("order_status", 0);
        stored.addProperty("func_type", call.param("func_type"));
        stored.addProperty("func_id", call.param("func_id"));
        stored.addProperty("created_at", System.currentTimeMillis() / 1000);
        orders.add(stored);
        return order;
    }

    private static BigDecimal shellBalance() {
        return new BigDecimal(seed().getAsJsonObject("member").get("shell_count").getAsString());
    }

    /** func_type, func_id, func_count: the content is paid from the shell balance, if it covers the price. */
    private Object payWithShells(StubServer.Call call) {
        JsonObject goods = findGoods(call.param("func_type"), call.param("func_id"));
        if (goods == null) {
            throw new StubServer.ApiError(2001, "商品不存在");
        }
        int count = call.param("func_count") == null ? 1 : Integer.parseInt(call.param("func_count"));
        BigDecimal amount = new BigDecimal(goods.get("price").getAsString()).multiply(BigDecimal.valueOf(count));
        BigDecimal balance = shellBalance();
        if (balance.compareTo(amount) < 0) {
            throw new StubServer.ApiError(2002, "睡贝余额不足");
        }
        seed().getAsJsonObject("member").addProperty("shell_count", balance.subtract(amount).toPlainString());
        // the newest unpaid shell order of these goods is the one paid
        JsonArray orders = seed().getAsJsonArray("orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i).getAsJsonObject();
            if (o.get("order_status").getAsInt() == 0 && o.get("recharge_shell").getAsInt() == 0
                    && o.get("func_type").getAsString().equals(call.param("func_type"))
                    && o.get("func_id").getAsString().equals(call.param("func_id"))) {
                o.addProperty("order_status", 1);
                break;
            }
        }
        return null;
    }
}
