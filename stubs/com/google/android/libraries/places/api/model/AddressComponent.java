// Stand-in for Google Places (com.google.android.libraries.places:places; the served 6.x clashes with
// the lifecycle 2.5 / core 1.9 the app needs). No place service is reachable here: address
// searches find nothing and place lookups fail.
package com.google.android.libraries.places.api.model;

import java.util.List;

/** One part of an address, for example the locality, with its types. */
public abstract class AddressComponent {

    public abstract String getName();

    public abstract String getShortName();

    public abstract List<String> getTypes();
}
