/*
 * Holds one flash-sale tag entry. Every field is a nullable var defaulting to null, so an instance
 * can start empty and be filled field by field.
 */
package com.zalleren.android.test

data class TestModel(
    /** 属于楼层Tab */

    var ctr_cids: String? = null,
    /** 是否展示该tag */

    var flashSaleVisiable: Boolean? = null,
    /** 名称 */

    var flashsaleTitle: String? = null,
    /** 全部商品名称 */

    var flashsaleViewAll: String? = null,
    /** 全部商品名称 对应连接*/

    var flashsaleViewAllHref: String? = null,
    /** ID */

    var id: String? = null,
    /** 是否新窗口访问 */

    var targetBlank: Boolean? = null,
) {
}
