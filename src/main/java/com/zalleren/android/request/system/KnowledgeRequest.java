/*
 * Builds a request for the "vela.sys.knowledges.get" method, sends it as a GET through the shared
 * HttpManager, and gives the listener only the "knowledges" object from the reply. setSid is
 * called in the constructor, so it has run before get() can send anything.
 */
package com.zalleren.android.request.system;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

import org.json.JSONObject;

public class KnowledgeRequest extends VelaJsonObjectRequest
{
    public KnowledgeRequest(RequestResultListener listener)
    {
        super(RequestType.TYPE_SYS_KNOWLEDGES_GET, listener);
        setSid();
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
            // optJSONObject returns null when "knowledges" is missing or is not an object. A reply
            // that is not a JSONObject fails the cast, is printed, and also yields null.
            return ((JSONObject) successResponsObj).optJSONObject("knowledges");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getRequestMethod()
    {
        return "vela.sys.knowledges.get";
    }
}
