/*
 * Dismiss action that calls the finish callback with a false review result and no app id.
 */
package com.zalleren.android.business.account.view

class FeedBackDismissAction(
    private val finish: (reviewRes: Boolean, appId: Int?) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        finish.invoke(false, null)
    }
}
