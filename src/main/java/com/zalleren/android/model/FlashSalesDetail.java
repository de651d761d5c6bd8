/*
 * Builds a flash sale record from one JSON object. It reads timing, discount, display text and
 * image URLs, plus three nested types: a translucent image, a superscript label and a list of
 * product-image pairs. Each nested constructor does its own null check, so missing sections give
 * objects with null fields rather than nulls.
 */
package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlashSalesDetail implements Serializable {
	public HyalineImage hyaline_image;

	public Superscript superscript;
	public String start_time;
	public String end_time;
	public String categories_url;
	public String categories_name;
	public String images_url_small;
	public String discount_show_type;
	public int cid;
	public String images_url_middle;
	public String images_url_large;
	public int amount_show_min;
	public int amount_show_value;
	public String discount_value;
	public String discount_text;
	public String highlight_text;
	public String sale_ends_text;
	public String display_date_range;
	public List<CategoryMultiImagesPairs> category_muti_images;

	/**
	 * A null object leaves every field at its default: null references and 0 for the int fields.
	 */
	public FlashSalesDetail(JSONObject jsonObject) {
		if (jsonObject != null) {

			// Always set when jsonObject is not null. If the key is missing, the HyalineImage gets
			// null, so image_url and background_color stay null.
			hyaline_image = new HyalineImage(jsonObject
				.optJSONObject("hyaline_image"));
			superscript = new Superscript(jsonObject
				.optJSONObject("superscript"));
			start_time = jsonObject.optString("start_time");
			end_time = jsonObject.optString("end_time");
			categories_url = jsonObject.optString("categories_url");
			categories_name = jsonObject.optString("categories_name");
			images_url_small = jsonObject.optString("images_url_small");
			discount_show_type = jsonObject.optString("discount_show_type");
			// optInt gives 0 when "cid" is missing or not numeric.
			cid = jsonObject.optInt("cid");
			images_url_middle = jsonObject.optString("images_url_middle");
			images_url_large = jsonObject.optString("images_url_large");
			amount_show_min = jsonObject.optInt("amount_show_min");
			amount_show_value = jsonObject.optInt("amount_show_value");
			discount_value = jsonObject.optString("discount_value");
			discount_text = jsonObject.optString("discount_text");
			highlight_text = jsonObject.optString("highlight_text");
			sale_ends_text = jsonObject.optString("sale_ends_text");
			display_date_range = jsonObject.optString("display_date_range");

			JSONArray category_muti_images_array = jsonObject
				.optJSONArray("category_muti_images");
			// A missing array leaves category_muti_images null, while an empty array gives an
			// empty list, so callers must handle both cases.
			if (category_muti_images_array != null) {
				List<CategoryMultiImagesPairs> offerFraction = new ArrayList<CategoryMultiImagesPairs>();
				int length = category_muti_images_array.length();
				for (int i = 0; i < length; i++) {
					CategoryMultiImagesPairs categoryMultiImagesPairs = new CategoryMultiImagesPairs(
						category_muti_images_array.optJSONObject(i));
					offerFraction.add(categoryMultiImagesPairs);
				}
				category_muti_images = offerFraction;
			}
		}
	}

	public static class CategoryMultiImagesPairs implements Serializable {
		public int product_id;
		public String image_url;

		/**
		 * A null object leaves product_id at 0 and image_url null.
		 */
		public CategoryMultiImagesPairs(JSONObject jsonObject) {
			if (jsonObject != null) {
				product_id = jsonObject.optInt("product_id");
				image_url = jsonObject.optString("image_url");
			}
		}
	}

	public static class HyalineImage implements Serializable {
		public String image_url;
		public String background_color;

		public HyalineImage(JSONObject jsonObject) {
			if (jsonObject != null) {
				image_url = jsonObject.optString("image_url");
				background_color = jsonObject.optString("background_color");
			}
		}
	}

	public static class Superscript implements Serializable {
		public String text;
		public String name;

		/**
		 * A null object, such as a missing "superscript" key, leaves text and name null.
		 */
		public Superscript(JSONObject jsonObject) {
			if (jsonObject != null) {
				text = jsonObject.optString("text");
				name = jsonObject.optString("name");
			}
		}
	}
}
