// Stand-in for Zopim Chat SDK v1 (com.zopim.android:sdk), which is not served here. No chat
// session is started.
package com.zopim.android.sdk.prechat;

/** Which fields the pre-chat form asks for. */
public class PreChatForm {

    PreChatForm() {
    }

    public enum Field {
        REQUIRED,
        OPTIONAL,
        NOT_REQUIRED
    }

    public static class Builder {

        public Builder department(Field field) {
            return this;
        }

        public PreChatForm build() {
            return new PreChatForm();
        }
    }
}
