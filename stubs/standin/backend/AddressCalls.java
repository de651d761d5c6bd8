/*
 * Local stand-in of the app's backend (not the real service): the address book's country list in
 * the form the app's CountriesRequestV2 reads (vela.sys.countries.get.v2: CountryV2 with
 * countries / topCountries of CountryV2Item, camel-case keys), from the catalogue's countries.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.backend.HttpApi.Call;

final class AddressCalls {

    private final HttpApi api;

    AddressCalls(HttpApi api) {
        this.api = api;
    }

    void register() {
        api.vela.put("vela.sys.countries.get.v2", this::countriesV2);
    }

    private JsonElement countriesV2(Call c) {
        JsonArray a = new JsonArray();
        for (JsonElement e : api.store.catalogue.getAsJsonArray("countries")) {
            JsonObject country = e.getAsJsonObject();
            JsonObject x = new JsonObject();
            x.addProperty("countryId", country.get("country_id").getAsString());
            x.addProperty("countryName", country.get("country_name").getAsString());
            x.addProperty("countryIsoCode2", country.get("country_iso_code_2").getAsString());
            x.addProperty("countryIsoCode3", country.get("country_iso_code_3").getAsString());
            a.add(x);
        }
        JsonObject o = new JsonObject();
        o.add("countries", a);
        o.add("topCountries", new JsonArray());
        return o;
    }
}
