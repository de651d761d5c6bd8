package com.zalleren.android.business.product

import android.view.View
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import zendesk.chat.Account
import zendesk.chat.AccountStatus

internal class ProductActivityLiveChatCallback(
    private val activity: ProductActivity,
    private val showOnlyIfOnline: Boolean
) :
    ZendeskCallback<Account>() {
    override fun onSuccess(result: Account?) {
        // Visible only when showing is limited to online agents and the account reports ONLINE; a
        // null account, or showOnlyIfOnline false, hides the icon.
        activity.ivLiveChat.visibility = if (showOnlyIfOnline && result?.status == AccountStatus.ONLINE) View.VISIBLE else View.GONE
    }

    override fun onError(error: ErrorResponse?) {
        // Any error hides the icon.
        activity.ivLiveChat.visibility = View.GONE
    }
}
