/*
 * Mutable pair of a nullable link and title, both defaulting to empty.
 */
package com.zalleren.android.model

class PromotionBean(var link: String? = "",//url
                    var title: String? = "")
