package com.klarna.mobile.sdk.core.natives.experiments

import com.google.gson.annotations.SerializedName

/** An experiment the wrapper sets: its name and the variant in use. */
data class Experiment(
    @SerializedName("reference")
    val reference: String?,
    @SerializedName("variate")
    val variate: String?
)
