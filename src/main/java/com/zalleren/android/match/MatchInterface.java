package com.zalleren.android.match;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.zalleren.android.business.root.ERootMenuTab;
import com.zalleren.android.model.TabItem;

import java.util.HashMap;
import java.util.List;

/**
 * The host settings of one backend, all derived from one host ("host" or "host:port"): the API
 * (Zeus and Vela), web, upload and share hosts are the host itself, the cookie domain is its name
 * without the port, images come from it over http, and gRPC is on its port 8082. The UAT screen
 * may switch the API, web and gRPC hosts while the app runs.
 */
public class MatchInterface {

    /** The fragment of each root tab, in ERootMenuTab order. */
    private static final String[] TAB_FRAGMENTS = {
            "com.zalleren.android.business.home.HomeFragment",
            "com.zalleren.android.business.category.CategoryHomeFragment",
            "com.zalleren.android.business.communityv2.CommunityTabFragment",
            "com.zalleren.android.business.cart.CartFragmentV2",
            "com.zalleren.android.business.account.view.MyLitbNewFragmentFeatureBV2"
    };

    private final String mHost;

    private final String mHostName;

    private String mZeusHost;

    private String mJupiterHost;

    private String mGrpcApiHost;

    /** True while the web site's server A is used, false for server B. */
    public boolean ServerA = true;

    public MatchInterface(String host) {
        mHost = host;
        int colon = host.indexOf(':');
        mHostName = colon < 0 ? host : host.substring(0, colon);
        mZeusHost = host;
        mJupiterHost = host;
        mGrpcApiHost = mHostName + ":8082";
    }

    /** The API host of the Zeus and Vela requests. */
    public String getApiHost() {
        return mZeusHost;
    }

    public String getZeusHost() {
        return mZeusHost;
    }

    public void setZeusHost(String zeusHost) {
        mZeusHost = zeusHost;
    }

    /** The web site (Jupiter) host. */
    public String getJupiterHost() {
        return mJupiterHost;
    }

    public void setJupiterHost(String jupiterHost) {
        mJupiterHost = jupiterHost;
    }

    public String getOldJupiterHost() {
        return mJupiterHost;
    }

    public String getWebHost() {
        return mJupiterHost;
    }

    /** "host:port" of the gRPC server; the port ends in 082, which GrpcHelper keeps. */
    public String getGrpcHost() {
        return mGrpcApiHost;
    }

    public String getGrpcApiHost() {
        return mGrpcApiHost;
    }

    public void setGrpcApiHost(String grpcApiHost) {
        mGrpcApiHost = grpcApiHost;
    }

    /** The cookie domain: the host name without the port. */
    public String getCookieHost() {
        return mHostName;
    }

    public String getImageHost() {
        return "http://" + mHost + "/";
    }

    public String getReviewImageHost() {
        return "http://" + mHost + "/";
    }

    public String getUploadHost() {
        return mHost;
    }

    /** The hosts of the sku pictures, keyed 0 .. size-1. */
    public HashMap<Integer, String> getSkuImageHostsMap() {
        HashMap<Integer, String> map = new HashMap<>();
        map.put(0, mHost);
        return map;
    }

    /** The hosts the UAT screen offers. */
    public String[] getGrpcTestHosts() {
        return new String[]{mHostName + ":8082"};
    }

    public String[] getJupiterTestHosts() {
        return new String[]{mHost};
    }

    public String[] getZeusTestHosts() {
        return new String[]{mHost};
    }

    /** The merchant id. */
    public String getAppId() {
        return "1";
    }

    public String getDealsCid() {
        return "0";
    }

    public String getDatabaseName() {
        return "browse_history.db";
    }

    public int getDatabaseVersion() {
        return 3;
    }

    public String getTwitterKey() {
        return "YOUR_TWITTER_KEY";
    }

    public String getTwitterSecret() {
        return "YOUR_TWITTER_SECRET";
    }

    public void changeServerAB(String server) {
        ServerA = !"B".equals(server);
    }

    /** The web server mark of the MSRV cookie. */
    public String getJupiterMSRV() {
        return ServerA ? "A" : "B";
    }

    /** The link shared for an item: its url, made absolute on the web host when relative. */
    public String getItemShareUrl(String url) {
        if (url == null || url.isEmpty() || url.startsWith("http")) {
            return url;
        }
        return "https://" + mJupiterHost + (url.startsWith("/") ? url : "/" + url);
    }

    /**
     * Fills tabItems with the root screen's tabs in ERootMenuTab order (the ordinal is the tab's
     * position): home, categories, wishlist, cart and account.
     */
    public void setTabItemList(List<TabItem> tabItems) {
        tabItems.clear();
        FragmentFactory factory = new FragmentFactory();
        ClassLoader classLoader = MatchInterface.class.getClassLoader();
        for (ERootMenuTab tab : ERootMenuTab.values()) {
            Fragment fragment = factory.instantiate(classLoader, TAB_FRAGMENTS[tab.ordinal()]);
            tabItems.add(new TabItem(tab.ordinal(), tab.getTabText(), tab.getIconResId(), fragment));
        }
    }
}
