/*
 * Turns the popup text in the activity's params into an HTML string for display. It returns null
 * when the params, popupInfo or text are missing, so a caller can skip rendering.
 */
package com.zalleren.android.business.order.v2.returnorexchange

import kotlinx.coroutines.CoroutineScope

internal class ApologizeHtmlBuilder(private val activity: ApologizeActivity) : suspend (CoroutineScope) -> String? {

    // [[...]] becomes bold text, {{...}} bold red text, line breaks become <br/>
    override suspend fun invoke(scope: CoroutineScope): String? {
        val text = activity.params?.popupInfo?.text ?: return null
        return text.replace("[[", "<strong>").replace("]]", "</strong>")
            .replace("{{", "<strong><font color='#E33224'>").replace("}}", "</font></strong>")
            .replace("\n", "<br/>")
    }

}
