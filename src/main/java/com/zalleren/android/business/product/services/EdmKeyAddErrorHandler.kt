/*
 * Provides a failure callback for the add request that discards every error.
 */
package com.zalleren.android.business.product.services

import com.zalleren.android.api.LitbError

internal class EdmKeyAddErrorHandler : Function1<LitbError?, Unit> {
    override fun invoke(error: LitbError?) {
        // Failures are ignored.
    }

}
