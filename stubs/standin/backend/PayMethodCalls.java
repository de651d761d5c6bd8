/*
 * Local stand-in of the app's backend (not the real service): the cash desk's pay-method list of an
 * order and what each method's outside service answers when the app pays with it. The list is
 * computed from the catalogue's "payments" (each entry names its PayNameEnum code, pay type and
 * channel) against the order: cash on delivery is disabled above GrpcOrders.COD_MAX, a method that
 * lists "currencies" is offered only for an order in one of them, one that lists "countries" only
 * for an order shipped to one of them, one with a "min_total" only for an order of at least that
 * total (USD). A ticket method's answer carries its ticket (TicketPayCalls). Redirect methods (PayPal, the
 * browser methods, the Stripe card sheet) answer REDIRECT with the page of their outside service:
 * a page on this server that carries the return and cancel addresses the app sent. Nothing here pays:
 * an order stays unpaid until a test's own BackendServer.markPaid.
 */
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velsatia.protoapi.cashdesk.GetPayMethodDetailDTO;
import com.velsatia.protoapi.cashdesk.PayNameDTO;
import com.velsatia.protoapi.cashdesk.PayNameResult;
import com.velsatia.protoapi.cashdesk.PayReq;
import com.velsatia.protoapi.cashdesk.StripeResp;
import com.velsatia.protoapi.common.PayNameEnum;
import com.velsatia.protoapi.common.PayTypeEnum;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class PayMethodCalls {

    /** The PayNameEnum code of each catalogue method seen (an order's payMethod is a catalogue code). */
    private static final Map<String, PayNameEnum> NAMES = new ConcurrentHashMap<>();

    private PayMethodCalls() {
    }

    private static String text(JsonObject m, String key) {
        return m.has(key) ? m.get(key).getAsString() : "";
    }

    private static Iterable<JsonElement> payments(Store store) {
        for (JsonElement e : store.catalogue.getAsJsonArray("payments")) {
            JsonObject m = e.getAsJsonObject();
            NAMES.put(text(m, "code"), PayNameEnum.valueOf(text(m, "pay_name_code")));
        }
        return store.catalogue.getAsJsonArray("payments");
    }

    /** The pay methods offered for an order of this total in this currency; chosen is the order's method. */
    static GetPayMethodDetailDTO.Builder methods(Store store, BigDecimal total, String currency, String country, String chosen) {
        GetPayMethodDetailDTO.Builder d = GetPayMethodDetailDTO.newBuilder();
        for (JsonElement e : payments(store)) {
            JsonObject m = e.getAsJsonObject();
            String code = text(m, "code");
            if (m.has("currencies") && !m.getAsJsonArray("currencies").toString().contains("\"" + currency + "\"")
                    || m.has("min_total") && total.compareTo(m.get("min_total").getAsBigDecimal()) < 0) {
                continue;
            }
            if (m.has("countries") && !m.getAsJsonArray("countries").toString().contains("\"" + country + "\"")) {
                continue;
            }
            PayNameEnum name = PayNameEnum.valueOf(text(m, "pay_name_code"));
            d.addPayNameList(PayNameDTO.newBuilder().setPayNameCode(name).setPayNameCodeStr(name.name())
                    .setPayNameId(String.valueOf(m.get("pay_name").getAsInt())).setPromptText(text(m, "name"))
                    .setPayType(PayTypeEnum.valueOf(text(m, "pay_type"))).setPayChannel(text(m, "channel"))
                    .setDisabled("cod".equals(code) && total.compareTo(GrpcOrders.COD_MAX) > 0)
                    .setDefaultPayName(code.equals(chosen)).addAllBankList(BankPayCalls.banks(m)));
            CardPayCalls.offer(m, d);
        }
        return d;
    }

    /** The catalogue method a pay request names (its code and channel); else the method its code falls under. */
    static String method(Store store, PayReq request) {
        String name = request.getPayNameCodeStr().isEmpty() ? request.getPayNameCode().name() : request.getPayNameCodeStr();
        for (JsonElement e : payments(store)) {
            JsonObject m = e.getAsJsonObject();
            if (text(m, "pay_name_code").equalsIgnoreCase(name) && text(m, "channel").equalsIgnoreCase(request.getPayChannel())) {
                return text(m, "code");
            }
        }
        return GrpcOrders.payMethod(name);
    }

    /** The PayNameEnum code of a catalogue method; null for one not seen. */
    static PayNameEnum payName(String method) {
        return NAMES.get(method);
    }

    /** Whether a method's payment goes on in its outside service's page (or sheet). */
    static boolean redirects(Store store, String method) {
        for (JsonElement e : payments(store)) {
            JsonObject m = e.getAsJsonObject();
            if (text(m, "code").equals(method)) {
                return m.has("redirect") && m.get("redirect").getAsBoolean();
            }
        }
        return false;
    }

    /** The outside service's part of a pay answer: its page with the app's return addresses, or the card sheet's intent. */
    static void result(Store store, Store.Order o, PayReq request, PayNameResult.Builder result) {
        if (!redirects(store, o.payMethod)) {
            result.mergeFrom(TicketPayCalls.ticket(store, o).build());
            return;
        }
        if ("STR_CC_IFRAME_CHANNEL".equalsIgnoreCase(request.getPayChannel())) {
            result.setStripeResp(StripeResp.newBuilder().setClientSecret("pi_" + o.serial + "_secret_" + Store.token().substring(0, 12))
                    .setPublishableKey("pk_test_standin"));
            return;
        }
        result.setReDirectUrl("http://" + store.httpHost + "/pay/" + o.serial
                + "?" + BankPayCalls.bank(request) + "return_url=" + URLEncoder.encode(request.getReturnUrl(), StandardCharsets.UTF_8)
                + "&cancel_url=" + URLEncoder.encode(request.getCancelUrl(), StandardCharsets.UTF_8));
    }
}
