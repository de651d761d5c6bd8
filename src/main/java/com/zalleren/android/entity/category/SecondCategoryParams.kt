/*
 * Serializable parameter holder; every field defaults to null except ratio, which defaults to 1.0.
 */
package com.zalleren.android.entity.category

import java.io.Serializable

class SecondCategoryParams(var cid: String? = null, var imgUrl: String? = null, var tabName: String? = null, var ratio:Double? = 1.0, var categoryTree: ChildCategory? = null): Serializable
