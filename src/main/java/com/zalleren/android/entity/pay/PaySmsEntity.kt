package com.zalleren.android.entity.pay

/**
 * Result defaults to false, so a missing value reads as failure.
 */
data class PaySmsEntity(
    /**SMS验证支付结果   true==成功  false==失败 */
    var result: Boolean? = false,
    /**返回后显示的信息 */
    var msg: String? = null,
)
