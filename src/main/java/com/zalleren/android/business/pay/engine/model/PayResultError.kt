/*
 * Failed payment outcome that carries the PayException describing the failure.
 */
package com.zalleren.android.business.pay.engine.model

data class PayResultError constructor(val exception: PayException) : PayResultReload()
