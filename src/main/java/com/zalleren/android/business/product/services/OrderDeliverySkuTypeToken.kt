/*
 * Captures OrderDeliverySkuEntity as a Gson type for syncOrderDeliverySku's parse.
 */
package com.zalleren.android.business.product.services

import com.google.gson.reflect.TypeToken
import com.zalleren.android.entity.product.OrderDeliverySkuEntity

class OrderDeliverySkuTypeToken : TypeToken<OrderDeliverySkuEntity>()
