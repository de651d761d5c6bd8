/*
 * Local stand-in of the app's backend (not the real service): the rewards credit (the shopper's
 * points) on checkout.Checkout's answers. The checkout shows what the shopper's points can take
 * off the order (Store.price: 100 points = 1.00, at most half of the rest after the coupon) and
 * takes it off when the request chooses it (scSelected); placing the order with it chosen uses
 * those points (Store.placeOrder).
 */
package standin.backend;

import com.velsatia.protoapi.order.CheckoutData;
import com.velsatia.protoapi.order.DisplayFeeTypeEnum;
import com.velsatia.protoapi.order.ScInfo;

import java.math.BigDecimal;
import java.util.List;

final class RewardCalls {

    private RewardCalls() {
    }

    /** The points an answer prices with: all the shopper's points when the rewards credit is chosen, else none. */
    static int points(Store store, Store.Session s, boolean chosen) {
        Store.User u = store.user(s);
        return u == null || !chosen ? 0 : u.points;
    }

    /**
     * Adds the rewards credit row to a checkout answer priced as {@code priced}: the amount the
     * points can take off, whether it is chosen (and so taken off, as a price line before the total).
     */
    static void rewards(GrpcOrders g, Store store, Store.Session s, CheckoutData.Builder b, List<Store.CartLine> lines,
                        String shipping, String coupon, Store.Order priced) {
        Store.User u = store.user(s);
        if (u == null || u.points <= 0) {
            return;
        }
        BigDecimal canTake = store.price(lines, shipping, coupon, u.points).pointsOff;
        b.setElementInfo(b.getElementInfo().toBuilder().setShowReward(true));
        b.setScInfo(ScInfo.newBuilder()
                .setAmount(g.money("Rewards credit", DisplayFeeTypeEnum.SC, canTake.negate(), s.currency).getValue())
                .setTip("You have " + u.points + " points. Every 100 points take "
                        + g.money("", DisplayFeeTypeEnum.SC, BigDecimal.ONE, s.currency).getValue()
                        + " off, up to half of the order.")
                .setSelected(priced.pointsOff.signum() > 0)
                .setAvailable(canTake.signum() > 0));
        if (priced.pointsOff.signum() > 0) {
            b.addOrderSummaryDetails(b.getOrderSummaryDetailsCount() - 1,
                    g.money("Rewards credit", DisplayFeeTypeEnum.SC, priced.pointsOff.negate(), s.currency));
        }
    }
}
