/*
 * Adapts a gRPC StreamObserver so each value or error is posted to the TGrpc handler. It is then
 * delivered to onResponse or onError(String), unless the optional lifecycle has been canceled by
 * the time the posted task runs. Completion is ignored.
 */
package com.zalleren.android.api

import com.zalleren.grpc.TGrpc
import io.grpc.stub.StreamObserver

internal abstract class TelnedorStreamObserver<V> constructor(
        private val requestLifecycle: TelnedorRequestLifecycle? = null   ) : StreamObserver<V> {




    override fun onCompleted() {
    }

    override fun onError(t: Throwable?) {
        TGrpc.getInstance().handler.post {
            if (requestLifecycle == null || !requestLifecycle.isCanceled) onError(t?.message)
        }
    }

    override fun onNext(value: V) {
        TGrpc.getInstance().handler.post {
            if (requestLifecycle == null || !requestLifecycle.isCanceled) onResponse(value)
        }
    }

    open fun onError(message: String?) {
    }

    abstract fun onResponse(response: V)
}
