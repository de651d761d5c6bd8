/*
 * Adds one product id or a comma-separated list of ids to the user's favorites. As soon as the
 * request is handed to HttpManager, it announces each id as an ADD FavActionEvent, both on
 * EventBus and through FavLiveData, without waiting for the server's answer. The server reply is
 * turned into a FavoriteAddStatus by parseSuccessResult.
 */
package com.zalleren.android.request.favorite;

import android.text.TextUtils;

import com.zalleren.android.analytics.Track;
import com.zalleren.android.base.impl.FavActionEvent;
import com.zalleren.android.base.impl.FavActionType;
import com.zalleren.android.base.impl.FavLiveData;
import com.zalleren.android.model.FavoriteAddStatus;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Add favorite item request.
 *
 */
public class FavoriteAddRequest extends VelaJsonObjectRequest {

    public FavoriteAddRequest() {
        // With no listener, addItem and addItems still queue the request and post their events;
        // only the result callback is absent.
        this(null);
    }

    public FavoriteAddRequest(RequestResultListener listener) {
        super(RequestType.TYPE_USER_FAVORITE_ADD, listener);
        setSid();
    }

    public void addItem(String pid) {
        this.addRequiredParam("item_id", pid);
        HttpManager.getInstance().get(this);

        // Tracking and event posting run right after the request is queued, so they happen even if
        // the server later rejects the add.
        Track.getSingleton().GAScreenTrack(40, "add_to_wishlist");
        Track.getSingleton().getAppEventsLogger().logEvent("fb_mobile_add_to_wishlist");
        FavActionEvent favActionEvent = new FavActionEvent(FavActionType.ADD, pid);
        EventBus.getDefault().post(favActionEvent);
        FavLiveData.Companion.getInstance().postValue(favActionEvent);
    }

    /**
     * pids is sent whole as item_ids and then split on commas so each id gets its own ADD event;
     * "a,b" yields two events, one for "a" and one for "b".
     */
    public void addItems(String pids) {
        this.addRequiredParam("item_ids", pids);
        HttpManager.getInstance().get(this);

        String[] list = pids.split(",");
        for (String str: list
             ) {
            FavActionEvent favActionEvent = new FavActionEvent(FavActionType.ADD, str);
            EventBus.getDefault().post(favActionEvent);

            FavLiveData.Companion.getInstance().postValue(favActionEvent);
        }
    }

    public void addRecommendID(String recommend_id) {
        // Empty, null, or the text "null" in any letter case all send 0 instead of the id.
        if (!TextUtils.isEmpty(recommend_id) && !"null".equalsIgnoreCase(recommend_id)) {
            this.addRequiredParam("recommend_ids", recommend_id);
        } else {
            this.addRequiredParam("recommend_ids", 0);
        }
    }

    @Override
    public String getRequestMethod() {
        return "vela.user.favorite.add";
    }

    @Override
    public Object parseSuccessResult(Object response) {
        JSONObject jsonObject = (JSONObject)response;

        FavoriteAddStatus status = new FavoriteAddStatus();
        // optInt and optBoolean fall back to 0 and false when the field is missing.
        status.favorite_times = jsonObject.optInt("favorite_times");
        status.add_status = jsonObject.optBoolean("add_status");

        return status;
    }

}
