/*
 * Holds one RPC call's log fields; every field has a default, and createdTime is read from the
 * clock each time an instance is built.
 */
package com.zalleren.grpc.log

import io.grpc.Metadata
import io.grpc.Status

data class RpcLogData(
    val serviceUrl: String = "",
    val serviceName: String = "",
    val requestHeader: Metadata? = null,
    val responseHeader: Metadata? = null,
    val requestBody: String = "",
    val responseBody: String = "",
    val status: Status? = null,
    val createdTime: Long = System.currentTimeMillis()
)
