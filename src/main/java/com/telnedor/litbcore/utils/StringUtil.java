/*
 * Collects small string helpers: an MD5 hex digest, a mark such as a colon placed on the side that
 * fits the layout direction, transaction ids built from a prefix and the clock, digit extraction
 * and counting, word capitalisation, and an MM/yy date format.
 */
package com.telnedor.litbcore.utils;

import android.text.TextUtils;
import android.util.LayoutDirection;
import android.view.View;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtil {
    private static final String[] hexDigits = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    /**
     * 使用md5的算法进行加密
     */
    public static String MD5Encode(String origin) {
        String resultString = null;
        try {
            resultString = origin;
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, and the result is 32 lower-case hex
            // characters. A null origin throws inside the try, so null comes back.
            resultString = byteArrayToHexString(md.digest(resultString.getBytes()));
        } catch (Exception ignored) {

        }
        return resultString;
    }

    public static final String addColonForString(View view, String value) {
        return addForString(view, value, ":");
    }

    public static final String addForString(View view, String value, String mark) {
        if (view == null || value == null || mark == null) {
            return null;
        }
        int layoutDirection = view.getLayoutDirection();
        return addForString(layoutDirection, value, mark);
    }

    public static final String addForString(int resolvedLayoutDirection, String value, String mark) {
        if (value == null || mark == null) {
            return null;
        }
        String result;
        // In right-to-left layouts the mark goes first: value "Name" with ":" gives ":Name" there
        // and "Name:" otherwise.
        if (resolvedLayoutDirection == LayoutDirection.RTL) {
            result = mark + value;
        } else {
            result = value + mark;
        }
        return result;
    }

    /**
     * @return 若transactionId为null，则返回系统时间，否则，返回transactionId加时间
     */
    public static String buildTransaction(String transactionId) {
        // The millisecond count is appended with no separator, so "tx" becomes "tx" followed by
        // the digits of the current time.
        return (transactionId == null) ? String.valueOf(System.currentTimeMillis()) : new StringBuilder().append(transactionId).append(System.currentTimeMillis()).toString();
    }

    public static String byteArrayToHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHexString(b[i]));
        }
        return resultSb.toString();
    }

    private static String byteToHexString(byte b) {
        int n = b;
        if (n < 0) {
            // Adding 256 maps a signed byte into 0..255: -1 becomes 255, giving d1 = 15 and d2 =
            // 15, so the result is "ff".
            n += 256;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    public static float strConvertToFloat(String str) {
        // "12.5%" becomes 12.5f; text that is still not a number throws NumberFormatException.
        str = str.replaceAll("%", "");
        return Float.parseFloat(str);
    }

    // first character in uppercase and rest other character in lower case
    public static String getCapitalizedString(String pStrParam) {
        try {
            // split drops trailing empty strings, so doubled inner spaces survive as empty words
            // but trailing spaces are lost: "hELLO  wORLD " gives "Hello  World". A null input
            // throws, and the catch returns it as null.
            String[] amountSplit = pStrParam.split(" ");
            String[] strArray = new String[amountSplit.length];

            for (int i = 0; i < amountSplit.length; i++) {
                String amountSplitStr = amountSplit[i];
                if (TextUtils.isEmpty(amountSplitStr))
                    strArray[i] = "";
                else
                    strArray[i] = amountSplitStr.substring(0, 1).toUpperCase() + amountSplitStr.substring(1).toLowerCase();
            }

            StringBuffer resultOutput = new StringBuffer();

            for (int i = 0; i < strArray.length; i++) {
                if (i == strArray.length - 1)
                    resultOutput.append(strArray[i]);
                else
                    resultOutput.append(strArray[i] + " ");
            }

            return resultOutput.toString();
        } catch (Exception e) {
            return pStrParam;
        }
    }

    public static String getDigitsOnlyString(String input) {
        StringBuilder digitsOnly = new StringBuilder();
        char c;
        for (int i = 0; i < input.toCharArray().length; i++) {
            c = input.toCharArray()[i];
            // Character.isDigit also accepts digits from other scripts, such as Arabic-Indic ones,
            // and those are kept as they are.
            if (Character.isDigit(c)) {
                digitsOnly.append(c);
            }
        }
        return digitsOnly.toString();
    }

    /**
     * return number of digits in the String
     */
    public static int getNumDigits(String input) {
        int numDigits = 0;
        for (char character : input.toCharArray()) {
            if (Character.isDigit(character)) {
                numDigits++;
            }
        }
        return numDigits;
    }

    public static boolean isStringNull(String strValue) {

        if (TextUtils.isEmpty(strValue)) {
            return true;
        }

        // Besides null and empty, the literal text "null" in any letter case counts as null.
        return "null".compareToIgnoreCase(strValue) == 0;
    }

    public static String getFormattedDate(Date aDate) {
        // Creates a new formatter on each call, using the default locale and time zone, and yields
        // a two-digit month and year joined by a slash.
        SimpleDateFormat expiryDateFormat = new SimpleDateFormat("MM/yy");
        return expiryDateFormat.format(aDate);
    }
}
