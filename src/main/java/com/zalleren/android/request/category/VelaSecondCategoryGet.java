/*
 * Fetches the child categories of one category id and turns the response into a
 * VelaOnlineCategoryMenu. Each object in element_list becomes a second-level Category, and its
 * node_list entries become that Category's third-level children. Any second-level entry left with
 * no children gets a single child copied from itself. The requested id is kept in mCid between the
 * call to get and the parse callbacks, so both the success and failure results carry it.
 */
package com.zalleren.android.request.category;

import com.zalleren.android.model.Category;
import com.zalleren.android.model.VelaOnlineCategoryMenu;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VelaSecondCategoryGet extends ZeusJsonObjectRequest
{
	/**
	 * Set by get before dispatch, and read later by both parse methods; if get was never called it
	 * stays null.
	 */
	private String mCid;

	public VelaSecondCategoryGet(RequestResultListener listener) {
		super(RequestType.TYPE_VELA_ONLINE_CATEGORY_MENU_GET, listener);
	}

	public void get(String id)
	{
		mCid = id;
		// Each call to get adds categoryId again on the same request object, so one instance
		// serves one lookup.
		addRequiredParam("categoryId", mCid);
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseFailureResult(Object tag)
	{
		// On failure the listener receives only the requested category id, not an error object.
		return mCid;
	}

	@Override
	public Object parseSuccessResult(Object response)
	{
		
		JSONObject rootObj = (JSONObject) response;
		ArrayList<Category> secondList = new ArrayList<Category>();
		// A missing, null or empty element_list still yields a menu with an empty categoryList,
		// never null.
		if(rootObj.has("element_list"))
		{
			JSONArray secondGroup = rootObj.optJSONArray("element_list");
			if(secondGroup != null && secondGroup.length() > 0)
			{
				for (int i = 0; i < secondGroup.length(); i++)
				{
					JSONObject object = secondGroup.optJSONObject(i);
					// Non-object array entries are skipped instead of producing blank categories.
					if(object != null)
					{
						Category second = new Category();
						second.cid = object.optString("category_id");
						second.category_name = object.optString("category_name");
						second.count = object.optString("product_count");
						// Second-level images come from left_image_url, while third-level images
						// below use category_image_url.
						second.category_img = object.optString("left_image_url");
						JSONArray thirdGroup = object.optJSONArray("node_list");
						if(thirdGroup != null && thirdGroup.length() > 0)
						{
							for (int j = 0; j < thirdGroup.length(); j++)
							{
								JSONObject thirdDic = thirdGroup.optJSONObject(j);
								if (null != thirdDic)
								{
									Category thirdCategory = new Category();
									thirdCategory.cid = thirdDic.optString("category_id");
									thirdCategory.category_name = thirdDic.optString("category_name");
									thirdCategory.count = thirdDic.optString("product_count");
									thirdCategory.category_img = thirdDic.optString("category_image_url");
									// Only third-level entries get link_url; second-level Category
									// objects leave it unset.
									thirdCategory.link_url = thirdDic.optString("link_url");
									second.mChildList.add(thirdCategory);
								}
							}
							
						}
						secondList.add(second);
					}
				}
			}
		}
		
		//没有三级分类的二级分类, 手动添加一个与自身相同的三级分类
		for (Category itemThird : secondList)
		{
			// For example, a second-level entry with cid 12 and an empty node_list gets one child
			// with cid 12, the same name and image, count "1" instead of its product_count, and no
			// link_url.
			if (itemThird.mChildList.size() <= 0)
			{
				Category tmpC = new Category();
				tmpC.cid = itemThird.cid;
				tmpC.category_name = itemThird.category_name;
				tmpC.count = "1";
				tmpC.category_img = itemThird.category_img;
				itemThird.mChildList.add(tmpC);
			}
		}
		
		VelaOnlineCategoryMenu result = new VelaOnlineCategoryMenu();
		result.categoryList.addAll(secondList);
		result.cid = mCid;
		
		return result;
	}

	@Override
	public String getRequestMethod()
	{
		return "/categories/VelaLevelOneFloors";
	}
}
