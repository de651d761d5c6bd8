package com.zalleren;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

/**
 * Listener of an RpcRequest: gets the response text, and a failure goes to the error listener set
 * on it, else to TRpc's global one, with the request's args as JSON.
 */
public abstract class RpcResponse implements Response.Listener<String>, Response.ErrorListener {

    public final HttpModal rpcHttpModal = new HttpModal();

    private TRpc.IVolleyError onErrorResponseListener;

    public void setOnErrorResponseListener(TRpc.IVolleyError onErrorResponseListener) {
        this.onErrorResponseListener = onErrorResponseListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        TRpc.IVolleyError listener = onErrorResponseListener != null
                ? onErrorResponseListener : TRpc.getInstance().volleyError;
        if (listener != null) {
            listener.onVolleyError(error, new Gson().toJson(rpcHttpModal.args));
        }
    }
}
