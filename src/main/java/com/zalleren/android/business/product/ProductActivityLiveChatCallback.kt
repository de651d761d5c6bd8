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
        // Visible when showing is not limited to online agents, or when the account reports ONLINE;
        // otherwise (including a null account) the icon is hidden.
        activity.ivLiveChat.visibility = if (!showOnlyIfOnline || result?.status == AccountStatus.ONLINE) View.VISIBLE else View.GONE
    }

    override fun onError(error: ErrorResponse?) {
        // Any error hides the icon.
        activity.ivLiveChat.visibility = View.GONE
    }
}
