/*
 * Local stand-in of the app's backend (not the real service): the community feed calls — the
 * recommended reviews (/bi/recommend/recommendReviews) and the customers' recent orders
 * (/bi/recommend/recommendOrders) — in the shapes of the app's CommunityRecommendData and
 * CommunityExploreData, computed from the reviews and orders held in the Store, newest first, one
 * page (page_no, page_size) at a time. The hearts follow the caller's favourites. A product's
 * picture goes both as main_img_url and as cate_show_imgs.grid.square (what Customers picks shows).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import standin.backend.HttpApi.Call;

final class CommunityCalls {

    private final HttpApi api;

    private final Store store;

    private final VelaApi vela;

    CommunityCalls(HttpApi api) {
        this.api = api;
        this.store = api.store;
        this.vela = new VelaApi(api);
    }

    void register() {
        api.zeus.put("/bi/recommend/recommendReviews", this::reviews);
        api.zeus.put("/bi/recommend/recommendOrders", this::orders);
    }

    /** Every product's reviews, newest first; a review is the app's review type (1). */
    private JsonElement reviews(Call c) {
        List<Store.Review> all = new ArrayList<>();
        synchronized (store) {
            for (List<Store.Review> l : store.reviews.values()) {
                all.addAll(l);
            }
        }
        all.sort((a, b) -> Long.compare(b.created, a.created));
        Set<Integer> fav = store.favourites(api.session(c));
        JsonArray list = new JsonArray();
        int[] range = page(c, all.size());
        for (int i = range[0]; i < range[1]; i++) {
            Store.Review r = all.get(i);
            JsonObject x = new JsonObject();
            x.addProperty("review_id", r.id);
            x.addProperty("item_id", r.productId);
            x.addProperty("customer_name", r.author);
            x.addProperty("customer_id", String.valueOf(r.userId));
            x.addProperty("dest_content", r.content);
            x.addProperty("favourited", fav.contains(r.productId));
            x.addProperty("dateAdded", r.created);
            x.addProperty("order", i + 1);
            x.addProperty("type", 1);
            x.add("productRetrenchedInfoDto", item(c, r.productId, fav));
            list.add(x);
        }
        JsonObject o = new JsonObject();
        o.add("communityRecommendReviewList", list);
        return o;
    }

    /** The orders placed (not cancelled), newest first, each with the products bought. */
    private JsonElement orders(Call c) {
        List<Store.Order> all = new ArrayList<>();
        synchronized (store) {
            for (Store.Order o : store.orders.values()) {
                if (!"cancelled".equals(o.status)) {
                    all.add(o);
                }
            }
        }
        all.sort((a, b) -> Long.compare(b.created, a.created));
        Set<Integer> fav = store.favourites(api.session(c));
        JsonArray list = new JsonArray();
        int[] range = page(c, all.size());
        for (int i = range[0]; i < range[1]; i++) {
            Store.Order o = all.get(i);
            Store.User u = store.users.get(o.userId);
            JsonObject x = new JsonObject();
            x.addProperty("orderId", o.id);
            x.addProperty("dataPurchased", o.created);
            x.addProperty("customerName", u == null ? "" : (u.nick.isEmpty() ? u.firstName : u.nick));
            x.addProperty("order", i + 1);
            x.addProperty("isVipOrder", false);
            JsonArray products = new JsonArray();
            Set<Integer> seen = new LinkedHashSet<>();
            for (Store.CartLine l : o.lines) {
                if (seen.add(l.productId)) {
                    JsonObject p = new JsonObject();
                    p.add("productRetrenchedInfoDto", item(c, l.productId, fav));
                    p.addProperty("favourited", fav.contains(l.productId));
                    products.add(p);
                }
            }
            x.add("recommendProductDtoList", products);
            list.add(x);
        }
        JsonObject o = new JsonObject();
        o.add("communityRecommendOrderList", list);
        return o;
    }

    /** The rows of page page_no (from 1) of page_size: {from, to}. */
    private static int[] page(Call c, int total) {
        int page = Math.max(c.i("page_no", 1), 1);
        int size = Math.max(c.i("page_size", 20), 1);
        int from = Math.min((page - 1) * size, total);
        return new int[]{from, Math.min(from + size, total)};
    }

    /** The product as the app's ProductRecommendEntity.RecommendItem. */
    private JsonObject item(Call c, int productId, Set<Integer> fav) {
        JsonObject p = vela.product(String.valueOf(productId));
        String currency = vela.currency(c);
        JsonObject item = new JsonObject();
        item.addProperty("item_id", productId);
        item.addProperty("item_name", p.get("name").getAsString());
        item.addProperty("display_text", p.get("name").getAsString());
        item.addProperty("main_img_url", HttpApi.image(c, p.getAsJsonArray("images").get(0).getAsString()));
        JsonObject grid = new JsonObject();
        grid.addProperty("square", item.get("main_img_url").getAsString());
        JsonObject imgs = new JsonObject();
        imgs.add("grid", grid);
        item.add("cate_show_imgs", imgs);
        item.addProperty("currency", currency);
        item.addProperty("sale_price", Double.parseDouble(store.show(Store.money(p.get("price").getAsDouble()), currency)));
        item.addProperty("original_price", Double.parseDouble(store.show(Store.money(p.get("list_price").getAsDouble()), currency)));
        item.addProperty("isFavorite", fav.contains(productId));
        return item;
    }
}
