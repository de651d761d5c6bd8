/*
 * Fetches shipment tracking for one order and returns a list of Trackings, one per shipment, each
 * holding a Tracking per checkpoint. Fields are read with optString, but the arrays and their
 * entries are read with getJSONArray and getJSONObject. A missing trackings or checkpoints array,
 * or a non-object entry, therefore throws and makes the whole result null rather than partial.
 */
package com.zalleren.android.request.order;

import com.zalleren.android.model.Order.Tracking;
import com.zalleren.android.model.Order.Trackings;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 物流追踪
 */
public class OrderGetTracking extends VelaJsonObjectRequest {

	public OrderGetTracking(RequestResultListener listener) {
		super(RequestType.TYPE_ORDER_TRACKINGS_GET, listener);
		setSid();
	}

	public void get(String order_id) {
		// 订单
		addRequiredParam("order_id", order_id);
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object jsobj) {
		try {
			JSONObject response = (JSONObject) jsobj;
			// trackings must be present; a reply without it returns null, not an empty list.
			JSONArray jstrackings = response.getJSONArray("trackings");
			List<Trackings> tracks = new ArrayList<Trackings>();

			for (int i = 0; i < jstrackings.length(); i++) {
				JSONObject trackingobj = jstrackings.getJSONObject(i);

				Trackings tracking = new Trackings();
				// Shipment fields become empty strings when their keys are absent.
				tracking.active = trackingobj.optString("active");
				tracking.expected_delivery = trackingobj.optString("expected_delivery");
				tracking.order_id = trackingobj.optString("order_id");
				tracking.shipment_package_count = trackingobj.optString("shipment_package_count");
				tracking.shipment_type = trackingobj.optString("shipment_type");
				tracking.title = trackingobj.optString("title");
				tracking.tracked_count = trackingobj.optString("tracked_count");
				tracking.tracking_number = trackingobj.optString("tracking_number");
				tracking.slug = trackingobj.optString("slug");
				tracking.packageTrackingList = new ArrayList<Tracking>();

				// Each shipment must carry a checkpoints array, even an empty one, or the whole
				// parse fails.
				JSONArray jstrackingList = trackingobj.getJSONArray("checkpoints");
				for (int j = 0; j < jstrackingList.length(); j++) {
					JSONObject tracingObj = jstrackingList.getJSONObject(j);

					Tracking trackingDetail = new Tracking();
					// Time, country, creation time and message come from the checkpoint object
					// itself.
					trackingDetail.checkpoint_time = tracingObj.optString("checkpoint_time");
					trackingDetail.country_name = tracingObj.optString("country_name");
					trackingDetail.created_at = tracingObj.optString("created_at");
					trackingDetail.message = tracingObj.optString("message");
					// slug and tag are each read from a key of their own.
					trackingDetail.slug = tracingObj.optString("slug");
					trackingDetail.tag = tracingObj.optString("tag");
					// order_id, tracked_count, tracking_number and updated_at are copied from the
					// enclosing shipment object, so every checkpoint of one shipment shares these
					// values.
					trackingDetail.order_id = trackingobj.optString("order_id");
					trackingDetail.tracked_count = trackingobj.optString("tracked_count");
					trackingDetail.tracking_number = trackingobj.optString("tracking_number");
					trackingDetail.updated_at = trackingobj.optString("updated_at");

					tracking.packageTrackingList.add(trackingDetail);
				}
				// Shipments keep the reply's order: two shipments with three and one checkpoints
				// give a list of two Trackings holding lists of three and one.
				tracks.add(tracking);

			}

			return tracks;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	@Override
	public String getRequestMethod() {
		return "vela.order.trackings.get";
	}

}
