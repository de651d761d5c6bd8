package com.zalleren.android.entity.product

/** The text a nullable string shows: empty when null. */
fun String?.text(): String = this ?: ""
