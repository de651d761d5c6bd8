/*
 * Local stand-in of the app's backend (not the real service): the product-detail calls — the item
 * with its SKU rules (vela.item.get), the price and stock of a chosen SKU (/price/itemPrice/get,
 * /items/getOverseaSku), a product's reviews (/review/itemReviews) and the favourite state
 * (vela.user.favorite.isMy/add/remove), what else is bought with it (vela.item.ultimatelybuy.get),
 * what goes with it (/bi/recommend/getProductMatchRecommend) and its collection (/items/collection)
 * — in the shapes of the app's ProductItemEntity,
 * ProductSkuValidationEntity, ProductOverseaSkuEntity, ProductItemReviewEntity and
 * ProductFavoriteEntity, computed from the call and the Store. Registered after VelaApi and ZeusApi,
 * so these answers take the place of their generic ones for the same names.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.backend.HttpApi.ApiError;
import standin.backend.HttpApi.Call;

final class ProductCalls {

    /** SkuTypeEnum of the app: SIZE 1, COLOR 2 (the attribute ids stay "1" color, "2" size). */
    private static final int SKU_TYPE_SIZE = 1;
    private static final int SKU_TYPE_COLOR = 2;

    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private final HttpApi api;

    private final Store store;

    private final VelaApi vela;

    ProductCalls(HttpApi api) {
        this.api = api;
        this.store = api.store;
        this.vela = new VelaApi(api);
    }

    void register() {
        api.vela.put("vela.item.get", this::item);
        api.vela.put("vela.item.ultimatelybuy.get", this::boughtWith);
        api.zeus.put("/bi/recommend/getProductMatchRecommend", c -> recommend(c, false));
        api.zeus.put("/items/collection", c -> recommend(c, true));
        api.vela.put("vela.user.favorite.isMy", c -> favourite(c, null));
        api.vela.put("vela.user.favorite.add", c -> favourite(c, true));
        api.vela.put("vela.user.favorite.remove", c -> favourite(c, false));
        api.zeus.put("/price/itemPrice/get", this::price);
        api.zeus.put("/items/getOverseaSku", this::overseaSku);
        api.zeus.put("/review/itemReviews", this::reviews);
    }

    /** The item with its SKU rules, under "item": sales_type "stock", each combination "1_red|2_m" with its stock ("-1" when sold out). */
    private JsonElement item(Call c) {
        JsonObject p = vela.product(c.need("item_id"));
        JsonObject o = vela.item(c, p);
        int id = p.get("id").getAsInt();
        o.addProperty("is_favorite", store.favourites(api.session(c)).contains(id));
        o.addProperty("optimizedItemName", p.get("name").getAsString());
        o.addProperty("sales_type", "stock");
        o.addProperty("isForbiddenCid", false);
        o.addProperty("reachable_local", true);
        // The product's page link, which the page shares: on a host the app's manifest takes, in the
        // /p/<name>_p<id>.html form the app opens as the product (LitbUrlPatternEnum.PRODUCT)
        String slug = p.get("name").getAsString().toLowerCase(java.util.Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
        o.addProperty("item_url", "https://shop-main.example/p/" + slug + "_p" + id + ".html");
        for (JsonElement e : o.getAsJsonArray("skus")) {
            JsonObject group = e.getAsJsonObject();
            group.addProperty("sku_type", "1".equals(group.get("sku_id").getAsString()) ? SKU_TYPE_COLOR : SKU_TYPE_SIZE);
        }
        JsonArray combos = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("skus")) {
            JsonObject s = e.getAsJsonObject();
            JsonArray combo = new JsonArray();
            combo.add(comboKey(s));
            // The app reads "-1" as sold out (getAvailableSkus) and only a positive count as in stock
            combo.add(s.get("stock").getAsInt() > 0 ? String.valueOf(s.get("stock").getAsInt()) : "-1");
            combos.add(combo);
        }
        o.add("stock_available_skus", combos);
        JsonArray images = new JsonArray();
        int position = 0;
        for (JsonElement e : p.getAsJsonArray("images")) {
            JsonObject img = new JsonObject();
            img.addProperty("item_img_url", HttpApi.image(c, e.getAsString()));
            img.addProperty("img_url", HttpApi.image(c, e.getAsString()));
            img.addProperty("position", position++);
            images.add(img);
        }
        o.add("item_imgs", images);
        o.add("item_imgs_small", images); // the product's pictures on a review's page (ProductInfo.item_imgs_small)
        // The app reads the item under "item" of the answer (ProductDetailItemEntity, ItemGetRequest)
        JsonObject answer = new JsonObject();
        answer.add("item", o);
        return answer;
    }

    /** Other products of the item's category, best-selling first, paged by page_no and page_size. */
    private JsonElement boughtWith(Call c) {
        JsonObject p = vela.product(c.need("item_id"));
        String currency = vela.currency(c);
        List<JsonObject> same = new ArrayList<>();
        for (JsonObject x : store.search(null, p.get("category_id").getAsInt(), null, null, "sales")) {
            if (x.get("id").getAsInt() != p.get("id").getAsInt()) {
                same.add(x);
            }
        }
        int page = Math.max(c.i("page_no", 1), 1);
        int size = Math.max(c.i("page_size", 20), 1);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(same.size(), page * size); i++) {
            JsonObject x = same.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("item_id", x.get("id").getAsInt());
            item.addProperty("item_name", x.get("name").getAsString());
            item.addProperty("currency", currency);
            item.addProperty("sale_price", store.show(Store.money(x.get("price").getAsDouble()), currency));
            item.addProperty("original_price", store.show(Store.money(x.get("list_price").getAsDouble()), currency));
            item.addProperty("thumbnail_img_url", HttpApi.image(c, x.getAsJsonArray("images").get(0).getAsString()));
            item.addProperty("review_rating", store.rating(x));
            items.add(item);
        }
        JsonObject bought = new JsonObject();
        bought.add("items", items);
        JsonObject o = new JsonObject();
        o.add("ultimately_buy", bought);
        return o;
    }

    /**
     * Recommended items in the app's ProductRecommendEntity form: the item's collection is the rest
     * of its category; what goes with it are the best sellers of the other categories.
     */
    private JsonElement recommend(Call c, boolean sameCategory) {
        JsonObject p = vela.product(c.p("item_id").isEmpty() ? c.need("pid") : c.p("item_id"));
        int cid = p.get("category_id").getAsInt();
        String currency = vela.currency(c);
        JsonArray items = new JsonArray();
        for (JsonObject x : store.search(null, sameCategory ? cid : 0, null, null, "sales")) {
            if (x.get("id").getAsInt() == p.get("id").getAsInt() || (!sameCategory && x.get("category_id").getAsInt() == cid)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("item_id", x.get("id").getAsInt());
            item.addProperty("item_name", x.get("name").getAsString());
            item.addProperty("main_img_url", HttpApi.image(c, x.getAsJsonArray("images").get(0).getAsString()));
            item.addProperty("currency", currency);
            item.addProperty("sale_price", Double.parseDouble(store.show(Store.money(x.get("price").getAsDouble()), currency)));
            item.addProperty("original_price", Double.parseDouble(store.show(Store.money(x.get("list_price").getAsDouble()), currency)));
            items.add(item);
            if (items.size() == 6) {
                break;
            }
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        return o;
    }

    /** "1_red|2_m": the sku's attribute values in the app's skuId_valueId form, sorted. */
    static String comboKey(JsonObject sku) {
        List<String> parts = new ArrayList<>();
        if (!sku.get("color").getAsString().isEmpty()) {
            parts.add("1_" + VelaApi.valueId(sku.get("color").getAsString()));
        }
        if (!sku.get("size").getAsString().isEmpty()) {
            parts.add("2_" + VelaApi.valueId(sku.get("size").getAsString()));
        }
        java.util.Collections.sort(parts);
        return String.join("|", parts);
    }

    /** The product's skus that the chosen attributes ({"1": "red", "2": "m"}) fit. */
    static List<JsonObject> matching(JsonObject p, Map<String, String> chosen) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("skus")) {
            JsonObject s = e.getAsJsonObject();
            String color = VelaApi.valueId(s.get("color").getAsString());
            String size = VelaApi.valueId(s.get("size").getAsString());
            String wantColor = chosen.get("1");
            String wantSize = chosen.get("2");
            if ((wantColor == null || wantColor.isEmpty() || wantColor.equalsIgnoreCase(color))
                    && (wantSize == null || wantSize.isEmpty() || wantSize.equalsIgnoreCase(size))) {
                out.add(s);
            }
        }
        return out;
    }

    /** Whether every attribute the product has is chosen. */
    static boolean complete(JsonObject p, Map<String, String> chosen) {
        JsonObject first = p.getAsJsonArray("skus").get(0).getAsJsonObject();
        return (first.get("color").getAsString().isEmpty() || !chosen.getOrDefault("1", "").isEmpty())
                && (first.get("size").getAsString().isEmpty() || !chosen.getOrDefault("2", "").isEmpty());
    }

    private static Map<String, String> attributes(String json) {
        Map<String, String> chosen = new java.util.LinkedHashMap<>();
        if (json != null && json.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
                chosen.put(e.getKey(), e.getValue().getAsString());
            }
        }
        return chosen;
    }

    /**
     * The price of the chosen combination (the lowest of those it fits while incomplete), valid only
     * once a whole combination in stock is chosen.
     */
    private JsonElement price(Call c) {
        JsonObject p = vela.product(c.p("product_id").isEmpty() ? c.need("item_id") : c.p("product_id"));
        Map<String, String> chosen = attributes(c.p("attributes"));
        List<JsonObject> fit = matching(p, chosen);
        if (fit.isEmpty()) {
            throw new ApiError(HttpApi.ERR_NOT_FOUND, "This option is not available");
        }
        double price = Double.MAX_VALUE;
        int stock = 0;
        for (JsonObject s : fit) {
            price = Math.min(price, s.get("price").getAsDouble());
            stock += s.get("stock").getAsInt();
        }
        boolean whole = complete(p, chosen);
        String currency = vela.currency(c);
        double listing = p.get("list_price").getAsDouble();
        JsonObject o = new JsonObject();
        o.addProperty("product_id", p.get("id").getAsInt());
        o.addProperty("currency", currency);
        o.addProperty("price", Double.parseDouble(store.show(Store.money(price), currency)));
        o.addProperty("price_usd", price);
        o.addProperty("listing_price", Double.parseDouble(store.show(Store.money(listing), currency)));
        o.addProperty("listing_price_usd", listing);
        o.addProperty("is_show_discount", listing > price);
        o.addProperty("promotional_discount", listing > price
                ? BigDecimal.valueOf((1 - price / listing) * 100).setScale(0, java.math.RoundingMode.HALF_UP).intValue() : 0);
        o.addProperty("isSkuValid", whole && stock > 0);
        o.addProperty("skuValidMessage", !whole ? "Please choose the item's options" : stock > 0 ? "" : "Out of stock");
        return o;
    }

    /**
     * Stock and timing of the product: the attributes come as the app's attrStr ("[[1,0],[2,0]]"),
     * whose value ids are numbers only for numeric ids, so the whole product's stock is answered.
     */
    private JsonElement overseaSku(Call c) {
        JsonObject p = vela.product(c.p("itemId").isEmpty() ? c.need("item_id") : c.p("itemId"));
        int stock = 0;
        for (JsonElement e : p.getAsJsonArray("skus")) {
            stock += e.getAsJsonObject().get("stock").getAsInt();
        }
        JsonObject ship = store.catalogue.getAsJsonArray("shipping").get(0).getAsJsonObject();
        String[] days = ship.get("days").getAsString().split("-");
        JsonObject o = new JsonObject();
        JsonObject oversea = new JsonObject();
        oversea.addProperty("stockQuantityMin", stock > 0 ? 1 : 0);
        oversea.addProperty("stockQuantityMax", stock);
        o.add("overseaSku", oversea);
        JsonObject process = new JsonObject();
        process.addProperty("hideProcessingTime", false);
        process.addProperty("minProcessTime", DAY_MS);
        process.addProperty("maxProcessTime", 3 * DAY_MS);
        o.add("processTime", process);
        JsonObject shipInfo = new JsonObject();
        shipInfo.addProperty("shipping_method_title", ship.get("name").getAsString());
        shipInfo.addProperty("shipping_time_min", Integer.parseInt(days[0].trim()));
        shipInfo.addProperty("shipping_time_max", Integer.parseInt(days[days.length - 1].trim()));
        o.add("shipInfo", shipInfo);
        return o;
    }

    /** A page of the product's reviews, newest first, with the count and the average rating. */
    private JsonElement reviews(Call c) {
        JsonObject p = vela.product(c.p("pid").isEmpty() ? c.need("item_id") : c.p("pid"));
        List<Store.Review> all = new ArrayList<>(store.reviews(p.get("id").getAsInt()));
        java.util.Collections.reverse(all);
        // reviews with a text come first, those without after them (the list folds the latter)
        all.sort(java.util.Comparator.comparing((Store.Review r) -> r.content == null || r.content.trim().isEmpty()));
        int page = Math.max(c.i("page_no", 1), 1);
        int size = Math.max(c.i("page_size", 10), 1);
        JsonArray a = new JsonArray();
        int noContent = 0;
        for (Store.Review r : all) {
            noContent += r.content == null || r.content.trim().isEmpty() ? 1 : 0;
        }
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            JsonObject x = ZeusApi.review(all.get(i));
            x.addProperty("is_like", false);
            x.addProperty("hasContent", all.get(i).content != null && !all.get(i).content.trim().isEmpty());
            a.add(x);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total_results", all.size());
        o.addProperty("noContentCount", noContent);
        o.addProperty("reviewAvgRating", store.rating(p));
        o.add("reviews", a);
        return o;
    }

    /** The favourite state of item_id for the caller's session; add/remove change it first. */
    private JsonElement favourite(Call c, Boolean add) {
        // the favourites list removes its chosen products at once (item_ids, comma-joined)
        String[] ids = (c.p("item_ids").isEmpty() ? c.need("item_id") : c.p("item_ids")).split(",");
        Set<Integer> fav = store.favourites(api.session(c));
        boolean changed = false;
        int id = 0;
        for (String one : ids) {
            id = vela.product(one.trim()).get("id").getAsInt();
            if (add != null) {
                changed |= add ? fav.add(id) : fav.remove(id);
            }
        }
        int times = 0;
        for (Set<Integer> s : store.favourites.values()) {
            times += s.contains(id) ? 1 : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("add_status", Boolean.TRUE.equals(add) && (changed || fav.contains(id)));
        o.addProperty("delete_status", Boolean.FALSE.equals(add) && (changed || !fav.contains(id)));
        o.addProperty("favorite_times", times);
        o.addProperty("is_favorited", fav.contains(id));
        return o;
    }
}
