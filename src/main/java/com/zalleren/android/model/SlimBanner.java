/*
 * Holds the fields of one slim home-page banner and parses them from a flat JSON object.
 */
package com.zalleren.android.model;

import org.json.JSONObject;

/**
 * Home page slim banner data model
 */

public class SlimBanner {

	public String id;
	public String categoryId;
	public String name;
	public String content;
	public int templateId;
	public int languageId;
	/**
	 * Read with optLong, so it is 0 when absent or not numeric.
	 */
	public long endTimestamp;
	public String redContent;
	public String mobileBackground;

	public static SlimBanner parseSlimBanner(JSONObject jsonObj) {
		// Null input gives null. For a non-null object, missing keys give "" or 0, never null.
		if (jsonObj == null) {
			return null;
		}

		SlimBanner slimBanner = new SlimBanner();
		slimBanner.id = jsonObj.optString("id");
		slimBanner.categoryId = jsonObj.optString("categoryId");
		slimBanner.content = jsonObj.optString("content");
		slimBanner.endTimestamp = jsonObj.optLong("endTimestamp");
		slimBanner.languageId = jsonObj.optInt("languageId");
		slimBanner.name = jsonObj.optString("name");
		slimBanner.redContent = jsonObj.optString("redContent");
		slimBanner.templateId = jsonObj.optInt("templateId");
		slimBanner.mobileBackground = jsonObj.optString("mobileBackground");
		return slimBanner;
	}

}
