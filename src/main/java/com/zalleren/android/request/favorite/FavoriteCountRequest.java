package com.zalleren.android.request.favorite;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;

import org.json.JSONObject;

public class FavoriteCountRequest extends FavoritesGetRequest {

    public FavoriteCountRequest(RequestResultListener listener) {
        super(listener);

    }

    public void getCount() {
        // Asks for a single item of page one with just_count set, so only the total is wanted.
        addRequiredParam("page_no", 1);
        addRequiredParam("page_size", 1);
        addRequiredParam("just_count", true);

        addUseShippingDecoupleParam();

        HttpManager.getInstance().get(this);
    }

    /**
     * Returns an Integer, which is 0 when total_results is absent; optInt also gives 0 for a value
     * that is not a number.
     */
    @Override
    public Object parseSuccessResult(Object response) {
        JSONObject jsonObject = (JSONObject) response;

        int count = 0;
        if (jsonObject.has("total_results"))
            count = jsonObject.optInt("total_results");

        return count;
    }
}
