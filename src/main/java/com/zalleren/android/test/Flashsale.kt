/*
 * One flash-sale entry with brand titles, display text, image sources, a link, nested
 * CategoryMutiImage entries and a Superscript. Counts and endTime are strings, so callers must
 * parse them before doing any arithmetic.
 */
package com.zalleren.android.test

data class Flashsale(
    val brandTitle: String,
    val brandTitleFull: String,
    val categoryMutiImages: List<CategoryMutiImage>,
    val cpid: Int,
    val dateRange: String,
    val discountText: String,
    val endTime: String,
    val highlightText: String,
    val hyalineBgColor: String,
    val logoImgSrc: Any,
    val maxnumber: String,
    val number: String,
    val off: String,
    val pos: Int,
    val prev: String,
    val prodImgHyaline: String,
    val prodImgSrc: String,
    val prodLink: String,
    val superscript: Superscript,
    val text: String,
    val type: Int
)
