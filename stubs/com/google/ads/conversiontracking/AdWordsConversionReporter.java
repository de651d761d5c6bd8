// Stand-in for Google AdWords conversion tracking (com.google.ads.conversiontracking), which was
// never published to Maven. Conversions are not reported anywhere.
package com.google.ads.conversiontracking;

import android.content.Context;

public final class AdWordsConversionReporter {

    private AdWordsConversionReporter() {
    }

    public static void reportWithConversionId(Context context, String conversionId, String label,
            String value, boolean isRepeatable) {
    }
}
