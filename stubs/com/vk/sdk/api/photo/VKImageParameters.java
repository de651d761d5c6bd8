// Stand-in for the VK SDK (com.vk:androidsdk 1.6.9; served, but its VKShareDialog extends the support
// library DialogFragment, which clashes with AndroidX). Nobody can sign in to VK here, so requests
// and shares fail as not signed in.
package com.vk.sdk.api.photo;

/** How a picture is encoded for upload. */
public class VKImageParameters {

    private VKImageParameters() {
    }

    /** JPEG at the given quality, 0 to 1. */
    public static VKImageParameters jpgImage(float quality) {
        return new VKImageParameters();
    }
}
