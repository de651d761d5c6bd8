/*
 * Single message name for setting experiments, value equal to its name.
 */
package com.klarna.mobile.sdk.core.communication.constants

// Experiments
internal object ExperimentMessages {

    internal const val setExperiments = "setExperiments"
}
