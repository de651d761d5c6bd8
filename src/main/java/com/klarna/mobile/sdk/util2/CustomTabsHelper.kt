/*
 * Picks the installed browser package that should serve Custom Tabs. getCustomTabsHandlers asks
 * the package manager which activities can view a sample http link, and keeps only those whose
 * package also answers the Custom Tabs connection service action. getCustomTabsPackageName chooses
 * among those: the sole handler, or else the default link handler when no specialized handler
 * exists, or else the first Chrome variant found in a fixed order. hasSpecializedHandlers reports
 * whether any handler for the sample intent declares a filter with both data authorities and data
 * paths. Failures are logged and become null or false.
 */
package com.klarna.mobile.sdk.util2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.browser.customtabs.CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
import com.klarna.mobile.sdk.log.Logger

internal object CustomTabsHelper {

    private const val googleChromePackage = "com.google.android.apps.chrome"
    private const val chromeBetaPackage = "com.chrome.beta"
    private const val chromeDevPackage = "com.chrome.dev"
    private const val chromePackage = "com.android.chrome"

    /**
     * The result keeps the order that queryIntentActivities returns. It is empty when no browser
     * is installed or none of them offers the Custom Tabs service.
     */
    fun Context.getCustomTabsHandlers(): List<ResolveInfo> {
        val packageManager = this.packageManager

        val activityIntent = Intent()
            .setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.parse("http://www.example.com"))

        val resolveInfoList = packageManager.queryIntentActivities(activityIntent, 0)

        return resolveInfoList.mapNotNull { info: ResolveInfo ->
            val serviceIntent = Intent()
            serviceIntent.action = ACTION_CUSTOM_TABS_CONNECTION
            serviceIntent.setPackage(info.activityInfo.packageName)
            // A package counts only if it resolves a service for the Custom Tabs connection
            // action. mapNotNull drops every other package.
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                info
            } else {
                null
            }
        }
    }

    internal fun Context.getCustomTabsPackageName(): String? {
        try {
            val PM = this.packageManager
            val activityIntent = Intent()
                .setAction(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(Uri.parse("http://www.example.com"))

            // This is null when nothing can handle the sample link. A null here later rules out
            // the default-handler branch.
            val defaultViewHandlerInfo = PM.resolveActivity(activityIntent, 0)

            // Get links handlers.
            val defaultViewHandlerPackageName =
                if (defaultViewHandlerInfo != null) defaultViewHandlerInfo.activityInfo.packageName else null
            val resolvedActivityList = getCustomTabsHandlers()
            val packageNamesCustomTabsOrResolvedActivityList =
                resolvedActivityList.map { it.activityInfo.packageName }

            // When the list is empty, control skips every check and reaches the final null.
            if (packageNamesCustomTabsOrResolvedActivityList.isNotEmpty()) {
                // Checks if there is only 1 app that can handle web links.
                if (packageNamesCustomTabsOrResolvedActivityList.size == 1) {
                    // For example, if only one package passes the service check, it wins even when
                    // it is not the default link handler.
                    return packageNamesCustomTabsOrResolvedActivityList[0]
                }

                // Checks if the default app that handles web links can handle Custom Tabs.
                if (!defaultViewHandlerPackageName.isNullOrEmpty() &&
                    !hasSpecializedHandlers(activityIntent) &&
                    packageNamesCustomTabsOrResolvedActivityList.contains(
                        defaultViewHandlerPackageName
                    )
                ) {
                    return defaultViewHandlerPackageName
                }

                // Checks the availability of the Chrome stable app.
                if (packageNamesCustomTabsOrResolvedActivityList.contains(chromePackage)) {
                    return chromePackage
                }

                // Checks the availability of the Chrome beta app.
                if (packageNamesCustomTabsOrResolvedActivityList.contains(chromeBetaPackage)) {
                    return chromeBetaPackage
                }

                // Checks the availability of the Chrome dev app.
                if (packageNamesCustomTabsOrResolvedActivityList.contains(chromeDevPackage)) {
                    return chromeDevPackage
                }

                // Checks the availability of the Google Chrome app.
                if (packageNamesCustomTabsOrResolvedActivityList.contains(
                        googleChromePackage
                    )
                ) {
                    return googleChromePackage
                }
            }
        } catch (throwable: Throwable) {
            // Any throwable raised while querying is logged here, and the method then returns
            // null.
            Logger.logError(
                this,
                "Failed to get custom tab package name, exception: ${throwable.message}"
            )
        }

        // No suitable Custom Tabs package was found.
        return null
    }

    private fun Context.hasSpecializedHandlers(intent: Intent): Boolean {
        return try {
            val pm = this.packageManager
            // GET_RESOLVED_FILTER fills resolveInfo.filter, which the loop needs in order to read
            // data authorities and paths.
            val handlers = pm.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
            if (handlers.size == 0) {
                false
            } else {
                for (resolveInfo in handlers) {
                    val filter = resolveInfo.filter ?: continue
                    // A filter missing either authorities or paths is skipped. Only a filter that
                    // names both counts as specialized.
                    if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) {
                        continue
                    }
                    if (resolveInfo.activityInfo == null) {
                        continue
                    }
                    // The first handler that qualifies ends the search with true.
                    return true
                }
                false
            }
        } catch (e: Throwable) {
            Logger.logError(
                this,
                "Runtime exception while getting specialized handlers"
            )
            false
        }
    }
}
