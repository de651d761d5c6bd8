/*
 * Decides whether a URL matches any wildcard pattern in a list, by default the configuration's
 * blacklist URLs: each pattern is escaped, '*' becomes '.*', and the whole URL is matched ignoring
 * case.
 */
package com.klarna.mobile.sdk.fullscreen

import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.util.WeakReferenceDelegate

/**
 * Class responsible for determining if a given URL is blacklisted or not
 */
internal class BlacklistChecker(parentComponent: Component) : Component {

    override var parentComponent: Component? by WeakReferenceDelegate<Component>(parentComponent)

    fun isBlacklisted(
        url: String,
        list: ArrayList<String>? = configManager?.loadAsset()?.configuration?.featureToggles?.blacklistUrls
    ): Boolean {
        // A null or empty pattern list blocks nothing.
        if (list.isNullOrEmpty()) {
            return false
        }

        for (blacklistRegex in list) {
            // Entries use '*' as a wildcard, every other character is matched literally
            val isBlacklisted = runCatching {
                val regex = escapeRegex(blacklistRegex).replace("*", ".*")
                regex.toRegex(RegexOption.IGNORE_CASE).matches(url)
            }.getOrDefault(false)
            if (isBlacklisted) {
                return true
            }
        }
        return false
    }

    private fun escapeRegex(value: String): String {
        // Backslash is escaped first so the backslashes added later are not doubled, and '*' is
        // left out so it survives to become '.*'.
        val listOfCharacters = listOf("\\", ".", "+", "?", "^", "$", "(", ")", "[", "]", "{", "}", "|")
        var newValue = value
        listOfCharacters.forEach { character ->
            newValue = newValue.replace(character, "\\" + character)
        }
        return newValue
    }
}
