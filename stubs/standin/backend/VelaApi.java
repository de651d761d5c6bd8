/*
 * Local stand-in of the app's backend (not the real service): the Vela methods
 * (method=vela.… on /api/rest/app_server.php) the app's jobs call — session, system lists,
 * sign-in, ads, items, cart, favourites, addresses and orders — each answered from the call's
 * parameters and the stand-in's stored state.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.backend.HttpApi.ApiError;
import standin.backend.HttpApi.Call;

final class VelaApi {

    private final HttpApi api;

    private final Store store;

    VelaApi(HttpApi api) {
        this.api = api;
        this.store = api.store;
    }

    void register() {
        Map<String, HttpApi.Handler> m = api.vela;
        m.put("vela.sys.sessionid.get", this::sessionId);
        m.put("vela.sys.currencies.get", c -> {
            JsonObject o = new JsonObject();
            o.add("currencies", store.currencies().deepCopy());
            return o;
        });
        m.put("vela.sys.countries.get", this::countries);
        m.put("vela.sys.countries.get.v2", this::countries);
        m.put("vela.sys.zones.get", this::zones);
        m.put("vela.sys.country.phonecodes.get", this::phoneCodes);
        m.put("vela.sys.languages.get", c -> {
            JsonObject o = new JsonObject();
            o.add("languages", store.catalogue.getAsJsonArray("languages").deepCopy());
            return o;
        });
        m.put("vela.sys.device.register", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("registered", !c.p("device_token").isEmpty() || !c.p("device").isEmpty());
            return o;
        });
        m.put("vela.user.isLogin", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("is_login", store.user(api.session(c)) != null);
            return o;
        });
        m.put("vela.user.login", this::login);
        m.put("vela.user.register", this::register);
        m.put("vela.user.logoff", c -> {
            store.logout(api.session(c));
            JsonObject o = new JsonObject();
            o.addProperty("is_login", false);
            return o;
        });
        m.put("vela.user.isExists", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("is_exists", store.userByEmail(c.need("email")) != null);
            return o;
        });
        m.put("vela.user.profile.get", c -> profile(api.needUser(c)));
        m.put("vela.ad.detail.get", this::ads);
        m.put("vela.categories.get", this::categories);
        m.put("vela.item.get", c -> {
            JsonObject o = item(c, product(c.need("item_id")));
            o.addProperty("is_favorite", store.favourites(api.session(c)).contains(o.get("item_id").getAsInt()));
            return o;
        });
        m.put("vela.item.review.like", c -> {
            int id = c.i("review_id", 0);
            synchronized (store) {
                for (List<Store.Review> rs : store.reviews.values()) {
                    for (Store.Review r : rs) {
                        if (r.id == id) {
                            r.likes++;
                            JsonObject o = new JsonObject();
                            o.addProperty("review_like", r.likes);
                            return o;
                        }
                    }
                }
            }
            throw new ApiError(HttpApi.ERR_NOT_FOUND, "Review not found");
        });
        m.put("vela.items.get", this::items);
        m.put("vela.keywords.autocomplete.get", this::autocomplete);
        m.put("vela.shoppingcart.add", this::cartAdd);
        m.put("vela.shoppingcart.get", c -> cart(c, api.session(c)));
        m.put("vela.shoppingcart.update", this::cartUpdate);
        m.put("vela.user.favorite.isMy", c -> new com.google.gson.JsonPrimitive(
                store.favourites(api.session(c)).contains(product(c.need("item_id")).get("id").getAsInt())));
        m.put("vela.user.favorite.add", c -> favourite(c, true));
        m.put("vela.user.favorite.remove", c -> favourite(c, false));
        m.put("vela.user.favorites.get", this::favourites);
        m.put("vela.user.addresses.get", c -> addresses(c, api.needUser(c)));
        m.put("vela.user.address.get", c -> {
            JsonObject o = new JsonObject();
            o.add("address", address(ownAddress(c)));
            return o;
        });
        m.put("vela.user.address.add", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("address_book_id", String.valueOf(saveAddress(c, new Store.Address()).id));
            return o;
        });
        m.put("vela.user.address.update", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("address_book_id", String.valueOf(saveAddress(c, ownAddress(c)).id));
            return o;
        });
        m.put("vela.user.address.remove", c -> {
            Store.Address a = ownAddress(c);
            store.deleteAddress(a.userId, a.id);
            JsonObject o = new JsonObject();
            o.addProperty("delete_status", "1");
            return o;
        });
        m.put("vela.orders.get", this::orders);
        m.put("vela.order.get", c -> order(c, needOrder(c)));
        m.put("vela.checkout.placeorder", this::placeOrder);
    }

    // ---- session and system ----

    private JsonElement sessionId(Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("sid", store.newSession().token);
        return o;
    }

    /** The popular countries (catalogue popular_countries), an entry without id that ends them, then every country. */
    private JsonElement countries(Call c) {
        JsonObject o = new JsonObject();
        JsonArray a = new JsonArray();
        for (JsonElement p : store.catalogue.getAsJsonArray("popular_countries")) {
            for (JsonElement e : store.catalogue.getAsJsonArray("countries")) {
                if (e.getAsJsonObject().get("country_iso_code_2").equals(p)) {
                    JsonObject x = e.getAsJsonObject().deepCopy();
                    x.remove("zones");
                    a.add(x);
                }
            }
        }
        a.add(new JsonObject());
        for (JsonElement e : store.catalogue.getAsJsonArray("countries")) {
            JsonObject x = e.getAsJsonObject().deepCopy();
            x.remove("zones");
            a.add(x);
        }
        o.add("countries", a);
        return o;
    }

    private JsonElement zones(Call c) {
        String only = c.p("country_id");
        JsonObject zones = new JsonObject();
        for (JsonElement e : store.catalogue.getAsJsonArray("countries")) {
            JsonObject x = e.getAsJsonObject();
            if (only.isEmpty() || only.equals(x.get("country_id").getAsString())) {
                zones.add(x.get("country_id").getAsString(), x.get("zones").deepCopy());
            }
        }
        JsonObject o = new JsonObject();
        o.add("zones", zones);
        return o;
    }

    private JsonElement phoneCodes(Call c) {
        JsonArray a = new JsonArray();
        for (JsonElement e : store.catalogue.getAsJsonArray("countries")) {
            JsonObject x = e.getAsJsonObject();
            JsonObject p = new JsonObject();
            p.add("country_id", x.get("country_id"));
            p.add("country_iso_code_2", x.get("country_iso_code_2"));
            p.add("country_name", x.get("country_name"));
            p.add("phone_code", x.get("phone_code"));
            a.add(p);
        }
        JsonObject o = new JsonObject();
        o.add("phonecodes", a);
        return o;
    }

    // ---- users ----

    private JsonElement login(Call c) {
        Store.Session key = store.login(api.session(c), c.need("email"), c.p("pwd").isEmpty() ? c.p("password") : c.p("pwd"));
        if (key == null) {
            throw new ApiError(HttpApi.ERR_LOGIN_FAILED, "The email or password is incorrect");
        }
        JsonObject o = new JsonObject();
        o.addProperty("sessionkey", key.token);
        o.addProperty("customers_id", key.userId);
        return o;
    }

    private JsonElement register(Call c) {
        String pwd = c.p("pwd").isEmpty() ? c.p("password") : c.p("pwd");
        if (store.userByEmail(c.need("email")) != null) {
            throw new ApiError(HttpApi.ERR_STATE, "This email is already registered");
        }
        Store.User u = store.register(c.p("email"), pwd, c.p("firstname"), c.p("lastname"));
        if (u == null) {
            throw new ApiError(HttpApi.ERR_PARAM, "Please enter a valid email and a password of at least 6 characters");
        }
        Store.Session key = store.login(api.session(c), u.email, pwd);
        JsonObject o = new JsonObject();
        o.addProperty("sessionkey", key.token);
        o.addProperty("customers_id", u.id);
        return o;
    }

    static JsonObject profile(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("customers_id", u.id);
        o.addProperty("user_id", String.valueOf(u.id));
        o.addProperty("email", u.email);
        o.addProperty("firstname", u.firstName);
        o.addProperty("lastname", u.lastName);
        o.addProperty("nickname", u.nick);
        o.addProperty("points", u.points);
        o.addProperty("country_id", u.countryId);
        return o;
    }

    // ---- ads and catalogue ----

    /** The carousel and banners: one slide per top category and the best-selling products. */
    private JsonElement ads(Call c) {
        JsonObject o = new JsonObject();
        JsonArray carousel = new JsonArray();
        int cid = c.i("cid", 0);
        for (JsonObject cat : store.childCategories(Math.max(cid, 0))) {
            carousel.add(ad("cat-ad-" + cat.get("id").getAsInt(), c, "vela.items.get", "cid", cat.get("id").getAsString(), cat.get("name").getAsString()));
        }
        JsonArray banner = new JsonArray();
        List<JsonObject> best = store.search(null, Math.max(cid, 0), null, null, "sales");
        for (int i = 0; i < Math.min(2, best.size()); i++) {
            JsonObject p = best.get(i);
            banner.add(ad("p-ad-" + p.get("id").getAsInt(), c, "vela.item.get", "item_id", p.get("id").getAsString(), p.get("name").getAsString()));
        }
        o.add("main_carousel", carousel);
        o.add("main_slim", new JsonArray());
        o.add("main_banner", banner);
        return o;
    }

    private static JsonObject ad(String id, Call c, String api, String key, String value, String title) {
        JsonObject ad = new JsonObject();
        ad.addProperty("ad_id", id);
        ad.addProperty("ad_img_url", HttpApi.image(c, id));
        ad.addProperty("issuesName", title);
        JsonObject link = new JsonObject();
        link.addProperty("api", api);
        JsonObject params = new JsonObject();
        params.addProperty(key, value);
        link.add("parameters", params);
        ad.add("ad_link", link);
        return ad;
    }

    private JsonElement categories(Call c) {
        JsonObject o = new JsonObject();
        o.add("categories", categoryTree(c, c.i("cid", 0)));
        return o;
    }

    JsonArray categoryTree(Call c, int parent) {
        JsonArray a = new JsonArray();
        for (JsonObject cat : store.childCategories(parent)) {
            JsonObject x = new JsonObject();
            x.addProperty("cid", cat.get("id").getAsInt());
            x.addProperty("parent_id", cat.get("parent_id").getAsInt());
            x.addProperty("name", cat.get("name").getAsString());
            x.addProperty("img_url", HttpApi.image(c, cat.get("image").getAsString()));
            x.addProperty("item_count", store.search(null, cat.get("id").getAsInt(), null, null, null).size());
            x.add("children", categoryTree(c, cat.get("id").getAsInt()));
            a.add(x);
        }
        return a;
    }

    JsonObject product(String id) {
        try {
            JsonObject p = store.products.get(Integer.parseInt(id.trim()));
            if (p != null) {
                return p;
            }
        } catch (NumberFormatException ignored) {
            // not a product id
        }
        throw new ApiError(HttpApi.ERR_NOT_FOUND, "Item not found");
    }

    static String valueId(String value) {
        return value.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "");
    }

    /** A product in the form of the app's ProductItemEntity, prices in the call's currency. */
    JsonObject item(Call c, JsonObject p) {
        String currency = currency(c);
        JsonObject o = new JsonObject();
        int id = p.get("id").getAsInt();
        o.addProperty("item_id", id);
        o.addProperty("item_name", p.get("name").getAsString());
        o.addProperty("description", p.get("description").getAsString());
        o.addProperty("cid", p.get("category_id").getAsInt());
        o.addProperty("currency", currency);
        o.addProperty("sale_price", Double.parseDouble(store.show(Store.money(p.get("price").getAsDouble()), currency)));
        o.addProperty("original_price", Double.parseDouble(store.show(Store.money(p.get("list_price").getAsDouble()), currency)));
        o.addProperty("sale_price_usd", p.get("price").getAsDouble());
        o.addProperty("reviewAvgRating", store.rating(p));
        o.addProperty("review_count", store.reviews(id).size());
        o.addProperty("saleCountFake", p.get("sold").getAsInt());
        o.addProperty("favorite_times", countFavourites(id));
        JsonArray imgs = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("images")) {
            JsonObject img = new JsonObject();
            img.addProperty("big", HttpApi.image(c, e.getAsString()));
            img.addProperty("small", HttpApi.image(c, e.getAsString()));
            imgs.add(img);
        }
        o.add("item_imgs", imgs);
        o.addProperty("main_img_url", HttpApi.image(c, p.getAsJsonArray("images").get(0).getAsString()));
        JsonObject imageUrlDto = new JsonObject(); // the picture the favourites list's cards read
        imageUrlDto.addProperty("shape", "SQUARE");
        imageUrlDto.addProperty("smallImageUrl", HttpApi.image(c, p.getAsJsonArray("images").get(0).getAsString()));
        o.add("imageUrlDto", imageUrlDto);
        JsonObject color = attribute("1", "Color");
        JsonObject size = attribute("2", "Size");
        JsonArray available = new JsonArray();
        int stock = 0;
        for (JsonElement e : p.getAsJsonArray("skus")) {
            JsonObject s = e.getAsJsonObject();
            addValue(color, s.get("color").getAsString());
            addValue(size, s.get("size").getAsString());
            if (s.get("stock").getAsInt() > 0) {
                JsonArray combo = new JsonArray();
                if (!s.get("color").getAsString().isEmpty()) {
                    combo.add(valueId(s.get("color").getAsString()));
                }
                if (!s.get("size").getAsString().isEmpty()) {
                    combo.add(valueId(s.get("size").getAsString()));
                }
                available.add(combo);
            }
            stock += s.get("stock").getAsInt();
        }
        JsonArray attrs = new JsonArray();
        if (color.getAsJsonArray("values").size() > 0) {
            attrs.add(color);
        }
        if (size.getAsJsonArray("values").size() > 0) {
            attrs.add(size);
        }
        o.add("skus", attrs);
        o.add("stock_available_skus", available);
        JsonObject first = store.sku(p, "");
        if (first != null) {
            JsonObject def = new JsonObject();
            if (!first.get("color").getAsString().isEmpty()) {
                def.addProperty("1", valueId(first.get("color").getAsString()));
            }
            if (!first.get("size").getAsString().isEmpty()) {
                def.addProperty("2", valueId(first.get("size").getAsString()));
            }
            o.addProperty("has_default_sku", true);
            o.add("default_sku", def);
        }
        o.addProperty("item_status", stock > 0 ? "A" : "O");
        o.addProperty("qty_order_min", 1);
        o.addProperty("qty_order_max", Math.max(stock, 1));
        o.addProperty("is_favorite", false);
        return o;
    }

    private static JsonObject attribute(String id, String name) {
        JsonObject a = new JsonObject();
        a.addProperty("sku_id", id);
        a.addProperty("name", name);
        a.addProperty("title", name);
        a.addProperty("mode", "select");
        a.add("values", new JsonArray());
        return a;
    }

    private static void addValue(JsonObject attr, String value) {
        if (value.isEmpty()) {
            return;
        }
        for (JsonElement e : attr.getAsJsonArray("values")) {
            if (e.getAsJsonObject().get("name").getAsString().equals(value)) {
                return;
            }
        }
        JsonObject v = new JsonObject();
        v.addProperty("value_id", valueId(value));
        v.addProperty("name", value);
        v.addProperty("title", value);
        v.addProperty("sku_id", attr.get("sku_id").getAsString());
        attr.getAsJsonArray("values").add(v);
    }

    private int countFavourites(int productId) {
        int n = 0;
        for (java.util.Set<Integer> s : store.favourites.values()) {
            n += s.contains(productId) ? 1 : 0;
        }
        return n;
    }

    String currency(Call c) {
        String cur = c.p("currency");
        if (cur.isEmpty()) {
            Store.Session s = api.session(c);
            cur = s == null ? "USD" : s.currency;
        }
        for (JsonElement e : store.currencies()) {
            if (e.getAsJsonObject().get("currency_code").getAsString().equals(cur)) {
                return cur;
            }
        }
        return "USD";
    }

    /** Search and filter: keywords, cid, price_min/price_max, sort; paged by page and page_size. */
    JsonObject items(Call c) {
        String keywords = c.p("keywords").isEmpty() ? c.p("keyword") : c.p("keywords");
        String sort = c.p("sort");
        List<JsonObject> found = store.search(keywords, c.i("cid", 0),
                c.d("price_min") != null ? c.d("price_min") : c.d("minPrice"),
                c.d("price_max") != null ? c.d("price_max") : c.d("maxPrice"), sort);
        int page = Math.max(c.i("page", 1), 1);
        int size = Math.max(c.i("page_size", c.i("pageSize", 20)), 1);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            items.add(item(c, found.get(i)));
        }
        JsonObject o = new JsonObject();
        o.addProperty("total_results", found.size());
        o.addProperty("page", page);
        o.addProperty("page_size", size);
        o.add("items", items);
        return o;
    }

    private JsonElement autocomplete(Call c) {
        String q = c.p("keywords").isEmpty() ? c.p("keyword") : c.p("keywords");
        JsonArray a = new JsonArray();
        if (!q.trim().isEmpty()) {
            for (JsonObject p : store.search(q, 0, null, null, "sales")) {
                a.add(p.get("name").getAsString());
            }
        }
        JsonObject o = new JsonObject();
        o.add("keywords", a);
        return o;
    }

    // ---- cart ----

    /** The sku of the product the chosen attributes name ({"1": color, "2": size} or a sku code). */
    static String skuOf(JsonObject p, String skus) {
        Map<String, String> chosen = new LinkedHashMap<>();
        if (skus != null && skus.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(skus).getAsJsonObject().entrySet()) {
                chosen.put(e.getKey(), e.getValue().getAsString());
            }
        } else if (skus != null && !skus.trim().isEmpty()) {
            chosen.put("sku", skus.trim());
        }
        JsonObject match = null;
        for (JsonElement e : p.getAsJsonArray("skus")) {
            JsonObject s = e.getAsJsonObject();
            boolean ok = true;
            for (Map.Entry<String, String> ch : chosen.entrySet()) {
                String have = "sku".equals(ch.getKey()) ? s.get("sku").getAsString()
                        : "1".equals(ch.getKey()) ? valueId(s.get("color").getAsString())
                        : "2".equals(ch.getKey()) ? valueId(s.get("size").getAsString()) : null;
                if (have != null && !have.equalsIgnoreCase(ch.getValue())) {
                    ok = false;
                }
            }
            if (ok) {
                match = s;
                break;
            }
        }
        if (match == null) {
            throw new ApiError(HttpApi.ERR_NOT_FOUND, "This option is not available");
        }
        if (chosen.isEmpty() && p.getAsJsonArray("skus").size() > 1) {
            throw new ApiError(HttpApi.ERR_PARAM, "Please choose the item's options");
        }
        return match.get("sku").getAsString();
    }

    private JsonElement cartAdd(Call c) {
        JsonObject p = product(c.need("item_id"));
        String sku = skuOf(p, c.p("skus"));
        Store.Session s = api.session(c);
        if (s == null) {
            throw new ApiError(HttpApi.ERR_PARAM, "Missing parameter: sid");
        }
        String err = store.addToCart(s, sku, c.i("qty", 1));
        if (err != null) {
            throw new ApiError(HttpApi.ERR_STATE, err);
        }
        JsonObject o = new JsonObject();
        int total = 0;
        for (Store.CartLine l : store.cart(s).values()) {
            total += l.qty;
        }
        o.addProperty("total_results", total);
        o.addProperty("pid", p.get("id").getAsString());
        o.addProperty("sku", sku);
        o.add("messages", new JsonArray());
        return o;
    }

    private JsonElement cartUpdate(Call c) {
        Store.Session s = api.session(c);
        String sku = c.p("cart_item_key").isEmpty() ? c.p("sku") : c.p("cart_item_key");
        if (sku.isEmpty()) {
            sku = skuOf(product(c.need("item_id")), c.p("skus"));
        }
        if (!c.p("activeStatus").isEmpty() && store.cart(s).containsKey(sku)) {
            store.cart(s).get(sku).selected = !"0".equals(c.p("activeStatus"));
        }
        String err = store.updateCart(s, sku, c.i("qty", 0));
        if (err != null) {
            throw new ApiError(HttpApi.ERR_STATE, err);
        }
        return cart(c, s);
    }

    /** The cart in the form of the app's CartEntity: its lines with prices, the count and the selected lines' total. */
    JsonObject cart(Call c, Store.Session s) {
        String currency = currency(c);
        JsonArray items = new JsonArray();
        int count = 0;
        BigDecimal total = BigDecimal.ZERO;
        for (Store.CartLine l : store.cart(s).values()) {
            JsonObject[] ps = store.skus.get(l.sku);
            JsonObject x = new JsonObject();
            x.addProperty("cart_item_key", l.sku);
            x.addProperty("cart_item_id", l.sku);
            x.addProperty("selectedSkuCode", l.sku);
            x.addProperty("item_id", l.productId);
            x.addProperty("cid", ps[0].get("category_id").getAsString());
            x.addProperty("item_name", ps[0].get("name").getAsString());
            // the cart row's title (CartProductLayout reads item_title)
            x.addProperty("item_title", ps[0].get("name").getAsString());
            JsonArray display = new JsonArray();
            for (String a : new String[]{"color", "size"}) {
                if (!ps[1].get(a).getAsString().isEmpty()) {
                    display.add(ps[1].get(a).getAsString());
                }
            }
            x.add("display_skus", display);
            x.addProperty("image_url", HttpApi.image(c, ps[0].getAsJsonArray("images").get(0).getAsString()));
            x.addProperty("thumbnail_img_url", HttpApi.image(c, ps[0].getAsJsonArray("images").get(0).getAsString()));
            x.addProperty("item_qty", l.qty);
            x.addProperty("stockQuantity", ps[1].get("stock").getAsInt());
            x.addProperty("qty_order_min", 1);
            x.addProperty("qty_order_max", Math.max(ps[1].get("stock").getAsInt(), 1));
            x.addProperty("checked", l.selected);
            x.addProperty("currency", currency);
            x.addProperty("sale_price", Double.parseDouble(store.show(Store.money(ps[1].get("price").getAsDouble()), currency)));
            x.addProperty("listing_price", Double.parseDouble(store.show(Store.money(ps[0].get("list_price").getAsDouble()), currency)));
            x.addProperty("sale_price_usd", ps[1].get("price").getAsDouble());
            x.addProperty("total_price", Double.parseDouble(store.show(store.linePrice(l), currency)));
            x.addProperty("sale_status", ps[1].get("stock").getAsInt() >= l.qty ? "A" : "OOS");
            items.add(x);
            count += l.qty;
            if (l.selected) {
                total = total.add(store.linePrice(l));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("cart_id", Store.ownerKey(s));
        o.add("cart_items", items);
        JsonObject group = new JsonObject();
        group.addProperty("groupId", "all");
        group.add("cart_items", items.deepCopy());
        JsonArray groups = new JsonArray();
        if (items.size() > 0) {
            groups.add(group);
        }
        o.add("cartItemsGroups", groups);
        JsonObject t = new JsonObject();
        t.addProperty("type", "cart-total");
        t.addProperty("name", "Total");
        t.addProperty("title", "Total");
        t.addProperty("currency", currency);
        t.addProperty("price", Double.parseDouble(store.show(total, currency)));
        t.addProperty("base_price", total.doubleValue());
        JsonArray totals = new JsonArray();
        totals.add(t);
        o.add("cart_totals", totals);
        o.addProperty("total_results", count);
        o.add("messages", new JsonArray());
        CartScreenCalls.maxSaving(store, c, s, currency, o);
        return o;
    }

    /** The cart's sku codes named anywhere in the call's body or its cart_item_key / skus parameters. */
    List<String> namedLines(Call c, Store.Session s) {
        java.util.Set<String> keys = new java.util.LinkedHashSet<>();
        collect(c.body, keys);
        keys.addAll(list(c.p("cart_item_key")));
        keys.addAll(list(c.p("cart_item_keys")));
        List<String> out = new ArrayList<>();
        for (String k : keys) {
            if (store.cart(s).containsKey(k)) {
                out.add(k);
            }
        }
        return out;
    }

    private static void collect(JsonElement e, java.util.Set<String> into) {
        if (e == null || e.isJsonNull()) {
            return;
        }
        if (e.isJsonPrimitive()) {
            into.add(e.getAsString());
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                collect(x, into);
            }
        } else {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                collect(x.getValue(), into);
            }
        }
    }

    // ---- favourites ----

    private JsonElement favourite(Call c, boolean add) {
        int id = product(c.need("item_id")).get("id").getAsInt();
        java.util.Set<Integer> fav = store.favourites(api.session(c));
        if (add) {
            fav.add(id);
        } else {
            fav.remove(id);
        }
        return new com.google.gson.JsonPrimitive(String.valueOf(fav.contains(id)));
    }

    /** The favourites, newest first, paged by page_no and page_size (favorite_items, total_results). */
    private JsonElement favourites(Call c) {
        List<Integer> ids = new ArrayList<>(store.favourites(api.session(c)));
        java.util.Collections.reverse(ids);
        int page = Math.max(c.i("page_no", 1), 1);
        int size = Math.max(c.i("page_size", 20), 1);
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(ids.size(), page * size); i++) {
            a.add(item(c, store.products.get(ids.get(i))));
        }
        JsonObject o = new JsonObject();
        o.addProperty("total_results", String.valueOf(ids.size()));
        o.add("favorite_items", a);
        return o;
    }

    // ---- addresses ----

    private Store.Address ownAddress(Call c) {
        Store.User u = api.needUser(c);
        Store.Address a = store.addresses.get(c.i("address_book_id", c.i("address_id", 0)));
        if (a == null || a.userId != u.id) {
            throw new ApiError(HttpApi.ERR_NOT_FOUND, "Address not found");
        }
        return a;
    }

    /** Fills a from the call (the app's address form: firstname, lastname, address, address_extra, city, postcode, country_id, zone_id, phone_area_code, phone_number). */
    Store.Address saveAddress(Call c, Store.Address a) {
        Store.User u = api.needUser(c);
        String first = c.p("firstname");
        String street = c.p("address");
        String city = c.p("city");
        if (a.id == 0 && (first.isEmpty() || street.isEmpty() || city.isEmpty())) {
            throw new ApiError(HttpApi.ERR_PARAM, "Please fill in the name, street and city");
        }
        int country = c.i("country_id", a.countryId == 0 ? u.countryId : a.countryId);
        if (store.country(country) == null) {
            throw new ApiError(HttpApi.ERR_PARAM, "Please choose a country");
        }
        if (!first.isEmpty()) {
            a.firstName = first;
        }
        if (!c.p("lastname").isEmpty()) {
            a.lastName = c.p("lastname");
        }
        if (!street.isEmpty()) {
            a.street = street;
        }
        if (!c.p("address_extra").isEmpty()) {
            a.street2 = c.p("address_extra");
        }
        if (!city.isEmpty()) {
            a.city = city;
        }
        if (!c.p("postcode").isEmpty()) {
            a.postcode = c.p("postcode");
        }
        if (!c.p("phone_number").isEmpty()) {
            a.phone = c.p("phone_number");
        }
        a.areaCode = c.p("phone_area_code").isEmpty() ? a.areaCode : c.p("phone_area_code");
        a.countryId = country;
        a.zoneId = c.i("zone_id", a.zoneId);
        a.isDefault = a.isDefault || "1".equals(c.p("is_default")) || "true".equals(c.p("is_default"));
        return store.saveAddress(u.id, a);
    }

    /** An address in the form of the app's Address model. */
    JsonObject address(Store.Address a) {
        JsonObject o = new JsonObject();
        o.addProperty("address_book_id", String.valueOf(a.id));
        o.addProperty("address_type", "shipping");
        o.addProperty("firstname", a.firstName);
        o.addProperty("lastname", a.lastName);
        o.addProperty("full_name", (a.firstName + " " + a.lastName).trim());
        o.addProperty("address", a.street);
        o.addProperty("address_extra", a.street2);
        o.addProperty("city", a.city);
        o.addProperty("postcode", a.postcode);
        o.addProperty("phone_number", a.phone);
        o.addProperty("phone_area_code", a.areaCode);
        o.addProperty("full_phone", a.phone);
        o.addProperty("country_id", String.valueOf(a.countryId));
        o.addProperty("zone_id", String.valueOf(a.zoneId));
        JsonObject country = store.country(a.countryId);
        if (country != null) {
            JsonObject cj = new JsonObject();
            cj.add("country_id", country.get("country_id"));
            cj.add("country_name", country.get("country_name"));
            cj.add("country_iso_code_2", country.get("country_iso_code_2"));
            o.add("country", cj);
            o.add("country_title", country.get("country_title"));
            for (JsonElement z : country.getAsJsonArray("zones")) {
                if (z.getAsJsonObject().get("zone_id").getAsInt() == a.zoneId) {
                    o.add("zone", z.deepCopy());
                }
            }
        }
        String line = a.street + (a.street2.isEmpty() ? "" : ", " + a.street2) + ", " + a.city + " " + a.postcode;
        o.addProperty("full_address", a.street);
        o.addProperty("full_address_extra", a.street2);
        o.addProperty("single_line_address", line.trim());
        o.addProperty("is_valid", country != null);
        o.addProperty("is_default", a.isDefault);
        return o;
    }

    private JsonElement addresses(Call c, Store.User u) {
        JsonArray a = new JsonArray();
        for (Store.Address x : store.addresses(u.id)) {
            a.add(address(x));
        }
        JsonObject o = new JsonObject();
        o.add("shipping_addresses", a);
        o.add("billing_addresses", a.deepCopy());
        return o;
    }

    // ---- orders ----

    private Store.Order needOrder(Call c) {
        api.needUser(c);
        String id = c.p("order_id").isEmpty() ? c.need("orders_id") : c.p("order_id");
        Store.Order o = store.orderByNumber(api.session(c), id);
        if (o == null) {
            throw new ApiError(HttpApi.ERR_NOT_FOUND, "Order not found");
        }
        return o;
    }

    /** An order in the form of the app's Order model (order_items, order_totals, addresses, status). */
    JsonObject order(Call c, Store.Order o) {
        String cur = o.currency;
        JsonObject x = new JsonObject();
        x.addProperty("order_id", String.valueOf(o.id));
        x.addProperty("display_order_id", o.number);
        x.addProperty("customers_id", String.valueOf(o.userId));
        x.addProperty("current_order_status_id", Integer.parseInt(Store.statusCode(o)));
        x.addProperty("order_status_code", Store.statusCode(o));
        x.addProperty("order_status", o.status);
        x.addProperty("current_order_status", o.status);
        x.addProperty("payment_method_code", GrpcOrders.payName(o.payMethod).name());
        x.addProperty("display_payment_method", o.payMethod);
        x.addProperty("display_shipping_method", store.shippingMethod(o.shippingMethod).get("name").getAsString());
        x.addProperty("currencyCode", cur);
        x.addProperty("display_order_total", store.show(o.total, cur));
        x.addProperty("display_order_date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new java.util.Date(o.created)));
        x.addProperty("createTime", o.created);
        x.addProperty("allow_complete_payment", "unpaid".equals(o.status));
        x.addProperty("allow_edit", "unpaid".equals(o.status));
        JsonArray lines = new JsonArray();
        int count = 0;
        for (Store.CartLine l : o.lines) {
            JsonObject[] ps = store.skus.get(l.sku);
            JsonObject li = new JsonObject();
            li.addProperty("orders_id", String.valueOf(o.id));
            li.addProperty("order_item_id", o.id + "-" + l.sku);
            li.addProperty("item_id", String.valueOf(l.productId));
            li.addProperty("item_name", ps[0].get("name").getAsString());
            li.addProperty("item_title", ps[0].get("name").getAsString());
            li.addProperty("thumbnail_img_url", HttpApi.image(c, ps[0].getAsJsonArray("images").get(0).getAsString()));
            li.addProperty("item_qty", String.valueOf(l.qty));
            li.addProperty("currency", cur);
            li.addProperty("sale_price", store.show(Store.money(ps[1].get("price").getAsDouble()), cur));
            li.addProperty("sale_price_usd", Store.money(ps[1].get("price").getAsDouble()).toPlainString());
            li.addProperty("original_price", store.show(Store.money(ps[0].get("list_price").getAsDouble()), cur));
            li.addProperty("total_price", store.show(store.linePrice(l), cur));
            JsonArray display = new JsonArray();
            for (String a : new String[]{"color", "size"}) {
                if (!ps[1].get(a).getAsString().isEmpty()) {
                    display.add(ps[1].get(a).getAsString());
                }
            }
            li.add("display_skus", display);
            lines.add(li);
            count += l.qty;
        }
        x.add("order_items", lines);
        x.addProperty("order_items_count", o.lines.size());
        x.addProperty("total_items_count", count);
        JsonArray totals = new JsonArray();
        totals.add(total("ot_subtotal", "Subtotal", o.subtotal, cur, 1));
        totals.add(total("ot_shipping", "Shipping", o.shipping, cur, 2));
        if (o.discount.signum() > 0) {
            totals.add(total("ot_coupon", "Coupon " + o.coupon, o.discount.negate(), cur, 3));
        }
        if (o.pointsOff.signum() > 0) {
            totals.add(total("ot_points", "Points", o.pointsOff.negate(), cur, 4));
        }
        totals.add(total("ot_total", "Total", o.total, cur, 9));
        x.add("order_totals", totals);
        Store.Address a = store.addresses.get(o.addressId);
        if (a != null) {
            x.add("formated_shipping_address", address(a));
        }
        return x;
    }

    private JsonObject total(String code, String title, BigDecimal usd, String cur, int position) {
        JsonObject t = new JsonObject();
        t.addProperty("ot_code", code);
        t.addProperty("name", title);
        t.addProperty("title", title);
        t.addProperty("currency", cur);
        t.addProperty("price", store.show(usd, cur));
        t.addProperty("base_price", usd.toPlainString());
        t.addProperty("position", position);
        return t;
    }

    /** The user's orders whose status code is among status_ids (all without), paged by page_no and page_size. */
    private JsonElement orders(Call c) {
        api.needUser(c);
        List<String> statuses = list(c.p("status_ids"));
        List<Store.Order> all = new ArrayList<>();
        for (Store.Order o : store.orders(api.session(c), null)) {
            if (statuses.isEmpty() || statuses.contains(Store.statusCode(o))) {
                all.add(o);
            }
        }
        int page = Math.max(c.i("page_no", c.i("page", 1)), 1);
        int size = Math.max(c.i("page_size", 20), 1);
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            a.add(order(c, all.get(i)));
        }
        JsonObject o = new JsonObject();
        o.addProperty("total_results", all.size());
        o.add("orders", a);
        return o;
    }

    private JsonElement placeOrder(Call c) {
        api.needUser(c);
        Object r = store.placeOrder(api.session(c), c.i("address_id", 0), c.p("shipping_method"),
                c.p("payment_method"), c.p("coupon_code"), c.i("points", 0));
        if (r instanceof String) {
            throw new ApiError(HttpApi.ERR_STATE, (String) r);
        }
        Store.Order o = (Store.Order) r;
        store.pay(o, o.payMethod);
        return order(c, o);
    }

    static List<String> list(String csv) {
        List<String> out = new ArrayList<>();
        for (String s : csv.split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }
}
