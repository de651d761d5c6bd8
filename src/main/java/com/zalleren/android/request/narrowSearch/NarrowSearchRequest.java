/*
 * Builds a narrow-search query, sends it through HttpManager, and turns the JSON reply into a
 * NarrowSearchResult of attribute groups, products, tags and a total. A caller sets any expanded
 * groups or tag first, then calls get, which records the page number, adds every query parameter
 * and hands this request to HttpManager. When the reply arrives, parseSuccessResult reads the two
 * fields that get and setCurrentExpandedIds left behind. The page number decides whether tags are
 * parsed, and the expanded string decides which groups start open.
 */
package com.zalleren.android.request.narrowSearch;

import android.text.TextUtils;

import com.zalleren.android.model.NarrowCategory;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductTag;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.LatestRecord;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class NarrowSearchRequest extends VelaJsonObjectRequest {

    /**
     * Page index from the latest get call; parseSuccessResult reads it so that tagsInfo is parsed
     * only for page 1.
     */
    private int mPageNo;
    /**
     * Set through setCurrentExpandedIds; while it is null, no group is marked expanded when the
     * reply is parsed.
     */
    private String mCurrentExpandedSelectedParents;

    public NarrowSearchRequest(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_NS_DETAIL_GET, requestResultListener);
        setSid();
    }

    public NarrowSearchRequest(RequestType type,
                               RequestResultListener requestResultListener) {

        super(type, requestResultListener);
        setSid();
    }

    /**
     * Adds the tag parameter only when nscid is non-empty, then runs the seven-argument get, so a
     * null or empty nscid sends no tag.
     */
    public void get(String catalogId, int pageIndex, int pageSize,
                    String selectedKeys, String sort, boolean isHD, String fields,
                    String nscid) {
        if (!TextUtils.isEmpty(nscid)) {
            this.addRequiredParam("tag", nscid);
        }
        get(catalogId, pageIndex, pageSize, selectedKeys, sort, isHD, fields);
    }

    public void get(String catalogId, int pageIndex, int pageSize,
                    String selectedKeys, String sort, boolean isHD, String fields) {
        // Stored before dispatch because the reply parser needs the page number later.
        mPageNo = pageIndex;
        addUseShippingDecoupleParam();
        addRequiredParam("cid", catalogId);
        addRequiredParam("page_no", pageIndex);
        addRequiredParam("page_size", pageSize);
        addRequiredParam("sort_by", sort);
        addRequiredParam("is_hd", isHD);
        addRequiredParam("is_contain_oos", false);
        addRequiredParam("is_recommond_first", false);
        addRequiredParam("features", "V12055");
        // Sends the string form of the shared LatestRecord instance as the visit list.
        addRequiredParam("visitList", LatestRecord.getInstance().toString());

        // A null selectedKeys or fields leaves that parameter out, but an empty string is still
        // sent.
        if (selectedKeys != null) {
            addRequiredParam("selected_attributes", selectedKeys);
        }
        if (fields != null) {
            addRequiredParam("fields", fields);
        }

        // Every parameter must be added before this call, since the request object itself is
        // handed to HttpManager.
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {

        NarrowSearchResult searchResult = new NarrowSearchResult();

        try {
            JSONObject jObject = (JSONObject) result;
            if (jObject != null) {
                // Without attributeGroup the result has no groups, but products, tags and total
                // are still read.
                JSONObject jNarrowSearchResult = jObject.optJSONObject("attributeGroup");
                if (jNarrowSearchResult != null) {
                    Iterator<String> iterator = jNarrowSearchResult.keys();
                    while (iterator.hasNext()) {
                        JSONObject jCategory = jNarrowSearchResult.optJSONObject(iterator.next());

                        NarrowCategory narrowCategory = new NarrowCategory();
                        narrowCategory.group = jCategory.optString("group", "");
                        narrowCategory.display_text = jCategory.optString("attributesTitle", "");
                        // This is a substring check on the expanded string: with "color,size" a
                        // group named "size" opens, and so would any group whose name appears
                        // anywhere inside that string.
                        narrowCategory.is_expanded = (mCurrentExpandedSelectedParents != null
                                && mCurrentExpandedSelectedParents.contains(narrowCategory.group));

                        // optJSONArray gives null when the list is absent, so the group is kept
                        // without values.
                        JSONArray jSubItemList = jCategory.optJSONArray("attributesValuesList");
                        if (jSubItemList != null) {
                            int itemSelectedCount = 0;
                            int size = jSubItemList.length();
                            for (int i = 0; i < size; i++) {
                                JSONObject jItem = (JSONObject) jSubItemList.get(i);
                                NarrowCategory narrowItem = new NarrowCategory();
                                narrowItem.cid = jItem.optString("attr_value_id", "");
                                // Counts stay strings, and a missing count becomes "0".
                                narrowItem.count = jItem.optString("count", "0");
                                narrowItem.display_text = jItem.optString("attributesValuesTitle", "");
                                narrowItem.group = jItem.optString("attr_value_key", "");
                                narrowItem.key = jItem.optString("attributesValuesId", "");
                                // optString gives an empty string when selected is absent, so only
                                // a value equal to True in any case, such as "true" or "TRUE",
                                // marks the item.
                                String selected = jItem.optString("selected");
                                if ("True".equalsIgnoreCase(selected)) {
                                    narrowItem.is_selected = true;
                                    itemSelectedCount++;
                                }
                                narrowCategory.subItemList.add(narrowItem);
                            }
                            // The group's count becomes the number of selected values: for values
                            // marked True, false and TRUE it is "2" and the group is selected;
                            // when none are selected, both fields keep their defaults.
                            if (itemSelectedCount > 0) {
                                narrowCategory.count = "" + itemSelectedCount;
                                narrowCategory.is_selected = true;
                            }
                        }

                        searchResult.resultList.add(narrowCategory);
                    }
                }

                JSONArray items = jObject.optJSONArray("productInfo");
                for (int i = 0; i < items.length(); i++) {
                    ProductInfo item = ProductInfo.parseItem(items.optJSONObject(i));
                    // Products flagged by either AppUtil check are dropped, so productItems can be
                    // shorter than the page size.
                    if (!AppUtil.isNudityProduct(item) && !AppUtil.isOutofStockOrSoldOut(item)) {
                        searchResult.productItems.add(item);
                    }
                }

                // Tags are read only on the first page, and later pages leave tagsInfo empty.
                if (1 == mPageNo) {
                    /*先取items再取tagsinfo*/
                    JSONArray tags = jObject.optJSONArray("tagsInfo");
                    if (tags != null) {
                        int size = tags.length();
                        for (int i = 0; i < size; i++) {
                            ProductTag tmp = ProductTag.parseItem(tags.optJSONObject(i));
                            searchResult.tagsInfo.add(tmp);
                        }
                    }
                }
                // total stays a string; optString gives an empty string when it is absent.
                searchResult.total = jObject.optString("total");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return searchResult;
    }

    @Override
    public String getRequestMethod() {
        return "vela.ns.detail.get";
    }

    /**
     * Call this before the reply is parsed, since the value is only read in parseSuccessResult.
     */
    public void setCurrentExpandedIds(String expanded) {
        mCurrentExpandedSelectedParents = expanded;
    }

    /**
     * Adds the tag parameter directly; call it before get so that the tag is part of the sent
     * request.
     */
    public void setTag(String tag) {
        addRequiredParam("tag", tag);
    }
}
