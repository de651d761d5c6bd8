/*
 * Runs a caller-supplied blocking request on a shared gRPC thread pool and hands its result to a
 * Handler taken from LitbGrpc, unless canceled first. executeProtocol creates and queues the task,
 * bindTo cancels it through a Lifecycle observer, and cancel sets a flag the worker checks once
 * the request returns.
 */
package com.zalleren.grpc;

import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.Lifecycle;

import com.zalleren.grpc.observer.RpcLifecycleObserver;
import com.zalleren.grpc.util.RpcThreadPoolManager;
import com.zalleren.grpc.util.UtilKt;

import kotlin.Unit;

public class GrpcRequest<T> implements Runnable {

    public interface RequestListener<T> {
        T request();

        void onResponse(T response);
    }

    /**
     * Volatile, so a cancel from another thread is seen by the worker thread.
     */
    private volatile boolean canceled = false;

    private T result;

    private final RequestListener<T> tRequestListener;

    private GrpcRequest(RequestListener<T> tRequestListener) {
        this.tRequestListener = tRequestListener;
    }

    /**
     * Returns null when the listener is null, so callers must check before bindTo or cancel.
     */
    public static <T> GrpcRequest executeProtocol(RequestListener<T> dataRequestListener) {
        if (dataRequestListener == null) {
            Log.d("grpc", "listener 不能为null");
            return null;
        }
        GrpcRequest request = new GrpcRequest(dataRequestListener);
        RpcThreadPoolManager.Companion.getInstance().addTask(UtilKt.getGRPC_THREAD_POOL_TAG(), request);
        return request;
    }

    private Unit cancelFromLifecycle() {
        cancel();
        return Unit.INSTANCE;
    }

    public void bindTo(Lifecycle lifecycle) {
        if (lifecycle != null) {
            try {
                // Any exception here is printed and swallowed, and the request then runs without
                // lifecycle cancellation.
                lifecycle.addObserver(new RpcLifecycleObserver(this::cancelFromLifecycle));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public void run() {
        // If request() throws, result stays null and onResponse still receives null; cancellation
        // is checked only after the request ends, so a cancel after posting does not stop the
        // callback.
        result = null;
        try {
            result = tRequestListener.request();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            final Handler handler = LitbGrpc.INSTANCE.getHandler();
            if (!canceled && handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        tRequestListener.onResponse(result);
                    }
                });
            }
        }
    }
}
