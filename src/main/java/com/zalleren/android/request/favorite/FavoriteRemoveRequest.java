/*
 * Removes one product id or a comma-separated list of ids from the user's favorites. Right after
 * queueing, it posts a REMOVE FavActionEvent for each id to EventBus and FavLiveData, before any
 * reply arrives. The reply is parsed into a FavoriteRemoveStatus.
 */
package com.zalleren.android.request.favorite;

import com.zalleren.android.base.impl.FavActionEvent;
import com.zalleren.android.base.impl.FavActionType;
import com.zalleren.android.base.impl.FavLiveData;
import com.zalleren.android.model.FavoriteRemoveStatus;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Remove item from favorite request.
 *
 */
public class FavoriteRemoveRequest extends VelaJsonObjectRequest {

    public FavoriteRemoveRequest() {
        this(null);
    }

    public FavoriteRemoveRequest(RequestResultListener listener) {
        super(RequestType.TYPE_USER_FAVORITE_REMOVE, listener);
        setSid();
    }

    public void removeItem(String pid) {
        this.addRequiredParam("item_id", pid);
        HttpManager.getInstance().get(this);

        FavActionEvent favActionEvent = new FavActionEvent(FavActionType.REMOVE, pid);
        EventBus.getDefault().post(favActionEvent);

        FavLiveData.Companion.getInstance().postValue(favActionEvent);
    }

    /**
     * The whole comma-separated string goes out as item_ids; each id is then split out and
     * announced separately, so "a,b" posts twice.
     */
    public void removeItems(String pids) {
        this.addRequiredParam("item_ids", pids);
        HttpManager.getInstance().get(this);

        String[] list = pids.split(",");
        // A single event instance is shared by the loop: each pass overwrites its action and pid,
        // then posts that same object again.
        FavActionEvent favActionEvent = new FavActionEvent();
        for (String str: list
                ) {
            favActionEvent.setAction(FavActionType.REMOVE);
            favActionEvent.setPid(str);
            EventBus.getDefault().post(favActionEvent);

            FavLiveData.Companion.getInstance().postValue(favActionEvent);
        }
    }

    @Override
    public String getRequestMethod() {
        return "vela.user.favorite.remove";
    }

    @Override
    public Object parseSuccessResult(Object response) {
        JSONObject jsonObject = (JSONObject)response;

        FavoriteRemoveStatus status = new FavoriteRemoveStatus();
        // Missing fields fall back to 0 and false through optInt and optBoolean.
        status.favorite_times = jsonObject.optInt("favorite_times");
        status.delete_status = jsonObject.optBoolean("delete_status");

        return status;
    }

}
