// Stand-in for Google Places (com.google.android.libraries.places:places; the served 6.x clashes with
// the lifecycle 2.5 / core 1.9 the app needs). No place service is reachable here: address
// searches find nothing and place lookups fail.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

/** A place matching the typed text; the matched parts carry the given style. */
public abstract class AutocompletePrediction {

    public abstract String getPlaceId();

    public abstract SpannableString getPrimaryText(CharacterStyle matchStyle);

    public abstract SpannableString getSecondaryText(CharacterStyle matchStyle);
}
