/*
 * Local stand-in of the app's backend (not the real service): the PayPal calls the cart and pay
 * jobs send — the standard PayPal start of an order (vela.paypal.stand.start), the express
 * checkout from the cart (vela.paypalexpress.start, vela.paypalexpress.detail.get) and whether
 * express checkout is offered (/payment/supportPaypalExpress). The PayPal page itself is outside
 * code: the answers point at a page on this server, and nothing here pays an order or signs the
 * user in (an order stays unpaid until a test's own BackendServer.markPaid).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PayPalCalls {

    private final HttpApi api;

    private final Store store;

    /** The cart lines each express token was started for. */
    private final Map<String, List<String>> expressTokens = new LinkedHashMap<>();

    PayPalCalls(HttpApi api) {
        this.api = api;
        this.store = api.store;
    }

    void register() {
        api.vela.put("vela.paypal.stand.start", this::standStart);
        api.vela.put("vela.paypalexpress.start", this::expressStart);
        api.vela.put("vela.paypalexpress.detail.get", this::expressDetail);
        api.zeus.put("/payment/supportPaypalExpress", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("supportPaypalExpress", !store.selectedLines(api.session(c)).isEmpty());
            return o;
        });
    }

    /** PayPal for an unpaid order of the signed-in user. */
    private JsonElement standStart(HttpApi.Call c) {
        api.needUser(c);
        Store.Order o = store.order(api.session(c), c.i("order_id", 0));
        if (o == null) {
            throw new HttpApi.ApiError(HttpApi.ERR_NOT_FOUND, "Order not found");
        }
        if (!"unpaid".equals(o.status)) {
            throw new HttpApi.ApiError(HttpApi.ERR_STATE, "This order is not awaiting payment");
        }
        return start(c, "EC-" + o.id + "-" + Store.token().substring(0, 12));
    }

    /** Express checkout of the selected cart lines. */
    private JsonElement expressStart(HttpApi.Call c) {
        List<String> keys = new ArrayList<>();
        for (Store.CartLine l : store.selectedLines(api.session(c))) {
            keys.add(l.sku);
        }
        if (keys.isEmpty()) {
            throw new HttpApi.ApiError(HttpApi.ERR_STATE, "Please select at least one item");
        }
        String token = "EC-" + Store.token().substring(0, 16);
        synchronized (expressTokens) {
            expressTokens.put(token, keys);
        }
        return start(c, token);
    }

    private JsonElement start(HttpApi.Call c, String token) {
        String page = "http://" + c.host + "/paypal/" + token;
        JsonObject detail = new JsonObject();
        detail.addProperty("paypal_url", page);
        detail.addProperty("ec_token", token);
        detail.addProperty("cancel_url", page + "?ltstatus=false");
        detail.addProperty("return_url", page + "?ltstatus=true");
        JsonObject o = new JsonObject();
        o.add("paypal_ec_detail", detail);
        return o;
    }

    /** The cart lines of an express token; no PayPal account stands behind it, so no address or session. */
    private JsonElement expressDetail(HttpApi.Call c) {
        List<String> keys;
        synchronized (expressTokens) {
            keys = expressTokens.get(c.need("ec_token"));
        }
        if (keys == null) {
            throw new HttpApi.ApiError(HttpApi.ERR_NOT_FOUND, "PayPal checkout not found");
        }
        Map<String, Store.CartLine> cart = store.cart(api.session(c));
        JsonArray items = new JsonArray();
        for (String key : keys) {
            Store.CartLine l = cart.get(key);
            if (l != null) {
                JsonObject item = new JsonObject();
                item.addProperty("cart_item_id", l.sku);
                item.addProperty("cart_item_key", l.sku);
                items.add(item);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("address_id", 0);
        o.add("cart_items", items);
        o.addProperty("checkout_sessionkey", "");
        return o;
    }
}
