/*
 * Builds its list of RedeemCouponsModel in the constructor, from the couponPointDtos array of a
 * JSON object.
 */
package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The coupons the customer can get for points.
 */
public class CouponPointsInfoModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public ArrayList<RedeemCouponsModel> couponPointDtos = new ArrayList<>();

    public CouponPointsInfoModel(JSONObject json) {
        // A null json or a missing array leaves the list empty rather than null. Array entries
        // that are not objects are skipped.
        JSONArray array = json == null ? null : json.optJSONArray("couponPointDtos");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object != null) {
                    couponPointDtos.add(new RedeemCouponsModel(object));
                }
            }
        }
    }
}
