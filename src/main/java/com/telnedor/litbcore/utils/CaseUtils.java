package com.telnedor.litbcore.utils;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Helpers for changing the case of words split by delimiters.
 */
public class CaseUtils {

    private static Set<Integer> generateDelimiterSet(char[] delimiters) {
        Set<Integer> delimiterHashSet = new HashSet<>();
        // A space is always a delimiter, whatever the caller passes.
        delimiterHashSet.add(Character.codePointAt(new char[] { ' ' }, 0));
        if (delimiters == null || delimiters.length == 0) {
            return delimiterHashSet;
        }
        for (int index = 0; index < delimiters.length; index++) {
            // Each char is taken on its own, so a surrogate pair passed as delimiters does not act
            // as one code point.
            delimiterHashSet.add(Character.codePointAt(delimiters, index));
        }
        return delimiterHashSet;

    }

    /**
     * Converts the target string into CamelCase format (first letters of all words are upper case for example The Quick
     * Brown Fox).
     *
     * @param target The string to be converted, if target value equals null or length equals zero, and returned value
     *        equals target.
     * @param capitalizeFirstLetter Whether to capitalize the first letter of the target string.
     * @return The converted CamelCase string.
     */
    public static String toCamelCase(String target, boolean capitalizeFirstLetter, char... delimiters) {
        if (TextUtils.isEmpty(target)) {
            return target;
        }
        // Everything is lowercased first, so only letters that follow a delimiter end up
        // capitalised.
        target = target.toLowerCase();
        int length = target.length();
        int newCodePoints[] = new int[length];
        int outOffset = 0;
        boolean capitalizeNext = capitalizeFirstLetter;
        Set<Integer> delimiterSet = generateDelimiterSet(delimiters);
        for (int index = 0; index < length;) {
            int codePoint = target.codePointAt(index);
            if (delimiterSet.contains(codePoint)) {
                // Delimiters are dropped from the output; those at the start do not turn on
                // capitalisation, e.g. "  hello world" with false gives "helloWorld".
                capitalizeNext = (outOffset != 0);
                index += Character.charCount(codePoint);
            } else if (capitalizeNext || outOffset == 0 && capitalizeFirstLetter) {
                int titleCaseCodePoint = Character.toTitleCase(codePoint);
                newCodePoints[outOffset++] = titleCaseCodePoint;
                index += Character.charCount(titleCaseCodePoint);
                capitalizeNext = false;
            } else {
                newCodePoints[outOffset++] = codePoint;
                index += Character.charCount(codePoint);
            }
        }
        // When the input was only delimiters, the lowercased input is returned rather than an
        // empty string.
        return outOffset != 0 ? new String(newCodePoints, 0, outOffset) : target;
    }

}
