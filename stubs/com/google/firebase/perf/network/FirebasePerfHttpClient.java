// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which is not
// served here. The request is executed unchanged and nothing is measured.
package com.google.firebase.perf.network;

import java.io.IOException;

import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;

public final class FirebasePerfHttpClient {

    private FirebasePerfHttpClient() {
    }

    public static <T> T execute(HttpClient client, HttpUriRequest request,
            ResponseHandler<? extends T> handler) throws IOException {
        return client.execute(request, handler);
    }
}
