/*
 * Local stand-in of the app's backend (not the real service): the browse calls of the home feed,
 * categories, search and the product list in the forms the app's home, category, searchv2,
 * listing, similar and flash packages read: a category with its children (ChildCategory),
 * recommended and similar products (HomeProductEntity) with the home feed's top list and flash deals blocks (AggEntity), the product list with its sort choices
 * and filters (SearchResp), top, completed and related search words, and the flash sale periods
 * with their products, and the deals page's sales (DealsGroupBuyModel); the products of the
 * shopper's browse history (the app keeps the history; RecentlyViewGetRequest sends its items). Each answer is computed from the call and the catalogue.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.backend.HttpApi.Call;

final class BrowseCalls {

    /** The app's sort codes (SearchReq.sortedBy) and the catalogue's orders they stand for. */
    private static final String[][] SORTS = {
            {"6d", "Recommended", null},
            {"sales", "Best selling", "sales"},
            {"newest", "New arrivals", "newest"},
            {"price_asc", "Price: low to high", "price_asc"},
            {"price_desc", "Price: high to low", "price_desc"},
            {"rating", "Top rated", "rating"},
    };

    private final HttpApi api;

    private final Store store;

    private final VelaApi vela;

    BrowseCalls(HttpApi api) {
        this.api = api;
        this.store = api.store;
        this.vela = new VelaApi(api);
    }

    void register() {
        api.zeus.put("/homepages/personalRecommend/items", this::recommend);
        api.zeus.put("/frontSearch/itemList", this::productList);
        api.zeus.put("/topKeywords/recommendV2", this::topKeywords);
        api.zeus.put("/bi/recommend/relatedQuery", this::relatedWords);
        api.vela.put("vela.keywords.autocomplete.get", this::autocomplete);
        api.zeus.put("/flashChannel/baseInfo", this::flashPeriods);
        api.zeus.put("/boughttogethers/recentlyview/get", this::recentlyViewed);
        api.zeus.put("/flashChannel/productList", this::flashProducts);
        api.zeus.put("/flashChannel/nearestFlashProductList", this::nearestFlash);
        api.zeus.put("/flashsale/detail", this::dealSales);
        api.zeus.put("/categories/tab/categoryChildren", c -> category(c.i("categoryId", 0)));
        api.zeus.put("/homepages/similarRecommend", this::similar);
    }

    /**
     * The products of the same category as the named one (HomePersonalRecommendEntity); the
     * product itself comes as mainInfo when productIdReq names it.
     */
    private JsonElement similar(Call c) {
        JsonObject base = store.products.get(c.i("productId", 0));
        if (base == null) {
            throw new HttpApi.ApiError(HttpApi.ERR_NOT_FOUND, "Product not found");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : store.search(null, base.get("category_id").getAsInt(), null, null, "sales")) {
            if (p != base) {
                found.add(p);
            }
        }
        int page = page(c);
        int size = pageSize(c);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            items.add(product(c, found.get(i)));
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.addProperty("total", found.size());
        if (!c.p("productIdReq").isEmpty()) {
            o.add("mainInfo", product(c, base));
        }
        return o;
    }

    /** A category with its children, theirs in turn (the app's ChildCategory). */
    private JsonObject category(int cid) {
        JsonObject cat = store.categories.get(cid);
        if (cat == null) {
            throw new HttpApi.ApiError(HttpApi.ERR_NOT_FOUND, "Category not found");
        }
        JsonObject o = new JsonObject();
        o.addProperty("categoryId", cid);
        o.addProperty("categoryName", cat.get("name").getAsString());
        JsonArray children = new JsonArray();
        for (JsonObject child : store.childCategories(cid)) {
            children.add(category(child.get("id").getAsInt()));
        }
        o.add("categoryChildren", children);
        return o;
    }

    /** A product in the app's ProductItemEntity form. */
    private JsonObject product(Call c, JsonObject p) {
        String currency = vela.currency(c);
        JsonObject o = new JsonObject();
        o.addProperty("productId", p.get("id").getAsString());
        JsonObject text = new JsonObject();
        text.addProperty("content", p.get("name").getAsString());
        JsonObject title = new JsonObject();
        title.add("textInfo", text);
        o.add("title", title);
        JsonObject img = new JsonObject();
        img.addProperty("imgUrl", HttpApi.image(c, p.getAsJsonArray("images").get(0).getAsString()));
        img.addProperty("width", 16);
        img.addProperty("height", 16);
        o.add("mainImageInfo", img);
        String sale = store.show(Store.money(p.get("price").getAsDouble()), currency);
        String list = store.show(Store.money(p.get("list_price").getAsDouble()), currency);
        o.addProperty("salePrice", Double.parseDouble(sale));
        o.addProperty("originalPrice", Double.parseDouble(list));
        o.addProperty("salePriceDesc", currency + " " + sale);
        o.addProperty("originalPriceDesc", currency + " " + list);
        o.addProperty("fakeSalesCount", p.get("sold").getAsInt());
        o.addProperty("reviewAvgRating", store.rating(p));
        o.addProperty("categoryId", p.get("category_id").getAsString());
        return o;
    }

    private static int page(Call c) {
        return Math.max(c.i("pageNo", 1), 1);
    }

    private static int pageSize(Call c) {
        return Math.max(c.i("pageSize", 20), 1);
    }

    /**
     * The recommended products under the home floors (and of a recommendation block's list): the
     * best sellers of the tab's categories ("catId", comma separated; none or "0" for all).
     */
    private JsonElement recommend(Call c) {
        List<JsonObject> found = new ArrayList<>();
        String ids = c.p("catId");
        for (JsonObject p : store.search(null, 0, null, null, "sales")) {
            boolean in = ids.isEmpty() || ids.equals("0");
            for (String id : ids.split(",")) {
                if (!in && !id.trim().isEmpty()) {
                    try {
                        in = store.inCategory(p, Integer.parseInt(id.trim()));
                    } catch (NumberFormatException e) {
                        in = false;
                    }
                }
            }
            if (in) {
                found.add(p);
            }
        }
        int page = page(c);
        int size = pageSize(c);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            items.add(product(c, found.get(i)));
        }
        JsonObject o = new JsonObject();
        o.addProperty("pageNo", page);
        o.addProperty("total", found.size());
        o.add("items", items);
        if (page == 1 && c.p("objId").isEmpty() && c.p("aggType").isEmpty()) {
            o.add("aggs", homeBlocks(c, found));
        }
        return o;
    }

    /**
     * The recommendation blocks among the home feed's first products (AggEntity): the top list of
     * the feed's best sellers (BEST_SELLERS) and today's flash deals (FLASH_SALE, one big and two
     * small cards), each at the product position it names.
     */
    private JsonArray homeBlocks(Call c, List<JsonObject> bestSellers) {
        JsonArray aggs = new JsonArray();
        JsonObject top = new JsonObject();
        top.addProperty("objId", "top-sellers");
        top.addProperty("type", "BEST_SELLERS");
        top.addProperty("dtype", "BEST_SELLERS");
        top.addProperty("pos", 2);
        top.addProperty("aggTitle1", "Top sellers");
        JsonArray topItems = new JsonArray();
        for (JsonObject p : bestSellers.subList(0, Math.min(6, bestSellers.size()))) {
            JsonObject x = product(c, p);
            x.addProperty("categoryId", p.get("category_id").getAsString());
            x.addProperty("hotScoreStr", p.get("sold").getAsInt() + " sold");
            topItems.add(x);
        }
        top.add("items", topItems);
        aggs.add(top);
        // the block names one top category, the first (by the deals' sales) with three deals, and shows its deals
        List<JsonObject> flash = new ArrayList<>();
        String flashCat = null;
        for (JsonObject p : flashProducts(0)) {
            for (JsonObject cat : store.childCategories(0)) {
                if (flashCat == null && store.inCategory(p, cat.get("id").getAsInt()) && flashProducts(cat.get("id").getAsInt()).size() >= 3) {
                    flashCat = cat.get("id").getAsString();
                    flash = flashProducts(cat.get("id").getAsInt());
                }
            }
        }
        if (flashCat != null) {
            JsonObject period = period(0, true);
            JsonObject deals = new JsonObject();
            deals.addProperty("objId", "flash-deals");
            deals.addProperty("type", "FLASH_SALE");
            deals.addProperty("dtype", "PRO_1B_2S");
            deals.addProperty("pos", 4);
            deals.addProperty("aggTitle1", "Flash deals");
            deals.addProperty("aggTitle2", "Flash deals");
            JsonObject info = new JsonObject();
            info.addProperty("activityType", 1);
            info.addProperty("activityId", period.get("flashId").getAsString());
            info.addProperty("startTime", period.get("startTime").getAsLong());
            info.addProperty("endTime", period.get("endTime").getAsLong());
            info.addProperty("countdownToEnd", period.get("countdownToEnd").getAsLong());
            // the flash page opens on the tab of the block's category
            info.addProperty("flashSaleCateId", flashCat);
            deals.add("activityInfo", info);
            JsonArray dealItems = new JsonArray();
            for (JsonObject p : flash.subList(0, 3)) {
                JsonObject x = product(c, p);
                x.addProperty("categoryId", p.get("category_id").getAsString());
                x.addProperty("remainStock", flashProduct(c, p, period.get("flashId").getAsString()).get("remainStock").getAsInt());
                dealItems.add(x);
            }
            deals.add("items", dealItems);
            aggs.add(deals);
        }
        return aggs;
    }

    /**
     * The product list (SearchResp) of a SearchReq: keyword or category, the sort code, the price
     * range chosen in the "Price" filter ("min-max", or the panel's lowest and highest price) and
     * the category chosen in the "Category" filter.
     */
    private JsonElement productList(Call c) {
        String keyword = c.p("keyword");
        int cid = c.i("categoryId", 0);
        Double min = null;
        Double max = null;
        Map<String, List<String>> chosen = chosen(c);
        for (String range : chosen.getOrDefault("Price", new ArrayList<>())) {
            String[] lh = range.split("-", 2);
            min = parse(lh[0]);
            max = lh.length > 1 ? parse(lh[1]) : null;
        }
        for (String cat : chosen.getOrDefault("Category", new ArrayList<>())) {
            cid = Integer.parseInt(cat);
        }
        // The filter panel's price fields come as SearchReq.filters: "Price" with num1 (lowest) and num2 (highest).
        if (c.body != null && c.body.isJsonObject() && c.body.getAsJsonObject().has("filters")) {
            for (JsonElement f : c.body.getAsJsonObject().getAsJsonArray("filters")) {
                JsonObject filter = f.getAsJsonObject();
                if (filter.has("filterId") && "Price".equals(filter.get("filterId").getAsString()) && filter.has("values")) {
                    for (JsonElement v : filter.getAsJsonArray("values")) {
                        JsonObject value = v.getAsJsonObject();
                        min = value.has("num1") ? parse(value.get("num1").getAsString()) : min;
                        max = value.has("num2") ? parse(value.get("num2").getAsString()) : max;
                    }
                }
            }
        }
        String sortCode = c.p("sortedBy");
        String sort = null;
        for (String[] s : SORTS) {
            if (s[0].equals(sortCode)) {
                sort = s[2];
            }
        }
        List<JsonObject> found = store.search(keyword.trim().isEmpty() ? null : keyword, cid, min, max, sort);
        int page = page(c);
        int size = pageSize(c);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            items.add(product(c, found.get(i)));
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", found.size());
        o.add("productDtoList", items);
        JsonArray sorts = new JsonArray();
        for (String[] s : SORTS) {
            JsonObject v = new JsonObject();
            v.addProperty("valueId", s[0]);
            v.addProperty("label", s[1]);
            v.addProperty("checked", s[0].equals(sortCode));
            sorts.add(v);
        }
        o.add("sortByRefList", sorts);
        JsonArray filters = new JsonArray();
        filters.add(priceFilter(c, chosen));
        JsonObject category = categoryFilter(c.i("categoryId", 0), chosen);
        if (category != null) {
            filters.add(category);
        }
        o.add("filters", filters);
        return o;
    }

    private static Double parse(String s) {
        try {
            return s.trim().isEmpty() ? null : Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The chosen values of each filter: SearchReq.selectedAttributes (filterId to values). */
    private static Map<String, List<String>> chosen(Call c) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (c.body == null || !c.body.isJsonObject() || !c.body.getAsJsonObject().has("selectedAttributes")) {
            return out;
        }
        for (Map.Entry<String, JsonElement> e : c.body.getAsJsonObject().getAsJsonObject("selectedAttributes").entrySet()) {
            List<String> values = new ArrayList<>();
            for (JsonElement v : e.getValue().getAsJsonArray()) {
                values.add(v.getAsJsonObject().get("valueId").getAsString());
            }
            out.put(e.getKey(), values);
        }
        return out;
    }

    private static JsonObject filter(String id, String name, String type, int selectType) {
        JsonObject f = new JsonObject();
        f.addProperty("filterId", id);
        f.addProperty("name", name);
        f.addProperty("filterType", type);
        f.addProperty("selectType", selectType);
        f.add("values", new JsonArray());
        return f;
    }

    private static JsonObject value(String filterId, String valueId, String label, boolean checked) {
        JsonObject v = new JsonObject();
        v.addProperty("attributesId", filterId);
        v.addProperty("valueId", valueId);
        v.addProperty("attributesValuesId", valueId);
        v.addProperty("label", label);
        v.addProperty("checked", checked);
        return v;
    }

    /** Price bands of 25 in the shopper's currency up to the dearest product. */
    private JsonObject priceFilter(Call c, Map<String, List<String>> chosen) {
        JsonObject f = filter("Price", "Price", "XFilterTypePrice", 3);
        double top = 0;
        for (JsonObject p : store.products.values()) {
            top = Math.max(top, p.get("price").getAsDouble());
        }
        List<String> picked = chosen.getOrDefault("Price", new ArrayList<>());
        for (int lo = 0; lo < top; lo += 25) {
            String id = lo + "-" + (lo + 25);
            f.getAsJsonArray("values").add(value("Price", id, lo + " - " + (lo + 25), picked.contains(id)));
        }
        return f;
    }

    /** The child categories of the listed category, or the top categories for a search. */
    private JsonObject categoryFilter(int cid, Map<String, List<String>> chosen) {
        List<JsonObject> children = store.childCategories(cid);
        if (children.isEmpty()) {
            return null;
        }
        JsonObject f = filter("Category", "Category", "XFilterTypeSelect", 4);
        List<String> picked = chosen.getOrDefault("Category", new ArrayList<>());
        for (JsonObject cat : children) {
            String id = cat.get("id").getAsString();
            f.getAsJsonArray("values").add(value("Category", id, cat.get("name").getAsString(), picked.contains(id)));
        }
        return f;
    }

    /** The top search words of a category (RecommendKeywordInfo): its best sellers' names. */
    private JsonElement topKeywords(Call c) {
        List<JsonObject> found = store.search(null, c.i("categoryId", 0), null, null, "sales");
        JsonArray items = new JsonArray();
        for (JsonObject p : found) {
            JsonObject k = new JsonObject();
            k.addProperty("keyword", p.get("name").getAsString());
            k.addProperty("isNew", 0);
            k.addProperty("rankChange", 0);
            items.add(k);
        }
        JsonObject o = new JsonObject();
        if (items.size() > 0) {
            o.add("defaultItem", items.get(0));
        }
        o.add("items", items);
        return o;
    }

    /** The words of products' names that go with the keyword (RelatedSearchRespV2). */
    private JsonElement relatedWords(Call c) {
        String keyword = c.p("keyword").trim().toLowerCase(Locale.ROOT);
        JsonArray words = new JsonArray();
        for (JsonObject p : store.search(keyword.isEmpty() ? null : keyword, 0, null, null, "sales")) {
            for (String w : p.get("name").getAsString().toLowerCase(Locale.ROOT).split("\\s+")) {
                JsonElement e = new com.google.gson.JsonPrimitive(w);
                if (!keyword.contains(w) && !words.contains(e)) {
                    words.add(e);
                }
            }
        }
        JsonObject config = new JsonObject();
        config.addProperty("start", 0);
        config.addProperty("step", 4);
        config.addProperty("batch", 4);
        config.addProperty("batchMin", 1);
        config.addProperty("fewCount", 4);
        config.addProperty("fewDisplay", 1);
        config.addProperty("noneDisplay", 1);
        JsonObject o = new JsonObject();
        o.add("relatedKeywords", words);
        o.add("config", config);
        return o;
    }

    /** Completions of the typed words (the app's AutoCompleteData): names of matching products. */
    private JsonElement autocomplete(Call c) {
        String q = c.p("keywords").isEmpty() ? c.p("keyword") : c.p("keywords");
        JsonArray a = new JsonArray();
        if (!q.trim().isEmpty()) {
            int position = 0;
            for (JsonObject p : store.search(q, 0, null, null, "sales")) {
                JsonObject k = new JsonObject();
                k.addProperty("keyword", p.get("name").getAsString());
                k.addProperty("count", store.search(p.get("name").getAsString(), 0, null, null, null).size());
                k.addProperty("position", position++);
                k.addProperty("searchWords", q);
                a.add(k);
            }
        }
        JsonObject o = new JsonObject();
        o.add("keywords", a);
        return o;
    }

    // ---- flash sale: the products sold under their list price, one period a day (UTC) ----

    private List<JsonObject> flashProducts(int cid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.search(null, cid, null, null, "sales")) {
            if (p.get("price").getAsDouble() < p.get("list_price").getAsDouble()) {
                out.add(p);
            }
        }
        return out;
    }

    /** Today's period (on sale until midnight) and tomorrow's (not started). */
    private JsonObject period(int dayOffset, boolean nearest) {
        long now = System.currentTimeMillis() / 1000;
        LocalDate day = LocalDate.now(ZoneOffset.UTC).plusDays(dayOffset);
        long start = day.atStartOfDay(ZoneOffset.UTC).toEpochSecond();
        long end = day.plusDays(1).atStartOfDay(ZoneOffset.UTC).toEpochSecond();
        JsonObject o = new JsonObject();
        o.addProperty("flashId", day.toString());
        o.addProperty("name", dayOffset == 0 ? "On now" : "Tomorrow");
        o.addProperty("nearest", nearest);
        o.addProperty("startTime", start);
        o.addProperty("endTime", end);
        o.addProperty("countdownToStart", Math.max(start - now, 0));
        o.addProperty("countdownToEnd", Math.max(end - now, 0));
        JsonArray cats = new JsonArray();
        for (JsonObject top : store.childCategories(0)) {
            if (!flashProducts(top.get("id").getAsInt()).isEmpty()) {
                JsonObject cat = new JsonObject();
                cat.addProperty("flashSaleCateId", top.get("id").getAsString());
                cat.addProperty("flashSaleCateName", top.get("name").getAsString());
                cat.addProperty("categoryEn", top.get("name").getAsString());
                cats.add(cat);
            }
        }
        o.add("categoryDescDtoList", cats);
        return o;
    }

    private JsonElement flashPeriods(Call c) {
        JsonArray a = new JsonArray();
        a.add(period(0, true));
        a.add(period(1, false));
        return a;
    }

    /** A flash product in the app's FlashDealProductInfoItem form; on sale only in today's period. */
    private JsonObject flashProduct(Call c, JsonObject p, String flashId) {
        String currency = vela.currency(c);
        boolean onSale = flashId.equals(LocalDate.now(ZoneOffset.UTC).toString());
        int stock = 0;
        for (JsonElement e : p.getAsJsonArray("skus")) {
            stock += e.getAsJsonObject().get("stock").getAsInt();
        }
        JsonObject o = new JsonObject();
        o.addProperty("productId", p.get("id").getAsInt());
        o.addProperty("productName", p.get("name").getAsString());
        o.addProperty("salePrice", store.show(Store.money(p.get("price").getAsDouble()), currency));
        o.addProperty("listPrice", store.show(Store.money(p.get("list_price").getAsDouble()), currency));
        o.addProperty("currency", currency);
        o.addProperty("flashId", flashId);
        o.addProperty("commentScore", Math.round(store.rating(p)));
        o.addProperty("saleStatus", onSale);
        o.addProperty("remindStatus", false);
        o.addProperty("stock", stock);
        o.addProperty("remainStock", stock);
        JsonObject img = new JsonObject();
        img.addProperty("shape", "SQUARE");
        img.addProperty("smallImageUrl", HttpApi.image(c, p.getAsJsonArray("images").get(0).getAsString()));
        img.addProperty("bigImageUrl", HttpApi.image(c, p.getAsJsonArray("images").get(0).getAsString()));
        o.add("imageUrlDto", img);
        return o;
    }

    private JsonElement flashProducts(Call c) {
        String flashId = c.p("flashId").isEmpty() ? LocalDate.now(ZoneOffset.UTC).toString() : c.p("flashId");
        List<JsonObject> found = flashProducts(c.i("cid", 0));
        // the products tapped on the home's flash deals (productIdList) come first, in their order
        List<String> tapped = VelaApi.list(c.p("productIdList"));
        found.sort(java.util.Comparator.comparingInt(p -> tapped.contains(p.get("id").getAsString()) ? tapped.indexOf(p.get("id").getAsString()) : tapped.size()));
        int size = pageSize(c);
        int offset = Math.max(c.i("offset", 0), 0);
        JsonArray a = new JsonArray();
        for (int i = offset * size; i < Math.min(found.size(), (offset + 1) * size); i++) {
            a.add(flashProduct(c, found.get(i), flashId));
        }
        return a;
    }

    /**
     * The deals page (DealsGroupBuyModel): today's sale of each sub-category of cid (0: the top ones) that has products
     * under their list price, ending at midnight UTC (written in Los Angeles time, as the rows read it).
     */
    private JsonElement dealSales(Call c) {
        java.time.format.DateTimeFormatter la = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                .withZone(java.time.ZoneId.of("America/Los_Angeles"));
        LocalDate day = LocalDate.now(ZoneOffset.UTC);
        JsonArray sales = new JsonArray();
        for (JsonObject top : store.childCategories(c.i("cid", 0))) {
            List<JsonObject> found = flashProducts(top.get("id").getAsInt());
            if (found.isEmpty()) {
                continue;
            }
            long off = 0;
            for (JsonObject p : found) {
                off = Math.max(off, Math.round(100 * (1 - p.get("price").getAsDouble() / p.get("list_price").getAsDouble())));
            }
            JsonObject sale = new JsonObject();
            sale.addProperty("cid", top.get("id").getAsInt());
            sale.addProperty("categories_name", top.get("name").getAsString());
            sale.addProperty("start_time", la.format(day.atStartOfDay(ZoneOffset.UTC)));
            sale.addProperty("end_time", la.format(day.plusDays(1).atStartOfDay(ZoneOffset.UTC)));
            sale.addProperty("discount_text", "Up to " + off + "% off");
            sale.addProperty("highlight_text", off + "% off");
            sale.addProperty("images_url_middle", HttpApi.image(c, found.get(0).getAsJsonArray("images").get(0).getAsString()));
            sales.add(sale);
        }
        JsonObject lists = new JsonObject();
        lists.add("current_sales", sales);
        JsonObject o = new JsonObject();
        o.add("flash_sales_new", lists);
        return o;
    }

    /** The home flash floor: today's period and its products. */
    private JsonElement nearestFlash(Call c) {
        JsonObject period = period(0, true);
        JsonObject o = new JsonObject();
        o.add("baseInfoDto", period);
        JsonArray a = new JsonArray();
        for (JsonObject p : flashProducts(0)) {
            a.add(flashProduct(c, p, period.get("flashId").getAsString()));
        }
        o.add("productFlashSaleDtoList", a);
        return o;
    }

    /** The products of the viewed items the app sends (view_items: [{item_id, times, visit_time}]), in its order. */
    private JsonElement recentlyViewed(Call c) {
        JsonArray a = new JsonArray();
        if (!c.p("view_items").isEmpty()) {
            for (JsonElement e : com.google.gson.JsonParser.parseString(c.p("view_items")).getAsJsonArray()) {
                JsonObject p = store.products.get(e.getAsJsonObject().get("item_id").getAsInt());
                if (p != null) {
                    a.add(vela.item(c, p));
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("items", a);
        o.addProperty("total_results", String.valueOf(a.size()));
        return o;
    }
}
