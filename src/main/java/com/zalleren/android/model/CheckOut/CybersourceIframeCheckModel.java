/*
 * Reads an api name from a JSON message. Depending on that name, it takes an order id or a
 * preorder id from the message's parameters object.
 */
package com.zalleren.android.model.CheckOut;

import android.text.TextUtils;

import org.json.JSONObject;

public class CybersourceIframeCheckModel {
    public String api="";
    public String unique_preorder_id="";
    public String order_id="";

    public CybersourceIframeCheckModel(){}

    public CybersourceIframeCheckModel(JSONObject jsonObject){
        if(jsonObject==null)
            return;

        api = jsonObject.optString("api");

        if(!TextUtils.isEmpty(api)){
            // Only this api sets order_id. The check below also reads unique_preorder_id for this
            // api, as it does for any non-empty api except the success-detail one.
            if(api.equals("vela.order.get")){
                order_id = jsonObject.optJSONObject("parameters").optString("order_id");
            }
        }

        if(!TextUtils.isEmpty(api)){
            if(!api.equals("vela.checkout.success.detail.get")){
                unique_preorder_id = jsonObject.optJSONObject("parameters").optString("unique_preorder_id");
            }
        }


    }
}
