/*
 * Query parameters for one page of flash products; each page defaults to 20 items.
 */
package com.zalleren.android.entity.flash

class FlashProductParam(

    val cid: String,

    val flashId: String,

    val pageIndex: Int = 0,

    val pageSize: Int = 20,

    var productIdList: String? = null
)
