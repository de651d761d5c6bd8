/*
 * Local stand-in of the app's backend (not the real service): a product's questions and answers
 * (vela.item.qas.get, the app's ItemQAsGetRequest) and asking one (vela.item.qa.submit,
 * ItemQASubmitRequest). The questions are the catalogue's ("questions") and those asked since,
 * newest first, one page (page_no, page_size) at a time; a question without a title or text is
 * refused.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import standin.backend.HttpApi.ApiError;
import standin.backend.HttpApi.Call;

final class QaCalls {

    private final HttpApi api;

    private final VelaApi vela;

    /** Every question, oldest first, as the app's QAItem reads it (answers included). */
    private final List<JsonObject> questions = new ArrayList<>();

    QaCalls(HttpApi api) {
        this.api = api;
        this.vela = new VelaApi(api);
        JsonArray given = api.store.catalogue.getAsJsonArray("questions");
        if (given != null) {
            for (JsonElement e : given) {
                questions.add(e.getAsJsonObject().deepCopy());
            }
        }
    }

    void register() {
        api.vela.put("vela.item.qas.get", this::list);
        api.vela.put("vela.item.qa.submit", this::submit);
    }

    private JsonElement list(Call c) {
        String item = vela.product(c.need("item_id")).get("id").getAsString();
        List<JsonObject> mine = new ArrayList<>();
        synchronized (questions) {
            for (JsonObject q : questions) {
                if (q.get("item_id").getAsString().equals(item)) {
                    mine.add(0, q);
                }
            }
        }
        int page = Math.max(c.i("page_no", 1), 1);
        int size = Math.max(c.i("page_size", 8), 1);
        int from = Math.min((page - 1) * size, mine.size());
        JsonArray qas = new JsonArray();
        for (JsonObject q : mine.subList(from, Math.min(from + size, mine.size()))) {
            JsonObject x = q.deepCopy();
            x.addProperty("answer_count", x.getAsJsonArray("answers").size());
            qas.add(x);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total_results", mine.size());
        o.add("qas", qas);
        return o;
    }

    private JsonElement submit(Call c) {
        String item = vela.product(c.need("item_id")).get("id").getAsString();
        String title = c.p("question_title").trim();
        String text = c.p("question_text").trim();
        if (title.isEmpty() || text.isEmpty()) {
            throw new ApiError(HttpApi.ERR_PARAM, "Please enter your question");
        }
        Store.User u = api.store.user(api.session(c));
        String name = c.p("customer_name").trim();
        JsonObject q = new JsonObject();
        synchronized (questions) {
            q.addProperty("question_id", questions.size() + 1);
            q.addProperty("item_id", item);
            q.addProperty("question_type", String.valueOf(c.i("question_type", 1)));
            q.addProperty("customer_name", !name.isEmpty() ? name : u != null ? u.nick : "Guest");
            q.addProperty("question_title", title);
            q.addProperty("question_text", text);
            q.addProperty("formated_date", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()));
            q.add("answers", new JsonArray());
            questions.add(q);
        }
        JsonObject o = new JsonObject();
        o.addProperty("question_id", q.get("question_id").getAsInt());
        return o;
    }
}
