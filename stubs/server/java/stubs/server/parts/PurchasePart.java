// Stand-in backend, the main app's purchased content (lists): GET func/order lists the content the user has bought,
// data("purchases") (a JSON array of orders {order_id, order_func_type, order_func_id, order_func_info}, none at the
// start: purchases stay unpaid here, so only a test's own call adds one), newest first, 10 a page from page 0, of
// one func type or (type 0) all.
package stubs.server.parts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import stubs.server.StubServer;

public final class PurchasePart implements StubServer.Part {

    private static final int PAGE = 10;

    @Override
    public void register(StubServer.Registry registry) {
        registry.add("/app/func/order", call -> {
            if (!"GET".equals(call.method)) {
                // buying a piece of content is the pay flow's, which answers unpaid
                throw new StubServer.ApiError(0, "订单未支付");
            }
            int page = Integer.parseInt(call.param("p") == null ? "0" : call.param("p"));
            int type = Integer.parseInt(call.param("type") == null ? "0" : call.param("type"));
            JsonElement stored = StubServer.data("purchases");
            JsonArray all = stored == null ? new JsonArray() : stored.getAsJsonArray();
            JsonArray matching = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                if (type == 0 || all.get(i).getAsJsonObject().get("order_func_type").getAsInt() == type) {
                    matching.add(all.get(i));
                }
            }
            JsonArray answer = new JsonArray();
            for (int i = page * PAGE; i >= 0 && i < matching.size() && i < (page + 1) * PAGE; i++) {
                answer.add(matching.get(i));
            }
            return answer;
        });
    }
}
