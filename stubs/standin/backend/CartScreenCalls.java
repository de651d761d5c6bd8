/*
 * Local stand-in of the app's backend (not the real service): the cart's coupon saving
 * (CartEntity.maxSaving) that the cart calls carry when they ask isGetMaxSavingDisplayPrice=1,
 * computed from the catalogue's coupons against the shopper's checked lines.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

final class CartScreenCalls {

    private CartScreenCalls() {
    }

    /**
     * Adds maxSaving to a cart answer when the call asks for it: each coupon the shopper has not
     * used, in group 1 when the checked lines reach its minimum (with what it saves), else group 2.
     */
    static void maxSaving(Store store, HttpApi.Call c, Store.Session s, String currency, JsonObject cart) {
        if (!"1".equals(c.p("isGetMaxSavingDisplayPrice"))) {
            return;
        }
        BigDecimal total = BigDecimal.ZERO;
        for (Store.CartLine l : store.selectedLines(s)) {
            total = total.add(store.linePrice(l));
        }
        Store.User u = store.user(s);
        JsonArray list = new JsonArray();
        BigDecimal best = BigDecimal.ZERO;
        for (JsonElement e : store.catalogue.getAsJsonArray("coupons")) {
            JsonObject cp = e.getAsJsonObject();
            String code = cp.get("code").getAsString();
            if (u != null && u.usedCoupons.contains(code)) {
                continue;
            }
            boolean reaches = total.doubleValue() >= cp.get("min_total").getAsDouble();
            int percent = cp.get("percent").getAsInt();
            BigDecimal save = !reaches ? BigDecimal.ZERO : percent > 0
                    ? total.multiply(BigDecimal.valueOf(percent)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)
                    : Store.money(cp.get("amount").getAsDouble());
            JsonObject v = new JsonObject();
            v.addProperty("couponId", list.size() + 1);
            v.addProperty("couponCode", code);
            v.addProperty("couponTitle", cp.get("title").getAsString());
            v.addProperty("conditionInfo", "Orders over " + store.show(Store.money(cp.get("min_total").getAsDouble()), currency) + " " + currency);
            v.addProperty("displayGroup", reaches ? 1 : 2);
            v.addProperty("saveAmount", Double.parseDouble(store.show(save, currency)));
            v.addProperty("saveAmountDesc", reaches ? "Save " + store.show(save, currency) + " " + currency : "");
            list.add(v);
            if (save.compareTo(best) > 0) {
                best = save;
            }
        }
        JsonObject o = new JsonObject();
        o.add("couponVoList", list);
        o.addProperty("maxSavingDisplayPrice", best.signum() > 0 ? store.show(best, currency) + " " + currency : "");
        cart.add("maxSaving", o);
    }
}
