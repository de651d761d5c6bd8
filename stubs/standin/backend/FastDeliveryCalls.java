/*
 * Local stand-in of the app's backend (not the real service): the ready-stock answer of a product
 * (/items/fastDelivery), which every product page asks for with the item. The app reads its "skus"
 * (OrderDeliverySkuEntity, SKUFastDeliveryRequest: each a "name") and, on the older product page,
 * the product it is for (ProductFastDeliveryEntity.productId). Computed from the catalogue: the
 * product's SKUs in stock, named by their colour and size as the cart shows them.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.backend.HttpApi.Call;

final class FastDeliveryCalls {

    private final HttpApi api;

    private final VelaApi vela;

    FastDeliveryCalls(HttpApi api) {
        this.api = api;
        this.vela = new VelaApi(api);
    }

    void register() {
        api.zeus.put("/items/fastDelivery", this::fastDelivery);
    }

    private JsonElement fastDelivery(Call c) {
        JsonObject p = vela.product(c.need("item_id"));
        JsonArray skus = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("skus")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("stock").getAsInt() > 0) {
                String size = s.get("size").getAsString();
                JsonObject name = new JsonObject();
                name.addProperty("name", s.get("color").getAsString() + (size.isEmpty() ? "" : " / " + size));
                skus.add(name);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("productId", p.get("id").getAsString());
        o.add("skus", skus);
        return o;
    }
}
