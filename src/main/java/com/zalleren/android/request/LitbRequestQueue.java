package com.zalleren.android.request;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.lang.ref.WeakReference;

/**
 * The app's Volley queue. HttpManager tags each request with a WeakReference to its owner, so
 * cancelAll(owner) cancels the requests whose tag refers to that owner.
 */
public class LitbRequestQueue extends RequestQueue {

    public LitbRequestQueue(Cache cache, Network network) {
        super(cache, network);
    }

    @Override
    public void cancelAll(final Object tag) {
        if (tag == null) {
            throw new IllegalArgumentException("Cannot cancelAll with a null tag");
        }
        cancelAll(new RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                Object requestTag = request.getTag();
                if (requestTag instanceof WeakReference) {
                    requestTag = ((WeakReference<?>) requestTag).get();
                }
                return requestTag == tag;
            }
        });
    }
}
