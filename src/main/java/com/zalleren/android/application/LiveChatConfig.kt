/*
 * Opens the messaging screen with the chat engine and prefills the visitor's name and email from
 * saved preferences. The pre-chat form shows only the department field, which is required.
 */
package com.zalleren.android.application

import android.content.Context
import com.zalleren.android.util.FileUtil
import zendesk.chat.Chat
import zendesk.chat.ChatConfiguration
import zendesk.chat.ChatEngine
import zendesk.chat.PreChatFormFieldStatus
import zendesk.chat.ProfileProvider
import zendesk.chat.VisitorInfo
import zendesk.messaging.MessagingActivity

object LiveChatConfig {
    fun gotoZenDesk(context: Context) {
        // Null when chat providers are unavailable. The safe calls then skip setting visitor info,
        // but the screen still opens.
        val chatProfileProvider: ProfileProvider? = Chat.INSTANCE.providers()?.profileProvider()
        val name = FileUtil.loadString("pref_nickname_or_defaultname")
        val email = FileUtil.loadString("pref_email")
        val visitorInfo = VisitorInfo.builder()
            .withName(name)
            .withEmail(email)
            .withPhoneNumber("")
            .build()

        // Name, email and phone are hidden on the form, so the visitor info set below is their
        // only source.
        var chatConfiguration = ChatConfiguration.builder()
            .withDepartmentFieldStatus(PreChatFormFieldStatus.REQUIRED)
            .withEmailFieldStatus(PreChatFormFieldStatus.HIDDEN)
            .withNameFieldStatus(PreChatFormFieldStatus.HIDDEN)
            .withPhoneFieldStatus(PreChatFormFieldStatus.HIDDEN)
            .build()

        chatProfileProvider?.setVisitorInfo(visitorInfo, null)
        MessagingActivity.builder()
            .withEngines(ChatEngine.engine())
            .show(context, chatConfiguration)
    }
}
