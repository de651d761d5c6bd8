// Stand-in for Google Places (com.google.android.libraries.places:places; the served 6.x clashes with
// the lifecycle 2.5 / core 1.9 the app needs). No place service is reachable here: address
// searches find nothing and place lookups fail.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

public interface PlacesClient {

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);

    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);
}
