/*
 * Local stand-in of the app's backend (not the real service): the shopper's own reviews
 * (/review/userReviews, the app's "My reviews" list, UserReviewWithTotalGetRequest) computed from the
 * reviews held in the Store, and its Delete (/review/removeReviewsByReviewId), one review by its id
 * (/review/getReviewByReviewId, the review page, GetReviewDetailRequest), and the reasons a package review offers for a low rating (the
 * delivery's and each product's ReviewTag lists of the package pre-review, GrpcOrders).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velsatia.protoapi.order.ReviewTag;

import java.util.ArrayList;
import java.util.List;

import standin.backend.HttpApi.ApiError;
import standin.backend.HttpApi.Call;

final class ReviewCalls {

    /** The reasons offered when the delivery is rated fair or dissatisfied. */
    static final String[] DELIVERY_TAGS = {"Late delivery", "Damaged package", "Unfriendly courier"};

    /** The reasons offered when a product gets 1 to 3 stars. */
    static final String[] PRODUCT_TAGS = {"Runs small", "Runs large", "Not as described", "Poor quality"};

    /** The "My reviews" list's page size (ReviewsPostsActivityV2 sends none). */
    private static final int PAGE_SIZE = 8;

    private final HttpApi api;

    private final Store store;

    private final VelaApi vela;

    ReviewCalls(HttpApi api) {
        this.api = api;
        this.store = api.store;
        this.vela = new VelaApi(api);
    }

    void register() {
        api.zeus.put("/review/userReviews", this::userReviews);
        api.zeus.put("/review/removeReviewsByReviewId", this::remove);
        api.zeus.put("/review/getReviewByReviewId", this::byId);
    }

    /**
     * The review reviewId as the review page reads it (ReviewAllPhotosItemData): its reviewer,
     * rating, text, date, like count and its product (productRetrenchedDto).
     */
    private JsonElement byId(Call c) {
        int id = c.i("reviewId", 0);
        JsonObject x = new JsonObject();
        synchronized (store) {
            for (List<Store.Review> l : store.reviews.values()) {
                for (Store.Review r : l) {
                    if (r.id == id) {
                        x.addProperty("reviewId", r.id);
                        x.addProperty("productId", r.productId);
                        x.addProperty("customerId", r.userId);
                        x.addProperty("customerName", r.author);
                        x.addProperty("rate", r.rating);
                        x.addProperty("content", r.content);
                        x.addProperty("dateAdded", String.valueOf(r.created));
                        x.addProperty("likeCount", r.likes);
                        x.addProperty("replyCount", 0);
                        x.addProperty("approved", 1);
                        x.addProperty("reviewType", 0);
                    }
                }
            }
        }
        if (!x.has("reviewId")) {
            throw new ApiError(HttpApi.ERR_NOT_FOUND, "This review is not available");
        }
        x.add("productRetrenchedDto", product(c, x.get("productId").getAsInt(), vela.currency(c)));
        JsonObject o = new JsonObject();
        o.add("review", x);
        return o;
    }

    /** Removes the signed-in shopper's review reviewId (My reviews' Delete): remove_status "True" once removed. */
    private JsonElement remove(Call c) {
        Store.User u = api.needUser(c);
        int id = c.i("reviewId", 0);
        boolean removed = false;
        synchronized (store) {
            for (List<Store.Review> l : store.reviews.values()) {
                removed |= l.removeIf(r -> r.id == id && r.userId == u.id);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("remove_status", removed ? "True" : "False");
        return o;
    }

    static List<ReviewTag> tags(String[] names) {
        List<ReviewTag> l = new ArrayList<>();
        for (String n : names) {
            l.add(ReviewTag.newBuilder().setTag(n).build());
        }
        return l;
    }

    /**
     * The signed-in shopper's reviews, newest first, page page_no: review_type 0 (reviews) and 99
     * (all) list them, 1 (posts) none, as the shopper writes no posts here. Each carries its product
     * (productRetrenchedDto) as the rows show it.
     */
    private JsonElement userReviews(Call c) {
        Store.User u = api.needUser(c);
        List<Store.Review> mine = new ArrayList<>();
        if (!"1".equals(c.p("review_type"))) {
            synchronized (store) {
                for (List<Store.Review> l : store.reviews.values()) {
                    for (Store.Review r : l) {
                        if (r.userId == u.id) {
                            mine.add(r);
                        }
                    }
                }
            }
        }
        mine.sort((a, b) -> Integer.compare(b.id, a.id));
        int from = Math.min((Math.max(c.i("page_no", 1), 1) - 1) * PAGE_SIZE, mine.size());
        String currency = vela.currency(c);
        JsonArray a = new JsonArray();
        for (Store.Review r : mine.subList(from, Math.min(from + PAGE_SIZE, mine.size()))) {
            JsonObject x = ZeusApi.review(r);
            x.add("productRetrenchedDto", product(c, r.productId, currency));
            a.add(x);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total_results", mine.size());
        o.add("reviews", a);
        return o;
    }

    /** A review's product as its rows and page show it: picture, id, name and price in the currency. */
    private JsonObject product(Call c, int productId, String currency) {
        JsonObject p = vela.product(String.valueOf(productId));
        JsonObject square = new JsonObject();
        square.addProperty("square", HttpApi.image(c, p.getAsJsonArray("images").get(0).getAsString()));
        JsonObject imgs = new JsonObject();
        imgs.add("grid", square);
        JsonObject dto = new JsonObject();
        dto.add("cate_show_imgs", imgs);
        dto.addProperty("item_id", String.valueOf(productId));
        dto.addProperty("item_name", p.get("name").getAsString());
        dto.addProperty("currency", currency);
        dto.addProperty("sale_price", Double.parseDouble(store.show(Store.money(p.get("price").getAsDouble()), currency)));
        return dto;
    }
}
