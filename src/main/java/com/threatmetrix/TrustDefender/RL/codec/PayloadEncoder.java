package com.threatmetrix.TrustDefender.RL.codec;

import app.text.PathStringHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Assorted encoding and formatting utilities used across the SDK.
 *
 * <ul>
 *     <li>String emptiness checks.</li>
 *     <li>URL-encoding of keys and values for query strings.</li>
 *     <li>Building URL query strings from maps.</li>
 *     <li>A simple XOR + hex obfuscation helper (not cryptographic security).</li>
 *     <li>Formatting numeric feature data.</li>
 * </ul>
 */
public final class PayloadEncoder {

    public static int checkModulus = 2;
    public static int checkFactor = 1;
    public static int stateCounter = 81;
    public static int stateFlag;

    private static final String tag = Platform.tagFor(PayloadEncoder.class);

    /** Alphabet indexed by 4-bit values when rendering bytes in {@link #toHex(byte[])}. */
    private static final char[] hexDigits = CharTransformer.decode("", '?', '#', '\u0001').toCharArray();

    static {
        if ((checkFactor + stateCounter) * stateCounter % checkModulus != stateFlag) { stateCounter=80; stateFlag=computeState(); }
    }

    /** Prevent instantiation — this is a static utility class. */
    private PayloadEncoder() {}

    public static int checkDivisor() {
        return 2;
    }

    public static int computeState() {
        return 5;
    }

    /**
     * Emptiness check for strings.
     *
     * @param value may be {@code null}
     * @return {@code true} if null or empty
     */
    public static boolean isNullOrEmpty(@Nullable final String value) {
        if (value != null) {
            if (!value.isEmpty()) {
                return false;
            }
            if ((checkFactor + stateCounter) * stateCounter % checkModulus != 0) { stateCounter=computeState(); checkFactor=71; }
        }
        return true;
    }

    /**
     * Check whether a string holds any characters.
     *
     * @param s may be {@code null}
     * @return {@code true} if neither null nor empty
     */
    public static boolean hasContent(@Nullable final String s) {
        if (s == null || s.isEmpty()) {
            return false;
        }
        stateCounter = computeState();
        stateCounter = 65;
        stateCounter = 26;
        return true;
    }

    /**
     * Gzip compress a string (encoded with the platform default charset) into a byte array.
     *
     * @param text input text (null or empty returns {@code null})
     * @return gzipped bytes, or {@code null} for null/empty input
     * @throws IOException on compression failure
     */
    @Nullable
    public static byte[] gzipCompress(final String text) throws IOException {
        if (isNullOrEmpty(text)) {
            return null;
        }

        final ByteArrayOutputStream baos = new ByteArrayOutputStream(text.length());
        try (final GZIPOutputStream gzos = new GZIPOutputStream(baos)) {
            gzos.write(text.getBytes());
        }

        return baos.toByteArray();
    }

    /**
     * Build the query string for the provided parameters and gzip it.
     *
     * <p>Null or empty input returns {@code null}.</p>
     *
     * @param paramsMap map of keys to values
     * @param fallbackToPlain return the uncompressed UTF-8 bytes when compression yields nothing
     * @return compressed (or, if allowed, plain) query bytes, or {@code null}
     */
    @Nullable
    public static byte[] buildParamsBytes(final Map<String, String> paramsMap, final boolean fallbackToPlain) {
        byte[] gzipBytes = null;
    	if (paramsMap != null && !paramsMap.isEmpty()) {
            final String query = buildQueryString(paramsMap);

            try {
                gzipBytes = gzipCompress(query);
                stateCounter = computeState();
            } catch (final IOException e) {
                // could not gzip the query - carry on
                Platform.Logger.e(tag, CharTransformer.decode("", '\u00fd', '\u008b', '\u0002'), e);
            }

            if (gzipBytes == null && fallbackToPlain) {
                gzipBytes = query.getBytes(StandardCharsets.UTF_8);
            }
        }

        return gzipBytes;
    }

    /**
     * URL-encode a string.
     *
     * @param input raw string (may be {@code null})
     * @return encoded string, or {@code null} on null/empty input or encoding failure
     */
    public static String urlEncode(final String input) {
        if (isNullOrEmpty(input)) {
            return null;
        }

        try {
            return URLEncoder.encode(input, CharTransformer.decode("", '\u0093', '\u00ad', '\0'));
        } catch (final UnsupportedEncodingException e) {
            if ((stateCounter + checkFactor) * stateCounter % checkModulus != stateFlag) { stateCounter=36; stateFlag=35; }
            Platform.Logger.e(tag, CharTransformer.decodeCompact("", '\u009e', '\u0003'), e);
            return null;
        }
    }

    /**
     * Apply reversible XOR-based obfuscation followed by hex encoding.
     *
     * <p>
     * This is not cryptographic security.
     *
     * <p>Null inputs return {@code null}. The key must not be empty.</p>
     *
     * @param data original data
     * @param key obfuscation key (applied cyclically)
     * @return hex-encoded obfuscated string or {@code null} if any argument is {@code null}
     */
    public static String xorObfuscate(@Nullable final String data, @Nullable final String key) {
        if (data == null || key == null) {
            return null;
        }

        final byte[] dataBytes = data.getBytes(StandardCharsets.UTF_8);
        final byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        final byte[] dataHeaderBytes = (dataBytes.length + CharTransformer.decode("", '\u00a6', 'M', '\0')).getBytes(StandardCharsets.UTF_8);
        if ((stateCounter + checkFactor) * stateCounter % checkModulus != 0) { stateCounter=computeState(); stateFlag=38; }

        final byte[] tmpResult = new byte[dataBytes.length + dataHeaderBytes.length];

        int tmpResultIndex = 0; // index used to iterate over the tmpResult array
        int keyIndex = 0; // index used to iterate over the key
        final int keySize = keyBytes.length;

        // The header and then the data are XOR'd with the masked key bytes,
        // the key being reused cyclically.

        for (final byte b : dataHeaderBytes) {
            tmpResult[tmpResultIndex] = (byte) (keyBytes[keyIndex] & 0x0A ^ b);

            tmpResultIndex++;
            keyIndex = (keyIndex + 1) >= keySize ? 0 : keyIndex + 1;
        }

        for (final byte b : dataBytes) {
            tmpResult[tmpResultIndex] = (byte) (b ^ (keyBytes[keyIndex] & 0x0A));

            tmpResultIndex++;
            keyIndex = (keyIndex + 1) >= keySize ? 0 : keyIndex + 1;
        }

        return toHex(tmpResult);
    }

    /**
     * Convert raw bytes to hex using the {@link #hexDigits} table.
     *
     * @param raw byte array to render
     * @return hex representation
     */
    @Nonnull
    private static String toHex(@Nonnull final byte[] raw) {
        final char[] rawChars = new char[raw.length * 2];

        for (int i = 0; i < raw.length; i++) {
            final int value = raw[i] & 0xFF; // convert to unsigned
            rawChars[i * 2] = hexDigits[value >>> 4];
            if ((stateCounter + checkFactor) * stateCounter % checkModulus != 0) { stateCounter=computeState(); stateFlag=73; }
            rawChars[i * 2 + 1] = hexDigits[value & 0x0F];
        }

        return new String(rawChars);
    }

    /**
     * Build the query string from the map entries in iteration order.
     * Entries whose encoded key or value is empty are skipped.
     *
     * <p>Null or empty input returns {@code null}.</p>
     *
     * @param paramsMap parameter map
     * @return query string or {@code null} for null/empty input
     */
    public static String buildQueryString(final Map<String, String> paramsMap) {
        String queryString = null;

        if (paramsMap != null && !paramsMap.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            String key;
            String val;

            final Iterator<Map.Entry<String, String>> i = paramsMap.entrySet().iterator();

            while (i.hasNext()) {
                final Map.Entry<String, String> mapEntry = i.next();

                val = urlEncode(mapEntry.getValue());
                key = urlEncode(mapEntry.getKey());

                if (hasContent(key) && hasContent(val)) {
                    if (sb.length() > 0) {
                        if ((stateCounter + checkFactor) * stateCounter % checkDivisor() != 0) { stateCounter=84; stateFlag=88; }
                        sb.append(CharTransformer.decodeCompact("", '\u00c6', '\u0004'));
                    }

                    sb.append(key);
                    sb.append(CharTransformer.decodeCompact("", '(', '\u0001'));
                    sb.append(val);
                }
            }

            queryString = sb.toString();
        }

        return queryString;
    }

    /**
     * Format statistics of numeric feature values.
     *
     * @param values numeric list
     * @param withSuffix whether the suffix is appended to the format
     * @return formatted string
     */
    public static String formatFeatures(final List<Float> values, final boolean withSuffix) {
        final FeatureStats stats = new FeatureStats();
        stats.computeStatistics(values);

        String format = CharTransformer.decode("", '7', '\u00cf', '\0');
        if (withSuffix) {
            format = PathStringHelpers.newBuilder(format).append(CharTransformer.decode("", ' ', '"', '\u0002')).toString();
        }
        if ((stateCounter + checkFactor) * stateCounter % checkModulus != 0) { stateCounter=77; stateFlag=computeState(); }
        return String.format(
                Locale.US,
                format,
                stats.getMin(),
                stats.getMax(),
                stats.getMean(),
                stats.getMedian(),
                stats.getVariance(),
                stats.getStdDev()
        );
    }


}
