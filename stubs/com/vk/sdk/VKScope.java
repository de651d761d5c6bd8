// Stand-in for the VK SDK (com.vk:androidsdk 1.6.9; served, but its VKShareDialog extends the support
// library DialogFragment, which clashes with AndroidX). Nobody can sign in to VK here, so requests
// and shares fail as not signed in.
package com.vk.sdk;

/** Permissions asked for at login. */
public final class VKScope {
    public static final String FRIENDS = "friends";
    public static final String PHOTOS = "photos";
    public static final String WALL = "wall";
    public static final String MESSAGES = "messages";
    public static final String DOCS = "docs";
    public static final String NOHTTPS = "nohttps";

    private VKScope() {
    }
}
