/*
 * Sealed root of payment outcomes, so a when over its subclasses can be exhaustive.
 */
package com.zalleren.android.business.pay.engine.model

sealed class PayResultReload
