/*
 * Takes the wrapper's set-experiments messages and only writes their params to the debug log. The
 * experiments are not stored or applied, and no answer is sent.
 */
package com.klarna.mobile.sdk.core.natives.delegates

import com.klarna.mobile.sdk.core.communication.constants.ExperimentMessages
import com.klarna.mobile.sdk.internal.log.Logger
import com.klarna.mobile.sdk.core.communication.WebViewMessage
import com.klarna.mobile.sdk.core.natives.NativeFunctionsController
import com.klarna.mobile.sdk.core.natives.NativeFunctionsDelegate

/**
 * Takes the experiments the wrapper sets and logs them.
 */
internal class ExperimentsDelegate : NativeFunctionsDelegate {

    override fun canHandleMessage(message: WebViewMessage): Boolean = message.action in setOf(ExperimentMessages.setExperiments)

    override fun handleMessage(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        // All params are logged as one map, in the form the wrapper sent them.
        Logger.debug(this, "Experiments set: ${message.params}")
    }
}
