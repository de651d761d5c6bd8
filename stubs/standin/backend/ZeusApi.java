/*
 * Local stand-in of the app's backend (not the real service): the Zeus JSON API paths
 * (http://<apiHost>/api/v1/<path>) the app's jobs call — site config, namespaces, A/B groups,
 * home tabs and feed, categories, search, product details, cart store, coupons, points,
 * reviews and favourites — each answered from the call and the stand-in's stored state.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import standin.backend.HttpApi.ApiError;
import standin.backend.HttpApi.Call;

final class ZeusApi {

    private final HttpApi api;

    private final Store store;

    private final VelaApi vela;

    ZeusApi(HttpApi api) {
        this.api = api;
        this.store = api.store;
        this.vela = new VelaApi(api);
    }

    void register() {
        Map<String, HttpApi.Handler> m = api.zeus;
        m.put("/site/config/get", this::siteConfig);
        m.put("/namespace/getNameSpacesBatchInfo", this::namespaces);
        m.put("/namespace/getBatchInfo", this::namespaces);
        m.put("/abtest/user/features/group", this::abGroups);
        m.put("/homepages/report/features", c -> {
            c.params.put("featureKeys", c.p("reportInfo").replaceAll("[^A-Za-z0-9_,]", ""));
            JsonObject groups = abGroups(c).getAsJsonObject();
            JsonObject o = groups.deepCopy();
            if (!groups.entrySet().isEmpty()) {
                o.add("ratioBranch", groups.entrySet().iterator().next().getValue().getAsJsonObject().get("ratioBranch"));
            }
            return o;
        });
        m.put("/activities/coupons/canRegisterForCoupon", c -> {
            boolean guest = store.user(api.session(c)) == null;
            JsonObject o = new JsonObject();
            o.addProperty("status", guest ? 1 : 0);
            o.addProperty("popUpImageUrl", guest ? HttpApi.image(c, "register-coupon") : "");
            o.addProperty("redirectUrl", "");
            return o;
        });
        m.put("/rewardcredits/getInviteRewardsInfo", c -> {
            Store.User u = api.needUser(c);
            JsonObject invite = store.catalogue.getAsJsonObject("invite");
            String cur = vela.currency(c);
            JsonObject o = new JsonObject();
            o.addProperty("customerName", u.nick);
            o.addProperty("shareUrl", "http://" + c.host + "/invite/" + u.id);
            for (String[] k : new String[][]{{"newCustomerCouponAmount", "new_customer_coupon"},
                    {"oldCustomerRewardsAmountByRegister", "reward_register"}, {"oldCustomerRewardsAmountByFirstOrder", "reward_first_order"}}) {
                String shown = store.show(Store.money(invite.get(k[1]).getAsDouble()), cur);
                o.addProperty(k[0], Double.parseDouble(shown));
                o.addProperty(k[0] + "Display", cur + " " + shown);
            }
            return o;
        });
        m.put("/homepages/tab/list", this::homeTabs);
        m.put("/homepages/tab/get", this::homeTab);
        m.put("/homepages/latest/get", c -> feed(c, "newest"));
        m.put("/categories/tab/list", this::categoryTabs);
        m.put("/categories/tab/categoryChildren", c -> childCategories(c.i("categoryId", c.i("cid", 0))));
        m.put("/categories/{id}/path", this::categoryPath);
        m.put("/frontSearch/itemList", vela::items);
        m.put("/product/getProductDetails", c -> {
            JsonObject p = vela.product(c.p("pid").isEmpty() ? c.need("item_id") : c.p("pid"));
            JsonObject o = vela.item(c, p);
            o.addProperty("description", p.get("description").getAsString());
            return o;
        });
        m.put("/price/itemPrice/get", c -> {
            JsonObject p = vela.product(c.need("item_id"));
            String sku = vela.skuOf(p, c.p("attr"));
            JsonObject s = store.skus.get(sku)[1];
            JsonObject o = new JsonObject();
            o.addProperty("sku", sku);
            o.addProperty("price", store.show(Store.money(s.get("price").getAsDouble()), vela.currency(c)));
            o.addProperty("stock", s.get("stock").getAsInt());
            o.addProperty("valid", s.get("stock").getAsInt() > 0);
            return o;
        });
        m.put("/cartstore/get", c -> vela.cart(c, api.session(c)));
        m.put("/cartstore/active", this::cartSelect);
        m.put("/cartstore/items/delete", this::cartDelete);
        m.put("/coupons/shoppingCart/get", this::cartCoupons);
        m.put("/cartstore/checkPurchaseLimit", this::purchaseLimit);
        m.put("/trackings/checkoutSuccessTag", this::checkoutSuccessTag);
        m.put("/orders/action/record", this::orderAction);
        m.put("/payment/logPaymentInfo", c -> {
            orderAction(c);
            // the app reads this answer as a Boolean (PaymentTrackHelper.paymentAnalysis)
            return new com.google.gson.JsonPrimitive(true);
        });
        m.put("/sms/verifyCode/send", c -> CodCalls.sendCode(api, c));
        m.put("/cartstore/batchUpdate", this::cartBatchUpdate);
        m.put("/carts/getCartTopTips", this::cartTopTips);
        m.put("/points/userPoints", c -> {
            Store.User u = api.needUser(c);
            JsonObject o = new JsonObject();
            o.addProperty("amount", u.points);
            o.addProperty("used", u.pointsUsed);
            o.addProperty("customerId", String.valueOf(u.id));
            return o;
        });
        m.put("/points/userPointsRecords", this::pointsRecords);
        m.put("/activities/canCheckIn", c -> {
            Store.User u = store.user(api.session(c));
            JsonObject o = new JsonObject();
            o.addProperty("canCheckIn", u != null && !u.checkIns.contains(java.time.LocalDate.now()));
            return o;
        });
        m.put("/activities/ifCheckIn", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("hasCheckInToday", api.needUser(c).checkIns.contains(java.time.LocalDate.now()));
            return o;
        });
        m.put("/activities/checkIn", this::checkIn);
        m.put("/review/itemReviews", this::reviews);
        m.put("/review/itemReviews/submit", this::submitReview);
        // which of the given products (itemIds, comma-joined) are the shopper's favourites
        m.put("/favorites/search", c -> {
            java.util.Set<Integer> fav = store.favourites(api.session(c));
            JsonArray ids = new JsonArray();
            for (String id : c.p("itemIds").split(",")) {
                if (id.trim().matches("\\d+") && fav.contains(Integer.parseInt(id.trim()))) {
                    ids.add(id.trim());
                }
            }
            JsonObject o = new JsonObject();
            o.add("favorites_item_ids", ids);
            return o;
        });
    }

    private JsonElement siteConfig(Call c) {
        JsonObject cfg = store.catalogue.has("site_config") ? store.catalogue.getAsJsonObject("site_config") : new JsonObject();
        String type = c.need("type");
        if (!cfg.has(type)) {
            throw new ApiError(HttpApi.ERR_NOT_FOUND, "Unknown config type: " + type);
        }
        return cfg.get(type).deepCopy();
    }

    /** Each asked entry back with its value map ({attrName: value}) from the catalogue's namespaces. */
    private JsonElement namespaces(Call c) {
        JsonObject known = store.catalogue.has("namespaces") ? store.catalogue.getAsJsonObject("namespaces") : new JsonObject();
        JsonArray out = new JsonArray();
        if (c.body == null || !c.body.isJsonArray()) {
            throw new ApiError(HttpApi.ERR_PARAM, "Expected a list of namespace entries");
        }
        for (JsonElement e : c.body.getAsJsonArray()) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            String ns = q.has("namespace") && !q.get("namespace").isJsonNull() ? q.get("namespace").getAsString() : "";
            String attr = q.has("attrName") && !q.get("attrName").isJsonNull() ? q.get("attrName").getAsString() : "";
            JsonObject value = new JsonObject();
            if (known.has(ns) && known.getAsJsonObject(ns).has(attr)) {
                // a link's {host} is this server's, as the app reached it
                value.addProperty(attr, known.getAsJsonObject(ns).get(attr).getAsString().replace("{host}", c.host));
            }
            q.add("value", value);
            out.add(q);
        }
        return out;
    }

    /** A/B branches: for each asked key, a branch fixed by the key and the caller's session. */
    private JsonElement abGroups(Call c) {
        JsonObject o = new JsonObject();
        String who = c.token().isEmpty() ? "anonymous" : c.token();
        for (String key : VelaApi.list(c.p("featureKeys"))) {
            int random = (int) Math.floorMod(java.util.UUID.nameUUIDFromBytes((key + "/" + who)
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8)).getLeastSignificantBits(), 100L);
            JsonObject g = new JsonObject();
            g.addProperty("ratioBranch", random < 50 ? "A" : "B");
            g.addProperty("randomValue", random);
            JsonObject ratio = new JsonObject();
            ratio.addProperty("A", 50);
            ratio.addProperty("B", 50);
            ratio.addProperty("C", 0);
            g.add("ratioMap", ratio);
            o.add(key, g);
        }
        return o;
    }

    /** The home tabs (the app's HomeTabEntity list): "For you" and one per top category. */
    private JsonElement homeTabs(Call c) {
        JsonArray a = new JsonArray();
        a.add(homeTab(c, 0, "For you", false));
        for (JsonObject cat : store.childCategories(0)) {
            a.add(homeTab(c, cat.get("id").getAsInt(), cat.get("name").getAsString(), false));
        }
        return a;
    }

    /** One home tab with its floors: a banner floor of its ads, (the first tab) the flash sale floor, a category floor and a product floor. */
    private JsonElement homeTab(Call c) {
        int tab = c.i("tabId", 0);
        if (tab != 0 && !store.categories.containsKey(tab)) {
            throw new ApiError(HttpApi.ERR_NOT_FOUND, "Unknown tab");
        }
        return homeTab(c, tab, tab == 0 ? "For you" : store.categories.get(tab).get("name").getAsString(), true);
    }

    private JsonObject homeTab(Call c, int tab, String name, boolean floors) {
        JsonObject t = new JsonObject();
        t.addProperty("tabId", String.valueOf(tab));
        t.addProperty("tabName", name);
        t.addProperty("tabInnerName", name);
        StringBuilder ids = new StringBuilder();
        for (JsonObject cat : store.childCategories(tab)) {
            ids.append(ids.length() == 0 ? "" : ",").append(cat.get("id").getAsInt());
        }
        t.addProperty("categoryIds", ids.toString());
        t.addProperty("showTab", true);
        JsonArray fl = new JsonArray();
        if (floors) {
            JsonObject ads = api.vela.get("vela.ad.detail.get").handle(withParam(c, "cid", tab)).getAsJsonObject();
            JsonObject banner = floor(1, "Deals");
            for (JsonElement e : ads.getAsJsonArray("main_carousel")) {
                JsonObject ad = e.getAsJsonObject();
                JsonObject b = new JsonObject();
                b.addProperty("name", ad.get("issuesName").getAsString());
                b.addProperty("imgUrl", ad.get("ad_img_url").getAsString());
                b.addProperty("categoryId", ad.getAsJsonObject("ad_link").getAsJsonObject("parameters").has("cid")
                        ? ad.getAsJsonObject("ad_link").getAsJsonObject("parameters").get("cid").getAsString() : null);
                banner.getAsJsonObject("layout").getAsJsonArray("blocks").add(b);
            }
            fl.add(banner);
            if (tab == 0) {
                // the flash sale floor: HomeFlashDealLayout asks for today's flash products itself
                JsonObject flash = floor(10, "Flash sale");
                flash.addProperty("flashCategoryId", "");
                fl.add(flash);
            }
            JsonObject cats = floor(7, "Categories");
            for (JsonObject cat : store.childCategories(tab)) {
                JsonObject b = new JsonObject();
                b.addProperty("name", cat.get("name").getAsString());
                b.addProperty("imgUrl", HttpApi.image(c, cat.get("image").getAsString()));
                b.addProperty("categoryId", cat.get("id").getAsString());
                cats.getAsJsonObject("layout").getAsJsonArray("blocks").add(b);
            }
            fl.add(cats);
            JsonObject products = floor(5, "Best sellers");
            for (JsonObject p : store.search(null, tab, null, null, "sales")) {
                JsonObject b = new JsonObject();
                b.addProperty("name", p.get("name").getAsString());
                b.addProperty("productId", p.get("id").getAsString());
                b.addProperty("imgUrl", HttpApi.image(c, p.getAsJsonArray("images").get(0).getAsString()));
                String currency = vela.currency(c);
                String sale = store.show(Store.money(p.get("price").getAsDouble()), currency);
                String list = store.show(Store.money(p.get("list_price").getAsDouble()), currency);
                b.addProperty("salePrice", Double.parseDouble(sale));
                b.addProperty("originalPrice", Double.parseDouble(list));
                b.addProperty("salePriceDesc", currency + " " + sale);
                b.addProperty("originalPriceDesc", currency + " " + list);
                products.getAsJsonObject("layout").getAsJsonArray("blocks").add(b);
            }
            fl.add(products);
        }
        t.add("floors", fl);
        return t;
    }

    private static JsonObject floor(int type, String title) {
        JsonObject f = new JsonObject();
        f.addProperty("type", type);
        JsonObject header = new JsonObject();
        // The app reads the title as TitleText: its text under textInfo.content.
        JsonObject text = new JsonObject();
        text.addProperty("content", title);
        JsonObject titleText = new JsonObject();
        titleText.add("textInfo", text);
        header.add("title", titleText);
        f.add("header", header);
        JsonObject layout = new JsonObject();
        layout.addProperty("name", title);
        layout.add("blocks", new JsonArray());
        f.add("layout", layout);
        return f;
    }

    private static Call withParam(Call c, String key, int value) {
        Call copy = new Call();
        copy.params.putAll(c.params);
        copy.params.put(key, String.valueOf(value));
        copy.cookies.putAll(c.cookies);
        copy.headers.putAll(c.headers);
        copy.host = c.host;
        return copy;
    }

    /** The category tab (the app's CategoryHomeEntity): one tab per top category, its children as floors. */
    private JsonElement categoryTabs(Call c) {
        JsonArray tabs = new JsonArray();
        for (JsonObject top : store.childCategories(0)) {
            JsonObject t = new JsonObject();
            t.addProperty("tabId", top.get("id").getAsString());
            t.addProperty("tabName", top.get("name").getAsString());
            JsonArray floors = new JsonArray();
            for (JsonObject cat : store.childCategories(top.get("id").getAsInt())) {
                JsonObject f = new JsonObject();
                f.addProperty("categoryId", cat.get("id").getAsString());
                f.addProperty("categoryName", cat.get("name").getAsString());
                f.addProperty("imgUrl", HttpApi.image(c, cat.get("image").getAsString()));
                f.addProperty("ratio", 1.0);
                floors.add(f);
            }
            t.add("categoryFloors", floors);
            tabs.add(t);
        }
        JsonObject o = new JsonObject();
        o.add("categoryTabs", tabs);
        return o;
    }

    /** The children of a category, each with its own (the app's ChildCategory list). */
    private JsonArray childCategories(int parent) {
        if (parent != 0 && !store.categories.containsKey(parent)) {
            throw new ApiError(HttpApi.ERR_NOT_FOUND, "Category not found");
        }
        JsonArray a = new JsonArray();
        for (JsonObject cat : store.childCategories(parent)) {
            JsonObject x = new JsonObject();
            x.addProperty("categoryId", cat.get("id").getAsInt());
            x.addProperty("categoryName", cat.get("name").getAsString());
            x.add("categoryChildren", childCategories(cat.get("id").getAsInt()));
            a.add(x);
        }
        return a;
    }

    private JsonElement feed(Call c, String sort) {
        c.params.put("sort", sort);
        JsonObject o = vela.items(c);
        o.add("total", o.get("total_results"));
        return o;
    }

    private JsonElement categoryPath(Call c) {
        String path = c.p("__path");
        JsonArray a = new JsonArray();
        int cid;
        try {
            cid = Integer.parseInt(c.p("cid"));
        } catch (NumberFormatException e) {
            throw new ApiError(HttpApi.ERR_PARAM, "Missing parameter: cid" + path);
        }
        while (cid != 0) {
            JsonObject cat = store.categories.get(cid);
            if (cat == null) {
                throw new ApiError(HttpApi.ERR_NOT_FOUND, "Category not found");
            }
            JsonObject x = new JsonObject();
            x.addProperty("cid", cid);
            x.addProperty("name", cat.get("name").getAsString());
            a.add(x);
            cid = cat.get("parent_id").getAsInt();
        }
        JsonArray ordered = new JsonArray();
        for (int i = a.size() - 1; i >= 0; i--) {
            ordered.add(a.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("path", ordered);
        return o;
    }

    /** Selects (activeStatus 1) or unselects (0) the cart lines the call names; all lines when it names none. */
    private JsonElement cartSelect(Call c) {
        Store.Session s = api.session(c);
        boolean on = !"0".equals(c.p("activeStatus")) && !"false".equals(c.p("activeStatus"));
        List<String> named = vela.namedLines(c, s);
        for (Store.CartLine l : store.cart(s).values()) {
            if (named.isEmpty() || named.contains(l.sku)) {
                l.selected = on;
            }
        }
        return vela.cart(c, s);
    }

    /** Removes the cart lines the call names. */
    private JsonElement cartDelete(Call c) {
        Store.Session s = api.session(c);
        List<String> named = vela.namedLines(c, s);
        if (named.isEmpty()) {
            throw new ApiError(HttpApi.ERR_NOT_FOUND, "No such item in the cart");
        }
        for (String sku : named) {
            store.updateCart(s, sku, 0);
        }
        return vela.cart(c, s);
    }

    /** The totals of the user's latest order, for the checkout-success tag. */
    private JsonElement checkoutSuccessTag(Call c) {
        api.needUser(c);
        List<Store.Order> orders = store.orders(api.session(c), null);
        if (orders.isEmpty()) {
            throw new ApiError(HttpApi.ERR_NOT_FOUND, "No order yet");
        }
        Store.Order o = orders.get(0);
        JsonObject total = new JsonObject();
        total.addProperty("sub_total", Double.parseDouble(store.show(o.subtotal, o.currency)));
        total.addProperty("coupon", Double.parseDouble(store.show(o.discount, o.currency)));
        total.addProperty("subTotalWithoutEstVat", Double.parseDouble(store.show(o.subtotal, o.currency)));
        total.addProperty("total", Double.parseDouble(store.show(o.total, o.currency)));
        JsonObject order = new JsonObject();
        order.addProperty("order_id", o.id);
        order.add("order_total", total);
        JsonObject out = new JsonObject();
        out.add("order", order);
        return out;
    }

    /**
     * Takes the app's record of a step on one of the user's orders and answers the order's status;
     * the step is not one of the order's events, which are what the shopper is told (Messages).
     */
    private JsonElement orderAction(Call c) {
        api.needUser(c);
        String id = c.p("order_id").isEmpty() ? c.p("orderId") : c.p("order_id");
        Store.Order o = store.orderByNumber(api.session(c), id);
        if (o == null) {
            throw new ApiError(HttpApi.ERR_NOT_FOUND, "Order not found");
        }
        JsonObject out = new JsonObject();
        out.addProperty("order_id", o.id);
        out.addProperty("status", o.status);
        return out;
    }

    /** The cart's lines over their stock, as one group (the app's PurchaseLimitEntity list); empty when all fit. */
    private JsonElement purchaseLimit(Call c) {
        Store.Session s = api.session(c);
        JsonArray out = new JsonArray();
        JsonArray over = new JsonArray();
        for (JsonElement e : vela.cart(c, s).getAsJsonArray("cart_items")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("item_qty").getAsInt() > item.get("stockQuantity").getAsInt()) {
                over.add(item);
            }
        }
        if (over.size() > 0) {
            JsonObject g = new JsonObject();
            g.addProperty("groupType", 1);
            g.addProperty("abnormalTitle", "Not enough stock for these items");
            g.addProperty("normalTitle", "");
            g.add("limitItemList", over);
            out.add(g);
        }
        return out;
    }

    /** Sets the quantities and checks of the lines in cartItemUpdateList ({cart_item_key, qty, checked}). */
    private JsonElement cartBatchUpdate(Call c) {
        Store.Session s = api.session(c);
        if (c.body == null || !c.body.isJsonObject() || !c.body.getAsJsonObject().has("cartItemUpdateList")) {
            throw new ApiError(HttpApi.ERR_PARAM, "Missing cartItemUpdateList");
        }
        for (JsonElement e : c.body.getAsJsonObject().getAsJsonArray("cartItemUpdateList")) {
            JsonObject u = e.getAsJsonObject();
            String key = u.get("cart_item_key").getAsString();
            String err = store.updateCart(s, key, u.get("qty").getAsInt());
            if (err != null) {
                throw new ApiError(HttpApi.ERR_STATE, err);
            }
            Store.CartLine line = store.cart(s).get(key);
            if (line != null && u.has("checked")) {
                line.selected = u.get("checked").getAsBoolean();
            }
        }
        return vela.cart(c, s);
    }

    /** The tip over the cart: how much more the selected lines need for free standard shipping. */
    private JsonElement cartTopTips(Call c) {
        Store.Session s = api.session(c);
        BigDecimal total = BigDecimal.ZERO;
        for (Store.CartLine l : store.selectedLines(s)) {
            total = total.add(store.linePrice(l));
        }
        JsonObject ship = store.shippingMethod("standard");
        BigDecimal gap = Store.money(ship.get("free_over").getAsDouble()).subtract(total);
        String cur = vela.currency(c);
        JsonObject tip = new JsonObject();
        tip.addProperty("id", 1);
        tip.addProperty("status", 1);
        tip.addProperty("tipContent", gap.signum() > 0
                ? "Add " + cur + " " + store.show(gap, cur) + " more for free standard shipping"
                : "Your order ships free");
        JsonArray tips = new JsonArray();
        tips.add(tip);
        JsonObject o = new JsonObject();
        o.add("tips", tips);
        return o;
    }

    /** The catalogue's coupons, each marked usable when the selected cart total reaches its minimum. */
    private JsonElement cartCoupons(Call c) {
        Store.Session s = api.session(c);
        Store.User u = store.user(s);
        BigDecimal total = BigDecimal.ZERO;
        for (Store.CartLine l : store.selectedLines(s)) {
            total = total.add(store.linePrice(l));
        }
        JsonArray a = new JsonArray();
        for (JsonElement e : store.catalogue.getAsJsonArray("coupons")) {
            JsonObject cp = e.getAsJsonObject();
            JsonObject x = cp.deepCopy();
            boolean used = u != null && u.usedCoupons.contains(cp.get("code").getAsString());
            x.addProperty("usable", !used && total.doubleValue() >= cp.get("min_total").getAsDouble());
            x.addProperty("used", used);
            // the fields the cart's coupon list shows (ShoppingCartEntity.Coupon): kind 1 an amount off, 2 a percent off
            String cur = vela.currency(c);
            x.addProperty("coupon_code", cp.get("code").getAsString());
            x.addProperty("coupon_id", a.size() + 1);
            x.addProperty("coupon_kind", cp.get("percent").getAsInt() > 0 ? 2 : 1);
            x.addProperty("coupon_show_amount", store.show(Store.money(cp.get("amount").getAsDouble()), cur));
            x.addProperty("coupon_show_discount", cp.get("percent").getAsInt() + "%");
            x.addProperty("order_mini_amount", store.show(Store.money(cp.get("min_total").getAsDouble()), cur));
            x.addProperty("currency", cur);
            a.add(x);
        }
        JsonObject o = new JsonObject();
        o.add("coupons", a);
        return o;
    }

    /** A product's reviews (the app's BabyReview), newest first, paged by page_no and page_size. */
    private JsonElement reviews(Call c) {
        JsonObject p = vela.product(c.p("pid").isEmpty() ? c.need("item_id") : c.p("pid"));
        List<Store.Review> all = new java.util.ArrayList<>(store.reviews(p.get("id").getAsInt()));
        java.util.Collections.reverse(all);
        int page = Math.max(c.i("page_no", 1), 1);
        int size = Math.max(c.i("page_size", 10), 1);
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            a.add(review(all.get(i)));
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.addProperty("avg_rating", store.rating(p));
        o.add("reviews", a);
        return o;
    }

    static JsonObject review(Store.Review r) {
        JsonObject x = new JsonObject();
        x.addProperty("review_id", String.valueOf(r.id));
        x.addProperty("item_id", String.valueOf(r.productId));
        x.addProperty("customer_id", r.userId);
        x.addProperty("customer_name", r.author);
        x.addProperty("review_rating", String.valueOf(r.rating));
        x.addProperty("review_text", r.content);
        x.addProperty("formated_date", new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(new java.util.Date(r.created)));
        x.addProperty("review_like", r.likes);
        x.addProperty("reply_count", 0);
        x.addProperty("approved", 1);
        return x;
    }

    /** Checks in when is_check_in is 1, and answers the check-in state (the app's CheckInBean). */
    private JsonElement checkIn(Call c) {
        Store.User u = api.needUser(c);
        boolean checkingIn = "1".equals(c.p("is_check_in"));
        if (checkingIn && !store.checkIn(u)) {
            throw new ApiError(HttpApi.ERR_STATE, "You have already checked in today");
        }
        boolean today = u.checkIns.contains(java.time.LocalDate.now());
        int streak = store.checkInStreak(u);
        JsonObject o = new JsonObject();
        o.addProperty("hasCheckInToday", today);
        o.addProperty("hasGetPointsToday", today);
        o.addProperty("signInDaysCount", streak);
        o.addProperty("period", 7);
        o.addProperty("pointsToday", Store.checkInPoints(today ? streak : streak + 1));
        o.addProperty("pointsTomorrow", Store.checkInPoints(today ? streak + 1 : streak + 2));
        // the points this check-in gave (none when the state is only read)
        o.addProperty("points", checkingIn ? Store.checkInPoints(streak) : 0);
        o.addProperty("currency", vela.currency(c));
        JsonArray days = new JsonArray();
        for (int d = 1; d <= 7; d++) {
            days.add(Store.checkInPoints(d));
        }
        o.add("loginDaysPointsList", days);
        return o;
    }

    /** The user's points changes, newest first (points_records, total). */
    private JsonElement pointsRecords(Call c) {
        Store.User u = api.needUser(c);
        JsonArray a = new JsonArray();
        synchronized (store) {
            for (int i = u.pointsLog.size() - 1; i >= 0; i--) {
                Object[] r = u.pointsLog.get(i);
                JsonObject x = new JsonObject();
                x.addProperty("date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ROOT).format(new java.util.Date((Long) r[0])));
                x.addProperty("points", (Integer) r[1]);
                x.addProperty("description", (String) r[2]);
                a.add(x);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", a.size());
        o.add("points_records", a);
        return o;
    }

    /** A new review, or with review_id the shopper's own review edited (My reviews' Edit); the app sends review_rating and review_text. */
    private JsonElement submitReview(Call c) {
        int rating = c.i("rating", c.i("review_rating", 0));
        String content = c.p("content").isEmpty() ? c.p("review_text") : c.p("content");
        Object r = c.p("review_id").isEmpty()
                ? store.addReview(api.session(c), c.i("pid", c.i("item_id", 0)), rating, content)
                : store.editReview(api.session(c), c.i("review_id", 0), rating, content, c.p("customer_name"));
        if (r instanceof String) {
            throw new ApiError(HttpApi.ERR_STATE, (String) r);
        }
        return review((Store.Review) r);
    }
}
