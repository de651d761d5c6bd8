/*
 * Local stand-in of the app's backend (not the real service): the stored state of the stand-in
 * server — the catalogue read from catalogue.json, users and their sessions, carts, orders,
 * payments, addresses, favourites, reviews, coupons and points — held in memory.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** The stand-in's state. Every method is synchronized on the store. */
public final class Store {

    /** Where catalogue.json is looked for when it is not on the class path. */
    public static final String CATALOGUE_PROPERTY = "standin.backend.catalogue";

    static final String CATALOGUE_FILE = "stubs/standin/backend/catalogue.json";

    private static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject catalogue;

    final Map<Integer, JsonObject> categories = new LinkedHashMap<>();

    final Map<Integer, JsonObject> products = new LinkedHashMap<>();

    /** sku code -> [product, sku] */
    final Map<String, JsonObject[]> skus = new LinkedHashMap<>();

    final Map<Integer, User> users = new LinkedHashMap<>();

    /** sid or session key -> session */
    final Map<String, Session> sessions = new ConcurrentHashMap<>();

    /** owner key (see ownerKey) -> sku -> cart line */
    final Map<String, Map<String, CartLine>> carts = new LinkedHashMap<>();

    final Map<String, Set<Integer>> favourites = new LinkedHashMap<>();

    final Map<Integer, Order> orders = new LinkedHashMap<>();

    final Map<Integer, Address> addresses = new LinkedHashMap<>();

    final Map<Integer, List<Review>> reviews = new LinkedHashMap<>();

    /** Pictures uploaded for return requests (OrderCalls), by id: {file name, bytes}. */
    final Map<Integer, Object[]> ticketFiles = new LinkedHashMap<>();

    final AtomicInteger ids = new AtomicInteger(7000);

    static final class User {
        int id;
        String email;
        String password;
        String firstName = "";
        String lastName = "";
        String nick = "";
        String phone = "";
        int countryId;
        /** The billing address the shopper last saved with an order (BillingAddressCalls); null: the default address. */
        com.velsatia.protoapi.address.Address billing;
        int points;
        int pointsUsed;
        final Set<String> usedCoupons = new LinkedHashSet<>();
        /** Phones the shopper verified ("code-number"), which cash on delivery accepts. */
        final Set<String> verifiedPhones = new LinkedHashSet<>();
        /** The SMS codes last sent for cash on delivery, by the phone's digits (CodCalls). */
        final Map<String, String> smsCodes = new LinkedHashMap<>();
        /** The days the user checked in. */
        final Set<java.time.LocalDate> checkIns = new java.util.TreeSet<>();
        /** Points changes, newest last: {time, change, reason}. */
        final List<Object[]> pointsLog = new ArrayList<>();

        void points(int change, String reason) {
            if (change != 0) {
                points += change;
                if (change < 0) {
                    pointsUsed -= change;
                }
                pointsLog.add(new Object[]{System.currentTimeMillis(), change, reason});
            }
        }
    }

    static final class Session {
        final String token;
        Integer userId;
        String currency = "USD";
        String country = "US";

        Session(String token) {
            this.token = token;
        }
    }

    static final class CartLine {
        String sku;
        int productId;
        int qty;
        boolean selected = true;
    }

    static final class Order {
        int id;
        String number;
        int userId;
        final List<CartLine> lines = new ArrayList<>();
        BigDecimal subtotal = BigDecimal.ZERO;
        BigDecimal shipping = BigDecimal.ZERO;
        BigDecimal discount = BigDecimal.ZERO;
        BigDecimal pointsOff = BigDecimal.ZERO;
        BigDecimal total = BigDecimal.ZERO;
        String currency = "USD";
        String shippingMethod;
        String payMethod;
        String coupon = "";
        /** unpaid, paid, processing (cash on delivery placed), shipped, delivered, cancelled */
        String status = "unpaid";
        int addressId;
        /** The billing address saved with this order (BillingAddressCalls); null: none yet. */
        com.velsatia.protoapi.address.Address billing;
        long created;
        boolean reviewed;
        /** The payment's serial number once a payment was started. */
        String serial = "";
        /** The phone that passed cash on delivery's check for this order (CodCalls); null before. */
        String codPhone;
        /** The return shipment the shopper reported for this order (OrderCalls); null before. */
        ReturnInfo returnInfo;
        /** What happened to the order, oldest first: {time, title}. */
        final List<Object[]> events = new ArrayList<>();

        void event(String title) {
            events.add(new Object[]{System.currentTimeMillis(), title});
        }
    }

    /** A return's shipment as the shopper filled it in: the request's id, carrier, waybill number, return date, tracking link and uploaded pictures. */
    static final class ReturnInfo {
        int requestId;
        String carrier;
        String waybill;
        String date;
        String link;
        final List<Integer> pictures = new ArrayList<>();
    }

    /** The host:port of the stand-in's HTTP side (for links the answers carry). */
    String httpHost = "127.0.0.1";

    /** The app's numeric order status of an order's state (OrderStatusEnum: 2 awaiting payment ...). */
    static String statusCode(Order o) {
        switch (o.status) {
            case "unpaid":
                return "2";
            case "processing":
                return "3";
            case "shipped":
                return "4";
            case "paid":
                return "9";
            case "cancelled":
                return "12";
            case "delivered":
                return "23";
            default:
                return "27";
        }
    }

    /** Whether an order falls under the app's order list tab (OrderType: 0 all, 1 unpaid, 2 processing, 3 shipped, 5 to review). */
    static boolean inTab(Order o, int tab) {
        switch (tab) {
            case 1:
                return "unpaid".equals(o.status);
            case 2:
                return "paid".equals(o.status) || "processing".equals(o.status);
            case 3:
                return "shipped".equals(o.status) || "delivered".equals(o.status);
            case 5:
                return "delivered".equals(o.status) && !o.reviewed;
            default:
                return true;
        }
    }

    static final class Address {
        int id;
        int userId;
        String firstName = "";
        String lastName = "";
        String street = "";
        String street2 = "";
        String city = "";
        String postcode = "";
        String phone = "";
        String areaCode = "";
        int countryId;
        int zoneId;
        boolean isDefault;
    }

    static final class Review {
        int id;
        int productId;
        int userId;
        String author;
        int rating;
        String content;
        long created;
        int likes;
    }

    Store(JsonObject catalogue) {
        this.catalogue = catalogue;
        for (JsonElement e : catalogue.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            categories.put(c.get("id").getAsInt(), c);
        }
        for (JsonElement e : catalogue.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            products.put(p.get("id").getAsInt(), p);
            // a product's price is its variant's that its page opens on: the lowest (ProductCalls.price, nothing chosen)
            double lowest = Double.MAX_VALUE;
            for (JsonElement s : p.getAsJsonArray("skus")) {
                skus.put(s.getAsJsonObject().get("sku").getAsString(), new JsonObject[]{p, s.getAsJsonObject()});
                lowest = Math.min(lowest, s.getAsJsonObject().get("price").getAsDouble());
            }
            p.addProperty("price", lowest);
        }
        for (JsonElement e : catalogue.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = new User();
            user.id = u.get("id").getAsInt();
            user.email = u.get("email").getAsString();
            user.password = u.get("password").getAsString();
            user.firstName = u.get("first_name").getAsString();
            user.lastName = u.get("last_name").getAsString();
            user.nick = u.get("nick").getAsString();
            user.countryId = u.get("country_id").getAsInt();
            user.points = u.get("points").getAsInt();
            users.put(user.id, user);
        }
        // reviews other shoppers wrote (days ago), oldest first, served as those written here
        for (JsonElement e : catalogue.getAsJsonArray("reviews")) {
            JsonObject x = e.getAsJsonObject();
            Review r = new Review();
            r.id = x.get("review_id").getAsInt();
            r.productId = x.get("item_id").getAsInt();
            r.userId = x.get("customer_id").getAsInt();
            r.author = x.get("customer_name").getAsString();
            r.rating = x.get("rating").getAsInt();
            r.content = x.get("content").getAsString();
            r.created = System.currentTimeMillis() - x.get("days_ago").getAsLong() * 24 * 60 * 60 * 1000;
            reviews(r.productId).add(r);
        }
    }

    /** Reads catalogue.json from the class path, else from the property's path or the source tree. */
    static Store load() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("catalogue.json")) {
            if (in != null) {
                try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return new Store(JsonParser.parseReader(r).getAsJsonObject());
                }
            }
        }
        File file = new File(System.getProperty(CATALOGUE_PROPERTY, CATALOGUE_FILE));
        return new Store(JsonParser.parseString(
                new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    static String token() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static BigDecimal money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP);
    }

    // ---- sessions and users ----

    synchronized Session newSession() {
        Session s = new Session(token());
        sessions.put(s.token, s);
        return s;
    }

    /** The session of a token; an unknown non-empty token starts a guest session under it. */
    synchronized Session session(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        return sessions.computeIfAbsent(token, Session::new);
    }

    synchronized User user(Session s) {
        return s == null || s.userId == null ? null : users.get(s.userId);
    }

    synchronized User userByEmail(String email) {
        for (User u : users.values()) {
            if (u.email.equalsIgnoreCase(email == null ? "" : email.trim())) {
                return u;
            }
        }
        return null;
    }

    /**
     * Signs in: the session (if any) and a new session key are bound to the user whose email and
     * password match; null when they don't.
     */
    synchronized Session login(Session current, String email, String password) {
        User u = userByEmail(email);
        if (u == null || !passwordMatches(u.password, password)) {
            return null;
        }
        Session key = new Session(token());
        key.userId = u.id;
        sessions.put(key.token, key);
        if (current != null) {
            mergeGuestCart(current, u);
            current.userId = u.id;
        }
        return key;
    }

    /**
     * Whether a sent password fits the stored one. The app sends passwords DES-encrypted (base64,
     * its AppUtil.encryptDES with the key in the data file); they are compared in that form: the
     * stored password is encrypted the same way, nothing is decrypted.
     */
    synchronized boolean passwordMatches(String stored, String sent) {
        if (sent == null || sent.isEmpty()) {
            return false;
        }
        return sent.equals(stored) || sent.equals(encryptDes(stored)) || stored.equals(encryptDes(sent));
    }

    synchronized String encryptDes(String text) {
        try {
            String key = catalogue.has("password_des_key") ? catalogue.get("password_des_key").getAsString() : "";
            javax.crypto.spec.DESKeySpec spec = new javax.crypto.spec.DESKeySpec(key.getBytes(StandardCharsets.UTF_8));
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, javax.crypto.SecretKeyFactory.getInstance("DES").generateSecret(spec));
            return java.util.Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            return null;
        }
    }

    /** A new user; null when the email is taken or the input is unusable. */
    synchronized User register(String email, String password, String firstName, String lastName) {
        if (email == null || !email.contains("@") || password == null || password.length() < 6
                || userByEmail(email) != null) {
            return null;
        }
        User u = new User();
        u.id = ids.incrementAndGet();
        u.email = email.trim();
        u.password = password;
        u.firstName = firstName == null ? "" : firstName;
        u.lastName = lastName == null ? "" : lastName;
        u.nick = u.email.substring(0, u.email.indexOf('@'));
        u.countryId = 223;
        users.put(u.id, u);
        return u;
    }

    /** Ends the sign-in of every session of the session's user. */
    synchronized void logout(Session s) {
        if (s == null || s.userId == null) {
            return;
        }
        Integer uid = s.userId;
        for (Session o : sessions.values()) {
            if (uid.equals(o.userId)) {
                o.userId = null;
            }
        }
    }

    /** Whose cart and favourites: the user's when signed in, else the session's. */
    static String ownerKey(Session s) {
        if (s == null) {
            return "anonymous";
        }
        return s.userId != null ? "u:" + s.userId : "s:" + s.token;
    }

    private void mergeGuestCart(Session guest, User u) {
        Map<String, CartLine> from = carts.remove(ownerKey(guest));
        if (from == null) {
            return;
        }
        Map<String, CartLine> to = carts.computeIfAbsent("u:" + u.id, k -> new LinkedHashMap<>());
        for (CartLine l : from.values()) {
            CartLine t = to.get(l.sku);
            if (t == null) {
                to.put(l.sku, l);
            } else {
                t.qty += l.qty;
            }
        }
    }

    // ---- catalogue ----

    synchronized List<JsonObject> childCategories(int parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : categories.values()) {
            if (c.get("parent_id").getAsInt() == parentId) {
                out.add(c);
            }
        }
        return out;
    }

    /** Whether the product is in the category or one of its descendants. */
    synchronized boolean inCategory(JsonObject p, int cid) {
        if (cid <= 0) {
            return true;
        }
        int c = p.get("category_id").getAsInt();
        while (c != 0) {
            if (c == cid) {
                return true;
            }
            JsonObject cat = categories.get(c);
            c = cat == null ? 0 : cat.get("parent_id").getAsInt();
        }
        return false;
    }

    /**
     * Search and filter: keywords (all words in the name or description), category, price range
     * (null for open), sort ("price_asc", "price_desc", "newest", "rating", "sales"; else catalogue
     * order).
     */
    synchronized List<JsonObject> search(String keywords, int cid, Double minPrice, Double maxPrice, String sort) {
        List<JsonObject> out = new ArrayList<>();
        String[] words = keywords == null ? new String[0]
                : keywords.toLowerCase(Locale.ROOT).trim().split("\\s+");
        for (JsonObject p : products.values()) {
            if (!inCategory(p, cid)) {
                continue;
            }
            double price = p.get("price").getAsDouble();
            if ((minPrice != null && price < minPrice) || (maxPrice != null && price > maxPrice)) {
                continue;
            }
            String text = (p.get("name").getAsString() + " " + p.get("description").getAsString())
                    .toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) {
                if (!w.isEmpty() && !text.contains(w)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                out.add(p);
            }
        }
        Comparator<JsonObject> order = null;
        if (sort != null) {
            switch (sort) {
                case "price_asc":
                    order = Comparator.comparingDouble(p -> p.get("price").getAsDouble());
                    break;
                case "price_desc":
                    order = Comparator.comparingDouble((JsonObject p) -> p.get("price").getAsDouble()).reversed();
                    break;
                case "newest":
                    order = Comparator.comparing((JsonObject p) -> p.get("created").getAsString()).reversed();
                    break;
                case "rating":
                    order = Comparator.comparingDouble((JsonObject p) -> p.get("rating").getAsDouble()).reversed();
                    break;
                case "sales":
                    order = Comparator.comparingInt((JsonObject p) -> p.get("sold").getAsInt()).reversed();
                    break;
                default:
                    break;
            }
        }
        if (order != null) {
            out.sort(order);
        }
        return out;
    }

    /** A product's sku by code, or its first in-stock sku when code is empty. */
    synchronized JsonObject sku(JsonObject product, String code) {
        for (JsonElement e : product.getAsJsonArray("skus")) {
            JsonObject s = e.getAsJsonObject();
            if (code == null || code.isEmpty() ? s.get("stock").getAsInt() > 0 : s.get("sku").getAsString().equals(code)) {
                return s;
            }
        }
        return null;
    }

    // ---- cart ----

    synchronized Map<String, CartLine> cart(Session s) {
        return carts.computeIfAbsent(ownerKey(s), k -> new LinkedHashMap<>());
    }

    /** Adds qty of a sku; an error message when the sku is unknown or short of stock, else null. */
    synchronized String addToCart(Session s, String skuCode, int qty) {
        JsonObject[] ps = skus.get(skuCode);
        if (ps == null) {
            return "Item not found";
        }
        if (qty <= 0) {
            return "Quantity must be at least 1";
        }
        Map<String, CartLine> cart = cart(s);
        CartLine line = cart.get(skuCode);
        int want = (line == null ? 0 : line.qty) + qty;
        if (want > ps[1].get("stock").getAsInt()) {
            return "Only " + ps[1].get("stock").getAsInt() + " left in stock";
        }
        if (line == null) {
            line = new CartLine();
            line.sku = skuCode;
            line.productId = ps[0].get("id").getAsInt();
            cart.put(skuCode, line);
        }
        line.qty = want;
        return null;
    }

    /** Sets a line's quantity (0 removes it); an error message or null. */
    synchronized String updateCart(Session s, String skuCode, int qty) {
        Map<String, CartLine> cart = cart(s);
        CartLine line = cart.get(skuCode);
        if (line == null) {
            return "Item is not in the cart";
        }
        if (qty <= 0) {
            cart.remove(skuCode);
            return null;
        }
        if (qty > skus.get(skuCode)[1].get("stock").getAsInt()) {
            return "Only " + skus.get(skuCode)[1].get("stock").getAsInt() + " left in stock";
        }
        line.qty = qty;
        return null;
    }

    synchronized BigDecimal linePrice(CartLine l) {
        return money(skus.get(l.sku)[1].get("price").getAsDouble()).multiply(BigDecimal.valueOf(l.qty));
    }

    synchronized List<CartLine> selectedLines(Session s) {
        List<CartLine> out = new ArrayList<>();
        for (CartLine l : cart(s).values()) {
            if (l.selected) {
                out.add(l);
            }
        }
        return out;
    }

    // ---- checkout ----

    synchronized JsonObject shippingMethod(String code) {
        for (JsonElement e : catalogue.getAsJsonArray("shipping")) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return catalogue.getAsJsonArray("shipping").get(0).getAsJsonObject();
    }

    synchronized JsonObject coupon(String code) {
        for (JsonElement e : catalogue.getAsJsonArray("coupons")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code == null ? "" : code.trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** What a catalogue coupon takes off a subtotal: its percent of it, or its amount. */
    static BigDecimal couponOff(JsonObject c, BigDecimal subtotal) {
        return c.get("percent").getAsInt() > 0
                ? subtotal.multiply(BigDecimal.valueOf(c.get("percent").getAsInt()))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)
                : money(c.get("amount").getAsDouble());
    }

    /**
     * The totals of lines: subtotal, shipping (free over the method's threshold), coupon
     * discount (when its minimum is met) and points (100 points = 1.00, at most half the rest).
     */
    synchronized Order price(List<CartLine> lines, String shipping, String couponCode, int points) {
        Order o = new Order();
        o.lines.addAll(lines);
        for (CartLine l : lines) {
            o.subtotal = o.subtotal.add(linePrice(l));
        }
        JsonObject ship = shippingMethod(shipping);
        o.shippingMethod = ship.get("code").getAsString();
        double freeOver = ship.get("free_over").getAsDouble();
        o.shipping = lines.isEmpty() || (freeOver > 0 && o.subtotal.doubleValue() >= freeOver)
                ? BigDecimal.ZERO.setScale(2) : money(ship.get("price").getAsDouble());
        JsonObject c = coupon(couponCode);
        if (c != null && o.subtotal.doubleValue() >= c.get("min_total").getAsDouble()) {
            o.coupon = c.get("code").getAsString();
            o.discount = couponOff(c, o.subtotal);
        }
        BigDecimal rest = o.subtotal.subtract(o.discount);
        BigDecimal pointsOff = BigDecimal.valueOf(Math.max(points, 0)).divide(BigDecimal.valueOf(100), 2, RoundingMode.DOWN);
        BigDecimal cap = rest.divide(BigDecimal.valueOf(2), 2, RoundingMode.DOWN);
        o.pointsOff = pointsOff.min(cap);
        o.total = rest.subtract(o.pointsOff).add(o.shipping).setScale(2, RoundingMode.HALF_UP);
        return o;
    }

    /**
     * Makes an order of the session's selected cart lines and takes them out of the cart; the
     * error message as a String when that can't be done.
     */
    synchronized Object placeOrder(Session s, int addressId, String shipping, String payMethod, String couponCode, int points) {
        return placeOrder(s, selectedLines(s), addressId, shipping, payMethod, couponCode, points);
    }

    /** Makes an order of lines (taken out of the cart as far as it holds them); an error message as a String otherwise. */
    synchronized Object placeOrder(Session s, List<CartLine> lines, int addressId, String shipping, String payMethod, String couponCode, int points) {
        User u = user(s);
        if (u == null) {
            return "Please sign in first";
        }
        if (lines.isEmpty()) {
            return "Your cart is empty";
        }
        Address a = addresses.get(addressId);
        if (a == null || a.userId != u.id) {
            a = defaultAddress(u.id);
        }
        if (a == null) {
            return "Please add a shipping address";
        }
        for (CartLine l : lines) {
            if (l.qty > skus.get(l.sku)[1].get("stock").getAsInt()) {
                return "Not enough stock for " + l.sku;
            }
        }
        Order o = price(lines, shipping, couponCode, Math.min(points, u.points));
        if (!o.coupon.isEmpty() && u.usedCoupons.contains(o.coupon)) {
            return "Coupon already used";
        }
        o.id = ids.incrementAndGet();
        o.number = String.format(Locale.ROOT, "SO%08d", o.id);
        o.userId = u.id;
        o.addressId = a.id;
        o.currency = s.currency;
        o.payMethod = payMethod == null || payMethod.isEmpty() ? "card" : payMethod;
        o.created = System.currentTimeMillis();
        for (CartLine l : lines) {
            JsonObject sku = skus.get(l.sku)[1];
            sku.addProperty("stock", sku.get("stock").getAsInt() - l.qty);
            CartLine inCart = cart(s).get(l.sku);
            if (inCart != null && inCart.qty <= l.qty) {
                cart(s).remove(l.sku);
            } else if (inCart != null) {
                inCart.qty -= l.qty;
            }
        }
        if (!o.coupon.isEmpty()) {
            u.usedCoupons.add(o.coupon);
        }
        u.points(-o.pointsOff.multiply(BigDecimal.valueOf(100)).intValue(), "Used on order " + o.number);
        o.event("Order placed");
        orders.put(o.id, o);
        return o;
    }

    /**
     * Pays an order as the method's outside service answers here: cash on delivery places the
     * order (processing); card and pay-later stay unpaid until markPaid (a test's own call).
     */
    synchronized String pay(Order o, String method) {
        if (method != null && !method.isEmpty()) {
            o.payMethod = method;
        }
        if ("cancelled".equals(o.status)) {
            return o.status;
        }
        if ("unpaid".equals(o.status) && "cod".equals(o.payMethod)) {
            o.status = "processing";
            o.event("Cash on delivery order confirmed");
        }
        return o.status;
    }

    /** A test's own call: the outside payment service reports the order paid. */
    synchronized boolean markPaid(int orderId) {
        Order o = orders.get(orderId);
        if (o == null || !"unpaid".equals(o.status)) {
            return false;
        }
        o.status = "paid";
        o.event("Payment received");
        User u = users.get(o.userId);
        if (u != null) {
            u.points(o.total.intValue(), "Earned on order " + o.number);
        }
        return true;
    }

    /** A test's own call standing in for the warehouse: a paid or cash-on-delivery order is shipped. */
    synchronized boolean ship(int orderId) {
        Order o = orders.get(orderId);
        if (o == null || !("paid".equals(o.status) || "processing".equals(o.status))) {
            return false;
        }
        o.status = "shipped";
        o.event("Shipped");
        return true;
    }

    synchronized Order order(Session s, int id) {
        User u = user(s);
        Order o = orders.get(id);
        return u == null || o == null || o.userId != u.id ? null : o;
    }

    synchronized Order orderByNumber(Session s, String number) {
        User u = user(s);
        for (Order o : orders.values()) {
            if (u != null && o.userId == u.id && (o.number.equals(number) || String.valueOf(o.id).equals(number))) {
                return o;
            }
        }
        return null;
    }

    synchronized List<Order> orders(Session s, String status) {
        User u = user(s);
        List<Order> out = new ArrayList<>();
        if (u == null) {
            return out;
        }
        for (Order o : orders.values()) {
            if (o.userId == u.id && (status == null || status.isEmpty() || status.equals(o.status))) {
                out.add(o);
            }
        }
        Collections.reverse(out);
        return out;
    }

    /** Cancels an unpaid or cash-on-delivery order and puts its stock back; an error message or null. */
    synchronized String cancel(Order o) {
        if (!"unpaid".equals(o.status) && !("processing".equals(o.status) && "cod".equals(o.payMethod))) {
            return "This order can no longer be cancelled";
        }
        o.status = "cancelled";
        o.event("Order cancelled");
        for (CartLine l : o.lines) {
            JsonObject sku = skus.get(l.sku)[1];
            sku.addProperty("stock", sku.get("stock").getAsInt() + l.qty);
        }
        User u = users.get(o.userId);
        if (u != null) {
            u.points(o.pointsOff.multiply(BigDecimal.valueOf(100)).intValue(), "Returned from cancelled order " + o.number);
            u.usedCoupons.remove(o.coupon);
        }
        return null;
    }

    // ---- addresses ----

    synchronized List<Address> addresses(int userId) {
        List<Address> out = new ArrayList<>();
        for (Address a : addresses.values()) {
            if (a.userId == userId) {
                out.add(a);
            }
        }
        return out;
    }

    synchronized Address defaultAddress(int userId) {
        Address first = null;
        for (Address a : addresses(userId)) {
            if (a.isDefault) {
                return a;
            }
            if (first == null) {
                first = a;
            }
        }
        return first;
    }

    /** Stores a (new when id is 0) address; the user's first address becomes the default. */
    synchronized Address saveAddress(int userId, Address a) {
        if (a.id == 0) {
            a.id = ids.incrementAndGet();
        }
        a.userId = userId;
        if (addresses(userId).isEmpty()) {
            a.isDefault = true;
        }
        if (a.isDefault) {
            for (Address o : addresses(userId)) {
                o.isDefault = false;
            }
        }
        addresses.put(a.id, a);
        return a;
    }

    synchronized boolean deleteAddress(int userId, int id) {
        Address a = addresses.get(id);
        if (a == null || a.userId != userId) {
            return false;
        }
        addresses.remove(id);
        if (a.isDefault) {
            Address next = defaultAddress(userId);
            if (next != null) {
                next.isDefault = true;
            }
        }
        return true;
    }

    // ---- daily check-in ----

    /** Check-in points of the n-th day in a row (1-based) of a 7-day period: 5, 10, ... 35. */
    static int checkInPoints(int day) {
        return 5 * (((day - 1) % 7) + 1);
    }

    /** Days checked in a row up to today (or up to yesterday when today is not yet checked in). */
    synchronized int checkInStreak(User u) {
        java.time.LocalDate d = java.time.LocalDate.now();
        if (!u.checkIns.contains(d)) {
            d = d.minusDays(1);
        }
        int n = 0;
        while (u.checkIns.contains(d)) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    /** Checks the user in for today and gives the day's points; false when already checked in today. */
    synchronized boolean checkIn(User u) {
        if (!u.checkIns.add(java.time.LocalDate.now())) {
            return false;
        }
        u.points(checkInPoints(checkInStreak(u)), "Daily check-in");
        return true;
    }

    // ---- favourites and reviews ----

    synchronized Set<Integer> favourites(Session s) {
        return favourites.computeIfAbsent(ownerKey(s), k -> new LinkedHashSet<>());
    }

    synchronized List<Review> reviews(int productId) {
        return reviews.computeIfAbsent(productId, k -> new ArrayList<>());
    }

    /** A review by a user who has ordered the product; an error message as a String otherwise. */
    synchronized Object addReview(Session s, int productId, int rating, String content) {
        User u = user(s);
        if (u == null) {
            return "Please sign in first";
        }
        if (!products.containsKey(productId)) {
            return "Item not found";
        }
        if (rating < 1 || rating > 5) {
            return "Rating must be 1 to 5";
        }
        boolean bought = false;
        for (Order o : orders.values()) {
            if (o.userId == u.id && !"cancelled".equals(o.status)) {
                for (CartLine l : o.lines) {
                    bought |= l.productId == productId;
                }
            }
        }
        if (!bought) {
            return "Only buyers of this item can review it";
        }
        Review r = new Review();
        r.id = ids.incrementAndGet();
        r.productId = productId;
        r.userId = u.id;
        r.author = u.nick;
        r.rating = rating;
        r.content = content == null ? "" : content;
        r.created = System.currentTimeMillis();
        reviews(productId).add(r);
        return r;
    }

    /** The user's own review reviewId given the rating, text and name sent; an error message as a String otherwise. */
    synchronized Object editReview(Session s, int reviewId, int rating, String content, String name) {
        User u = user(s);
        if (u == null) {
            return "Please sign in first";
        }
        if (rating < 1 || rating > 5) {
            return "Rating must be 1 to 5";
        }
        for (List<Review> l : reviews.values()) {
            for (Review r : l) {
                if (r.id == reviewId && r.userId == u.id) {
                    r.rating = rating;
                    r.content = content;
                    r.author = name.trim().isEmpty() ? r.author : name.trim();
                    return r;
                }
            }
        }
        return "This review is not available";
    }

    /** The product's rating: the mean of its reviews, or the catalogue's when it has none. */
    synchronized double rating(JsonObject p) {
        List<Review> rs = reviews(p.get("id").getAsInt());
        if (rs.isEmpty()) {
            return p.get("rating").getAsDouble();
        }
        double sum = 0;
        for (Review r : rs) {
            sum += r.rating;
        }
        return Math.round(sum / rs.size() * 10) / 10.0;
    }

    /** A country of the data file by id, or null. */
    synchronized JsonObject country(int id) {
        for (JsonElement e : catalogue.getAsJsonArray("countries")) {
            if (e.getAsJsonObject().get("country_id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    synchronized JsonArray currencies() {
        return catalogue.getAsJsonArray("currencies");
    }

    synchronized BigDecimal rate(String currency) {
        for (JsonElement e : currencies()) {
            if (e.getAsJsonObject().get("currency_code").getAsString().equals(currency)) {
                return BigDecimal.valueOf(e.getAsJsonObject().get("rate").getAsDouble());
            }
        }
        return BigDecimal.ONE;
    }

    /** An amount in USD shown in the currency, two places. */
    synchronized String show(BigDecimal usd, String currency) {
        return usd.multiply(rate(currency)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
