/*
 * Parses group-buy groups and their members from JSON arrays. parserGroupList appends each group
 * to groupList and calls parserCustomInfoList for that group's members. It then pairs the groups
 * two by two into verticalList, with one group as header and the next as footer. price, productId,
 * totalCount and currentGroupList are not filled by this parsing.
 */
package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupBuyGroupInfo implements Serializable {
	public String productId;

	public double price;

	public int totalCount;

	public ArrayList<GroupBuyGroup> groupList = new ArrayList<GroupBuyGroup>();

	public ArrayList<GroupBuyGroup> currentGroupList = new ArrayList<GroupBuyGroup>();

	public List<VerticalGroupBuyGroupInfo> verticalList;

	/**
	 * A null array returns null, not an empty list. A JSONException stops the loop and returns the
	 * members parsed so far.
	 */
	public ArrayList<GroupBuyGroupCustomInfo> parserCustomInfoList(
		JSONArray customerInfoList) {
		if (customerInfoList == null)
			return null;

		ArrayList<GroupBuyGroupCustomInfo> customerInfoLists = new ArrayList<GroupBuyGroupCustomInfo>();

		GroupBuyGroupCustomInfo customerInfo;
		try {
			for (int i = 0; i < customerInfoList.length(); i++) {
				customerInfo = new GroupBuyGroupCustomInfo();
				// A non-object element throws ClassCastException, which the catch does not handle,
				// so it reaches the caller.
				JSONObject childDate = (JSONObject) customerInfoList.get(i);

				customerInfo.customerId = childDate.optString("customerId");
				customerInfo.customerName = childDate
					.optString("customerName");
				customerInfo.customerPhoto = childDate
					.optString("customerPhoto");
				customerInfo.sponsor = childDate.optBoolean("sponsor");

				customerInfoLists.add(customerInfo);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return customerInfoLists;
	}

	public ArrayList<GroupBuyGroup> parserGroupList(JSONArray jsonArray) {
		// A null or empty array returns null and leaves both groupList and verticalList unchanged.
		if (jsonArray == null || jsonArray.length() <= 0)
			return null;

		try {
			// verticalList is replaced on each call, but groupList is only appended to, so calling
			// this method twice leaves groups from both calls in groupList.
			verticalList = new ArrayList<VerticalGroupBuyGroupInfo>();
			int groupCount = jsonArray.length();
				VerticalGroupBuyGroupInfo verticalGroupBuyGroupInfo = new VerticalGroupBuyGroupInfo();
			for (int i = 0; i < groupCount; i++) {
				GroupBuyGroup group = new GroupBuyGroup();
				JSONObject childDate = (JSONObject) jsonArray.get(i);
				// index is the position in this call's array, not in the accumulated groupList.
				group.index = i;
				group.createTime = childDate.optString("createTime");
				group.customInfosList = parserCustomInfoList(childDate
					.optJSONArray("customerInfoList"));
				group.endTime = childDate.optString("endTime");
				group.groupbuyId = childDate.optInt("groupbuyId");
				group.needCount = childDate.optInt("needCount");

				groupList.add(group);
			}
			ArrayList<GroupBuyGroup> groupListTemp = new ArrayList<GroupBuyGroup>();
			// The copy is taken from the whole groupList field, so any groups from earlier calls
			// are paired as well.
			groupListTemp.addAll(groupList);
			// An odd count doubles the list so every group lands in a pair. For example, 3 groups
			// A, B, C become A, B, C, A, B, C, which gives the pairs (A,B), (C,A) and (B,C). With
			// 4 groups, A to D give (A,B) and (C,D).
			if (groupCount % 2 == 1) {
				groupListTemp.addAll(groupList);
			}

			for (int i = 0; i < groupListTemp.size(); i++) {
				GroupBuyGroup grouppBuyGroup = groupListTemp.get(i);
				// Even positions start a new pair as header; odd positions fill the footer and add
				// the finished pair, so the list never holds a pair without a footer.
				if (i % 2 == 0) {
					verticalGroupBuyGroupInfo = new VerticalGroupBuyGroupInfo();
					verticalGroupBuyGroupInfo.setmHeaderInfo(grouppBuyGroup);
				} else {
					verticalGroupBuyGroupInfo.setmFooterInof(grouppBuyGroup);
					verticalList.add(verticalGroupBuyGroupInfo);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Returns the shared groupList field itself, not a copy, and it may include groups from
		// earlier calls.
		return groupList;
	}

	/**
	 * Inner, not static, so each instance holds a reference to its GroupBuyGroupInfo.
	 */
	public class GroupBuyGroup implements Serializable {
		public int index;

		public String createTime;

		public String endTime;

		public int groupbuyId;

		public int needCount;

		public ArrayList<GroupBuyGroupCustomInfo> customInfosList;
	}

	public class GroupBuyGroupCustomInfo implements Serializable {
		public String customerId;

		public String customerName;

		public String customerPhoto;

		public boolean sponsor;
	}

}
