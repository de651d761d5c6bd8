// Stand-in for the VK SDK (com.vk:androidsdk 1.6.9; served, but its VKShareDialog extends the support
// library DialogFragment, which clashes with AndroidX). Nobody can sign in to VK here, so requests
// and shares fail as not signed in.
package com.vk.sdk;

import android.app.Activity;
import android.content.Intent;

/** VK sign-in. Nobody is ever signed in here and login shows no screen. */
public final class VKSdk {

    private VKSdk() {
    }

    public static void login(Activity activity, String... scope) {
    }

    public static boolean isLoggedIn() {
        return false;
    }

    /** @return whether the result was the login's; login starts no screen, so never */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data,
            VKCallback<VKAccessToken> callback) {
        return false;
    }
}
