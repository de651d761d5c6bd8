package com.zalleren.android.util;

/**
 * The community tab's "follow us" buttons, one per social site. Nothing in the app holds the
 * shop's page on those sites, so a button opens nothing.
 */
public class FollowUtil {

    public static void openFacebookPage() {
    }

    public static void openTwitterPage() {
    }

    public static void openInstagramPage() {
    }

    public static void openPinterestPage() {
    }

    public static void openYoutubePage() {
    }
}
