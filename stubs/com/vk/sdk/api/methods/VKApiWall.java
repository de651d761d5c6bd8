// Stand-in for the VK SDK (com.vk:androidsdk 1.6.9; served, but its VKShareDialog extends the support
// library DialogFragment, which clashes with AndroidX). Nobody can sign in to VK here, so requests
// and shares fail as not signed in.
package com.vk.sdk.api.methods;

import com.vk.sdk.api.VKParameters;
import com.vk.sdk.api.VKRequest;

/** The wall methods. */
public class VKApiWall {

    public VKRequest post(VKParameters parameters) {
        return new VKRequest();
    }
}
