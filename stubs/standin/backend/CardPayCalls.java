/*
 * Local stand-in of the app's backend (not the real service): the card methods of the cash desk that
 * take the card in the app. The card form of the CKO channel gets the form's public key (the
 * catalogue entry's "public_key"; the card-form SDK stand-in tokenises the card with it) and a pay
 * request must carry the form's card tokens. The instalment card form gets its card types (the
 * entry's "cards") and a pay request must carry the card and one of the order's instalment plans
 * (CashDeskCalls.calculateInstallment). A request that passes is taken like any card payment: it
 * stays PROCESSING and the order unpaid (nothing here pays; see PayMethodCalls).
 */
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velsatia.protoapi.cashdesk.CalculateInstallmentDTO;
import com.velsatia.protoapi.cashdesk.CardTypeDTO;
import com.velsatia.protoapi.cashdesk.CkoClientParam;
import com.velsatia.protoapi.cashdesk.CkoTokenDTO;
import com.velsatia.protoapi.cashdesk.GetPayMethodDetailDTO;
import com.velsatia.protoapi.cashdesk.PayChannelClientParam;
import com.velsatia.protoapi.cashdesk.PayNameDTO;
import com.velsatia.protoapi.cashdesk.PayReq;
import com.velsatia.protoapi.cashdesk.PayReqFakeResp;

import io.grpc.stub.StreamObserver;

import static standin.backend.GrpcApi.ERR_PARAM;
import static standin.backend.GrpcApi.fail;
import static standin.backend.GrpcApi.reply;

final class CardPayCalls {

    private CardPayCalls() {
    }

    /** Gives the method just added to the list what its card form needs from the catalogue entry. */
    static void offer(JsonObject m, GetPayMethodDetailDTO.Builder d) {
        int last = d.getPayNameListCount() - 1;
        PayNameDTO.Builder b = d.getPayNameList(last).toBuilder();
        if (m.has("public_key")) {
            b.setClientParam(PayChannelClientParam.newBuilder().setCko(CkoClientParam.newBuilder()
                    .setPublickey(m.get("public_key").getAsString()).setEnvironment("SANDBOX")));
        }
        if (m.has("cards")) {
            for (JsonElement e : m.getAsJsonArray("cards")) {
                JsonObject c = e.getAsJsonObject();
                b.addCardList(CardTypeDTO.newBuilder().setId(c.get("id").getAsLong()).setCode(c.get("code").getAsString())
                        .setName(c.get("name").getAsString()));
            }
        }
        d.setPayNameList(last, b.build());
    }

    /** Refuses a card-form payment that lacks what its form gives; true when refused (answered). */
    static boolean refused(Store.Order o, String method, PayReq request, StreamObserver<PayReqFakeResp> out) {
        String msg = null;
        if ("card_cko".equals(method)) {
            boolean tokens = request.getPayNameReqData().getCkoCount() > 0;
            for (CkoTokenDTO t : request.getPayNameReqData().getCkoList()) {
                tokens &= !t.getToken().isEmpty();
            }
            msg = tokens ? null : "The card was not tokenised";
        } else if ("instalments".equals(method)) {
            CalculateInstallmentDTO plan = request.getInstallmentInfo();
            if (request.getCardInfo().getCardNo().isEmpty()) {
                msg = "Card number is empty";
            } else if (plan.getQuantity() < 1 || plan.getQuantity() > CashDeskCalls.MAX_INSTALMENTS
                    || !plan.getId().equals(o.id + "-" + plan.getQuantity())) {
                msg = "Please choose one of this order's instalment plans";
            }
        }
        if (msg != null) {
            reply(out, PayReqFakeResp.newBuilder().setResult(fail(ERR_PARAM, msg)).build());
        }
        return msg != null;
    }
}
