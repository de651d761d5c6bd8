// Stand-in for the Admitad statistics SDK (ru.tachos.admitadstatisticsdk), which is not served
// here. Tracking is not sent anywhere.
package ru.tachos.admitadstatisticsdk;

import android.net.Uri;

public final class AdmitadTracker {
    private static final AdmitadTracker INSTANCE = new AdmitadTracker();

    private AdmitadTracker() {
    }

    public static AdmitadTracker getInstance() {
        return INSTANCE;
    }

    /** Takes a deep link that may carry an Admitad click id; nothing is reported. */
    public void handleDeeplink(Uri uri) {
    }
}
