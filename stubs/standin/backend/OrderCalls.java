/*
 * Local stand-in of the app's backend (not the real service): the order customer-service calls —
 * the reasons an order can still be cancelled for (/ticket/checkAndGetTicketSubReason) and the tip
 * for a chosen one (/ticket/getTicketReasonsByCancelOrder), the help reasons an order's status
 * offers (/ticket/getTicketReasonsByOrderStatus) and the return/exchange reasons
 * (/ticket/getTicketSubReason), and the order detail's return entrance (/ticket/getRoeEntranceInfo)
 * — in the shapes of the app's CancelReasonEntity, CancelOrderTipEntity, TicketItem /
 * TicketReasonItem, ReturnReasonEntity and LogisticsEntrance, computed from the
 * call and the order's state in the Store.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.backend.HttpApi.ApiError;
import standin.backend.HttpApi.Call;

final class OrderCalls {

    /** Cancel reasons (parent reason 8, "cancel this order"): id and name. */
    private static final Object[][] CANCEL_REASONS = {
            {801, "I want to change the items or quantity"},
            {802, "I want to change the shipping address"},
            {803, "I found a better price"},
            {804, "I no longer need the items"},
    };

    /** Return/exchange reasons: id, name, request (1 return, 2 exchange, 3 both), photos needed, description needed. */
    private static final Object[][] RETURN_REASONS = {
            {100, "Wrong item received", 3, 1, 0},
            {101, "Item damaged or defective", 3, 1, 1},
            {102, "Size does not fit", 2, 0, 0},
            {110, "Changed my mind", 1, 0, 0},
    };

    private final HttpApi api;

    private final Store store;

    OrderCalls(HttpApi api) {
        this.api = api;
        this.store = api.store;
    }

    void register() {
        api.zeus.put("/ticket/checkAndGetTicketSubReason", this::cancelReasons);
        api.zeus.put("/ticket/getTicketReasonsByCancelOrder", this::cancelTip);
        api.zeus.put("/ticket/getTicketReasonsByOrderStatus", this::helpReasons);
        api.zeus.put("/ticket/getTicketSubReason", this::returnReasons);
        api.zeus.put("/ticket/getRoeEntranceInfo", this::returnEntrance);
    }

    private Store.Order order(Call c) {
        api.needUser(c);
        String id = c.p("orderId").isEmpty() ? c.p("order_id") : c.p("orderId");
        Store.Order o = store.orderByNumber(api.session(c), id);
        if (o == null) {
            throw new ApiError(HttpApi.ERR_NOT_FOUND, "Order not found");
        }
        return o;
    }

    /** The Store's rule: unpaid orders, and cash-on-delivery orders not yet shipped, can be cancelled. */
    static boolean cancellable(Store.Order o) {
        return "unpaid".equals(o.status) || ("processing".equals(o.status) && "cod".equals(o.payMethod));
    }

    private JsonElement cancelReasons(Call c) {
        Store.Order o = order(c);
        JsonObject out = new JsonObject();
        JsonArray items = new JsonArray();
        if (cancellable(o)) {
            for (Object[] r : CANCEL_REASONS) {
                JsonObject item = new JsonObject();
                item.addProperty("id", (Integer) r[0]);
                item.addProperty("name", (String) r[1]);
                item.addProperty("parentId", 8);
                items.add(item);
            }
        } else {
            out.addProperty("detail", "Order " + o.number + " can no longer be cancelled");
        }
        out.addProperty("success", cancellable(o));
        out.addProperty("totalCount", items.size());
        out.add("items", items);
        return out;
    }

    private JsonElement cancelTip(Call c) {
        Store.Order o = order(c);
        int reasonId = c.i("reasonId", 0);
        String name = null;
        for (Object[] r : CANCEL_REASONS) {
            if ((Integer) r[0] == reasonId) {
                name = (String) r[1];
            }
        }
        if (name == null) {
            throw new ApiError(HttpApi.ERR_PARAM, "Unknown reason: " + c.p("reasonId"));
        }
        JsonObject out = new JsonObject();
        out.addProperty("eventId", reasonId);
        out.addProperty("eventTitle", name);
        out.addProperty("msg", cancellable(o)
                ? "Order " + o.number + " (" + store.show(o.total, o.currency) + " " + o.currency + ") will be cancelled."
                : "Order " + o.number + " can no longer be cancelled.");
        return out;
    }

    /** What a customer can ask about an order in its state; a reason in both app shapes (id / reasonId). */
    private JsonElement helpReasons(Call c) {
        Store.Order o = order(c);
        JsonArray out = new JsonArray();
        if (cancellable(o)) {
            out.add(reason(8, "Cancel this order"));
        }
        if ("unpaid".equals(o.status) || "paid".equals(o.status) || "processing".equals(o.status)) {
            out.add(reason(2, "Change shipping address"));
            out.add(reason(30, "Check your order progress"));
        }
        if ("shipped".equals(o.status)) {
            out.add(reason(1, "Package not received"));
        }
        if ("delivered".equals(o.status)) {
            out.add(reason(5, "Return or exchange"));
        }
        return out;
    }

    /** The return entrance of an order: status 1 (fill in the return's information) once it has shipped, 0 (none) before. */
    private JsonElement returnEntrance(Call c) {
        Store.Order o = order(c);
        JsonObject out = new JsonObject();
        out.addProperty("status", "shipped".equals(o.status) || "delivered".equals(o.status) ? 1 : 0);
        return out;
    }

    private static JsonObject reason(int id, String name) {
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("reasonId", id);
        r.addProperty("displayName", name);
        r.addProperty("canCreate", true);
        return r;
    }

    private JsonElement returnReasons(Call c) {
        api.needUser(c);
        JsonObject out = new JsonObject();
        JsonArray items = new JsonArray();
        for (Object[] r : RETURN_REASONS) {
            JsonObject item = new JsonObject();
            item.addProperty("subReasonId", (Integer) r[0]);
            item.addProperty("name", (String) r[1]);
            item.addProperty("request", (Integer) r[2]);
            item.addProperty("attachmentRequest", (Integer) r[3]);
            item.addProperty("commentRequest", (Integer) r[4]);
            items.add(item);
        }
        out.add("items", items);
        JsonArray states = new JsonArray();
        String[] names = {"Unopened", "Opened, not used", "Used"};
        for (int i = 0; i < names.length; i++) {
            JsonObject s = new JsonObject();
            s.addProperty("id", i + 1);
            s.addProperty("name", names[i]);
            states.add(s);
        }
        out.add("productStatus", states);
        return out;
    }
}
