// Stand-in for the VK SDK (com.vk:androidsdk 1.6.9; served, but its VKShareDialog extends the support
// library DialogFragment, which clashes with AndroidX). Nobody can sign in to VK here, so requests
// and shares fail as not signed in.
package com.vk.sdk.api;

import com.vk.sdk.api.methods.VKApiWall;
import com.vk.sdk.api.photo.VKUploadImage;

public final class VKApi {

    private VKApi() {
    }

    public static VKApiWall wall() {
        return new VKApiWall();
    }

    /** Uploads a picture for a wall post of the user or group. */
    public static VKRequest uploadWallPhotoRequest(VKUploadImage image, long userId, int groupId) {
        return new VKRequest();
    }
}
