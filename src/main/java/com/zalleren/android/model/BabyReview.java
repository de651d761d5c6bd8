/*
 * Turns a review JSON object into a BabyReview through parseItem, which reads alternate key names,
 * strips HTML from text, picks mobile image URLs and builds arrays of ReviewImg and ReviewReply.
 * Each ReviewReply in turn parses its own list of CommentReply objects. Both reply types can be
 * written to and rebuilt from an Android Parcel, so writeToParcel and createFromParcel must keep
 * the same field order. ReviewImg is Serializable and answers the IReviewImage calls of the image
 * grid from its parsed fields. Parsing catches JSONExceptions, so a malformed array leaves its
 * field unset rather than failing the whole review.
 */
package com.zalleren.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;

import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.ui.widget.nineGridView.IReviewImage;
import com.zalleren.android.util.AppUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are public and filled only by parseItem; the implicit constructor leaves the arrays null
 * and the flags at their declared defaults.
 */
public class BabyReview {
	//是否是该站外的评论
	public boolean fromOtherSite;
	/**
	 * A reply posted under a ReviewReply; parse fills it from JSON, and the Parcelable methods
	 * carry every field.
	 */
	public static class CommentReply implements Parcelable {
		public boolean canDelete = false;
		public boolean canReply = false;
		public int approved;
		public int comment_id;
		public int customer_id;
		public String customer_name;
		public String customer_photo_url;
		public int customer_to_id;
		public String customer_to_name;
		public String formated_date;
		public boolean is_commentator;
		public boolean is_reviewer;
		public int reply_id;
		public String reply_text;
		public int reply_to_id;
		public int reply_to_type;
		public int review_id;

		/**
		 * Reads the booleans as ints (1 means true), then the int fields, then the strings, in
		 * exactly the order writeToParcel writes them; reordering either side shifts every later
		 * field.
		 */
		public static final Parcelable.Creator<CommentReply> CREATOR = new Parcelable.Creator<CommentReply>() {
			@Override
			public CommentReply createFromParcel(Parcel source) {
				CommentReply reply = new CommentReply();
				reply.canDelete = source.readInt() == 1 ? true : false;
				reply.canReply = source.readInt() == 1 ? true : false;
				reply.is_commentator = source.readInt() == 1 ? true : false;
				reply.is_reviewer = source.readInt() == 1 ? true : false;
				reply.approved = source.readInt();
				reply.comment_id = source.readInt();
				reply.customer_id = source.readInt();
				reply.customer_to_id = source.readInt();
				reply.reply_id = source.readInt();
				reply.reply_to_id = source.readInt();
				reply.reply_to_type = source.readInt();
				reply.review_id = source.readInt();
				reply.customer_name = source.readString();
				reply.customer_photo_url = source.readString();
				reply.customer_to_name = source.readString();
				reply.formated_date = source.readString();
				reply.reply_text = source.readString();
				return reply;
			}

			@Override
			public CommentReply[] newArray(int size) {
				return new CommentReply[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(canDelete ? 1 : 0);
			dest.writeInt(canReply ? 1 : 0);
			dest.writeInt(is_commentator ? 1 : 0);
			dest.writeInt(is_reviewer ? 1 : 0);
			dest.writeInt(approved);
			dest.writeInt(comment_id);
			dest.writeInt(customer_id);
			dest.writeInt(customer_to_id);
			dest.writeInt(reply_id);
			dest.writeInt(reply_to_id);
			dest.writeInt(reply_to_type);
			dest.writeInt(review_id);
			dest.writeString(customer_name);
			dest.writeString(customer_photo_url);
			dest.writeString(customer_to_name);
			dest.writeString(formated_date);
			dest.writeString(reply_text);
		}

		/**
		 * obj must not be null. Missing keys give 0, false or "", and unlike ReviewReply.parse no
		 * text is passed through Html.fromHtml.
		 */
		public static CommentReply parse(JSONObject obj) {
			CommentReply reply = new CommentReply();
			reply.canDelete = obj.optBoolean("canDelete");
			reply.canReply = obj.optBoolean("canReply");
			reply.approved = (obj.optInt("approved"));
			reply.comment_id = (obj.optInt("comment_id"));
			reply.customer_id = (obj.optInt("customer_id"));
			reply.customer_name = (obj.optString("customer_name"));
			reply.customer_photo_url = (obj.optString("customer_photo_url"));
			reply.customer_to_id = (obj.optInt("customer_to_id"));
			reply.customer_to_name = (obj.optString("customer_to_name"));
			reply.formated_date = (obj.optString("formated_date"));
			reply.is_commentator = (obj.optBoolean("is_commentator"));
			reply.is_reviewer = (obj.optBoolean("is_reviewer"));
			reply.reply_id = (obj.optInt("reply_id"));
			reply.reply_text = (obj.optString("reply_text"));
			reply.reply_to_id = (obj.optInt("reply_to_id"));
			reply.reply_to_type = (obj.optInt("reply_to_type"));
			reply.review_id = (obj.optInt("review_id"));
			return reply;
		}

	}

	/**
	 * A reply to the review itself, holding its own translated text, like state and the
	 * CommentReply list under it.
	 */
	public static class ReviewReply implements Parcelable {
		public boolean replier_is_admin;
		public int customer_id;
		public int approved;
		public int reply_id;
		public int review_id;
		public String customer_name;
		public String customer_country_img = "";
		public String reply_text;
		public String destContent;
		public boolean hasBeenTranslated = false;
		public String formated_date;
		public String customer_photo_url;
		public int comment_like;
		public int reply_count;
		public int points;
		public boolean is_like = false;
		public boolean is_replied = false;
		public boolean canDelete = false;
		public String languageId;// 该评论语言id，
		public int languageResId;
		public ArrayList<CommentReply> commentReplies = new ArrayList<>();

		public static final Parcelable.Creator<ReviewReply> CREATOR = new Parcelable.Creator<ReviewReply>() {
			@Override
			public ReviewReply createFromParcel(Parcel source) {
				ReviewReply reply = new ReviewReply();
				// Mirrors writeToParcel field for field; booleans travel as 1 or 0.
				reply.replier_is_admin = source.readInt() == 1 ? true : false;
				reply.canDelete = source.readInt() == 1 ? true : false;
				reply.is_like = source.readInt() == 1 ? true : false;
				reply.hasBeenTranslated = source.readInt() == 1 ? true : false;
				reply.approved = source.readInt();
				reply.reply_id = source.readInt();
				reply.review_id = source.readInt();
				reply.comment_like = source.readInt();
				reply.reply_count = source.readInt();
				reply.languageResId = source.readInt();
				reply.customer_name = source.readString();
				reply.reply_text = source.readString();
				reply.formated_date = source.readString();
				reply.customer_photo_url = source.readString();
				reply.destContent = source.readString();
				reply.languageId = source.readString();
				reply.customer_country_img = source.readString();
				// The CommentReply class loader lets the Parcel rebuild the Parcelable elements
				// that writeToParcel stored with writeList.
				reply.commentReplies = source.readArrayList(CommentReply.class.getClassLoader());
				return reply;
			}

			@Override
			public ReviewReply[] newArray(int size) {
				return new ReviewReply[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(replier_is_admin ? 1 : 0);
			dest.writeInt(canDelete ? 1 : 0);
			dest.writeInt(is_like ? 1 : 0);
			dest.writeInt(hasBeenTranslated ? 1 : 0);
			dest.writeInt(approved);
			dest.writeInt(reply_id);
			dest.writeInt(review_id);
			dest.writeInt(comment_like);
			dest.writeInt(reply_count);
			dest.writeInt(languageResId);
			dest.writeString(customer_name);
			dest.writeString(reply_text);
			dest.writeString(formated_date);
			dest.writeString(customer_photo_url);
			dest.writeString(destContent);
			dest.writeString(languageId);
			dest.writeString(customer_country_img);
			dest.writeList(commentReplies);
		}

		/**
		 * obj must not be null. Name, text, date and photo URL go through Html.fromHtml, which
		 * drops tags and decodes entities, e.g. "a &amp; b" becomes "a & b".
		 */
		public static ReviewReply parse(JSONObject obj) {
			ReviewReply reply = new ReviewReply();
			reply.replier_is_admin = obj.optBoolean("replier_is_admin");
			reply.customer_id = obj.optInt("customer_id");
			reply.approved = obj.optInt("approved");
			reply.reply_id = obj.optInt("reply_id");
			reply.review_id = obj.optInt("review_id");
			reply.customer_name = Html.fromHtml(obj.optString("customer_name")).toString();
			reply.customer_country_img = obj.optString("customer_country_image_name");
			reply.reply_text = Html.fromHtml(obj.optString("reply_text")).toString();
			if (obj.has("dest_content")) {
				reply.destContent = Html.fromHtml(obj.optString("dest_content")).toString();
			}
			// A JSON null reaches optString as the text "null", so it is cleared here;
			// hasBeenTranslated is then true only for a non-empty translation.
			if ("null".equalsIgnoreCase(reply.destContent)) {
				reply.destContent = "";
			}
			reply.hasBeenTranslated = !TextUtils.isEmpty(reply.destContent);
			reply.formated_date = (Html.fromHtml(obj.optString("formated_date")).toString());
			String customer_photo_url = (Html.fromHtml(obj.optString("customer_photo_url")).toString());

			// Each optional key overwrites its field only when present, so absent keys keep the
			// defaults declared above (0 or false).
			if (obj.has("comment_like")) {
				reply.comment_like = obj.optInt("comment_like");
			}
			if (obj.has("reply_count")) {
				reply.reply_count = obj.optInt("reply_count");
			}
			if (obj.has("is_like")) {
				reply.is_like = obj.optBoolean("is_like");
			}
			if (obj.has("is_Replied")) {
				reply.is_replied = obj.optBoolean("is_Replied");
			}
			if (obj.has("canDelete")) {
				reply.canDelete = obj.optBoolean("canDelete");
			}
			// "language_id" wins over "languageId" here; parseItem uses the reverse order.
			if (obj.has("language_id")) {
				reply.languageId = obj.optString("language_id");
			} else if (obj.has("languageId")) {
				reply.languageId = obj.optString("languageId");
			} else {
				reply.languageId = "";
			}
			// Looks up a string resource by name, e.g. languageId "3" gives "language_name_3";
			// with no language, languageResId stays 0.
			if (!TextUtils.isEmpty(reply.languageId)) {
				reply.languageResId = AppUtil.getStringResId("language_name_" + reply.languageId);
			}
			if (obj.has("comment_replies")) {
				JSONArray comment_replies = obj.optJSONArray("comment_replies");
				try {
					if (comment_replies != null && comment_replies.length() > 0) {
						// Items go into a temporary list and are added only after the whole array
						// parses, so a non-object element makes getJSONObject throw and leaves
						// commentReplies empty instead of half-filled.
						ArrayList<CommentReply> items = new ArrayList<>();
						for (int i = 0; i < comment_replies.length(); i++) {
							CommentReply commentReply = CommentReply.parse(comment_replies.getJSONObject(i));
							items.add(commentReply);
						}
						reply.commentReplies.addAll(items);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// A URL starting with "http" (which also matches https) is kept; a relative path such
			// as "/p/1.jpg" gets the image host prefixed; an empty one leaves customer_photo_url
			// null.
			if (!AppUtil.isEmptyString(customer_photo_url)) {
				if (customer_photo_url.startsWith("http")) {
					reply.customer_photo_url = (customer_photo_url);
				} else {
					reply.customer_photo_url = (MatchInterfaceFactory.getMatchInterface().getImageHost() + customer_photo_url);
				}
			}
			return reply;
		}
	}

	/**
	 * An image or video attached to a review, plus the product it shows when the JSON carries one.
	 */
	public static class ReviewImg implements Serializable , IReviewImage {
		public String img_id;
		public String big_img_url;
		public String middle_img_url;
		public String small_img_url;
		public String mobile_img_url;
		public int position;
		public int approved;
		public String video;
		public String product_img;
		public String product_name;
		public String product_id;
		public String price;
		public String currency;
		public int height;
		public int width;

		public String videoThumb;// 视频预览图

		/**
		 * obj must not be null. The JSON "status" key supplies approved, and the image URLs come
		 * from keys named differently from the fields, e.g. "middle_image_url".
		 */
		public static ReviewImg parse(JSONObject obj) {
			ReviewImg img = new ReviewImg();
			img.img_id = (obj.optString("img_id"));
			img.mobile_img_url = obj.optString("mobile_image_url");
			img.big_img_url = obj.optString("big_img_url");
			img.middle_img_url = obj.optString("middle_image_url");
			img.small_img_url = obj.optString("small_image_url");
			img.position = obj.optInt("position");
			img.approved = obj.optInt("status");
			img.video = obj.optString("video");
			// Clears a JSON null so that isVideo reports false for it.
			if ("null".equalsIgnoreCase(img.video)) {
				img.video = "";
			}

			// Product details come from the nested "productRetrenchedDto" object, and the product
			// thumbnail from its "cate_show_imgs" then "grid" then "square" path.
			if (obj.has("productRetrenchedDto")) {
				JSONObject productObj = obj.optJSONObject("productRetrenchedDto");
				if (productObj != null) {
					img.price = productObj.optString("sale_price");
					img.product_name = productObj.optString("item_name");
					img.product_id = productObj.optString("item_id");
					img.currency = productObj.optString("currency");
					if (productObj.has("cate_show_imgs")) {
						JSONObject cateObj = productObj.optJSONObject("cate_show_imgs");
						// Skipped if "cate_show_imgs" is present but not an
						// object, and likewise for "grid".
						if (cateObj != null && cateObj.has("grid")) {
							JSONObject gridObj = cateObj.optJSONObject("grid");
							if (gridObj != null) {
								img.product_img = (gridObj.optString("square"));
							}
						}
					}
				}
			}

			return img;
		}

		/**
		 * May be the mobile URL, since parseItem overwrites big_img_url with mobile_img_url under
		 * its size and date rules.
		 */
		@Override
		public String getImageUrl() {
			return big_img_url;
		}

		@Override
		public boolean isVideo() {
			// True for any non-empty video value, which getYouTubeVideoId returns as is.
			return !AppUtil.isEmptyString(video);
		}

		@Override
		public String getYouTubeVideoId() {
			return video;
		}

		@Override
		public String getVideoThumb() {
			return videoThumb;
		}

		@Override
		public boolean isUnApproved() {
			// Status 0, which is also what a missing "status" key parses to, counts as unapproved.
			return approved == 0;
		}

		@Override
		public String getLocalVideoPath() {
			// No local file backs a parsed image, so this is always null.
			return null;
		}

		/**
		 * Stores the thumbnail that getVideoThumb returns; parse never sets it.
		 */
		@Override
		public void setVideoThumb(String url) {
			videoThumb = url;
		}
	}

	public String item_id;
	public String review_id;
	/**
	 * Filled by parseItem with each "customer_group" element keyed by its array index, e.g. [3, 7]
	 * gives {0=3, 1=7}.
	 */
	public HashMap<Integer, Integer> customerGroup = new HashMap<>();
	public ReviewImg[] review_imgs;
	public String customer_name;
	public float review_rating;
	public String formated_date;
	public String dateAdded;
	public String review_text;
	/**
	 * Translated text from "dest_content"; stays null when that key is absent, and
	 * hasBeenTranslated is then false.
	 */
	public String destReviewText;
	public boolean hasBeenTranslated = false;
	public String photo_url;
	public int review_like;
	public int reply_count;
	public int review_unlike;
	public boolean is_recommend;
	public boolean isLike;
	public ReviewReply[] review_replies;
	/**
	 * Set by parseItem when the first image's height and width are both non-zero; it then makes
	 * every image use its mobile URL.
	 */
	public boolean hasMobleImg = false;
	public boolean has_imgs;
	public String customer_country_img;
	public String languageId;// 该评论语言id
	public int languageResId;// 该评论语言资源id
	public int customer_id;
	public int order;
	/**
	 * Holds -1 only until parseItem runs; it then holds "approved", or 0 when that key is missing.
	 */
	public int approved = -1;
	//分享的链接
	public String shareUrl;
	//分享的时候使用的type
	public int shareType;
	public boolean is_insider = false;
	/**
	 * Entry point that builds a whole review. obj must not be null. item_id comes from "item_id",
	 * else "productId", else ""; the language prefers "languageId" over "language_id".
	 */
	public static BabyReview parseItem(JSONObject obj) {
		BabyReview item = new BabyReview();
		item.customer_name = obj.optString("customer_name");
		item.review_id = obj.optString("review_id");
		if(obj.has("item_id")){
			item.item_id = obj.optString("item_id");
		}
		else if(obj.has("productId")){
			item.item_id = obj.optString("productId");
		}
		else{
			item.item_id = "";
		}
		if (obj.has("languageId")) {
			item.languageId = obj.optString("languageId");
		} else if (obj.has("language_id")) {
			item.languageId = obj.optString("language_id");
		} else {
			item.languageId = "";
		}
		if (!TextUtils.isEmpty(item.languageId)) {
			item.languageResId = AppUtil.getStringResId("language_name_"+item.languageId);
		}
		JSONArray customerGroup = obj.optJSONArray("customer_group");
		if (customerGroup != null && customerGroup.length() > 0) {
			for(int i = 0 ; i < customerGroup.length() ; i++){
				try {
					Integer group = (Integer)customerGroup.get(i);
					item.customerGroup.put(i,group);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		item.shareUrl = obj.optString("shareUrl");
		item.shareType = obj.optInt("shareType");
		item.approved = obj.optInt("approved");
		item.is_insider = obj.optBoolean("is_insider");
		item.customer_country_img = obj.optString("customer_country_image_name");
		item.order = obj.optInt("order");
		item.customer_id = obj.optInt("customer_id");
		// A missing or non-numeric rating makes parseFloat throw, which is ignored, leaving
		// review_rating 0.
		try {
			item.review_rating = Float.parseFloat((obj.optString("review_rating")));
		} catch (Exception e) {
		}
		item.formated_date = (obj.optString("formated_date"));
		item.dateAdded = (obj.optString("dateAdded"));
		item.review_text = (Html.fromHtml(obj.optString("review_text")).toString());
		if (obj.has("dest_content")) {
			item.destReviewText = (Html.fromHtml(obj.optString("dest_content")).toString());
		}
		if ("null".equalsIgnoreCase(item.destReviewText)) {
			item.destReviewText = "";
		}
		item.hasBeenTranslated = !TextUtils.isEmpty(item.destReviewText);
		item.photo_url = (Html.fromHtml(obj.optString("photo_url")).toString());
		item.review_like =(obj.optInt("review_like"));
		item.reply_count = (obj.optInt("reply_count"));
		item.review_unlike = (obj.optInt("review_unlike"));
		item.is_recommend = (obj.optBoolean("is_recommend"));
		// isLike, reply_count and review_like read above are overwritten by the chains below, each
		// taking the first key present; for likes by the current user that is "currentUserLike",
		// then "is_like", else false.
		item.isLike = (obj.optBoolean("is_like"));
		item.has_imgs = obj.optBoolean("has_imgs");
		item.fromOtherSite = obj.optBoolean("fromOtherSite");
		JSONArray review_imgs = obj.optJSONArray("review_imgs");
		if (obj.has("currentUserLike")) {
			item.isLike = obj.optBoolean("currentUserLike");
		} else if(obj.has("is_like")){
			item.isLike = obj.optBoolean("is_like");
		}else{
			item.isLike = false;
		}
		// Precedence is "replyCount", "reply", "reply_count", else 0; likes follow the same
		// pattern with "likeCount", "like", "review_like", else 0.
		if (obj.has("replyCount")) {
			item.reply_count = obj.optInt("replyCount");
		} else if (obj.has("reply")) {
			item.reply_count = obj.optInt("reply");
		} else if (obj.has("reply_count")) {
			item.reply_count = obj.optInt("reply_count");
		} else {
			item.reply_count = 0;
		}
		if (obj.has("likeCount")) {
			item.review_like = obj.optInt("likeCount");
		} else if (obj.has("like")) {
			item.review_like = obj.optInt("like");
		} else if (obj.has("review_like")) {
			item.review_like = obj.optInt("review_like");
		} else {
			item.review_like = 0;
		}
		// "review_replies" is preferred, then "reviewReplies"; with neither the array stays null
		// and no replies are built.
		JSONArray review_replies = obj.optJSONArray("review_replies");
		if (obj.has("review_replies")) {
			review_replies = obj.optJSONArray("review_replies");
		} else if (obj.has("reviewReplies")) {
			review_replies = obj.optJSONArray("reviewReplies");
		}

		// 第一张图片的宽高都不为 0 时，使用手机端大图
		JSONArray heightsizes = obj.optJSONArray("reviewImgsHeightSizes");
		JSONArray weightsizes = obj.optJSONArray("reviewImgsWeightSizes");
		int heightSize = 0;
		int weightSize = 0;
		// If either size array is missing, calling length() on null throws and the catch leaves
		// that size 0, so hasMobleImg stays false; an empty array or a null first entry also gives
		// 0.
		try {
			heightSize = (heightsizes.length() != 0 && !heightsizes.isNull(0)) ? heightsizes.getInt(0) : 0;
			weightSize = (weightsizes.length() != 0 && !weightsizes.isNull(0)) ? weightsizes.getInt(0) : 0;

		} catch (Exception e) {
			e.printStackTrace();
		}
		if (heightSize != 0 && weightSize != 0) {
			item.hasMobleImg = true;
		}
		try {
			if (review_imgs != null && review_imgs.length() > 0) {
				// The array is assigned to review_imgs only after every element parses, so a
				// non-object element throws and leaves review_imgs null.
				ReviewImg[] imgs = new ReviewImg[review_imgs.length()];
				for (int i = 0; i < review_imgs.length(); i++) {
					ReviewImg newImg = ReviewImg.parse(review_imgs.getJSONObject(i));
					// Images without an img_id skip the date check but can still take the mobile
					// URL below.
					if (!AppUtil.isEmptyString(newImg.img_id)) {
						// img_id 中 "/" 前的数字不小于 201607 时使用手机端大图
						int startIndex = newImg.img_id.indexOf("/");
						String dateString = "";
						if (startIndex != -1) {
							dateString = newImg.img_id.substring(0, startIndex);
						}
						// For "201608/abc" the prefix 201608 is at least 201607, so a non-empty
						// mobile URL replaces big_img_url; "201512/abc" or an id without "/" keeps
						// the original.
						if (!AppUtil.isEmptyString(dateString) && AppUtil.isNumric(dateString) && Integer.parseInt(dateString) >= 201607) {
							if (!TextUtils.isEmpty(newImg.mobile_img_url)) {
								newImg.big_img_url = newImg.mobile_img_url;
							}
						}
					}
					// When hasMobleImg is set this applies to every image, whatever the date in
					// its id.
					if (item.hasMobleImg && !TextUtils.isEmpty(newImg.mobile_img_url)) {
						newImg.big_img_url = newImg.mobile_img_url;
					}
					imgs[i] = newImg;
				}
				item.review_imgs = imgs;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			if (review_replies != null && review_replies.length() > 0) {
				// Same all-or-nothing rule as the images: one bad element leaves review_replies
				// null.
				ReviewReply[] replies = new ReviewReply[review_replies.length()];
				for (int i = 0; i < review_replies.length(); i++) {
					replies[i] = ReviewReply.parse(review_replies.getJSONObject(i));
				}
				item.review_replies = replies;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return item;
	}
}
