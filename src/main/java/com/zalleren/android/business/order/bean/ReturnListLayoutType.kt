package com.zalleren.android.business.order.bean

/**
 * 退货，退款类型
 */
@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
annotation class ReturnListLayoutType
