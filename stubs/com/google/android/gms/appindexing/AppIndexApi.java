// Stand-in for App Indexing (com.google.android.gms:play-services-appindexing), which is not served
// here. Nothing is indexed.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;

/** Records the start and end of a user action. */
public interface AppIndexApi {

    void start(GoogleApiClient client, Action action);

    void end(GoogleApiClient client, Action action);
}
