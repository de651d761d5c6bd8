/*
 * Requests the coupons that apply to a list of cart product ids and returns them as a list of
 * CartCoupon. get reads the session key and currency from stored preferences, adds them with the
 * product ids and sends through HttpManager. parseSuccessResult maps each entry of the "coupons"
 * array through CartCoupon.parseItem.
 */
package com.zalleren.android.request.carts;

import com.zalleren.android.model.CartCoupon;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CartCouponsGetRequest extends ZeusJsonObjectRequest {

    public CartCouponsGetRequest(RequestResultListener l) {
        super(RequestType.TYPE_ZEUS_COUPN_CART_GET, l);
    }

    @Override
    public String getRequestMethod() {
        return "/coupons/shoppingCart/get";
    }

    public void get(String proudctList) {
        String session = FileUtil.loadString("pref_sessionkey");
        // The session key is added only when a non-empty one is stored, so the request can go out
        // without it. Currency is added whatever its stored value.
        if (!AppUtil.isEmptyString(session)) {
            addRequiredParam("sessionkey", session);
        }
        addRequiredParam("product_ids", proudctList);
        addRequiredParam("currency", FileUtil.loadString("pref_currency"));
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object obj) {

        // A null reply gives null; a reply with no coupons array gives an empty list.
        if (obj != null) {
            JSONObject jsonObject = (JSONObject) obj;
            ArrayList<CartCoupon> list = new ArrayList<CartCoupon>();
            JSONArray array = jsonObject.optJSONArray("coupons");
            CartCoupon coupon;
            if (array != null) {
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    coupon = CartCoupon.parseItem(array.optJSONObject(i));
                    // Entries for which parseItem returns null are skipped, so the list can be
                    // shorter than the array.
                    if (coupon != null)
                        list.add(coupon);
                }
            }
            return list;
        } else {
            return null;
        }

    }
}
