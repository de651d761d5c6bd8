/*
 * Holds an optional regex and an 'X'-slot template for checking and reshaping a postcode. Each
 * method returns its input's pass-through result (true, or the input unchanged) when its field is
 * null.
 */
package com.zalleren.android.entity.address

import java.util.regex.Pattern

class TemplateBean {

    var regex: String? = null
    var template: String? = null

    /**
     * matches() requires the whole string to fit the pattern.
     */
    fun checkRegex(postCode: String): Boolean {
        val finalRegex = regex ?: return true
        val pattern = Pattern.compile(finalRegex)
        val matcher = pattern.matcher(postCode)

        return matcher.matches()
    }

    /**
     * Fills each 'X' of the template with the next input character; other template
     * characters are inserted unless the input already has them at that position.
     */
    fun formatTemplate(input: String): String {
        val realTemplate = template ?: return input

        val codeBuilder = StringBuilder()
        val codeChars = input.toCharArray()
        val templateChars = realTemplate.toCharArray()
        var i = 0
        // For template "XXX-XXX", "ABC123" gives "ABC-123" and "ABC-1" keeps its own dash. "ABC"
        // gives "ABC-" because the literal is added before the next X stops the loop, and
        // "ABC1234" is cut to "ABC-123".
        for (c in templateChars) {
            val value = if (i < codeChars.size) codeChars[i].toString() else ""
            if (c == 'X') {
                if (i >= codeChars.size) break
                codeBuilder.append(value)
                i++
            } else {
                if (c.toString() == value) {
                    codeBuilder.append(value)
                    i++
                } else {
                    codeBuilder.append(c)
                }
            }
        }

        return codeBuilder.toString()
    }

    override fun toString(): String {
        return "regex = $regex template = $template"
    }

}
