/*
 * Provides a failure callback for category-path requests that discards every error.
 */
package com.zalleren.android.business.product.services

import com.zalleren.android.api.LitbError

internal class CategoryPathErrorHandler : Function1<LitbError?, Unit> {
    override fun invoke(error: LitbError?) {
        // Failures are ignored.
    }

}
