/*
 * Fetches one page of the user's points records and parses them into a UserPointsRecords holding
 * the items and a total.
 */
package com.zalleren.android.request.points;

import com.zalleren.android.model.UserPointItem;
import com.zalleren.android.model.ticket.UserPointsRecords;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserPointsRecordsRequest extends ZeusJsonObjectRequest {

    public UserPointsRecordsRequest(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_POINTS_USERPOINTSRECORDS_GET, requestResultListener);
    }

    @Override
    public String getRequestMethod() {
        return "/points/userPointsRecords";
    }

    /**
     * page and size are sent as given, with the session key as an optional parameter.
     */
    public void get(int page, int size) {
        addOptionalParam("sessionkey", AppUtil.handleSessionKey(null, 0, ""));
        addRequiredParam("page", page);
        addRequiredParam("size", size);
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        UserPointsRecords records = new UserPointsRecords();

        try {
            JSONObject jObject = null;
            jObject = (JSONObject) result;
            // Each array entry becomes one UserPointItem through UserPointItem.parseUserPointItem,
            // in reply order.
            JSONArray jArray = jObject.optJSONArray("points_records");
            for (int i = 0; i < jArray.length(); i++) {
                UserPointItem item = UserPointItem.parseUserPointItem(jArray.optJSONObject(i));
                records.itemArrayList.add(item);
            }
            // total is an int; optInt gives 0 when it is absent.
            records.total = jObject.optInt("total");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return records;
    }
}
