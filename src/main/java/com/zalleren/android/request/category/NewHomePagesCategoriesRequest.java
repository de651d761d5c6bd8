/*
 * Fetches home-page floor data and converts each array entry into a NewHomePagesCategoriesBean
 * using Gson. get adds no params of its own before sending through HttpManager.
 */
package com.zalleren.android.request.category;

import com.google.gson.Gson;
import com.zalleren.android.model.NewHomePagesCategoriesBean;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusInfoJsonArrayRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewHomePagesCategoriesRequest extends ZeusInfoJsonArrayRequest {
    public NewHomePagesCategoriesRequest(RequestResultListener l) {
	super(RequestType.TYPE_NEW_HOME_PAGES_CATEGORIES_GET, l);
    }

    @Override
    public String getRequestMethod() {
	return "/categories/VelaHomePageFloors";
    }

    public void get() {
	HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object obj) {
	// The return type varies: a non-empty bean list when at least one bean was parsed, otherwise
	// the original payload unchanged. A listener may therefore receive a List or the raw object.
	if (obj instanceof JSONArray) {
	    JSONArray jsonArray = (JSONArray) obj;
	    Gson gson = new Gson();
	    List<NewHomePagesCategoriesBean> list = new ArrayList<NewHomePagesCategoriesBean>();
	    try {
		// Each entry is written back to JSON text for Gson to map. An exception stops the loop,
		// but beans parsed before it are kept.
		for (int i = 0; i < jsonArray.length(); i++) {
		    NewHomePagesCategoriesBean job = gson.fromJson(
			    ((JSONObject) jsonArray.get(i)).toString(),
			    NewHomePagesCategoriesBean.class);
		    if (job != null) {
			list.add(job);
		    }
		}
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	    if (list.size() > 0) {
		return list;
	    }
	} 

	return obj;

}
}
