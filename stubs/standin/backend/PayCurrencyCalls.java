/*
 * Local stand-in of the app's backend (not the real service): the currency a payment is made in.
 * A catalogue method listed under "pay_currencies" takes only those currencies: its entry in the
 * pay-method list carries them (the app's currency choice), and its outside service refuses to
 * start (prePay) or take (pay) a payment asked in another currency with the cash desk's
 * CURRENCY_NOT_SUPPORT code and the currencies it takes. The order's amount (getPayAmount) is
 * shown in the currency the app asks in (its "currency" header, the session's currency); paying in
 * a currency the method takes prices the order in it (Store.show with the catalogue's rates).
 * Nothing here pays: the order stays unpaid.
 */
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velsatia.protoapi.cashdesk.GetPayMethodDetailDTO;
import com.velsatia.protoapi.cashdesk.PayNameDTO;
import com.velsatia.protoapi.common.CurrencyDTO;
import com.velsatia.protoapi.common.Result;

import java.util.ArrayList;
import java.util.List;

final class PayCurrencyCalls {

    /** The cash desk's code for a currency the method does not take (the app's PaymentResultType.CURRENCY_NOT_SUPPORT). */
    static final String CURRENCY_NOT_SUPPORT = "1006015";

    private PayCurrencyCalls() {
    }

    private static JsonObject taking(Store store) {
        return store.catalogue.has("pay_currencies") ? store.catalogue.getAsJsonObject("pay_currencies") : new JsonObject();
    }

    /** The currencies a catalogue method takes; empty for one that takes any. */
    static List<CurrencyDTO> takes(GrpcOrders g, Store store, String method) {
        List<CurrencyDTO> list = new ArrayList<>();
        if (method != null && taking(store).has(method)) {
            for (JsonElement e : taking(store).getAsJsonArray(method)) {
                list.add(g.currency(e.getAsString()));
            }
        }
        return list;
    }

    /** The pay-method list with each method's currencies (a method is known by its catalogue pay_name). */
    static GetPayMethodDetailDTO.Builder withCurrencies(GrpcOrders g, Store store, GetPayMethodDetailDTO.Builder d) {
        for (int i = 0; i < d.getPayNameListCount(); i++) {
            PayNameDTO m = d.getPayNameList(i);
            for (JsonElement e : store.catalogue.getAsJsonArray("payments")) {
                JsonObject p = e.getAsJsonObject();
                if (String.valueOf(p.get("pay_name").getAsInt()).equals(m.getPayNameId())) {
                    d.setPayNameList(i, m.toBuilder().addAllCurrencyList(takes(g, store, p.get("code").getAsString())));
                }
            }
        }
        return d;
    }

    /** The currency the app asks in; the order's own where there is no session. */
    static String asked(Store.Session s, Store.Order o) {
        return s == null ? o.currency : s.currency;
    }

    /** The refusal of a method asked in a currency it does not take; null where it takes it. */
    static Result refused(GrpcOrders g, Store store, String method, Store.Session s, Store.Order o) {
        String currency = asked(s, o);
        for (CurrencyDTO c : takes(g, store, method)) {
            if (c.getCode().equals(currency)) {
                return null;
            }
        }
        return takes(g, store, method).isEmpty() ? null
                : GrpcApi.fail(CURRENCY_NOT_SUPPORT, g.currency(currency).getTitle() + " is not accepted by this payment method");
    }

    /** A payment taken in the asked currency prices the order in it. */
    static void payIn(Store.Session s, Store.Order o) {
        o.currency = asked(s, o);
    }
}
