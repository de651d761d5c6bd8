// Stand-in for App Indexing (com.google.android.gms:play-services-appindexing), which is not served
// here. Nothing is indexed.
package com.google.android.gms.appindexing;

import android.net.Uri;

/** The page an action is about. */
public final class Thing {

    private Thing() {
    }

    public static final class Builder {

        public Builder setName(String name) {
            return this;
        }

        public Builder setUrl(Uri url) {
            return this;
        }

        public Thing build() {
            return new Thing();
        }
    }
}
