package com.zalleren.android.request;

import com.zalleren.android.model.ShortLinkItem;

import org.json.JSONObject;

/**
 * Makes a short link of a long one for sharing; the answer, and a failure's, is a ShortLinkItem
 * that also carries the share icon the link was asked for.
 */
public class ShortLinkCreateRequest extends ZeusJsonObjectRequest {

    private String mLongUrl;

    private int mIconId;

    public ShortLinkCreateRequest(RequestResultListener listener) {
        super(RequestType.TYPE_SOCIAL_SHORTLINK_CREATE_GET, listener);
    }

    @Override
    public String getRequestMethod() {
        return "/socials/shortlink/create";
    }

    public void get(String longUrl, int iconId) {
        mLongUrl = longUrl;
        mIconId = iconId;
        addRequiredParam("long_url", longUrl);
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        ShortLinkItem item = new ShortLinkItem();
        item.longUrl = mLongUrl;
        item.iconId = mIconId;
        if (result instanceof JSONObject) {
            item.shortUrl = ((JSONObject) result).optString("short_url", mLongUrl);
        } else {
            item.shortUrl = mLongUrl;
        }
        return item;
    }

    /** A failed link: the share goes on with the long one (the share sheet reads the icon). */
    @Override
    public Object parseFailureResult(Object result) {
        return parseSuccessResult(null);
    }
}
