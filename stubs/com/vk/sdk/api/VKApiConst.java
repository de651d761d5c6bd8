// Stand-in for the VK SDK (com.vk:androidsdk 1.6.9; served, but its VKShareDialog extends the support
// library DialogFragment, which clashes with AndroidX). Nobody can sign in to VK here, so requests
// and shares fail as not signed in.
package com.vk.sdk.api;

/** Request parameter names. */
public final class VKApiConst {
    public static final String OWNER_ID = "owner_id";
    public static final String MESSAGE = "message";
    public static final String ATTACHMENTS = "attachments";

    private VKApiConst() {
    }
}
