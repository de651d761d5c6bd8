/*
 * Discount kinds with numeric type and intro text; one constant, code 25.
 */
package com.zalleren.android.business.product.common

enum class ProductDiscountEnum(val type: Int, val intro: String = "") {

    NEW_USER_DISCOUNT(25, "NEW_USER");

}
