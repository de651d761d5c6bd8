package com.zalleren.android.util;

import java.util.Locale;

/**
 * App-wide keys and the few run-time values the screens share (cart badge count, current locale,
 * one-shot report and check-in flags).
 */
public class Constants {

    /** Facebook app id for app events and deferred app links. */
    public static final String FACEBOOK_ID = "YOUR_FACEBOOK_APP_ID";
    /** Facebook app id the login SDK is set to. */
    public static final String FACEBOOK_LOGIN_ID = "YOUR_FACEBOOK_APP_ID";

    /** FileUtil int key: 1 until the first visit of the web (Jupiter) pages is over. */
    public static final String JUPITER_FIRST_VISIT_STATUS = "jupiter_first_visit_status";
    /** FileUtil boolean key: the new-user lead is still to be shown. */
    public static final String FIRST_NEW_LEAD = "first_new_lead";

    /** The cart badge count, as text ("" when unknown). */
    public static String CART_COUNT = "";
    /** The locale of the app's current language. */
    public static Locale CURRENT_LOCAL = Locale.ENGLISH;

    public static boolean REPORT_SHOW_GO_TO_SHOPPING_CART_DIALOG_FEATURE_A = false;
    public static boolean REPORT_SHOW_GO_TO_SHOPPING_CART_DIALOG_FEATURE_B = false;

    public static boolean REQUEST_CHECK_IN_STATUS = false;
    public static boolean SHOW_CHECK_IN_BUTTON = false;
    public static boolean SHOW_CHECK_IN_POINT = false;

    /** Which recommendation footer the checkout success page adds. */
    public static boolean recommendLITB = false;
    public static boolean recommendMini = false;
}
