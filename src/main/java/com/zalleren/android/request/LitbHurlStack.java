package com.zalleren.android.request;

import com.android.volley.toolbox.HurlStack;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

/**
 * The HTTP stack of the app's queue. The connections keep the server's cookies in one cookie
 * store, which HttpManager reads and edits.
 */
public class LitbHurlStack extends HurlStack {

    private final CookieManager mCookieManager;

    public LitbHurlStack() {
        mCookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
        CookieHandler.setDefault(mCookieManager);
    }

    public void addCookie(URI uri, HttpCookie cookie) {
        mCookieManager.getCookieStore().add(uri, cookie);
    }

    public void removeCookie(URI uri, HttpCookie cookie) {
        mCookieManager.getCookieStore().remove(uri, cookie);
    }

    public List<HttpCookie> getCookies() {
        return mCookieManager.getCookieStore().getCookies();
    }

    public void clearCookies() {
        mCookieManager.getCookieStore().removeAll();
    }

    /** Drops the cookies that hold the cart (their names contain "cart"). */
    public void removeCartCookies() {
        for (URI uri : mCookieManager.getCookieStore().getURIs()) {
            for (HttpCookie cookie : mCookieManager.getCookieStore().get(uri)) {
                if (cookie.getName().toLowerCase().contains("cart")) {
                    mCookieManager.getCookieStore().remove(uri, cookie);
                }
            }
        }
    }
}
