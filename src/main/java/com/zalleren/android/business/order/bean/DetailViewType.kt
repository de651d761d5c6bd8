package com.zalleren.android.business.order.bean

/**
 * 订单详情模块类型
 */
enum class DetailViewType(val type: Int) {
    /**
     * 订单信息
     */
    ORDER_INFO(1),

    /**
     *产品信息
     */
    PRODUCT_INFO(2),

    /**
     * 配送信息
     */
    DELIVERY_INFO(3),

    /**
     * 备注和金额信息
     */
    SUMMARY_INFO(4),

    /**
     * 推荐模块标题
     */

    RECOMM_TITLE(5),


    /**
     * 推荐模块底部
     */
    RECOMM_BOTTOM(6),

    /**
     * 推荐flashdeal模块
     */

    RECOMN_FLASH(7),

    // 推荐的模块
    RECOMM_PRODUCT(1000),

    /**
     * 开启消息推送
     */

    OPEN_PUSH_REMIND(1001),

    /**
     * 售后入口
     */
    RETURN_ENTRANCE(10002),
}
