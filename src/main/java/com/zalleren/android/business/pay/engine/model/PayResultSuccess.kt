/*
 * Successful payment outcome with a nullable payload of any type T.
 */
package com.zalleren.android.business.pay.engine.model

data class PayResultSuccess<T>(var data: T?) : PayResultReload()
