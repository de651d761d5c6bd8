/*
 * Fetches one page of the user's favorites and turns the favorite_items array into a
 * NarrowSearchResult. Products that AppUtil.isNudityProduct flags are skipped, and the raw
 * total_results string is kept as the total. FavoriteCountRequest extends this class, so it shares
 * this constructor and call name.
 */
package com.zalleren.android.request.favorite;

import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * To get favorite's item request.
 *
 */
public class FavoritesGetRequest extends VelaJsonObjectRequest {

    public FavoritesGetRequest(RequestResultListener listener) {
        super(RequestType.TYPE_USER_FAVORITES_GET, listener);
        setSid();
    }

    public void get(int pageNo, int pageSize, String fields, Boolean containRating) {
        addRequiredParam("page_no", pageNo);
        addRequiredParam("page_size", pageSize);

        addUseShippingDecoupleParam();
        // Both numbered flags are always sent as 1, next to the caller's containRating value.
        addRequiredParam("v1145187", 1);
        addRequiredParam("v1160393", 1);
        addRequiredParam("containRating", containRating);

        HttpManager.getInstance().get(this);
    }

    @Override
    public String getRequestMethod() {
        return "vela.user.favorites.get";
    }

    @Override
    public Object parseSuccessResult(Object response) {
        try {
            NarrowSearchResult favoriteResult = new NarrowSearchResult();

            JSONObject jsonObject = (JSONObject) response;
            // A null response, or any exception thrown while parsing, returns null instead of a
            // partial result, so callers must handle null.
            if (jsonObject != null) {
                JSONArray favoriteItems = jsonObject.optJSONArray("favorite_items");
                if (favoriteItems != null) {
                    for (int i = 0; i < favoriteItems.length(); i++) {

                        ProductInfo productData = ProductInfo.parseItem(favoriteItems.optJSONObject(i));
                        // A skipped product still counts in total_results, so total can be larger
                        // than the size of productItems.
                        if (!AppUtil.isNudityProduct(productData))
                            favoriteResult.productItems.add(productData);
                    }
                }

                // total stays a string, copied as sent; optString gives "" when the field is
                // absent.
                favoriteResult.total = jsonObject.optString("total_results");
                return favoriteResult;
            }

        }catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
