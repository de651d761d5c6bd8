/*
 * Order list entry that passes OrderItemType.BANNER to OrderEntity and carries a nullable image
 * list.
 */
package com.zalleren.android.business.order.bean

import java.util.ArrayList

class BannerInfo(val images: ArrayList<String>?) : OrderEntity(OrderItemType.BANNER)
