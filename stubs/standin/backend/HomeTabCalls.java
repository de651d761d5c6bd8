/*
 * Local stand-in of the app's backend (not the real service): the calls the home tab sends at
 * start that the other files don't answer as the tab reads them — the home popup of a position
 * (PopupBannerService, AdvertisementPopupEntity) and the ads of a placement (vela.ad.detail.get with
 * cid -1 and ad_position_id, e.g. the home tab's lottery entry). The catalogue keeps ads per
 * category only and no popup campaigns, so both answers are empty; calls for a category's ads are
 * answered as before. A tab's floors get the link each banner and category block opens when
 * tapped (LayoutModule.url, the app's category deep link "adorapp://category/<id>").
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class HomeTabCalls {

    private final HttpApi api;

    HomeTabCalls(HttpApi api) {
        this.api = api;
    }

    void register() {
        // No popup campaign in the catalogue: the popup has no image, so the app shows none.
        api.zeus.put("/advertisement/popup/get", c -> new JsonObject());
        HttpApi.Handler categoryAds = api.vela.get("vela.ad.detail.get");
        api.vela.put("vela.ad.detail.get", c -> c.i("cid", 0) >= 0 || c.p("ad_position_id").isEmpty()
                ? categoryAds.handle(c) : placementAds());
        HttpApi.Handler tab = api.zeus.get("/homepages/tab/get");
        api.zeus.put("/homepages/tab/get", c -> withLinks(tab.handle(c).getAsJsonObject()));
    }

    /** Each block of a category (banner and category floors) links to that category's product list. */
    private static JsonObject withLinks(JsonObject tab) {
        for (JsonElement floor : tab.getAsJsonArray("floors")) {
            for (JsonElement e : floor.getAsJsonObject().getAsJsonObject("layout").getAsJsonArray("blocks")) {
                JsonObject block = e.getAsJsonObject();
                if (block.has("categoryId") && !block.get("categoryId").isJsonNull() && !block.has("url")) {
                    block.addProperty("url", "adorapp://category/" + block.get("categoryId").getAsString());
                }
            }
        }
        return tab;
    }

    /** The ads of a placement: none, in the lists the app's AdvertisementRequest reads. */
    private static JsonObject placementAds() {
        JsonObject o = new JsonObject();
        o.add("main_carousel", new JsonArray());
        o.add("main_slim", new JsonArray());
        o.add("main_banner", new JsonArray());
        return o;
    }
}
