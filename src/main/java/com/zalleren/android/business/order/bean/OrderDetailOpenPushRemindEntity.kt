/*
 * Row with no data that only selects the OPEN_PUSH_REMIND view type.
 */
package com.zalleren.android.business.order.bean

class OrderDetailOpenPushRemindEntity : OrderDetailModel(DetailViewType.OPEN_PUSH_REMIND)
