// Stand-in for Zopim Chat SDK v1 (com.zopim.android:sdk), which is not served here. No chat
// session is started.
package com.zopim.android.sdk.prechat;

import android.app.Activity;

import com.zopim.android.sdk.api.ZopimChat;

/** The chat screen. */
public final class ZopimChatActivity {

    private ZopimChatActivity() {
    }

    /** Would open the chat screen; with no chat service here nothing is shown. */
    public static void startActivity(Activity activity, ZopimChat.SessionConfig config) {
    }
}
