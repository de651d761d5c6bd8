/*
 * Serializable pair of a flag for showing a VIP tip and the tip text.
 */
package com.zalleren.android.business.product.services

import java.io.Serializable

class DetailVipInfo(
    var showVipTip: Boolean? = false,
    var vipTip: String? = "",
) : Serializable {
}
