/*
 * Carries an experiment's reference and variate as a payload named "setExperiment", which toMap
 * exports under the same two keys.
 */
package com.klarna.mobile.sdk.payload

import com.klarna.mobile.sdk.core.natives.experiments.Experiment

data class ExperimentPayload(
    val reference: String?,
    val variate: String?
) :
    Payload {

    private val eventType = "setExperiment"

    override val name: String
        get() = eventType

    override fun toMap(): Map<String, String?> {
        return mutableMapOf(
            "reference" to reference,
            "variate" to variate
        )
    }

    companion object {
        /**
         * A null experiment yields a payload whose two fields are both null instead of failing.
         */
        fun fromExperiment(experiment: Experiment?) =
            ExperimentPayload(
                experiment?.reference,
                experiment?.variate
            )
    }
}
