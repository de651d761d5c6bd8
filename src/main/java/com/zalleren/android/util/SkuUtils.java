package com.zalleren.android.util;

import android.text.TextUtils;

import app.text.PathStringHelpers;

import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.Sku;
import com.zalleren.android.model.Value;
import com.zalleren.android.ui.view.SkuContentAbsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds every value combination of a product's skus, filters it by the server's availability
 * data, and indexes every sub-combination so partial selections can be checked with a single map
 * lookup.
 */
public class SkuUtils {

    public ProductInfo productInfo;
    /**
     * all available sku value groups
     */
    private final HashMap<String,Integer> mAllAvailableSkuGroups = new HashMap<>();
    /**
     * server normal available sku groups format like: sku_id_value_id|sku_id_value_id|sku_id_value_id:count of one product
     */
    private final HashMap<String, Integer> mServerNormalAvailableSkuGroups;
    /**
     * server distribute unavailable sku values group format like: sku_id_value_id|sku_id_value_id|sku_id_value_id
     */
    private HashSet<String> mServerDistributeUnAvailableSkuGroups;

    /**
     * key is the sku index, value is the available sku view position of each sku
     */
    private HashMap<Integer, Integer> mDefaultAvailableSkuPosition;
    /**
     * key is the sku index, value is the first sku view position of each sku
     */
    private HashMap<Integer, Integer> mDefaultFirstSkuPositions;

    public SkuUtils(ProductInfo productInfo, HashMap<String, Integer> serverNormalAvailableSkuGroups) {
        this.productInfo = productInfo;
        // The normal groups are read before the distribute groups and before getAllSkuValueGroups,
        // because that method relies on both fields already being set.
        mServerNormalAvailableSkuGroups = getServerNormalAvailableSkuGroups(serverNormalAvailableSkuGroups);
        if (this.productInfo != null) {
            // With a null productInfo the distribute set stays null, and getAllSkuValueGroups
            // returns early, so no group is ever available.
            mServerDistributeUnAvailableSkuGroups = getServerDistributeUnavailableSkuGroups(this.productInfo.distribute_unavailble_skus);
        }
        getAllSkuValueGroups();
    }

    /**
     * get all non-empty subsets of the given mSkuList, each subset joined with "|" in the list's order
     * @param mSkuList mSkuList whose subsets will be calculated
     * @return map whose keys are the joined subsets, all values are Integer.MAX_VALUE
     */
    private HashMap<String, Integer> bitPowerSet(List<String> mSkuList) {
        // numOfSubSet equals the total number of subset
        int numOfSubSet = 2 << (mSkuList.size() - 1);
        // The capacity 2 << size is twice the subset count, so the map fills under the default
        // load factor without resizing.
        HashMap<String, Integer> map = new HashMap<>(2 << mSkuList.size());
        // generate each subset sequentially according to the corresponding binary code
        // starting at 1 to skip the empty set
        for (int i = 1; i < numOfSubSet; i++) {
            // Each subset map holds one key, so merging them yields 2^n - 1 keys; with three skus
            // that is seven keys.
            map.putAll(subset(mSkuList,i));
        }
        return map;
    }

    /**
     * @return the default sku positions whose @key is sku index and @value is the first sku view position of each sku
     */
    private HashMap<Integer, Integer> getDefaultFirstSkuPositions() {
        // An empty map is rebuilt as well as a null one, so a product with no skus builds a new
        // empty map on every call.
        if (mDefaultFirstSkuPositions == null || mDefaultFirstSkuPositions.isEmpty()) {
            mDefaultFirstSkuPositions = new HashMap<>();
            for (int i = 0; i < productInfo.skus.size(); i++) {
                mDefaultFirstSkuPositions.put(i, 0);
            }
        }
        return mDefaultFirstSkuPositions;
    }

    /**
     * Joins the selections as skuId_valueId with "|" in list order; the caller sorts the result,
     * because list order may differ from the product's sku order.
     */
    private String getSelectSkuValueGroup(ArrayList<SkuContentAbsView.SelectSku> mSelectSkus) {
        if (mSelectSkus == null) {
            return "";
        }
        StringBuilder skuValueGroup = new StringBuilder();
        for (int i = 0; i < mSelectSkus.size(); i++) {
            SkuContentAbsView.SelectSku selectSku = mSelectSkus.get(i);
            skuValueGroup.append(selectSku.skuId);
            skuValueGroup.append("_");
            skuValueGroup.append(selectSku.valueId);
            if (i != mSelectSkus.size() - 1) {
                skuValueGroup.append("|");
            }
        }
        return skuValueGroup.toString().trim();
    }

    /**
     * @return the unavailable sku groups from the server, used when the sales type is distribute,
     * sorted for use in getAllSkuValueGroups; null if there are none.
     */
    private HashSet<String> getServerDistributeUnavailableSkuGroups(HashSet<String> serverDistributeUnavailableSkuGroups) {
        // Returning null for null or empty input lets callers treat "no unavailable groups" and
        // "no data" the same way.
        if (serverDistributeUnavailableSkuGroups == null || serverDistributeUnavailableSkuGroups.isEmpty()) {
            return null;
        }
        HashSet<String> sortedList = new HashSet<>();
        for (String skuGroup : serverDistributeUnavailableSkuGroups) {
            // skip groups that contain more skus than the product has
            if (skuGroup != null && skuGroup.split("\\|").length > productInfo.skus.size()) {
                continue;
            }
            // Entries are stored in product sku order, so they match the keys built in
            // getAllSkuValueGroups exactly.
            sortedList.add(sortValueGroup(skuGroup));
        }
        // sortedList just like:(band_1|color_4,band_1|color_7,band_1)
        return sortedList;
    }

    /**
     * @return the normal available sku groups from the server, used when the sales type is not distribute,
     * sorted for use in getAllSkuValueGroups; null if there are none.
     */
    private HashMap<String, Integer> getServerNormalAvailableSkuGroups(HashMap<String, Integer> serverNormalAvailableSkuGroups) {
        if (serverNormalAvailableSkuGroups == null || serverNormalAvailableSkuGroups.isEmpty()) {
            return null;
        }
        // sort native skus by the order in productInfo
        HashMap<String, Integer> sortedSizeHashMap = new HashMap<>();
        for (String skuGroup : serverNormalAvailableSkuGroups.keySet()) {
            // If two server keys sort to the same group, the later one in iteration order replaces
            // the earlier count.
            sortedSizeHashMap.put(sortValueGroup(skuGroup), serverNormalAvailableSkuGroups.get(skuGroup));
        }
        return sortedSizeHashMap;
    }

    /**
     * Reorders a group into productInfo.skus order, so "color_4|band_1" becomes "band_1|color_4"
     * when band comes first; a part whose sku id is not on the product is dropped.
     */
    private String sortValueGroup(String skuGroup) {
        String[] skuValuesArray = skuGroup.split("\\|");
        // A single part is returned unchanged without checking it against the product's skus.
        if (skuValuesArray.length == 1) {
            return skuGroup;
        }
        HashMap<String, String> map = new HashMap<>();
        for (String skuValue : skuValuesArray) {
            // skuValue format like  sku[color]_value[4]
            map.put(skuValue.split("_")[0], skuValue);
        }
        // filter invalid sizes, success to get a sorted sku value group
        ArrayList<String> sortedSkuValueGroup = new ArrayList<>();
        for (int j = 0; j < productInfo.skus.size(); j++) {
            String value = map.get(productInfo.skus.get(j).sku_id);
            if (!AppUtil.isEmptyString(value)) {
                sortedSkuValueGroup.add(value);
            }
        }
        // sortedSkuValueGroup format like band_1|color_4
        skuGroup = "";
        for (String size : sortedSkuValueGroup) {
            if (skuGroup.length() > 0) {
                skuGroup = PathStringHelpers.concatStrings(skuGroup, "|");
            }

            skuGroup = PathStringHelpers.concatStrings(skuGroup, size);
        }
        return skuGroup;
    }

    /**
     * @return the subset of given mSkuList whose elements are selected by the set bits of index
     */
    private HashMap<String, Integer> subset(List<String> mSkuList, int index) {
        HashMap<String, Integer> map = new HashMap<>();
        StringBuilder skuValueGroup = new StringBuilder();
        for (int j = 0; j < mSkuList.size(); j++) {
            // shift index j bits right and test the lowest bit
            if (((index >> j) & 1) == 1) {
                if (skuValueGroup.length() > 0) {
                    skuValueGroup.append("|");
                }
                skuValueGroup.append(mSkuList.get(j));
            }
        }
        // no count limit for a subset
        map.put(skuValueGroup.toString(), Integer.MAX_VALUE);
        return map;
    }

    /**
     * @return all sku value group of given sku values.
     */
    public ArrayList<ArrayList<String>> getAllSkuValueGroup(ArrayList<ArrayList<String>> skuValues) {
        // Calling this with an empty list throws an exception here because get(0) is read,
        // although getAllSkuValueGroups never does that.
        if (skuValues.size() < 2) {
            // only one (merged) sku left: split each combined value back into its parts
            ArrayList<ArrayList<String>> finalSkuValues = new ArrayList<>();
            for (String str : skuValues.get(0)) {
                ArrayList<String> array = new ArrayList<>();
                String[] strings = str.split("\\|");
                for(String a :strings){
                    array.add(a);
                }
                finalSkuValues.add(array);
            }
            return finalSkuValues;
        }
        // combine two skus value to next merged sku value recursively
        // and get the final sku value group when one sku is left
        int sameLevelOfSkusSize = skuValues.get(0).size();
        int nextLevelOfSkusSize = skuValues.get(1).size();
        // e.g.    sku 1: skuValues.get(0)=[a1,a2,a3,a4]   sku 2 : skuValues.get(1)=[b1,b2,b3]
        // sku 1:sameLevelOfSkusSize=4    sku 2:nextLevelOfSkusSize=3
        // a nextLevelOfSkusSize*sameLevelOfSkusSize elements array
        // before of | belongs to same level skus   after | belongs to next level skus :
        // e.g.:[a1|b1, a1|b2, a1|b3, a2|b1, a2|b2, a2|b3, a3|b1, a3|b2, a3|b3, a4|b1, a4|b2, a4|b3]
        ArrayList<String> skusGroupTwoTempList = new ArrayList<>(sameLevelOfSkusSize * nextLevelOfSkusSize);
        for (int i = 0; i < sameLevelOfSkusSize; i++) {
            for (int j = 0; j < nextLevelOfSkusSize; j++) {
                skusGroupTwoTempList.add(skuValues.get(0).get(i) + "|" + skuValues.get(1).get(j));
            }
        }
        // combine the left skus value if need
        ArrayList<ArrayList<String>> subSkuValues = new ArrayList<>();
        for (int i = 2; i < skuValues.size(); i++) {
            subSkuValues.add(skuValues.get(i));
        }
        // The merged list goes to the front, so the order of skus is kept in the joined strings.
        subSkuValues.add(0, skusGroupTwoTempList);
        return getAllSkuValueGroup(subSkuValues);
    }

    /**
     * filter all sku value groups by the server's availability data and collect
     * every subset of the remaining groups into mAllAvailableSkuGroups
     */
    public void getAllSkuValueGroups() {
        // With no skus the availability map stays empty, so every value is later marked
        // unavailable.
        if (productInfo == null || productInfo.skus == null || productInfo.skus.isEmpty()) {
            return;
        }
        ArrayList<ArrayList<String>> skuValues = new ArrayList<>();
        ArrayList<String> singleSkuValue;
        for (Sku sku : productInfo.skus) {
            singleSkuValue = new ArrayList<>();
            for (Value value : sku.values) {
                singleSkuValue.add(sku.sku_id + "_" + value.value_id);
            }
            skuValues.add(singleSkuValue);
        }
        ArrayList<ArrayList<String>> allSkuValueGroup = getAllSkuValueGroup(skuValues);
        HashMap<String, Integer> mAllSkuValueGroup = new HashMap<>();
        for (ArrayList<String> strings : allSkuValueGroup) {
            StringBuilder key = new StringBuilder();
            for (String s : strings) {
                if (key.length() > 0) {
                    key.append("|");
                }
                key.append(s);
            }
            mAllSkuValueGroup.put(key.toString(),Integer.MAX_VALUE);
        }
        if(!mAllSkuValueGroup.isEmpty()){
            HashMap<String, Integer> mergedAvailableSkuGroups =new HashMap<>();
            mergedAvailableSkuGroups.putAll(mAllSkuValueGroup);
            // In distribute mode every combination starts available and the listed groups are
            // removed; in normal mode only combinations the server listed stay, carrying the
            // server's count.
            if("distribute".equals(productInfo.sales_type)){
                if (mServerDistributeUnAvailableSkuGroups != null && !mServerDistributeUnAvailableSkuGroups.isEmpty()) {
                    for (String skus : mServerDistributeUnAvailableSkuGroups) {
                        mergedAvailableSkuGroups.remove(skus);
                    }
                }

            }
            else {

                // When normal-mode data is missing, every combination stays available with
                // MAX_VALUE.
                if(mServerNormalAvailableSkuGroups!=null && !mServerNormalAvailableSkuGroups.isEmpty()){
                    for(String skuGroups :mAllSkuValueGroup.keySet()){
                        if(mServerNormalAvailableSkuGroups.containsKey(skuGroups)){
                            mergedAvailableSkuGroups.put(skuGroups,mServerNormalAvailableSkuGroups.get(skuGroups));
                        }
                        else {
                            mergedAvailableSkuGroups.remove(skuGroups);
                        }
                    }
                }
            }
            // The map is refilled after the loop, because it cannot be changed while its key set
            // is being iterated.
            mAllSkuValueGroup.clear();
            mAllSkuValueGroup.putAll(mergedAvailableSkuGroups);
        }

        ArrayList<ArrayList<String>> availableSkuGroups = new ArrayList<>();
        ArrayList<String> tempList;
        for (String skusGroup : mAllSkuValueGroup.keySet()) {
            String[] skusArray = skusGroup.split("\\|");
            tempList = new ArrayList<>();
            for (String sizeStr : skusArray) {
                tempList.add(sizeStr);
            }
            availableSkuGroups.add(tempList);
        }
        // Each available group adds all its subsets, so a partial selection counts as available
        // when some full available group contains it.
        for (ArrayList<String> skuValues2 : availableSkuGroups) {
            //put all sku new value set to  mAllAvailableSkuGroups
            mAllAvailableSkuGroups.putAll(bitPowerSet(skuValues2));
        }
    }

    /**
     * Picks default values greedily in sku order; a sku with no value compatible with the earlier
     * picks gets no entry, and later skus are still tried against the earlier picks.
     */
    public HashMap<Integer, Integer> getDefaultAvailableSkuPosition() {
        if (mDefaultAvailableSkuPosition != null && !mDefaultAvailableSkuPosition.isEmpty()) {
            return mDefaultAvailableSkuPosition;
        }
        mDefaultAvailableSkuPosition = new HashMap<>();
        // for each sku in order, pick the first value that forms an available group with the values picked before
        String defaultSkus = "";
        ArrayList<Value> values;
        String skuItem;
        String skuValue;
        // Normal mode checks stock_availble_skus here, even though the constructor filtered with
        // the separate serverNormalAvailableSkuGroups argument.
        if ("distribute".equals(productInfo.sales_type)) {
            if(mServerDistributeUnAvailableSkuGroups == null || mServerDistributeUnAvailableSkuGroups.isEmpty()){
                // all combination of sku is available
                mDefaultAvailableSkuPosition =getDefaultFirstSkuPositions();
                return mDefaultAvailableSkuPosition;
            }
        }
        else {
            if(TextUtils.isEmpty(productInfo.stock_availble_skus)){
                mDefaultAvailableSkuPosition =getDefaultFirstSkuPositions();
                return mDefaultAvailableSkuPosition;
            }
        }
        for (int i = 0; i < productInfo.skus.size(); i++) {// from the first sku
            values = productInfo.skus.get(i).values;
            for (int j = 0; j < values.size(); j++) {
                Value value = values.get(j);
                skuItem = value.sku_id + "_" + value.value_id;
                if (defaultSkus.length() > 0) {
                    skuValue = PathStringHelpers.concatThreeStrings(defaultSkus,"|",skuItem);
                    skuItem =skuValue;
                }
                if (mAllAvailableSkuGroups.containsKey(skuItem)) {
                    mDefaultAvailableSkuPosition.put(i, j);
                    defaultSkus = skuItem;
                    break;
                }
            }
        }
        // When nothing could be picked, it falls back to the first value of every sku.
        if (mDefaultAvailableSkuPosition.isEmpty()) {
            mDefaultAvailableSkuPosition = getDefaultFirstSkuPositions();
        }
        return mDefaultAvailableSkuPosition;
    }

    /**
     * @param extendInfo get all specified sku_id and value_id
     * @return precisely sku positions
     */
    public HashMap<Integer, Integer> getSpecificSkuPosition(String extendInfo) {
        HashMap<Integer, Integer> finalPositions;
        // Unlike getDefaultAvailableSkuPosition, this method handles a null productInfo before it
        // reads any field.
        if (productInfo == null) {
            return new HashMap<>();
        }
        if (AppUtil.isEmptyString(extendInfo) || productInfo == null || productInfo.skus == null || productInfo.skus.isEmpty()) {
            return getDefaultAvailableSkuPosition();
        } else {
            try {
                JSONArray array = new JSONArray(extendInfo);
                finalPositions = new HashMap<>();
                JSONObject jsonObject;
                String skuId;
                HashMap<String, String> info = new HashMap<>();
                for (int i = 0; i < array.length(); i++) {
                    jsonObject = array.optJSONObject(i);
                    // If an entry is not an object, optJSONObject returns null, and reading it
                    // throws NullPointerException, which the JSONException handler does not catch.
                    skuId = jsonObject.getString("sku_id");
                    // Only numeric sku ids are kept; a sku missing from the input gets no entry in
                    // the result.
                    if (AppUtil.isNumric(skuId)) {
                        info.put(skuId, jsonObject.getString("value"));
                    }
                }
                for (int i = 0; i < productInfo.skus.size(); i++) {
                    skuId = productInfo.skus.get(i).sku_id;
                    if (info.containsKey(skuId)) {
                        for (int j = 0; j < productInfo.skus.get(i).values.size(); j++) {
                            Value value = productInfo.skus.get(i).values.get(j);
                            if (info.get(skuId).equals(value.value_id) && skuId.equals(value.sku_id)) {
                                finalPositions.put(i, j);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                finalPositions = getDefaultAvailableSkuPosition();
            }
            return finalPositions;
        }
    }

    /**
     * @desc check the sold out sku and  the sku which can't combine with current selected sku.
     * @param mCurrentSelectSkuList  selected sku group, may contain entries with an empty valueId which means not selected.
     * @param values all value of current sku, and should change status for each value.
     */
    public void refreshSkuClickableStatus(ArrayList<SkuContentAbsView.SelectSku> mCurrentSelectSkuList, ArrayList<Value> values) {
        // don't change the order of mCurrentSelectSkuList
        ArrayList<SkuContentAbsView.SelectSku> mCombineSkuList = new ArrayList<>(mCurrentSelectSkuList);
        // A selection is dropped from the combination when its value is empty or when it belongs
        // to the sku being refreshed, so each value is tested in place of the current choice.
        for (SkuContentAbsView.SelectSku select :mCurrentSelectSkuList){
            if(values.size() >0 && (AppUtil.isEmptyString(select.valueId) || select.skuId.equals(values.get(0).sku_id))){
                mCombineSkuList.remove(select);
            }
        }
        // update the status of each value button
        for (Value skuValue : values) {
            //  pending sku value
            if (skuValue.mType == 2) {
                continue;
            }
            //  put the each value in values into current select combination and  get the combination of the sku
            SkuContentAbsView.SelectSku selectSku = new SkuContentAbsView.SelectSku();
            selectSku.skuId = skuValue.sku_id;
            selectSku.valueId =skuValue.value_id;
            mCombineSkuList.add(selectSku);
            // The group is sorted into product order before lookup, because the map keys are
            // stored in that order.
            String targetSkuValueGroupString = sortValueGroup(getSelectSkuValueGroup(mCombineSkuList));
            if (mAllAvailableSkuGroups.containsKey(targetSkuValueGroupString)){
                // A button status of 1 marks the value as selectable and -1 as not selectable.
                skuValue.mSkuButtonStatus = 1;
            }else{
                skuValue.mSkuButtonStatus = -1;
            }
            // The candidate is removed again, so the next value is tested against the same base
            // selection.
            mCombineSkuList.remove(selectSku);
        }
    }
}
