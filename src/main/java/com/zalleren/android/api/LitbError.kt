/*
 * Wraps any throwable in an Exception that keeps the cause and its message and carries a
 * LitbResponse, by default the generic one from LitbResponse.error. The wrapper's own stack is cut
 * at the first frame it shares with the cause. The exception property unwraps nested wrappers down
 * to the first cause that is not a LitbError.
 */
package com.zalleren.android.api

class LitbError(exception: Throwable, var response: LitbResponse = LitbResponse.error()) :
    Exception(exception.message, exception) {
    init {
        this.stackTrace = buildRelativeStack(this.stackTrace, exception.stackTrace)
    }

    // Keeps the leading frames of the wrapper until the first frame shared with the cause
    private fun buildRelativeStack(wrapped: Array<StackTraceElement>, cause: Array<StackTraceElement>): Array<StackTraceElement> {
        val causedBy: MutableList<StackTraceElement> =
            ArrayList()
        for (el in wrapped) {
            // find scans the whole cause stack for each wrapper frame; for wrapper frames A, B, C
            // where only C also appears in the cause, the result is A, B.
            val conflictingElement = cause.find { it == el }
            if (conflictingElement != null) break
            causedBy.add(el)
        }
        return causedBy.toTypedArray()
    }

    val exception: Throwable
        get() {
            var ex: Throwable = this
            while (ex is LitbError) {
                // A LitbError with no cause is returned as it is, which ends the loop.
                ex = ex.cause ?: return ex
            }
            return ex
        }

    override fun toString(): String {
        return "LitbError(response=$response)"
    }

    companion object {
        fun wrap(it: Throwable, response: LitbResponse = LitbResponse.error()): LitbError {
            return LitbError(it, response)
        }
    }

}
