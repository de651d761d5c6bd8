/*
 * Local stand-in of the app's backend (not the real service): what the order list, the order
 * detail and the package tracking read of an order beyond its lines and prices: the time left to
 * pay an unpaid order (OrderSummary/OrderDetail.timeLeft, in seconds, which the app counts down),
 * and the shipping address on one line (OrderAddress.singleLineAddress). Computed from the order.
 */
package standin.backend;

final class OrderListCalls {

    /** An unpaid order can be paid within this long of being placed. */
    static final long PAY_WINDOW_MS = 24L * 60 * 60 * 1000;

    /** The order list's orderLocationValue for history orders; the stand-in keeps every order current. */
    static final int HISTORY_ORDER = 2;

    private OrderListCalls() {
    }

    /** Seconds left to pay an unpaid order; 0 for any other order or once the time has run out. */
    static long timeLeft(Store.Order o) {
        return "unpaid".equals(o.status) ? Math.max(0, o.created + PAY_WINDOW_MS - System.currentTimeMillis()) / 1000 : 0;
    }

    /** The address's parts, those given, on one line: street, second line, city, post code, country. */
    static String singleLine(Store.Address a, String country) {
        StringBuilder b = new StringBuilder();
        for (String part : new String[]{a.street, a.street2, a.city, a.postcode, country}) {
            if (part != null && !part.isEmpty()) {
                b.append(b.length() == 0 ? "" : ", ").append(part);
            }
        }
        return b.toString();
    }
}
