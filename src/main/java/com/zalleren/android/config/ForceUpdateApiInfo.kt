/*
 * Pairs an API string with a miniAndroidVersion string, immutably.
 */
package com.zalleren.android.config

data class ForceUpdateApiInfo(
    val api: String,
    val miniAndroidVersion: String
)
