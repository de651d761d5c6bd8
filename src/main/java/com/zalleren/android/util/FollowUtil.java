package com.zalleren.android.util;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * The community tab's "follow us" buttons: each opens the shop's page on a social site. The page
 * addresses come from the LITB.APP name-space settings the app keeps (FileUtil); without one the
 * button does nothing.
 */
public class FollowUtil {

    public static void openFacebookPage() {
        openPage("LITB.APPfollow_facebook");
    }

    public static void openTwitterPage() {
        openPage("LITB.APPfollow_twitter");
    }

    public static void openInstagramPage() {
        openPage("LITB.APPfollow_instagram");
    }

    public static void openPinterestPage() {
        openPage("LITB.APPfollow_pinterest");
    }

    public static void openYoutubePage() {
        openPage("LITB.APPfollow_youtube");
    }

    private static void openPage(String key) {
        String url = FileUtil.loadString(key);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            AppUtil.getAppContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
