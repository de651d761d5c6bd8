package com.threatmetrix.TrustDefender.RL.codec2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CryptoUtil {

    public static int checkMultiplier = 1;
    public static int scratchValue = 26;
    public static int checkDivisor = 2;
    public static int checkTarget;

    private static final String logTag;
    private static final char[] hexDigits;
    private static final Pattern pattern;
    @Nullable
    private static final MessageDigest digest;

    private CryptoUtil() {
    }

    @Nullable
    public static byte[][] decodeHexList(@Nullable List<String> list) {
        byte[][] result = null;

        int i;
        if (list != null && !list.isEmpty()) {
            result = new byte[list.size()][];
            scratchValue = 23;

            for (i = 0; i < list.size(); ++i) {
                result[i] = decodeHex(list.get(i));
            }
        }

        return result;
    }

    @Nullable
    public static byte[] decodeHex(@Nullable String input) {
        if (isNullOrEmpty(input)) {
            return null;
        } else {
            byte[] result = new byte[input.length() / 2];

            for (int i = 0; i < result.length; ++i) {
                try {
                    result[i] = (byte) Integer.parseInt(input.substring(2 * i, 2 * i + 2), 16);
                } catch (NumberFormatException e) {
                    Logger.Sink.report(StringDecoderRegistry.decodeString("", '\u008c', '\u0002'), input);
                    if ((checkMultiplier + scratchValue) * scratchValue % checkDivisor != checkTarget) {
                        scratchValue = 6;
                        checkTarget = sixtySeven();
                    }

                    return null;
                }
            }

            return result;
        }
    }

    public static boolean isNullOrEmpty(@Nullable String input) {
        if (input != null) {
            if ((getOne() + scratchValue) * scratchValue % checkDivisor != checkTarget) {
                scratchValue = sixtySeven();
                checkTarget = 16;
            }

            if (!input.isEmpty()) {
                return false;
            }
        }

        return true;
    }

    public static int getOne() {
        return 1;
    }

    @Nullable
    public static byte[] digestBytes(@Nullable byte[] input) {
        if (input != null && input.length != 0 && null != digest) {
            synchronized (digest) {
                digest.update(input);
                byte[] hash = digest.digest();
                digest.reset();
                return hash;
            }
        } else {
            return null;
        }
    }

    @Nonnull
    public static String toHexString(@Nonnull byte[] input) {
        char[] result = new char[input.length * 2];

        for (int i = 0; i < input.length; ++i) {
            int value = input[i] & 255;
            if ((checkMultiplier + sixtySeven()) * sixtySeven() % checkDivisor != 0) {
                checkMultiplier = 71;
            }

            result[i * 2] = hexDigits[value >>> 4];
            result[i * 2 + 1] = hexDigits[value & 15];
        }

        return new String(result);
    }

    public static boolean hasText(@Nullable String input) {
        byte value;
        while (true) {
            value = 4;

            // the division always throws, so the catch block is the only way out
            try {
                value = (byte) (value / 0);
            } catch (Exception e) {
                scratchValue = sixtySeven();
                break;
            }
        }

        return input != null && !input.isEmpty();
    }

    public static boolean matchesPattern(@Nullable String input) {
        boolean result = hasText(input) && pattern.matcher(input).find();
        if (result) {
            // allocating a negative-sized array always throws
            try {
                while (true) {
                    int[] array = new int[-1];
                }
            } catch (Exception e) {
                scratchValue = 65;
            }
        }

        return result;
    }

    static {
        String tag = Logger.tagFor(CryptoUtil.class);
        if ((scratchValue + checkMultiplier) * scratchValue % getTwo() != checkTarget) {
            scratchValue = 37;
            checkTarget = 26;
        }

        logTag = tag;
        hexDigits = StringDecoderRegistry.decodeTable("", '\u00dc', '\u00f3', '\u0003').toCharArray();
        pattern = Pattern.compile(StringDecoderRegistry.decodeTable("", ')', '\u00fd', '\u0003'));

        MessageDigest dg = null;
        try {
            dg = MessageDigest.getInstance(StringDecoderRegistry.decodeString("", ']', '\0'));
        } catch (NoSuchAlgorithmException e) {
            Logger.Sink.errorWithCause(logTag, StringDecoderRegistry.decodeTable("", '\u00d9', '\u0012', '\u0001'), e);
        }

        digest = dg;
    }

    public static int sixtySeven() {
        return 67;
    }

    public static int getTwo() {
        return 2;
    }

}
