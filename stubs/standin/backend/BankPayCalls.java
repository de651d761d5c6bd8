/*
 * Local stand-in of the app's backend (not the real service): the cash desk's methods where the
 * shopper picks a bank before paying (iDEAL, Netbanking). A catalogue method that lists "banks"
 * carries them in its pay-method entry; paying with it sends the chosen bank's code, and the
 * method's outside page is the one for that bank (its code in the page address). Nothing here pays.
 */
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velsatia.protoapi.cashdesk.BankInfo;
import com.velsatia.protoapi.cashdesk.PayReq;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class BankPayCalls {

    private BankPayCalls() {
    }

    /** The banks a catalogue method offers; none for a method without "banks". */
    static List<BankInfo> banks(JsonObject method) {
        List<BankInfo> banks = new ArrayList<>();
        if (method.has("banks")) {
            for (JsonElement e : method.getAsJsonArray("banks")) {
                JsonObject b = e.getAsJsonObject();
                banks.add(BankInfo.newBuilder().setBankId(b.get("id").getAsLong())
                        .setBankCode(b.get("code").getAsString()).setBankName(b.get("name").getAsString()).build());
            }
        }
        return banks;
    }

    /** The part of a redirect page's address that names the bank the request chose ("bank=CODE&"); empty when none. */
    static String bank(PayReq request) {
        return request.getBankCode().isEmpty() ? "" : "bank=" + URLEncoder.encode(request.getBankCode(), StandardCharsets.UTF_8) + "&";
    }
}
