// Stand-in for Zopim Chat SDK v1 (com.zopim.android:sdk), which is not served here. No chat
// session is started.
package com.zopim.android.sdk.api;

import com.zopim.android.sdk.model.VisitorInfo;
import com.zopim.android.sdk.prechat.PreChatForm;

public final class ZopimChat {

    private ZopimChat() {
    }

    /** Sets up chat for the account key; nothing is set up here. */
    public static void init(String accountKey) {
    }

    public static void setVisitorInfo(VisitorInfo visitorInfo) {
    }

    /** Options of one chat session. */
    public static class SessionConfig {

        public SessionConfig preChatForm(PreChatForm preChatForm) {
            return this;
        }

        public SessionConfig department(String department) {
            return this;
        }
    }
}
