// Stand-in for Fabric (io.fabric.sdk.android:fabric), which is not served here.
package io.fabric.sdk.android;

import android.content.Context;

/** Starts kits. The stand-in kits need no start, so nothing is done. */
public final class Fabric {
    private static final Fabric INSTANCE = new Fabric();

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        return INSTANCE;
    }
}
