/*
 * Gson model mapping the CompanyPolicies key to a nullable Polices list.
 */
package com.zalleren.android.entity

import com.google.gson.annotations.SerializedName

data class Info(
    @SerializedName("CompanyPolicies")
    val companyPolicies: List<Polices>? = null
)
