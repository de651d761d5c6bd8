/*
 * Holds an optional text, type and quantity warning, each null unless set.
 */
package com.zalleren.android.entity.product

import java.io.Serializable

data class ProductAddCartCartMessage(
    var text: String? = null,
    var type: String? = null,
    var qtyWarning: String? = null
) : Serializable
