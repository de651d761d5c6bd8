/*
 * Wraps a list of ForceUpdateApiInfo entries as one immutable value.
 */
package com.zalleren.android.config

data class ForceUpdateEntity(
    val apiList: List<ForceUpdateApiInfo>
)
