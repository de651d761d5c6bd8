/*
 * Local stand-in of the app's backend (not the real service): short links for sharing
 * (/socials/shortlink/create, the app's ShortLinkCreateRequest). Each long link gets a code of its
 * own, kept for the stand-in's life (the same long link, the same code); /s/<code> on the
 * stand-in sends the opener on to the long link.
 */
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.backend.HttpApi.Call;

final class ShareCalls {

    private final HttpApi api;

    /** Long links by code, in the order they were shortened. */
    private final Map<String, String> links = new LinkedHashMap<>();

    ShareCalls(HttpApi api) {
        this.api = api;
    }

    void register() {
        api.zeus.put("/socials/shortlink/create", this::create);
        api.shortLinks = this::longLink;
    }

    private JsonElement create(Call c) {
        String longUrl = c.need("long_url");
        String code;
        synchronized (links) {
            code = null;
            for (Map.Entry<String, String> e : links.entrySet()) {
                if (e.getValue().equals(longUrl)) {
                    code = e.getKey();
                }
            }
            if (code == null) {
                code = Integer.toString(links.size() + 1000, 36);
                links.put(code, longUrl);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("short_url", "http://" + c.host + "/s/" + code);
        o.addProperty("long_url", longUrl);
        return o;
    }

    /** The long link of a code; null if none. */
    private String longLink(String code) {
        synchronized (links) {
            return links.get(code);
        }
    }
}
