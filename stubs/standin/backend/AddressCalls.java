/*
 * Local stand-in of the app's backend (not the real service): the address book's country list in
 * the form the app's CountriesRequestV2 reads (vela.sys.countries.get.v2: CountryV2 with
 * countries / topCountries of CountryV2Item, camel-case keys), from the catalogue's countries; and the
 * address form's state list (/address/country/cities) from the country's zones and its postcode
 * suggestions (/checkout/postcode) from the stored addresses.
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
        api.zeus.put("/address/country/cities", this::countryZones);
        api.zeus.put("/checkout/postcode", this::postcodes);
    }

    /** The address form's postcode suggestions (CheckoutPostcodeRequest): the postcodes and cities stored addresses of the country (country_code, ISO 2) use. */
    private JsonElement postcodes(Call c) {
        JsonArray a = new JsonArray();
        for (Store.Address address : api.store.addresses.values()) {
            JsonObject country = api.store.country(address.countryId);
            JsonObject p = new JsonObject();
            p.addProperty("postcode", address.postcode);
            p.addProperty("cityName", address.city);
            if (country != null && country.get("country_iso_code_2").getAsString().equalsIgnoreCase(c.p("country_code")) && !a.contains(p)) {
                a.add(p);
            }
        }
        return a;
    }

    /** The address form's state list (AddressCountryCitiesGet): zones by country id, then zone id to name; no city lists. */
    private JsonElement countryZones(Call c) {
        JsonObject zones = new JsonObject();
        JsonObject country = api.store.country(c.i("countryId", 0));
        for (JsonElement z : country == null ? new JsonArray() : country.getAsJsonArray("zones")) {
            zones.add(z.getAsJsonObject().get("zone_id").getAsString(), z.getAsJsonObject().get("zone_name"));
        }
        JsonObject o = new JsonObject();
        o.add("zones", new JsonObject());
        o.getAsJsonObject("zones").add(c.p("countryId"), zones);
        o.add("cities", new JsonObject());
        return o;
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
