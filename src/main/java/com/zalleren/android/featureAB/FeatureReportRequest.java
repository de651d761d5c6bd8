/*
 * Fetches the current experiment branches from the features report endpoint and stores them. get
 * sends the request at most once per process, because every instance shares the static hasReport
 * flag. parseSuccessResult turns each top-level key of the response into a key and branch pair,
 * logs each pair as an analytics event, and hands the full set to RequestUtil.putAbTest.
 */
package com.zalleren.android.featureAB;

import android.text.TextUtils;

import com.zalleren.android.analytics.Track;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.RequestUtil;
import com.zalleren.android.request.ZeusJsonObjectRequest;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class FeatureReportRequest extends ZeusJsonObjectRequest {

    private static boolean hasReport = false;

    public FeatureReportRequest(RequestResultListener listener) {
        super(RequestType.TYPE_FEATURE_REPORT_GET, listener);
    }

    public void get() {
        if (hasReport) return;
        addRequiredParam("biLog", false);
        // The flag is set before sending, so a request that fails is not retried by later get
        // calls.
        hasReport = true;
        HttpManager.getInstance().get(this);
    }

    public void getByReportInfo(String reportInfo) {
        // reportInfo is added only when it is non-empty. If a report has already gone out, get
        // returns without sending and the parameter goes nowhere.
        if (!TextUtils.isEmpty(reportInfo)) {
            addRequiredParam("reportInfo", reportInfo);
        }
        this.get();
    }

    @Override
    public Object parseSuccessResult(Object resultObject) {
        try {
            JSONObject jsonObject = (JSONObject) resultObject;
            Iterator<String> iterator = jsonObject.keys();
            List<AbtestFeaturesGroup.FeaturesEntity> list = new LinkedList<>();
            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                // Each value must be a JSON object. Its ratioBranch, or an empty string when
                // absent, becomes the branch; for example {"A1215767":{"ratioBranch":"B"}} yields
                // the pair A1215767 and "B".
                String sub = String.valueOf(jsonObject.optJSONObject(key).optString("ratioBranch"));
                Track.getSingleton()
                    .GAEventTrack(40, "feature_AB", key, sub,
                        "AbtestFeaturesGroup parseSuccessResult " + key + " = " + sub, null);
                list.add(new AbtestFeaturesGroup.FeaturesEntity(key, sub));
            }
            // Entities are stored only after the whole loop. So a key whose value is not an object
            // throws, the exception is caught below, and nothing from this response is stored. The
            // result is null on every path.
            if (list.size() > 0) {
                RequestUtil.putAbTest(null, true, list.toArray(new AbtestFeaturesGroup.FeaturesEntity[list.size()]));
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getRequestMethod() {
        return "/homepages/report/features";
    }

}
