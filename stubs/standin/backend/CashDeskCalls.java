/*
 * Local stand-in of the app's backend (not the real service): the cash desk's instalment plans
 * (cashDesk.CashDesk/calculateInstallment) that the instalment card form asks for once a card
 * number is typed. The plans are computed from the order's total in the order's currency: n equal
 * payments for n = 1 to MAX_INSTALMENTS, without interest (the last payment takes the rounding
 * rest). An unknown order, a paid order or an empty card number is refused.
 * Cash on delivery: the pay-method list gives the COD row the order's shipping phone ("code-number",
 * as the app's phone block reads it) and the shopper's verified phones; the phone check itself is
 * CodCalls'.
 */
package standin.backend;

import com.velsatia.protoapi.cashdesk.CalculateInstallmentDTO;
import com.velsatia.protoapi.cashdesk.CalculateInstallmentFakeResp;
import com.velsatia.protoapi.cashdesk.CalculateInstallmentReq;
import com.velsatia.protoapi.cashdesk.CodInfo;
import com.velsatia.protoapi.cashdesk.GetPayMethodDetailDTO;
import com.velsatia.protoapi.common.PayNameEnum;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

import io.grpc.stub.StreamObserver;

import static standin.backend.GrpcApi.ERR_NOT_FOUND;
import static standin.backend.GrpcApi.ERR_PARAM;
import static standin.backend.GrpcApi.ERR_STATE;
import static standin.backend.GrpcApi.fail;
import static standin.backend.GrpcApi.ok;
import static standin.backend.GrpcApi.reply;

final class CashDeskCalls {

    /** The most payments an order can be split into. */
    static final int MAX_INSTALMENTS = 6;

    private CashDeskCalls() {
    }

    static void calculateInstallment(Store store, Store.Order order, CalculateInstallmentReq request,
                                     StreamObserver<CalculateInstallmentFakeResp> out) {
        if (order == null) {
            reply(out, CalculateInstallmentFakeResp.newBuilder().setResult(fail(ERR_NOT_FOUND, "Order not found")).build());
            return;
        }
        if (!"unpaid".equals(order.status)) {
            reply(out, CalculateInstallmentFakeResp.newBuilder().setResult(fail(ERR_STATE, "This order is not awaiting payment")).build());
            return;
        }
        if (request.getCardNo().trim().isEmpty()) {
            reply(out, CalculateInstallmentFakeResp.newBuilder().setResult(fail(ERR_PARAM, "Card number is empty")).build());
            return;
        }
        CalculateInstallmentFakeResp.Builder b = CalculateInstallmentFakeResp.newBuilder().setResult(ok());
        String total = store.show(order.total, order.currency);
        BigDecimal shown = new BigDecimal(total);
        for (int n = 1; n <= MAX_INSTALMENTS; n++) {
            BigDecimal each = shown.divide(BigDecimal.valueOf(n), 2, RoundingMode.DOWN);
            String eachText = each.toPlainString();
            b.addData(CalculateInstallmentDTO.newBuilder()
                    .setId(order.id + "-" + n)
                    .setQuantity(n)
                    .setEachPaymentAmount(eachText)
                    .setTotalAmount(total)
                    .setTotalPaymentAmount(total)
                    .setInstallmentText(n + " x " + eachText + " " + order.currency));
        }
        reply(out, b.build());
    }

    /** The COD row of an order's pay methods gets the order's shipping phone and the shopper's verified phones. */
    static GetPayMethodDetailDTO.Builder codInfo(Store store, Store.User user, Store.Order order, GetPayMethodDetailDTO.Builder d) {
        Store.Address a = store.addresses.get(order.addressId);
        JsonObject country = a == null ? null : store.country(a.countryId);
        if (user == null || country == null) {
            return d;
        }
        String phone = country.get("phone_code").getAsString() + "-" + a.phone.replaceAll("[^0-9]", "");
        CodInfo cod = CodInfo.newBuilder().setPhoneCountry(country.get("country_iso_code_3").getAsString()).setPhone(phone)
                .setValidated(user.verifiedPhones.contains(phone)).addAllValidatedPhoneList(user.verifiedPhones).build();
        for (int i = 0; i < d.getPayNameListCount(); i++) {
            if (d.getPayNameList(i).getPayNameCode() == PayNameEnum.COD) {
                d.setPayNameList(i, d.getPayNameList(i).toBuilder().setCodInfo(cod).build());
            }
        }
        return d;
    }
}
