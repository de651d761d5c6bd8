/*
 * Local stand-in of the app's backend (not the real service): the cash desk's instalment plans
 * (cashDesk.CashDesk/calculateInstallment) that the instalment card form asks for once a card
 * number is typed. The plans are computed from the order's total in the order's currency: n equal
 * payments for n = 1 to MAX_INSTALMENTS, without interest (the last payment takes the rounding
 * rest). An unknown order, a paid order or an empty card number is refused.
 */
package standin.backend;

import com.velsatia.protoapi.cashdesk.CalculateInstallmentDTO;
import com.velsatia.protoapi.cashdesk.CalculateInstallmentFakeResp;
import com.velsatia.protoapi.cashdesk.CalculateInstallmentReq;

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
}
