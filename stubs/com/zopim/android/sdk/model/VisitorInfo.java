// Stand-in for Zopim Chat SDK v1 (com.zopim.android:sdk), which is not served here. No chat
// session is started.
package com.zopim.android.sdk.model;

/** The visitor's name and email, shown to agents. */
public class VisitorInfo {

    VisitorInfo() {
    }

    public static class Builder {

        public Builder name(String name) {
            return this;
        }

        public Builder email(String email) {
            return this;
        }

        public VisitorInfo build() {
            return new VisitorInfo();
        }
    }
}
