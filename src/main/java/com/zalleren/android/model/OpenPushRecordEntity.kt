/*
 * Wraps a string-keyed map of Long values, kept in insertion order.
 */
package com.zalleren.android.model

data class OpenPushRecordEntity(val records: MutableMap<String, Long> = LinkedHashMap())
