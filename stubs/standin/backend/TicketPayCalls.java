/*
 * Local stand-in of the app's backend (not the real service): the offline (ticket) methods of the
 * cash desk and what their outside services answer when the app pays with one. A catalogue method
 * marked "ticket" issues, for the payment, what the shopper pays with later: OXXO and Boleto a
 * voucher to pay at an agency (Boleto with its payment code and bar code), Multibanco a reference
 * for an ATM or online banking, wire transfer the account to send the money to. A voucher's page
 * is the payment's /pay/<serial> page on this server. Nothing here pays: a ticket leaves the order
 * unpaid, awaiting payment (INIT), until a test's own BackendServer.markPaid.
 * The order's currency is the one the app asks in (its "currency" header, as its Vela calls pass
 * it), so euro-only methods are offered for an order placed in euro.
 */
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velsatia.protoapi.cashdesk.BoletoTicket;
import com.velsatia.protoapi.cashdesk.MultibancoResp;
import com.velsatia.protoapi.cashdesk.OxxoResp;
import com.velsatia.protoapi.cashdesk.PayNameResult;
import com.velsatia.protoapi.cashdesk.PayReq;
import com.velsatia.protoapi.cashdesk.TransferInfo;
import com.velsatia.protoapi.common.TaxCodeOrIdCardTypeEnum;

import io.grpc.Metadata;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

final class TicketPayCalls {

    /** Days a voucher or reference stays payable. */
    static final int DAYS_TO_PAY = 3;

    private static final Metadata.Key<String> CURRENCY = Metadata.Key.of("currency", Metadata.ASCII_STRING_MARSHALLER);
    private static final Metadata.Key<String> SESSION_KEY = Metadata.Key.of("sessionkey", Metadata.ASCII_STRING_MARSHALLER);
    private static final Metadata.Key<String> SID = Metadata.Key.of("sid", Metadata.ASCII_STRING_MARSHALLER);

    private TicketPayCalls() {
    }

    /** The caller's session takes the currency the app asks in, where the catalogue has it. */
    static ServerInterceptor currency(Store store) {
        return new ServerInterceptor() {
            @Override
            public <Q, R> ServerCall.Listener<Q> interceptCall(ServerCall<Q, R> call, Metadata headers, ServerCallHandler<Q, R> next) {
                String token = headers.get(SESSION_KEY);
                Store.Session s = store.session(token == null || token.isEmpty() ? headers.get(SID) : token);
                String asked = headers.get(CURRENCY);
                if (s != null && asked != null) {
                    for (JsonElement e : store.currencies()) {
                        if (e.getAsJsonObject().get("currency_code").getAsString().equals(asked)) {
                            s.currency = asked;
                        }
                    }
                }
                return next.startCall(call, headers);
            }
        };
    }

    /** The ISO code of the country an order is shipped to; empty when unknown. */
    static String country(Store store, Store.Order o) {
        Store.Address a = store.addresses.get(o.addressId);
        JsonObject c = a == null ? null : store.country(a.countryId);
        return c == null ? "" : c.get("country_iso_code_2").getAsString();
    }

    private static JsonObject method(Store store, String code) {
        for (JsonElement e : store.catalogue.getAsJsonArray("payments")) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether a catalogue method is paid later with a ticket it issues. */
    static boolean issues(Store store, String code) {
        JsonObject m = method(store, code);
        return m != null && m.has("ticket") && m.get("ticket").getAsBoolean();
    }

    /** Why the ticket service refuses a request (an OXXO voucher is issued to a CURP); null when it takes it. */
    static String refused(String code, PayReq request) {
        if ("oxxo".equals(code) && (request.getTaxCodeOrIdCard().isEmpty()
                || request.getTaxCodeOrIdCardTypeEnum() != TaxCodeOrIdCardTypeEnum.CURP)) {
            return "Please enter the CURP code";
        }
        return null;
    }

    /** The ticket of an order's current payment; empty for a method that issues none or before a payment. */
    static PayNameResult.Builder ticket(Store store, Store.Order o) {
        PayNameResult.Builder r = PayNameResult.newBuilder();
        if (o.serial.isEmpty() || !issues(store, o.payMethod)) {
            return r;
        }
        String page = "http://" + store.httpHost + "/pay/" + o.serial;
        String due = Instant.ofEpochMilli(o.created).plus(DAYS_TO_PAY, ChronoUnit.DAYS).atZone(ZoneOffset.UTC).toLocalDate().toString();
        String digits = String.format(Locale.ROOT, "%010d", o.id) + String.format(Locale.ROOT, "%010d",
                Math.abs(o.serial.hashCode()) % 10_000_000_000L);
        switch (o.payMethod) {
            case "oxxo":
                r.setOxxoResp(OxxoResp.newBuilder().setTicketUrl(page));
                break;
            case "boleto":
                String cents = String.format(Locale.ROOT, "%010d", o.total.multiply(store.rate(o.currency)).movePointRight(2).longValue());
                r.setBoletoTicket(BoletoTicket.newBuilder().setNumber("34191.09008 " + digits.substring(0, 5) + "." + digits.substring(5, 10)
                                + " " + digits.substring(10, 15) + "." + digits.substring(15) + " 1 " + cents)
                        .setBarcode("3419" + cents + digits + "0000000000").setExpirationDate(due).setTicketUrl(page));
                break;
            case "multibanco":
                r.setMultibancoResp(MultibancoResp.newBuilder().setReference(digits.substring(11, 14) + " " + digits.substring(14, 17)
                        + " " + digits.substring(17)).setExpirationDate(due).setTicketUrl(page));
                break;
            default:
                JsonObject account = method(store, o.payMethod).getAsJsonObject("account");
                if (account != null) {
                    r.setTransferInfo(TransferInfo.newBuilder().setCompanyName(account.get("company_name").getAsString())
                            .setAccountNo(account.get("account_no").getAsString()).setBankName(account.get("bank_name").getAsString())
                            .setBankAddress(account.get("bank_address").getAsString()).setSwiftCode(account.get("swift_code").getAsString()));
                }
        }
        return r;
    }
}
