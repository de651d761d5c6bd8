package com.zalleren.grpc.observer;

import android.os.Handler;
import android.util.Log;

import com.zalleren.grpc.LitbGrpc;

import io.grpc.stub.StreamObserver;

/**
 * Async stub observer that hands the reply to onResponse and a failure's message to onError, both
 * on LitbGrpc's handler (the main thread) when it is set.
 */
public abstract class RpcStreamObserver<T> implements StreamObserver<T> {

    public abstract void onResponse(T response);

    public void onError(String message) {
        Log.d("RpcStreamObserver", "rpc error: " + message);
    }

    @Override
    public void onNext(final T value) {
        post(new Runnable() {
            @Override
            public void run() {
                onResponse(value);
            }
        });
    }

    @Override
    public void onError(final Throwable t) {
        post(new Runnable() {
            @Override
            public void run() {
                onError(t.getMessage());
            }
        });
    }

    @Override
    public void onCompleted() {
    }

    private void post(Runnable runnable) {
        final Handler handler = LitbGrpc.INSTANCE.getHandler();
        if (handler != null) {
            handler.post(runnable);
        } else {
            runnable.run();
        }
    }
}
