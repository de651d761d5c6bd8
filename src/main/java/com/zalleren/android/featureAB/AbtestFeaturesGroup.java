/*
 * Requests A/B-test branch assignments from the server, persists them locally, and reports the
 * branches in use. get() and put() both fill query parameters and send this same request object
 * through HttpManager. The mSaveFeatures flag they set decides whether parseSuccessResult stores
 * the response. For each known test key, the assigned branch is saved under the key itself, and a
 * JSON snapshot of a FeaturesEntity is saved under key + "_Object". loadSpFeature later reads that
 * snapshot back for tracking labels.
 */
package com.zalleren.android.featureAB;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.analytics.v2.TrackerService;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import org.json.JSONObject;

public class AbtestFeaturesGroup extends ZeusJsonObjectRequest {

    /**
     * True after get() and false after put(), so only responses to get() are written to storage.
     */
    public boolean mSaveFeatures = false;
    private final Gson mGson = new Gson();
    /**
     * Comma-joined keys of the last request; saveTestFeatureString skips any key not found in it
     * as a substring.
     */
    private String mKeyType;

    @Override
    public String getRequestMethod() {
        return "/abtest/user/features/group";
    }

    public AbtestFeaturesGroup() {
        this(null);
    }

    public AbtestFeaturesGroup(RequestResultListener listener) {
        super(RequestType.TYPE_FEATURE_AB_GET, listener);
    }

    /**
     * @return 当前本地保存的数据
     */
    public static FeaturesEntity loadSpFeature(String key) {
        // Returns null for an empty key or for a missing or empty stored string; it reads the
        // "_Object" suffix that saveTestFeatureString writes.
        if (!AppUtil.isEmptyString(key)) {
            String saveKey = key + "_Object";
            String json = FileUtil.loadString(saveKey);
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                return gson.fromJson(json, FeaturesEntity.class);
            }
        }
        return null;
    }


    private void saveTestFeatureString(JSONObject source, String key) {
        try {
            if (source == null) //返回为空不处理
                return;
            // contains is a substring test on the joined key list, not a match against separate
            // keys.
            if (!mKeyType.contains(key)) //请求的key不包含
                return;
            if (!source.has(key)) //请求的key没得出结果
                return;

            JSONObject head = source.optJSONObject(key);
            if (head != null) {
                String value = head.optString("ratioBranch");
                final FeaturesEntity entity = new FeaturesEntity(key, value);
                entity.randomValue = head.optInt("randomValue");
                // getJSONObject throws when ratioMap is absent; the catch below then swallows it,
                // and neither the branch nor the snapshot is saved for this key.
                final JSONObject abDistributionRatios = head.getJSONObject("ratioMap");
                if (abDistributionRatios != null) {
                    entity.ratioMap = "(A: " + abDistributionRatios.optString("A") +", B: "  + abDistributionRatios.optString("B") +", C: "  + abDistributionRatios.optString("C") + ")";
                }

                // saveError records a failed write only for branches A, B or C. Any other value is
                // not saved under the bare key, but the snapshot below is still written.
                if (TextUtils.equals(value, "A")) {
                    entity.saveError = !FileUtil.saveStringReturn(key, "A");
                } else if (TextUtils.equals(value, "B")) {
                    entity.saveError = !FileUtil.saveStringReturn(key, "B");
                } else if (TextUtils.equals(value, "C")) {
                    entity.saveError = !FileUtil.saveStringReturn(key, "C");
                }
                FileUtil.saveString(key + "_Object", mGson.toJson(entity));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * userType is 1 when no "prefer_cust" string is stored and 0 otherwise; biLog is sent as 1 or
     * 0.
     */
    public void get(String keyType, boolean biLog) {
        mSaveFeatures = true;
        addOptionalParam("featureKeys", keyType);
        addOptionalParam("userType", AppUtil.isEmptyString(FileUtil.loadString("prefer_cust")) ? 1 : 0);
        addOptionalParam("biLog", biLog ? 1 : 0);
        mKeyType = keyType;
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object obj) {
        // Returns null in every case; the response is used only for its side effects.
        if (mSaveFeatures) {
            try {
                JSONObject source = (JSONObject) obj;
                Log.d("LITB", "parseSuccessResult: " + source.toString());
                // 默认保存
                FileUtil.saveBoolean("feature_ab_personalize_recommend", true);
                FileUtil.saveBoolean("feature_ab_jupiter_checkout", true);
                FileUtil.saveBoolean("feature_ab_home_cache", true);
                FileUtil.saveBoolean("feature_ab_product_detail_video", true);


                String[] currentAbArray = FeatureAbHelper.getInstance().currentAbArray();
                // Only keys listed by FeatureAbHelper are considered, and each must also appear in
                // the requested keys and in the response to be stored.
                for (String currentAb : currentAbArray) {
                    saveTestFeatureString(source, currentAb);
                }
                // Set after storing, so FeaturesEntity.toString reports serverOK true from then
                // on.
                BoxApplication.mFeatureAbRequestComplete = true;
                Track.getSingleton().setFeatureValues();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * 向服务器发送AB-TEST运行状态
     * @param entitys  服务器key-value
     *                 保存当前分支
     */
    public void put(FeaturesEntity... entitys) {
        if (entitys != null && entitys.length > 0) {
            // Cleared so the response to this report is not stored as new assignments.
            mSaveFeatures = false;

            StringBuffer sbKeys = new StringBuffer();
            StringBuffer sbKeysValue = new StringBuffer();
            String gaLabel;
            String keyLast = null;

            for (FeaturesEntity entity : entitys) {
                if (entity == null || TextUtils.isEmpty(entity.key) || TextUtils.isEmpty(entity.value))
                    continue;

                // keyLast is set only after an entity is accepted, so a comma goes before every
                // accepted entity except the first; skipped entities add nothing.
                if (keyLast != null) {
                    sbKeys.append(",");
                    sbKeysValue.append(",");
                }

                sbKeys.append(entity.key);
                sbKeysValue.append(entity.value);

                // 1. 发送GA上报
                keyLast = entity.key;
                final FeaturesEntity spFeaturesEntity = loadSpFeature(keyLast);
                String keyValue = entity.key + "_" + entity.value;
                if (spFeaturesEntity != null) {
                    // gaLabel is the key_value text followed by the stored snapshot's status, or
                    // "[null]" when nothing is stored for the key.
                    gaLabel = new StringBuilder(keyValue).append(spFeaturesEntity.toString()).toString();
                } else {
                    gaLabel = keyValue + "[null]";
                }

                Track.getSingleton().GAScreenTrack(90, gaLabel);
            }

            final String str_keys = sbKeys.toString();
            final String str_keysValue = sbKeysValue.toString();
            // When every entity was skipped, no request is sent.
            if (TextUtils.isEmpty(str_keys)) {
                return;
            }

            addOptionalParam("featureKeys", str_keys);
            addOptionalParam("featureKeysValues", str_keysValue);
            addOptionalParam("userType", AppUtil.isEmptyString(FileUtil.loadString("prefer_cust")) ? 1 : 0);
            addOptionalParam("biLog", 1);
            mKeyType = str_keys;

            HttpManager.getInstance().get(this);
        }
    }


    public static class FeaturesEntity {
        public String key;
        public String value;
        public int randomValue = -1;
        public String ratioMap;

        public boolean saveError = false;

        public FeaturesEntity(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public String toString() {
            // The label combines the server-complete flag, the stored random value, the ratio
            // text, the current cust value and the device's unique id. It depends on global state
            // at call time, not only on this entity.
            return new StringBuffer().append("[serverOK: ").append(BoxApplication.mFeatureAbRequestComplete).append(", ratioValue: ").append(randomValue).append(", ratioMap: ").append(ratioMap)
                    .append(", __cust=").append(TrackerService.INSTANCE.getCust())
                    .append(", token: ").append(AppUtil.getUniqueId(AppUtil.getAppContext()))
                    .append("]")
                    .toString();
        }
    }

}
