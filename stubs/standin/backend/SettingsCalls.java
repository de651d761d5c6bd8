/*
 * Local stand-in of the app's backend (not the real service): the settings screen's company
 * policy pages (/pages/staticPages), one entry per catalogue static_pages entry, each linking to
 * its page on the stand-in's web host in the language the call asks in ("en" when it names none).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.backend.HttpApi.Call;

final class SettingsCalls {

    private final HttpApi api;

    SettingsCalls(HttpApi api) {
        this.api = api;
    }

    void register() {
        api.zeus.put("/pages/staticPages", this::staticPages);
    }

    private JsonElement staticPages(Call c) {
        String language = c.p("language").isEmpty() ? "en" : c.p("language");
        JsonArray policies = new JsonArray();
        for (JsonElement e : api.store.catalogue.getAsJsonArray("static_pages")) {
            JsonObject page = e.getAsJsonObject();
            JsonObject x = new JsonObject();
            x.add("entryName", page.get("entryName"));
            x.addProperty("entryLink", "http://" + c.host + "/" + language + "/" + page.get("path").getAsString());
            policies.add(x);
        }
        JsonObject o = new JsonObject();
        o.add("CompanyPolicies", policies);
        return o;
    }
}
