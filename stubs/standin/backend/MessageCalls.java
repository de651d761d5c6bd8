/*
 * Local stand-in of the app's backend (not the real service): the message centre
 * (/msgCenter/msgList, the app's MsgListRequest, and /msgCenter/msgStatus, MsgStatusRequest). The
 * signed-in shopper's messages are what happened to their orders (placed, paid, shipped, cancelled
 * ...), one message an event of the Store's orders, newest first, one page (page_no, page_size) at
 * a time; each is an order message (ORDR) that opens its order. The status says whether a message
 * came after the shopper last read the list.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import standin.backend.HttpApi.Call;

final class MessageCalls {

    private final HttpApi api;

    private final Store store;

    /** When each user last read the list (user id to time). */
    private final Map<Integer, Long> lastRead = new ConcurrentHashMap<>();

    MessageCalls(HttpApi api) {
        this.api = api;
        this.store = api.store;
    }

    void register() {
        api.zeus.put("/msgCenter/msgList", this::list);
        api.zeus.put("/msgCenter/msgStatus", this::status);
    }

    /** One message: {time, order, event title}. */
    private List<Object[]> messages(Store.User u) {
        List<Object[]> all = new ArrayList<>();
        synchronized (store) {
            for (Store.Order o : store.orders.values()) {
                if (o.userId == u.id) {
                    for (Object[] e : o.events) {
                        all.add(new Object[]{e[0], o, e[1]});
                    }
                }
            }
        }
        // newest first; of two at the same time, the later one first
        Collections.reverse(all);
        all.sort((a, b) -> Long.compare((Long) b[0], (Long) a[0]));
        return all;
    }

    private JsonElement list(Call c) {
        Store.User u = api.needUser(c);
        List<Object[]> all = messages(u);
        lastRead.put(u.id, System.currentTimeMillis());
        int page = Math.max(c.i("page_no", 1), 1);
        int size = Math.max(c.i("page_size", 10), 1);
        int from = Math.min((page - 1) * size, all.size());
        JsonArray list = new JsonArray();
        for (Object[] m : all.subList(from, Math.min(from + size, all.size()))) {
            Store.Order o = (Store.Order) m[1];
            JsonObject x = new JsonObject();
            x.addProperty("msg_type", "ORDR");
            x.addProperty("msg_title", (String) m[2]);
            x.addProperty("msg_body", "Order " + o.number + ": " + m[2] + ", " + store.show(o.total, o.currency) + " " + o.currency);
            x.addProperty("begin_valid_time", (Long) m[0]);
            x.addProperty("template_variable", String.valueOf(o.id));
            JsonArray pics = new JsonArray();
            Set<Integer> seen = new LinkedHashSet<>();
            for (Store.CartLine l : o.lines) {
                if (seen.add(l.productId)) {
                    pics.add(HttpApi.image(c, store.products.get(l.productId).getAsJsonArray("images").get(0).getAsString()));
                }
            }
            x.add("pidUrls", pics);
            list.add(x);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.add("msgList", list);
        return o;
    }

    /** New messages: one after the shopper last read the list (a guest has none). */
    private JsonElement status(Call c) {
        Store.User u = store.user(api.session(c));
        boolean fresh = false;
        if (u != null) {
            List<Object[]> all = messages(u);
            fresh = !all.isEmpty() && (Long) all.get(0)[0] > lastRead.getOrDefault(u.id, 0L);
        }
        JsonObject o = new JsonObject();
        o.addProperty("isHaveNewMsgs", fresh);
        o.addProperty("isHaveNewCommunity", false);
        o.addProperty("isHaveNewCustomerService", false);
        o.addProperty("isHaveNewFlashSale", false);
        return o;
    }
}
