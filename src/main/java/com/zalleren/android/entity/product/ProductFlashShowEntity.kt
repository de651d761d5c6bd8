package com.zalleren.android.entity.product

import java.io.Serializable

/**
 * How a product's flash sale shows (set from its flash info by the screens).
 */
class ProductFlashShowEntity : Serializable
