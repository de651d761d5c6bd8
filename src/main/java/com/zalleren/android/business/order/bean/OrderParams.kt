/*
 * Pairs an OrderType with an integer index and implements Serializable so the pair can be
 * serialized whole.
 */
package com.zalleren.android.business.order.bean

import java.io.Serializable

class OrderParams(val type: OrderType, val index: Int) : Serializable
