/*
 * Keeps favourites made on the device in a concurrent map from product id to ProductInfo, saves it
 * as Properties of Gson strings in the cache directory, and uploads it in batches of up to 50
 * through FavoriteAddRequest. This class listens for the request's result. On a successful add it
 * removes the ids it sent and uploads the next batch, so repeated successes empty the map. Four id
 * sets separately track pending add and remove toggles; one pair is cleared separately for the
 * history view. A single instance is created on first use with the application context.
 */
package com.zalleren.android.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.api.LitbError;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.favorite.FavoriteAddRequest;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

public class LocalFavorites implements RequestResultListener {

    private static final ILogger logger = LoggerFactory.getLogger("LocalFavorites");

    private static LocalFavorites mInstance;

    private final Context mContext;

    /**
     * Maximum number of ids, and of matching recommend ids, sent in one FavoriteAddRequest.
     */
    private static final int MAX_UPLOAD_DATA_CNT = 50;

    private String mPath;

    private Gson mGson;

    /**
     * tmpAdd() and tmpRemove() take an id out of the opposite pair before adding it, so an id is
     * never in both the add set and the remove set of a pair.
     */
    private final HashSet<String> mTmpAddFavoritesList = new HashSet<>();

    private final HashSet<String> mTmpAddFavoritesListForHistory = new HashSet<>();

    private final HashSet<String> mTmpRemoveFavoritesList = new HashSet<>();

    private final HashSet<String> mTmpRemoveFavoritesListForHistory = new HashSet<>();

    private ConcurrentHashMap<String, ProductInfo> mLocalFavoritesList = new ConcurrentHashMap<>();

    /**
     * Ids sent by the current upload(); onSuccess removes exactly these from the map and then
     * clears the list.
     */
    private final ArrayList<String> mRequestingList = new ArrayList<>();

    private LocalFavorites() {
        mContext = BoxApplication.getInstance();
        File dir = mContext.getCacheDir();
        if (dir == null) {
            return;
        }
        mPath = dir.getPath() + "/favorites";
        // Lets Gson write NaN and infinite values instead of throwing. When there is no cache
        // directory, mGson stays null, and so does mPath, which makes load() and save() return
        // first.
        mGson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
    }

    public static LocalFavorites getInstance() {
        if (mInstance == null) {
            mInstance = new LocalFavorites();
        }
        return mInstance;
    }

    private void parseFavoritesMap(Properties properties) {
        final Set<Map.Entry<Object, Object>> entrySet = properties.entrySet();
        for (Map.Entry<Object, Object> entry : entrySet) {
            final ProductInfo info = ProductInfo.parseString(mGson, (String) entry.getValue());
            if (info != null) {
                // Every stored entry is a favourite, so the flag is set to true whatever value was
                // saved.
                info.is_favorited = true;
                mLocalFavoritesList.put((String) entry.getKey(), info);
            }
        }
    }

    public void add(String id, ProductInfo pinfo) {
        try {
            // ConcurrentHashMap rejects a null key or value with NullPointerException; that is
            // caught, and then neither tracking call runs.
            mLocalFavoritesList.put(id, pinfo);

            Track.getSingleton().GAScreenTrack(40, "add_to_wishlist");
            Track.getSingleton().getAppEventsLogger().logEvent("fb_mobile_add_to_wishlist");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public boolean contains(String id) {
        if (TextUtils.isEmpty(id) || mLocalFavoritesList == null) {
            return false;
        }
        return mLocalFavoritesList.containsKey(id);
    }

    @Nullable
    public ProductInfo get(String id) {
        if (AppUtil.isEmptyString(id)) {
            return null;
        }
        if (mLocalFavoritesList == null) {
            mLocalFavoritesList = new ConcurrentHashMap<>();
        }
        return mLocalFavoritesList.get(id);
    }

    /**
     * Returns null instead of an empty list when there are no favourites. Clears is_selected on
     * the shared ProductInfo objects, so the selection is reset for every holder of them.
     */
    public List<ProductInfo> getFavoriteList() {
        final int size = mLocalFavoritesList.size();
        if (size == 0) {
            return null;
        }

        final List<ProductInfo> info = new ArrayList<>(size);
        for (Map.Entry<String, ProductInfo> entry : mLocalFavoritesList.entrySet()) {
            final ProductInfo value = entry.getValue();
            value.is_selected = false;
            info.add(value);
        }
        return info;
    }

    /**
     * Returns the live map, not a copy, so callers' changes alter this store.
     */
    public ConcurrentHashMap<String, ProductInfo> getFavoriteMap() {
        return mLocalFavoritesList;
    }

    public int getLocalFavoriteListSize() {
        return mLocalFavoritesList.size();
    }

    public HashSet<String> getTmpAddFavoritesList() {
        return mTmpAddFavoritesList;
    }

    public HashSet<String> getTmpRemoveFavoritesList() {
        return mTmpRemoveFavoritesList;
    }

    public HashSet<String> getmTmpAddFavoritesListForHistory() {
        return mTmpAddFavoritesListForHistory;
    }

    public HashSet<String> getmTmpRemoveFavoritesListForHistory() {
        return mTmpRemoveFavoritesListForHistory;
    }

    public void load() {
        if (TextUtils.isEmpty(mPath)) {
            return;
        }
        // Entries read from the file are added without clearing the map: items added earlier stay,
        // and ids in the file overwrite entries with the same id.
        Properties prop = FileUtil.readFileProperties(mPath);
        if (prop == null || prop.size() == 0) {
            return;
        }
        parseFavoritesMap(prop);
    }

    @Override
    public void onFailure(@Nullable LitbError error) {
    }

    @Override
    public void onFailure(RequestType msg1, Object o) {
        logger.d("onFailure msg:" + msg1 + ",error:" + o);
    }

    @Override
    public void onSuccess(RequestType request_type, Object object) {
        switch (request_type) {
            case TYPE_USER_FAVORITE_ADD: {
                for (String item : mRequestingList) {
                    mLocalFavoritesList.remove(item);
                }
                mRequestingList.clear();
                // Sends the next batch; upload() returns at once when the map is empty, which ends
                // the chain.
                upload();
            }
            break;
            default:
                logger.d("onSuccess msg:" + request_type);
                break;
        }
    }

    public void remove(String id) {
        mLocalFavoritesList.remove(id);
    }

    /**
     * Rewrites the whole file from the map; an empty map writes an empty file.
     */
    public void save() {
        if (TextUtils.isEmpty(mPath)) {
            return;
        }
        Properties prop = new Properties();
        for (Map.Entry<String, ProductInfo> entry : mLocalFavoritesList.entrySet()) {
            prop.put(entry.getKey(), entry.getValue().toString(mGson));
        }
        FileUtil.writeFileProperties(mPath, prop);
    }

    public void tmpAdd(String id) {
        mTmpRemoveFavoritesList.remove(id);
        mTmpRemoveFavoritesListForHistory.remove(id);
        mTmpAddFavoritesList.add(id);
        mTmpAddFavoritesListForHistory.add(id);
    }

    /**
     * Leaves the two history sets untouched; tmpClearAll() clears all four.
     */
    public void tmpClear() {
        mTmpAddFavoritesList.clear();
        mTmpRemoveFavoritesList.clear();
    }

    public void tmpClearAll() {
        mTmpAddFavoritesList.clear();
        mTmpRemoveFavoritesList.clear();
        mTmpAddFavoritesListForHistory.clear();
        mTmpRemoveFavoritesListForHistory.clear();
    }

    public void tmpClearForHistory() {
        mTmpAddFavoritesListForHistory.clear();
        mTmpRemoveFavoritesListForHistory.clear();
    }

    public void tmpRemove(String id) {
        mTmpAddFavoritesList.remove(id);
        mTmpAddFavoritesListForHistory.remove(id);
        mTmpRemoveFavoritesListForHistory.add(id);
        mTmpRemoveFavoritesList.add(id);
    }

    public void upload() {
        if (mLocalFavoritesList.size() == 0) {
            return;
        }
        Iterator<String> ids = ((AbstractMap) mLocalFavoritesList).keySet().iterator();
        Iterator<ProductInfo> values = mLocalFavoritesList.values().iterator();

        // The first id and recommend id are taken before the loops so that commas go only between
        // items. The size check above means at least one entry exists.
        String id = ids.next();
        mRequestingList.add(id);
        String productInfoId = values.next().recommend_id;
        final StringBuilder recommendID;
        // A missing recommend_id, or the text "null", is sent as "0", so its position still lines
        // up with its id. Ids "a,b" with recommend ids "r1" and null give "r1,0".
        if (TextUtils.isEmpty(productInfoId) || "null".equalsIgnoreCase(productInfoId)) {
            recommendID = new StringBuilder("0");
        } else {
            recommendID = new StringBuilder(productInfoId);
        }
        final StringBuilder sb = new StringBuilder(id);
        int size = 1;
        // size already counts the first id, so this loop adds at most 49 more, for 50 in total.
        while (ids.hasNext() && size < MAX_UPLOAD_DATA_CNT) {
            id = ids.next();
            sb.append(",");
            sb.append(id);
            mRequestingList.add(id);
            size++;
        }
        // Reset so the recommend-id loop also stops at 50 entries.
        size = 1;
        while (values.hasNext() && size < MAX_UPLOAD_DATA_CNT) {
            String productId = values.next().recommend_id;
            recommendID.append(",");
            if (TextUtils.isEmpty(productId) || "null".equals(productId)) {
                recommendID.append("0");
            } else {
                recommendID.append(productId);
            }
            size++;
        }

        // The request reports back to this object's onSuccess or onFailure.
        FavoriteAddRequest req = new FavoriteAddRequest(this);
        req.addRecommendID(recommendID.toString());
        req.addItems(sb.toString());
    }
}
