/*
 * Local stand-in of the app's backend (not the real service): the order customer-service calls —
 * the reasons an order can still be cancelled for (/ticket/checkAndGetTicketSubReason) and the tip
 * for a chosen one (/ticket/getTicketReasonsByCancelOrder), the help reasons an order's status
 * offers (/ticket/getTicketReasonsByOrderStatus) and the return/exchange reasons
 * (/ticket/getTicketSubReason), the order detail's return entrance (/ticket/getRoeEntranceInfo),
 * the return's shipment info the shopper fills in (/ticket/createReturnLogisticsInfo, its pictures
 * uploaded to /tickets-fly/app/fileUpload/uploadFiles first) and reads back
 * (/ticket/getReturnLogisticsInfo), and the return's progress (/ticket/getRoeProgressList)
 * — in the shapes of the app's CancelReasonEntity, CancelOrderTipEntity, TicketItem /
 * TicketReasonItem, ReturnReasonEntity, LogisticsEntrance, UploadResponse, CreateLogisticsResponse,
 * ReturnLogisticsResponse and TicketListResponseEntity, computed from the call and the order's
 * state in the Store.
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
        api.zeus.put("/ticket/createReturnLogisticsInfo", this::createReturnInfo);
        api.zeus.put("/ticket/getReturnLogisticsInfo", this::returnInfo);
        api.zeus.put("/ticket/getRoeProgressList", this::returnProgress);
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

    /** The return entrance of an order: status 1 (fill in the return's information) once it has shipped, 2 (check the refund's progress) once that was sent, 0 (none) before. */
    private JsonElement returnEntrance(Call c) {
        Store.Order o = order(c);
        JsonObject out = new JsonObject();
        out.addProperty("status", o.returnInfo != null ? 2 : "shipped".equals(o.status) || "delivered".equals(o.status) ? 1 : 0);
        if (o.returnInfo != null) {
            out.addProperty("returnOrderId", o.returnInfo.requestId);
        }
        return out;
    }

    /** Keeps the return's shipment with the order (ReturnInfoEntity's fields); once sent it can't be changed. */
    private JsonElement createReturnInfo(Call c) {
        api.needUser(c);
        Store.Order o = store.orderByNumber(api.session(c), c.p("merchantOrdersId"));
        if (o == null) {
            throw new ApiError(HttpApi.ERR_NOT_FOUND, "Order not found");
        }
        if (o.returnInfo != null || !("shipped".equals(o.status) || "delivered".equals(o.status))) {
            throw new ApiError(HttpApi.ERR_STATE, "Order " + o.number + " takes no return information now");
        }
        Store.ReturnInfo r = new Store.ReturnInfo();
        r.carrier = c.need("returnCarrier");
        r.waybill = c.need("returnTrackingNumber");
        r.date = c.need("returnDate");
        r.link = c.p("returnTrackingLink");
        JsonElement pictures = c.body != null && c.body.isJsonObject() ? c.body.getAsJsonObject().get("attachmentArray") : null;
        if (pictures != null && pictures.isJsonArray()) {
            for (JsonElement p : pictures.getAsJsonArray()) {
                if (store.ticketFiles.containsKey(p.getAsInt())) {
                    r.pictures.add(p.getAsInt());
                }
            }
        }
        r.requestId = c.i("requestId", 0) > 0 ? c.i("requestId", 0) : store.ids.incrementAndGet();
        o.returnInfo = r;
        o.event("Return information sent: " + r.carrier + " " + r.waybill);
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        return out;
    }

    /** The order's return shipment as it was sent, with its pictures' links. */
    private JsonElement returnInfo(Call c) {
        Store.Order o = order(c);
        JsonArray items = new JsonArray();
        Store.ReturnInfo r = o.returnInfo;
        if (r != null && (c.i("returnOrderId", 0) == 0 || c.i("returnOrderId", 0) == r.requestId)) {
            JsonObject item = new JsonObject();
            item.addProperty("returnCarrier", r.carrier);
            item.addProperty("returnTrackingNumber", r.waybill);
            item.addProperty("returnDate", r.date);
            item.addProperty("returnTrackingLink", r.link);
            item.addProperty("merchantOrdersId", String.valueOf(o.id));
            item.addProperty("requestId", r.requestId);
            JsonArray pictures = new JsonArray();
            for (int id : r.pictures) {
                pictures.add(file(c.host, id));
            }
            item.add("attachmentJsonArray", pictures);
            items.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        out.addProperty("totalCount", items.size());
        out.add("items", items);
        return out;
    }

    /** The order's return request and its steps: info sent (done), the package's arrival (now), the refund being issued and the refund of the order's total (to come). */
    private JsonElement returnProgress(Call c) {
        Store.Order o = order(c);
        Store.ReturnInfo r = o.returnInfo;
        JsonArray nodes = new JsonArray();
        nodes.add(node(1, r != null ? 2 : 0, "Return info", r == null ? "" : r.carrier + ", waybill number " + r.waybill + ", sent on " + r.date));
        nodes.add(node(2, r != null ? 0 : 1, "Waiting for the package to arrive", ""));
        nodes.add(node(3, 1, "Issuing refund", ""));
        nodes.add(node(4, 1, "Refunded", "[[" + store.show(o.total, o.currency) + " " + o.currency + "]] back to your payment method"));
        JsonObject progress = new JsonObject();
        progress.addProperty("progressTitle", "Return of order " + o.number);
        if (r != null) {
            progress.addProperty("returnOrderId", r.requestId);
        }
        progress.addProperty("isEarlyHistory", false);
        progress.add("progressNodes", nodes);
        JsonArray list = new JsonArray();
        if ("shipped".equals(o.status) || "delivered".equals(o.status)) {
            list.add(progress);
        }
        JsonObject out = new JsonObject();
        out.add("progressList", list);
        out.addProperty("longOrderId", String.valueOf(o.id));
        return out;
    }

    private static JsonObject node(int type, int status, String title, String description) {
        JsonObject n = new JsonObject();
        n.addProperty("nodeType", type);
        n.addProperty("nodeStatus", status);
        n.addProperty("nodeTitle", title);
        n.addProperty("nodeDes", description);
        return n;
    }

    private JsonObject file(String host, int id) {
        JsonObject f = new JsonObject();
        f.addProperty("id", String.valueOf(id));
        f.addProperty("attachmentName", (String) store.ticketFiles.get(id)[0]);
        f.addProperty("url", "http://" + host + FILES + id);
        return f;
    }

    /** Where a return's uploaded picture is served. */
    static final String FILES = "/tickets-fly/app/fileUpload/file/";

    /**
     * The return pictures' upload (a multipart post of "files" parts) and their pages: an upload
     * keeps each file and answers their ids as the app's UploadResponse; a picture's page answers
     * its bytes. Null: no such picture.
     */
    byte[] files(String path, String host, String contentType, byte[] body) {
        synchronized (store) {
            if (path.startsWith(FILES)) {
                String id = path.substring(FILES.length());
                Object[] f = id.matches("\\d+") ? store.ticketFiles.get(Integer.valueOf(id)) : null;
                return f == null ? null : (byte[]) f[1];
            }
            String boundary = "--" + contentType.replaceAll(".*boundary=", "");
            String text = new String(body, java.nio.charset.StandardCharsets.ISO_8859_1);
            JsonArray items = new JsonArray();
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(part);
                int start = part.indexOf("\r\n\r\n");
                if (name.find() && start > 0) {
                    String content = part.substring(start + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
                    int id = store.ids.incrementAndGet();
                    store.ticketFiles.put(id, new Object[]{name.group(1), content.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1)});
                    items.add(file(host, id));
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("success", !items.isEmpty());
            out.addProperty("totalCount", items.size());
            out.add("items", items);
            return out.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        }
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
