/*
 * Requests one page of a brand's products and parses the reply into a NarrowSearchResult holding a
 * big-words category, filter attribute groups with their values, tag info and the product list.
 * get records the page number in mPageNo before queuing the request, and parseSuccessResult reads
 * it back to decide whether tags are parsed, so both must run on the same instance in that order.
 * Products that AppUtil flags are left out, and any parsing failure or a missing items array makes
 * the whole result null.
 */
package com.zalleren.android.request.item;

import android.util.Log;

import com.zalleren.android.model.BigWords;
import com.zalleren.android.model.NarrowCategory;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductTag;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 品牌商品列表
 */

public class ProductBrandItemQueryRequest extends VelaJsonObjectRequest {

	/**
	 * Upper bound on how many products are parsed from one reply; entries beyond it are ignored.
	 */
	public static final int PAGE_COUNT = 20;

	/**
	 * Page number of the last get call; only page 1 parses tagsInfo.
	 */
	public int mPageNo;

	public ProductBrandItemQueryRequest(final RequestResultListener listener) {
		super(RequestType.TYPE_PRODUCT_BRAND_ITEMS_GET, listener);
		setSid();

	}

	public void get(final int brandId, final int pageNo, final int pageSize) {
		mPageNo = pageNo;
		addRequiredParam("brand_id", brandId);
		addRequiredParam("page_no", pageNo);
		addRequiredParam("page_size", pageSize);
		addRequiredParam("is_big_words", true);

		addRequiredParam("isModule", false);
		addRequiredParam("is_groupbuy", true);

		addRankbyCountry();

		HttpManager.getInstance().get(this);

	}

	@Override
	public Object parseSuccessResult(final Object response) {
		final NarrowSearchResult narrowSearchResult = new NarrowSearchResult();

		try {
			final JSONObject result = (JSONObject) response;
			final JSONObject jsbigWords = result.optJSONObject("bigWords");
			if (jsbigWords != null) {
				final BigWords bigWords = new BigWords();
				bigWords.categoryID = jsbigWords.optString("categoryId");
				bigWords.categoryName = jsbigWords.optString("categoryName");
				bigWords.categoryUrl = jsbigWords.optString("categoryUrl");
				bigWords.categoryLevel = jsbigWords.optInt("level");
				narrowSearchResult.bigWords = bigWords;
			}
           
			// Tags are collected only for the first page: get(brandId, 1, 20) fills tagsInfo,
			// while page 2 leaves it as the result object created it.
			if (1 == mPageNo) {
				final JSONArray jsonArray = result.optJSONArray("tagsInfo");
				if (jsonArray != null) {
					for (int i = 0, count = jsonArray.length(); i < count; ++i) {
						final JSONObject object = jsonArray.optJSONObject(i);
						final ProductTag productTag = ProductTag.parseItem(object);
						narrowSearchResult.tagsInfo.add(productTag);
					}

				}

			}

			/**
			 * 属性
			 */
			final JSONObject narrowObject = result
					.optJSONObject("attributesGroup");

			if (narrowObject != null) {
				// Each key of attributesGroup becomes one top-level NarrowCategory, in the
				// iterator's order; a key whose value is not an object gives null here, the next
				// call throws, and the whole result becomes null.
				final Iterator<String> iterator = narrowObject.keys();
				while (iterator.hasNext()) {
					final String attributesGroupKey = iterator.next();
					final JSONObject attributesGroupObj = narrowObject
							.optJSONObject(attributesGroupKey);

					final NarrowCategory narrowCategory = new NarrowCategory();
					narrowCategory.group = attributesGroupObj.optString("group",
							"");
					narrowCategory.display_text = attributesGroupObj.optString(
							"attributesTitle", "");

					// 获取子类目
					final JSONArray attributesValuesArray = attributesGroupObj
							.optJSONArray("attributesValuesList");
					if (attributesValuesArray != null) {

						// Counts selected values in this group: three values of which two have
						// selected "true" give the group count "2" and mark it selected, while
						// zero selected leaves both fields unset.
						int subNarrowCategorycount = 0;
						for (int j = 0, count = attributesValuesArray.length(); j < count; ++j) {

							final JSONObject narrowCategoryObj = (JSONObject) attributesValuesArray
									.get(j);
							final NarrowCategory narrowCategory_sub = new NarrowCategory();

							narrowCategory_sub.cid = narrowCategoryObj.optString(
									"attr_value_id", "");
							narrowCategory_sub.count = narrowCategoryObj.optString(
									"count", "0");
							narrowCategory_sub.display_text = narrowCategoryObj.optString(
									"attributesValuesTitle", "");
							narrowCategory_sub.group = narrowCategoryObj.optString(
									"attr_value_key", "");
							narrowCategory_sub.key = narrowCategoryObj.optString(
									"attributesValuesId", "");

							final String selectedString = narrowCategoryObj.optString(
									"selected", "");
							// The comparison ignores case, so "true" and "TRUE" also mark a value
							// selected; any other or missing value leaves it unselected.
							if ("True".equalsIgnoreCase(selectedString)) {
								narrowCategory_sub.is_selected = true;
								++subNarrowCategorycount;
							}
							narrowCategory.subItemList.add(narrowCategory_sub);
						}

						if (subNarrowCategorycount > 0) {
							narrowCategory.count = subNarrowCategorycount + "";
							narrowCategory.is_selected = true;
						}
					}
					narrowSearchResult.resultList.add(narrowCategory);
				}
			}

			/**
			 * 品牌商品
			 */

			final JSONArray jsonItemlist = result.optJSONArray("items");
			// A missing items array discards everything parsed above and returns null.
			if (jsonItemlist == null) {
				return null;
			}

			// maxSize is the smaller of PAGE_COUNT and the array length: 25 entries parse only the
			// first 20, 12 entries parse all 12.
			int maxSize = PAGE_COUNT;
			final int size = jsonItemlist.length();
			if (size < PAGE_COUNT) {
				maxSize = jsonItemlist.length();
			}

			int j = 0;
			for (int i = 0; i < maxSize; ++i) {
				final JSONObject object = jsonItemlist.optJSONObject(i);
				final ProductInfo item = ProductInfo.parseItem(object);

				// Products AppUtil reports as nudity or as out of stock or sold out are dropped,
				// so productItems can hold fewer than maxSize entries; j only counts the drops for
				// the debug log.
				if (AppUtil.isNudityProduct(item)
						|| AppUtil.isOutofStockOrSoldOut(item)) {
					// 不需要显示的item不加入列表
					++j;
					Log.d("RemoveCount",
							"ItemQueryRequest------------ j = " + j);
				} else {
					narrowSearchResult.productItems.add(item);

				}

			}

			// total is taken as the server's string and does not reflect the products dropped
			// above.
			narrowSearchResult.total = result.optString("total_results");

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return narrowSearchResult;
	}

	private void addRankbyCountry() {
	}

	@Override
	public String getRequestMethod() {
		return "vela.items.get";
	}
}
