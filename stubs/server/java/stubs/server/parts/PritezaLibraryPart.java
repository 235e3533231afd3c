// Stand-in backend, the legacy library's endpoints (priteza library HttpUtils and its pay loaders): the member,
// orders for goods (seeded from data/pritezalib_goods.json), the order check and the encrypted ad-free offer.
// The wallet's recharge history lists the recharge orders made here, newest first.
// Orders are created unpaid and nothing here pays them, so every order check answers order_status 0.
package stubs.server.parts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.server.Signer;
import stubs.server.StubServer;

public final class PritezaLibraryPart implements StubServer.Part {

    private final Map<String, JsonObject> orders = new HashMap<>();
    private int nextOrder = 1;

    @Override
    public void register(StubServer.Registry registry) {
        // The member whose token the request carries (the app sends the cached member's token).
        registry.add("/app/user/info", call -> {
            JsonObject member = seed().getAsJsonObject("member");
            String token = call.header("token");
            if (token == null || !token.equals(member.get("token").getAsString())) {
                throw new StubServer.ApiError(-100, "not signed in");
            }
            // with the coin balance that shell payments and gift-card orders spend (the account part's member)
            JsonObject info = member.deepCopy();
            info.add("shell_count_total", AccountPart.seed().getAsJsonObject("member").get("shell_count"));
            return info;
        });
        // GET: the VIP plans' order records (the account part's orders)
        registry.add("/app/vip/order", call -> "GET".equals(call.method)
                ? AccountPart.orderRecords(call, "vip_goods") : createOrder(call, false));
        registry.add("/app/shell/recharge", call -> createOrder(call, true));
        registry.add("/app/shell/recharge/history", this::rechargeHistory);
        registry.add("/app/vip/order/detail", this::orderDetail);
        registry.add("/app/shell/order/detail", this::orderDetail);
        // The ad-free offer comes encrypted: {"content": nonce + cipher text} (Signer.encrypt).
        registry.add("/app/ad/config", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("content", Signer.encrypt(seed().get("ad_config").toString()));
            return data;
        });
    }

    private static JsonObject seed() {
        return StubServer.data("pritezalib_goods").getAsJsonObject();
    }

    /** goods_id and order_vendor_ids ("[8]"): an unpaid order with the block of that vendor's pay platform. */
    private JsonObject createOrder(StubServer.Call call, boolean recharge) {
        if (!"POST".equals(call.method)) {
            throw new StubServer.ApiError(0, "method not allowed");
        }
        JsonObject goods = findGoods(call.param("goods_id"));
        if (goods == null || (goods.get("goods_type").getAsInt() == 1) != recharge) {
            throw new StubServer.ApiError(2001, "goods not found");
        }
        String vendors = call.param("order_vendor_ids");
        JsonArray vendorIds = JsonParser.parseString(vendors == null ? "[]" : vendors).getAsJsonArray();
        if (vendorIds.size() == 0) {
            throw new StubServer.ApiError(0, "no pay vendor");
        }
        String number = String.format("SO%08d", nextOrder++);
        String amountFen = String.valueOf(Integer.parseInt(goods.get("goods_price").getAsString()) * 100);

        JsonObject goodsInfo = new JsonObject();
        goodsInfo.add("goods_id", goods.get("goods_id"));
        goodsInfo.add("goods_name", goods.get("goods_name"));
        goodsInfo.add("goods_product_id", goods.get("goods_product_id"));
        goodsInfo.add("price", goods.get("goods_price"));

        JsonObject platforms = new JsonObject();
        for (JsonElement v : vendorIds) {
            platforms.add(platformKey(v.getAsInt()), platformBlock(v.getAsInt(), number, goods, amountFen));
        }
        JsonObject order = new JsonObject();
        order.addProperty("order_number", number);
        order.add("goods_info", goodsInfo);
        order.add("pay_platforms", platforms);
        order.addProperty("order_status", 0);
        order.addProperty("order_price", goods.get("goods_price").getAsString());
        order.addProperty("created_at", System.currentTimeMillis() / 1000);
        order.addProperty("recharge", recharge);
        orders.put(number, order);
        return order;
    }

    /** The recharge orders, newest first, 20 a page from page p 0, with their goods and their state's name. */
    private Object rechargeHistory(StubServer.Call call) {
        String token = call.header("token");
        if (token == null || token.isEmpty()) {
            throw new StubServer.ApiError(4, "请重新登录");
        }
        int page = call.param("p") == null ? 0 : Integer.parseInt(call.param("p"));
        List<String> numbers = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : orders.entrySet()) {
            if (e.getValue().get("recharge").getAsBoolean()) {
                numbers.add(e.getKey());
            }
        }
        numbers.sort(Comparator.reverseOrder());
        JsonArray out = new JsonArray();
        for (int i = page * 20; i >= 0 && i < Math.min(numbers.size(), page * 20 + 20); i++) {
            JsonObject order = orders.get(numbers.get(i));
            JsonObject goods = new JsonObject();
            goods.add("goods_name", order.getAsJsonObject("goods_info").get("goods_name"));
            goods.add("goods_price", order.getAsJsonObject("goods_info").get("price"));
            JsonObject record = detailOf(order);
            record.addProperty("order_status_name", order.get("order_status").getAsInt() == 1 ? "充值成功" : "未支付");
            record.add("order_goods_info", goods);
            out.add(record);
        }
        return out;
    }

    private JsonObject orderDetail(StubServer.Call call) {
        JsonObject order = orders.get(call.param("order_number"));
        if (order == null) {
            throw new StubServer.ApiError(2002, "order not found");
        }
        return detailOf(order);
    }

    private static JsonObject detailOf(JsonObject order) {
        JsonObject detail = new JsonObject();
        detail.add("order_number", order.get("order_number"));
        detail.add("order_status", order.get("order_status"));
        detail.add("order_price", order.get("order_price"));
        detail.add("created_at", order.get("created_at"));
        return detail;
    }

    private static JsonObject findGoods(String id) {
        for (JsonElement g : seed().getAsJsonArray("goods")) {
            if (g.getAsJsonObject().get("goods_id").getAsString().equals(id)) {
                return g.getAsJsonObject();
            }
        }
        return null;
    }

    private static String platformKey(int vendor) {
        switch (vendor) {
            case 1: return "wechatpay";
            case 2: return "alipay";
            case 3: return "huaweipay";
            case 4: return "vivopay";
            case 5: return "meizupay";
            case 8: return "oppopay";
            default: throw new StubServer.ApiError(0, "unknown pay vendor " + vendor);
        }
    }

    /** The parameters each vendor's SDK takes; the signatures are the stand-in's own, never a vendor's. */
    private static JsonElement platformBlock(int vendor, String number, JsonObject goods, String amountFen) {
        String name = goods.get("goods_name").getAsString();
        JsonObject b = new JsonObject();
        switch (vendor) {
            case 2:
                // Alipay's app SDK expects a signed order string that carries app_id, method,
                // biz_content, sign and more. This stub's order string holds only the trade number
                // and the price in yuan, with no signature.
                return JsonParser.parseString("\"out_trade_no=" + number + "&total_amount=" + goods.get("goods_price").getAsString() + "\"");
            case 1:
                b.addProperty("appid", "stand-in-app");
                b.addProperty("partnerid", "stand-in-partner");
                b.addProperty("prepayid", "prepay-" + number);
                b.addProperty("noncestr", number);
                b.addProperty("timestamp", System.currentTimeMillis() / 1000);
                b.addProperty("package", "Sign=WXPay");
                b.addProperty("sign", "stand-in");
                return b;
            case 3:
                b.addProperty("productName", name);
                b.addProperty("productDesc", name);
                b.addProperty("requestId", number);
                b.addProperty("amount", goods.get("goods_price").getAsString());
                b.addProperty("currency", "CNY");
                b.addProperty("country", "CN");
                b.addProperty("developerPayload", number);
                return b;
            case 4:
                b.addProperty("cpOrderNumber", number);
                b.addProperty("orderAmount", amountFen);
                b.addProperty("productName", name);
                b.addProperty("productDesc", name);
                return b;
            case 5:
                b.addProperty("tradeNo", number);
                b.addProperty("price", goods.get("goods_price").getAsString());
                return b;
            default:
                b.addProperty("order", number);
                b.addProperty("attach", number);
                b.addProperty("amount", amountFen);
                b.addProperty("amountRenew", amountFen);
                b.addProperty("productName", name);
                b.addProperty("productDesc", name);
                b.addProperty("callbackUrl", "stand-in://pay/notify");
                b.addProperty("callbackUrlSign", "stand-in://pay/sign");
                b.addProperty("renewCycle", "1");
                return b;
        }
    }
}
