/*
 * Sends the "vela.sys.sorts.get" method as a GET and reports success to the listener as Boolean
 * true without reading the response body. SortItem is a serializable record of one sort option
 * with a display text, a code and a position. It is built either from a JSON object or directly
 * from a text and a code.
 */
package com.zalleren.android.request.system;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SysSortsRequest extends VelaJsonObjectRequest
{

	public SysSortsRequest(RequestResultListener listener)
	{
		super(RequestType.TYPE_SYS_SORTS_GET, listener);
	}

	public void get()
	{
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object successResponsObj)
	{
		try
		{
			// The response object is not read here, so any successful reply maps to true.
			return true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return false;
	}

    @Override
    public String getRequestMethod()
    {
        return "vela.sys.sorts.get";
    }

    public static class SortItem implements Serializable
    {
        public static final long serialVersionUID = 3188001150356468756L;
        public String text;
        public String code;
        public int position;

        /**
         * getString and getInt throw JSONException when "code", "text" or "position" is missing or
         * has the wrong type, so a partial object produces no SortItem.
         */
        public SortItem(JSONObject original) throws JSONException
        {
            code = original.getString("code");
            text = original.getString("text");
            position = original.getInt("position");
        }

        /**
         * When built by hand, position keeps its default of 0.
         */
        public SortItem(String text, String code)
        {
            this.text = text;
            this.code = code;
        }
    }
}
