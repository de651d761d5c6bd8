/*
 * String tests, joining, hex and Base64 encoding, and the SHA-256 digest that the profile
 * collector hashes values with; most helpers return null for a null input.
 */
package com.threatmetrix.TrustDefender.internal;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;

/**
 * Small string helpers of the profile collector.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(String s) {
        // trim strips every char at or below U+0020, so a string of only spaces or tabs counts as
        // blank.
        return s == null || s.trim().isEmpty();
    }

    public static boolean notBlank(String s) {
        return !isBlank(s);
    }

    public static String base64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    // A non-negative bucket number taken from the string's hash.
    public static int bucketOf(String s) {
        // Masking clears the sign bit rather than taking an absolute value: a hashCode of -5
        // becomes 2147483643.
        return s == null ? 0 : s.hashCode() & 0x7fffffff;
    }

    // The SHA-256 of the two strings joined.
    public static String combine(String body, String key) {
        // Java string concatenation turns a null argument into the text "null", so a null body or
        // key is still hashed.
        return hashOf(body + key);
    }

    public static String hashOf(String s) {
        if (s == null) {
            return null;
        }
        try {
            return toHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static String joinList(List<String> list, String separator, boolean skipBlank) {
        StringBuilder sb = new StringBuilder();
        for (String item : list) {
            // The separator goes only between kept items: ["a", "", "b"] with "," gives "a,b" when
            // skipping blanks and "a,,b" when not.
            if (skipBlank && isBlank(item)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(item);
        }
        return sb.toString();
    }

    public static String normalize(String s) {
        // Locale.US keeps lowercasing the same on every device, whatever the user's locale.
        return s == null ? null : s.trim().toLowerCase(Locale.US);
    }

    public static String toHex(String s) {
        return s == null ? null : toHex(s.getBytes(StandardCharsets.UTF_8));
    }

    static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // The 0xff mask makes negative bytes print as two hex digits: -1 gives "ff".
            sb.append(String.format(Locale.US, "%02x", b & 0xff));
        }
        return sb.toString();
    }
}
