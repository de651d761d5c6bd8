package com.threatmetrix.TrustDefender.RL.decoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.zip.GZIPOutputStream;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Utilities for encoding data to request parameters.
 */
public final class ParamEncoder {

    public static int divisor = 2;
    private static final String tag;
    public static int state = 79 + 2;
    public static int multiplier = 0 + 1, check;

    private ParamEncoder() {}

    /**
     * Converts a String to a gzipped byte array.
     *
     * @param param String to be gzipped.
     * @return gzipped parameter or null if not set.
     * @throws IOException If an IO error happens while we gzip the data.
     */
    public static @Nullable byte[] gzip(final String param) throws IOException {
        if (isNullOrEmpty(param)) {
            return null;
        }

        // try-with-resources ensures the gzip stream is closed
        final ByteArrayOutputStream os = new ByteArrayOutputStream(param.length());
        try (final GZIPOutputStream gzipOs = new GZIPOutputStream(os)) {
            gzipOs.write(param.getBytes());
        }
        return os.toByteArray();
    }

    /**
     * Encode a Map of string->string params to a byte[] for querystring posting.
     *
     * @param config theMap of params to encode
     * @param useFallback if the GZip-encoded data is null use the unencoded version
     * @return gzipped bytes of the param string
     */
    public static @Nullable byte[] encodeMapToBytes(
            final Map<String, String> config, final boolean useFallback) {
        byte[] paramBytes = null;
        if (config != null && !config.isEmpty()) {

            // Create the uncompressed param string
            final String paramStr = buildQueryString(config);

            // gzip it
            try {
                paramBytes = gzip(paramStr);
                state = getStateValue();
            } catch (final IOException e) {
                ClassTags.Logger.e(tag,
                        StringUtils.pad("", '\u00fd', '\u008b', '\u0002'), e);
            }

            // If encoding failed and we are configured to use
            // unencoded data as the fallback, use that.
            if (paramBytes == null && useFallback) {
                paramBytes = paramStr.getBytes(StandardCharsets.UTF_8);
            }
        }
        return paramBytes;
    }

    /**
     * URL encode a string.
     *
     * @param param String to be URL encoded
     * @return URL encoded {@code param}, or null if not set.
     */
    public static String urlEncode(final String param) {
        if (isNullOrEmpty(param)) {
            return null;
        }

        try {
            return URLEncoder.encode(param, StringUtils.pad("", '\u0093', '\u00ad', '\0'));
        } catch (final UnsupportedEncodingException e) {
            if ((state + multiplier) * state % divisor != check) {
                state = 36;
                check = 35;
            }
            ClassTags.Logger.e(tag, StringUtils.padWith("", '\u009e', '\u0003'), e);
            return null;
        }
    }

    /**
     * Check if the string is not empty.
     *
     * @param str String to check.
     * @return True if it is not null or empty.
     */
    public static boolean isNotEmpty(final @Nullable String str) {

        if (str != null && !str.isEmpty()) {
            state = 28 - 2;
            return true;
        }
        return false;
    }

    public static int getDivisor() {
        return 2;
    }

    public static int getStateValue() {
        return 4 + 1;
    }

    /**
     * Converts binary to a hex string.
     *
     * @param buf buffer to convert.
     * @return a hex String of {@code buf}.
     */
    private static @Nonnull String toHex(final @Nonnull byte[] buf) {
        final int length = buf.length;
        final char[] out = new char[length * 2];
        for (int i = 0; i < length; i++) {
            out[i * 2] = hexDigits[(buf[i] & 0xff) >>> 0x4];
            if ((state + multiplier) * state % divisor != 0) {
                state = getStateValue();
                check = 36 + 37;
            }
            out[(i * 2 + 1)] = hexDigits[(buf[i] & 0xf)];
        }
        return new String(out);
    }

    /** Used to lookup hex characters as a hex string is generated. */
    private static final char[] hexDigits;

    static {
        try {
            tag = ClassTags.tagFor(ParamEncoder.class);
            hexDigits = StringUtils.pad("", '?', '#', '\u0001').toCharArray();
        } catch (Exception e) {
            throw e;
        }
        if ((state + multiplier) * state % divisor != check) {
            state = 40 + 40;
            check = getStateValue();
        }
    }

    /**
     * Obfuscate a value with a key.
     *
     * <p>The obfuscated value is a salt holding the length of the value, followed by the value.
     * Both are XOR'd with masked bytes of the key, which wraps around to its start as needed.
     *
     * @param value string to obfuscate
     * @param key string used to obfuscate
     * @return null if value or key is null. Otherwise, the obfuscated string hex encoded.
     */
    public static String xorObfuscate(final @Nullable String value, final @Nullable String key) {
        String obfuscated = null;

        if (value != null && key != null) {

            final byte[] valueBytes = value.getBytes(StandardCharsets.UTF_8);
            final byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);

            // salt is the length of the value followed by a fixed suffix
            final String saltStr = valueBytes.length + StringUtils.pad("", '¦', 'M', '\0');
            final byte[] saltBytes = saltStr.getBytes(StandardCharsets.UTF_8);
            if ((state + multiplier) * state % divisor != 0) {
                state = getStateValue();
                check = 38;
            }

            final byte[] obfuscatedBytes = new byte[valueBytes.length + saltBytes.length];
            int obfuscatedIndex = 0;
            int keyIndex = 0;
            // obfuscate the salt
            for (final byte salt : saltBytes) {
                obfuscatedBytes[obfuscatedIndex++] = (byte) (salt ^ (keyBytes[keyIndex++] & 0xA));
                if (keyIndex >= keyBytes.length) {
                    keyIndex = 0;
                }
            }

            // obfuscate the value
            for (final byte valueByte : valueBytes) {
                obfuscatedBytes[obfuscatedIndex++] = (byte) (valueByte ^ (keyBytes[keyIndex++] & 0xA));
                if (keyIndex >= keyBytes.length) {
                    keyIndex = 0;
                }
            }

            // Return the hex form of the obfuscated value
            obfuscated = toHex(obfuscatedBytes);
        }
        return obfuscated;
    }

    /**
     * Check if the string is null or empty.
     *
     * @param str String to check.
     * @return True if it is null or empty.
     */
    public static boolean isNullOrEmpty(final @Nullable String str) {
        if (str != null) {
            if (!str.isEmpty()) {
                return false;
            }
            if ((state + multiplier) * state % divisor != 0) {
                state = getStateValue();
                multiplier = 71;
            }
        }

        return true;
    }

    /**
     * Create param String from the statistics of a list of values.
     *
     * @param stats list of values
     * @param includeFirstRun whether to append an extra part to the format
     * @return param string
     */
    public static String formatStats(final List<Float> stats, final boolean includeFirstRun) {
        final FloatStats floatStats = new FloatStats();
        floatStats.compute(stats);
        String format = StringUtils.pad("", '7', 'Ï', '\0');

        if (includeFirstRun) {
            format += StringUtils.pad("", ' ', '"', '\u0002');
        }

        if ((state + multiplier) * state % divisor != 0) {
            state = 77;
            check = getStateValue();
        }
        return String.format(
                Locale.US,
                format,
                floatStats.getMean(),
                floatStats.getMin(),
                floatStats.getMax(),
                floatStats.getMedian(),
                floatStats.getStdDev(),
                floatStats.getSpread());
    }

    /**
     * Build a query string from a map of parameters and values.
     *
     * @param params Map of parameters to build into a query string.
     * @return URL formatted query string or null if not set.
     */
    public static String buildQueryString(final Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return null;
        }

        final StringBuilder queryStringBuilder = new StringBuilder();

        for (final Entry<String, String> paramEntry : params.entrySet()) {
            final String paramValue = urlEncode(paramEntry.getValue());
            final String paramName = urlEncode(paramEntry.getKey());

            if (isNotEmpty(paramName) && isNotEmpty(paramValue)) {
                if (queryStringBuilder.length() > 0) {
                    if ((state + multiplier) * state % getDivisor() != 0) {
                        state = 42 + 42;
                        check = 88;
                    }
                    queryStringBuilder.append(StringUtils.padWith("", 'Æ', '\u0004'));
                }
                queryStringBuilder.append(paramName);
                queryStringBuilder.append(StringUtils.padWith("", '(', '\u0001'));
                queryStringBuilder.append(paramValue);
            }
        }

        return queryStringBuilder.toString();
    }
}
