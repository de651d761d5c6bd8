/*
 * Local stand-in of the app's backend (not the real service): the HTTP side of the stand-in
 * server, on the JDK's com.sun.net.httpserver. It answers the two JSON APIs the app's requests
 * send to the API host — Zeus (http://<apiHost>/api/v1/<path>) and Vela
 * (http://<apiHost>/api/rest/app_server.php?method=vela.…) — in the envelope the app's
 * BaseJsonObjectRequest parses ({code, result, info, error_msg}), serves the catalogue's
 * placeholder images as small PNGs (/images/<name>.png) and sends a short link's opener on to its
 * long link (/s/<code>, ShareCalls); the return pictures' uploads and pages
 * (/tickets-fly/app/fileUpload/..., OrderCalls) are answered apart from the envelope.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class HttpApi {

    /** The code of a successful answer. */
    static final int OK = 0;

    /** Codes of refused calls. */
    static final int ERR_PARAM = 10001;
    static final int ERR_NOT_LOGIN = 10002;
    static final int ERR_LOGIN_FAILED = 10003;
    static final int ERR_NOT_FOUND = 10004;
    static final int ERR_STATE = 10005;
    static final int ERR_UNKNOWN_METHOD = 10404;

    /** A refused call: its code and message go into the envelope. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One call: its parameters (query, form body or JSON body) and its session. */
    static final class Call {
        final Map<String, String> params = new LinkedHashMap<>();
        JsonElement body;
        final Map<String, String> cookies = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        String host;

        String p(String key) {
            String v = params.get(key);
            if (v == null && body != null && body.isJsonObject() && body.getAsJsonObject().has(key)
                    && body.getAsJsonObject().get(key).isJsonPrimitive()) {
                v = body.getAsJsonObject().get(key).getAsString();
            }
            return v == null ? "" : v;
        }

        String need(String key) {
            String v = p(key);
            if (v.isEmpty()) {
                throw new ApiError(ERR_PARAM, "Missing parameter: " + key);
            }
            return v;
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(p(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        Double d(String key) {
            try {
                return p(key).isEmpty() ? null : Double.valueOf(p(key).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        /** The session token the call carries: sid or session key, as parameter, header or cookie. */
        String token() {
            for (String k : new String[]{"sessionkey", "sid"}) {
                String v = p(k);
                if (v.isEmpty()) {
                    v = headers.getOrDefault(k, "");
                }
                if (v.isEmpty()) {
                    v = cookies.getOrDefault(k, "");
                }
                if (!v.isEmpty()) {
                    return v;
                }
            }
            return "";
        }
    }

    interface Handler {
        JsonElement handle(Call c);
    }

    final Store store;

    final Map<String, Handler> vela = new LinkedHashMap<>();

    final Map<String, Handler> zeus = new LinkedHashMap<>();

    /** The long link of a short link's code (ShareCalls); null if none. */
    java.util.function.Function<String, String> shortLinks = code -> null;

    /** The order calls, which also take the return pictures' uploads (not JSON calls). */
    final OrderCalls orders;

    HttpApi(Store store) {
        this.store = store;
        new VelaApi(this).register();
        new ZeusApi(this).register();
        new StartCalls(this).register();
        new BrowseCalls(this).register();
        new PayPalCalls(this).register();
        new ProductCalls(this).register();
        new FastDeliveryCalls(this).register();
        orders = new OrderCalls(this);
        orders.register();
        new CommunityCalls(this).register();
        new AccountCalls(this).register();
        new HomeTabCalls(this).register();
        new ReviewCalls(this).register();
        new AddressCalls(this).register();
        new SettingsCalls(this).register();
        new MessageCalls(this).register();
        new QaCalls(this).register();
        new ShareCalls(this).register();
        new PreferenceCalls(this).register();
    }

    /** The session of the call; a call without a token gets none. */
    Store.Session session(Call c) {
        return store.session(c.token());
    }

    Store.User needUser(Call c) {
        Store.User u = store.user(session(c));
        if (u == null) {
            throw new ApiError(ERR_NOT_LOGIN, "Please sign in first");
        }
        return u;
    }

    /** The absolute url of a catalogue image on this server. */
    static String image(Call c, String name) {
        return "http://" + c.host + "/images/" + name + ".png";
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/images/") && path.endsWith(".png")) {
                byte[] png = png(path.substring(8, path.length() - 4));
                ex.getResponseHeaders().set("Content-Type", "image/png");
                ex.sendResponseHeaders(200, png.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(png);
                }
                return;
            }
            if (path.startsWith("/pay/")) {
                byte[] page = payPage(path.substring(5));
                ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                ex.sendResponseHeaders(page == null ? 404 : 200, page == null ? -1 : page.length);
                if (page != null) {
                    try (OutputStream out = ex.getResponseBody()) {
                        out.write(page);
                    }
                }
                return;
            }
            if (path.startsWith("/s/")) {
                String target = shortLinks.apply(path.substring(3));
                if (target != null) {
                    ex.getResponseHeaders().set("Location", target);
                }
                ex.sendResponseHeaders(target == null ? 404 : 302, -1);
                return;
            }
            if (path.startsWith("/tickets-fly/app/fileUpload/")) {
                byte[] out = orders.files(path, ex.getRequestHeaders().getFirst("Host"),
                        String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")), readAll(ex.getRequestBody()));
                ex.getResponseHeaders().set("Content-Type", path.startsWith(OrderCalls.FILES) ? "image/jpeg" : "application/json; charset=utf-8");
                ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
                if (out != null) {
                    try (OutputStream o = ex.getResponseBody()) {
                        o.write(out);
                    }
                }
                return;
            }
            Call c = read(ex);
            JsonObject envelope;
            Handler h = null;
            String method;
            if (path.equals("/api/rest/app_server.php")) {
                method = c.p("method");
                h = vela.get(method);
            } else if (path.startsWith("/api/v1/")) {
                method = path.substring(7);
                h = zeus.get(method);
                java.util.regex.Matcher id = java.util.regex.Pattern.compile("/(\\d+)(?=/|$)").matcher(method);
                if (h == null && id.find()) {
                    h = zeus.get(method.replaceAll("/\\d+(?=/|$)", "/{id}"));
                    c.params.putIfAbsent("cid", id.group(1));
                }
            } else {
                method = path;
            }
            synchronized (store) { // one call at a time: the app's calls overlap with a test's reads
                envelope = answer(h, method, c);
            }
            byte[] out = envelope.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(out);
            }
        } finally {
            ex.close();
        }
    }

    /** A redirect method's outside page of a payment: it shows the order; the order stays unpaid until the provider (a test) confirms it. */
    private byte[] payPage(String serial) {
        synchronized (store) {
            for (Store.Order o : store.orders.values()) {
                if (!o.serial.isEmpty() && o.serial.equals(serial)) {
                    String html = "<html><body><h1>Payment</h1><p>Order " + o.number + ": "
                            + store.show(o.total, o.currency) + " " + o.currency + "</p><p>Status: " + o.status + "</p></body></html>";
                    return html.getBytes(StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    static JsonObject answer(Handler h, String method, Call c) {
        JsonObject envelope = new JsonObject();
        try {
            if (h == null) {
                throw new ApiError(ERR_UNKNOWN_METHOD, "Unknown method: " + method);
            }
            JsonElement info = h.handle(c);
            envelope.addProperty("code", OK);
            envelope.addProperty("result", "success");
            envelope.add("info", info);
        } catch (ApiError e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("result", "fail");
            envelope.addProperty("error_msg", e.getMessage());
            envelope.addProperty("errorMsg", e.getMessage());
        } catch (RuntimeException e) {
            envelope.addProperty("code", 500);
            envelope.addProperty("result", "fail");
            envelope.addProperty("error_msg", String.valueOf(e));
        }
        return envelope;
    }

    private static Call read(HttpExchange ex) throws IOException {
        Call c = new Call();
        c.host = ex.getRequestHeaders().getFirst("Host");
        if (c.host == null) {
            c.host = "127.0.0.1:" + ex.getLocalAddress().getPort();
        }
        for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
            if (!e.getValue().isEmpty()) {
                c.headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
            }
        }
        String cookie = c.headers.getOrDefault("cookie", "");
        for (String part : cookie.split(";")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                c.cookies.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
            }
        }
        form(ex.getRequestURI().getRawQuery(), c.params);
        byte[] body = readAll(ex.getRequestBody());
        if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            String type = c.headers.getOrDefault("content-type", "");
            if (text.startsWith("{") || text.startsWith("[") || type.contains("json")) {
                try {
                    c.body = JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    throw new ApiError(ERR_PARAM, "Malformed JSON body");
                }
            } else {
                // the app's form posts repeat the query's parameters (their values url-encoded
                // once more); the query's stand
                Map<String, String> fromBody = new LinkedHashMap<>();
                form(text, fromBody);
                fromBody.forEach(c.params::putIfAbsent);
            }
        }
        return c;
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A 16x16 PNG of one colour, the colour taken from the image's name. */
    static byte[] png(String name) throws IOException {
        int rgb = name.hashCode() & 0xFFFFFF;
        int w = 16;
        byte[] raw = new byte[w * (1 + w * 3)];
        for (int y = 0; y < w; y++) {
            int row = y * (1 + w * 3);
            for (int x = 0; x < w; x++) {
                raw[row + 1 + x * 3] = (byte) (rgb >> 16);
                raw[row + 2 + x * 3] = (byte) (rgb >> 8);
                raw[row + 3 + x * 3] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        while (!d.finished()) {
            z.write(buf, 0, d.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = {0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        out.write(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long v = crc.getValue();
        out.write(new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v});
    }

    static JsonArray array(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }
}
