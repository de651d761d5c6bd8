/*
 * Plain product entry; Serializable, so it can be put into Intent extras.
 */
package com.zalleren.android.business.order.bean

import java.io.Serializable

class ProductItem(
        val img: String,
        val pid: String,
        val link: String,
        val name: String,
        val price: String,
        val qty: Int
): Serializable
