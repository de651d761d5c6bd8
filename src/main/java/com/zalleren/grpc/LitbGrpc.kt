/*
 * Sets process-wide gRPC state: the application that GrpcClient reads, Conscrypt as the top
 * security provider, and a main-thread handler.
 */
package com.zalleren.grpc

import android.app.Application
import android.os.Handler
import com.zalleren.grpc.util.logger
import com.zalleren.grpc.util.rpcCoreApp
import java.security.Security
import org.conscrypt.Conscrypt

object LitbGrpc {

    var handler: Handler? = null

    private fun initSecurity() {
        try {
            // Position 1 ranks Conscrypt first; a failure is only logged, so initialization goes
            // on.
            Security.insertProviderAt(Conscrypt.newProvider(), 1)
        } catch (e: Exception) {
            logger("error in load provider", e.message ?: "")
        }
    }

    fun initialize(application: Application) {
        rpcCoreApp = application
        initSecurity()
        handler = Handler(rpcCoreApp.mainLooper)
    }
}
