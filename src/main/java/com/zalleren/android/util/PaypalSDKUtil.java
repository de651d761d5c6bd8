/*
 * Holds one shared value, the payment request code 102.
 */
package com.zalleren.android.util;

public class PaypalSDKUtil {
    public static final int REQUEST_CODE_PAYMENT = 102;
}
