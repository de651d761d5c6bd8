/*
 * Asks whether the current user has favorited one item, and returns the favorite count and flag as
 * an IsMyFavorite. The constructor calls setSid() before any parameter is added. get(itemId) then
 * adds the item id and sends.
 */
package com.zalleren.android.request.favorite;

import com.zalleren.android.model.IsMyFavorite;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

import org.json.JSONObject;

public class FavoriteIsMyRequest extends VelaJsonObjectRequest {

	public FavoriteIsMyRequest(RequestResultListener listener) {
		super(RequestType.TYPE_USER_FAVORITE_ISMY, listener);
		setSid();
	}

	public void get(String itemId) {
		addRequiredParam("item_id", itemId);

		HttpManager.getInstance().get(this);
	}

	@Override
	public String getRequestMethod() {
		return "vela.user.favorite.isMy";
	}

	@Override
	public Object parseSuccessResult(Object response) {
		// Missing keys fall back to 0 and false through optInt and optBoolean instead of failing.
		JSONObject obj = (JSONObject) response;
		IsMyFavorite isMyFaFavorite = new IsMyFavorite();
		isMyFaFavorite.favorite_times = obj.optInt("favorite_times");
		isMyFaFavorite.is_favorited = obj.optBoolean("is_favorited");
		return isMyFaFavorite;
	}
}
