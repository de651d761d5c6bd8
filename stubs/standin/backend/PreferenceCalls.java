/*
 * Local stand-in of the app's backend (not the real service): the categories a shopper picks as
 * liked (ChooseCategoryPreferenceActivity): the top categories to choose from
 * (/categories/VelaHomePageFloors, NewHomePagesCategoriesRequest), each marked when the caller has
 * picked it, and the picks (/homepages/likeCates, NewUserCategoryPreferenceRequest), kept for the
 * signed-in user, or for the session of a guest; an id that is no category is refused.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import standin.backend.HttpApi.ApiError;
import standin.backend.HttpApi.Call;

final class PreferenceCalls {

    private final HttpApi api;

    private final Store store;

    /** The picked category ids, by user ("u:<id>") or guest session ("s:<token>"). */
    private final Map<String, Set<Integer>> liked = new ConcurrentHashMap<>();

    PreferenceCalls(HttpApi api) {
        this.api = api;
        this.store = api.store;
    }

    void register() {
        api.zeus.put("/categories/VelaHomePageFloors", this::categories);
        api.zeus.put("/homepages/likeCates", this::like);
    }

    private String owner(Call c) {
        Store.User u = store.user(api.session(c));
        return u != null ? "u:" + u.id : "s:" + c.token();
    }

    private JsonElement categories(Call c) {
        Set<Integer> mine = liked.getOrDefault(owner(c), Set.of());
        JsonArray a = new JsonArray();
        for (JsonObject cat : store.childCategories(0)) {
            JsonObject x = new JsonObject();
            x.addProperty("categoryId", cat.get("id").getAsInt());
            x.addProperty("categoryName", cat.get("name").getAsString());
            x.addProperty("image", HttpApi.image(c, cat.get("image").getAsString()));
            x.addProperty("template_id", 0);
            x.addProperty("isSelectd", mine.contains(cat.get("id").getAsInt()));
            a.add(x);
        }
        return a;
    }

    private JsonElement like(Call c) {
        if (c.body == null || !c.body.isJsonObject() || !c.body.getAsJsonObject().has("preferenceCategoryIds")) {
            throw new ApiError(HttpApi.ERR_PARAM, "Missing parameter: preferenceCategoryIds");
        }
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonElement e : c.body.getAsJsonObject().getAsJsonArray("preferenceCategoryIds")) {
            if (!store.categories.containsKey(e.getAsInt())) {
                throw new ApiError(HttpApi.ERR_PARAM, "No such category: " + e.getAsInt());
            }
            ids.add(e.getAsInt());
        }
        liked.put(owner(c), ids);
        return new JsonObject();
    }
}
