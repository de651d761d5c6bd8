package com.zalleren.android.youtube.utils;

import android.os.AsyncTask;

import com.google.api.client.googleapis.extensions.android.gms.auth.GooglePlayServicesAvailabilityIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.services.youtube.model.SearchResult;
import com.zalleren.android.youtube.error.ErrorCode;
import com.zalleren.android.youtube.manager.VideoSearcher;
import com.zalleren.android.youtube.thread.IRequestListener;

import java.util.List;

/**
 * Runs a search and keeps only the first result.
 */
class LitbYouTubeUtils$3$1 extends AsyncTask<String, Integer, SearchResult> {

    public final LitbYouTubeUtils$3 parent;

    public LitbYouTubeUtils$3$1(LitbYouTubeUtils$3 parent) {
        super();
        this.parent = parent;
    }

    @Override
    public SearchResult doInBackground(String... strArr) {
        SearchResult searchResult = null;

        try {
            List<SearchResult> search = VideoSearcher.getInstance(
                    LitbYouTubeUtils.getService(this.parent.utils))
                    .search(this.parent.query);
            // An empty or null result list gives null, which is reported as a failure with
            // ErrorCode.UNDEFINED.
            if (!(search == null || search.isEmpty())) {
                searchResult = search.get(0);
            }
        } catch (Exception e) {
            // Errors that need user action also return null, so the listener receives a failure as
            // well.
            if (e instanceof GooglePlayServicesAvailabilityIOException) {
                this.parent.utils.showPlayServicesErrorDialog(
                        ((GooglePlayServicesAvailabilityIOException) e).getConnectionStatusCode());
            } else if (e instanceof UserRecoverableAuthIOException) {
                LitbYouTubeUtils.getContext(this.parent.utils).startActivityForResult(
                        ((UserRecoverableAuthIOException) e).getIntent(),
                        1001);
            } else {
                e.printStackTrace();
            }
        }

        return searchResult;
    }

    @Override
    public void onPostExecute(SearchResult searchResult) {
        super.onPostExecute(searchResult);
        IRequestListener iRequestListener;
        if (searchResult == null) {
            if (this.parent.listener != null) {
                iRequestListener = this.parent.listener;
                iRequestListener.onFailed(this.parent.query, ErrorCode.UNDEFINED);
            }
        } else if (this.parent.listener != null) {
            iRequestListener = this.parent.listener;
            iRequestListener.onSuccess(this.parent.query, searchResult);
        }
    }
}
