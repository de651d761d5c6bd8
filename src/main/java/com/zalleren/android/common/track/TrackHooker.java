/*
 * Keeps a process-wide stack of page and area markers recording how the user reached the current
 * screen, and turns it into a dot-separated source code when an item is added to the cart.
 * Lifecycle callbacks registered by init push and pop entries as activities are created, resumed
 * and destroyed. Views carry area and child markers as tags, which traceRootParam reads up the
 * parent chain to rebuild the stack for the root or cart screen. The public trace methods push
 * entries shaped like name, name|area or name$id, and concatParamsOnAddCart reads the stack
 * without changing it. All of this state is static and shared by every caller.
 */
package com.zalleren.android.common.track;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telnedor.litbcore.utils.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.zalleren.android.R;
import com.zalleren.android.business.account.view.MyLitbNewFragmentFeatureBV2;
import com.zalleren.android.business.cart.CartActivityV2;
import com.zalleren.android.business.cart.CartFragmentV2;
import com.zalleren.android.business.communityv2.CommunityTabFragment;
import com.zalleren.android.business.communityv2.common.ECommunityTab;
import com.zalleren.android.business.home.HomeFragment;
import com.zalleren.android.business.listing.ProductListActivity;
import com.zalleren.android.business.listing.common.ProductListParams;
import com.zalleren.android.business.searchv2.SearchWordsActivity;
import com.zalleren.android.business.similar.FindSimilarActivity;
import com.zalleren.android.deeplink.DeepLinkAliasActivity;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.fragment.CategoriesVerticalFragment;
import com.zalleren.android.ui.view.magicindicator.CommonNavigator;
import com.zalleren.android.ui.view.magicindicator.MagicIndicator;
import com.zalleren.android.ui.view.magicindicator.abs.IPagerNavigator;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Stack;

public enum TrackHooker {
    INSTANCE;

    /**
     * The top is the latest page and index 0 is the entry point. Besides page entries, it can hold
     * the bare markers deeplink, popup, categorymain and entries starting with cart.
     */
    private static final Stack<String> trackStack = new Stack<>();
    /**
     * Filled once from TracePageEnum in the static block. Lookups use the exact runtime class, so
     * a subclass of a listed activity is not matched.
     */
    private static final Set<Class<? extends Activity>> trackActivitySet = new HashSet<>();
    /**
     * Activities whose top entry is popped on resume when it starts with their page param.
     */
    private static final Set<Class<? extends Activity>> resumePopPageSet = new HashSet<>();
    private static boolean enable = false;
    /**
     * Set only in the fall-through branch of onActivityCreated, so DeepLinkAliasActivity,
     * ProductListActivity and SearchWordsActivity never become lastActivity. Its only use is to
     * tell whether search was opened straight from root.
     */
    private static Activity lastActivity = null;

    static {
        // Runs after the collections above exist, because static initializers run in source order.
        // A page flagged isResumeNeedPop is added to both sets.
        TracePageEnum[] tpes = TracePageEnum.values();
        for (TracePageEnum tpe : tpes) {
            trackActivitySet.add(tpe.getPageClass());
            if (tpe.isResumeNeedPop()) {
                resumePopPageSet.add(tpe.getPageClass());
            }
        }
    }

    /**
     * View tag ids. AREA_TRACK_TAG holds the section marker and TRACK_CHILD_TAG holds the position
     * or sub-name inside that section.
     */
    public static final int TRACK_CHILD_TAG = R.id.track_child_key;
    public static final int AREA_TRACK_TAG = R.id.track_key;
    private static final String DEEPLINK_PAGE_NAME = "deeplink";
    private static final String RECOMMEND_ITEM_CONST = "recommendation";
    private static final String POPUP_NAME = "popup";
    private static final String TRACE_CODE_TAG = "TRACE_CODE_TAG";
    /**
     * Fixed leading fields of the add-to-cart code. WEBSITE_ID comes first, so every code begins
     * with 5.4.
     */
    private static final String PLATFORM_ID = "4";
    private static final String WEBSITE_ID = "5";
    /**
     * Separates a page name from its id in stack entries. concatParamsOnAddCart splits on it with
     * an escaped regex, because a bare $ is a regex anchor.
     */
    private static final String PART_SPLIT = "$";

    private static void traceDeepLink() {
        // Removing earlier markers first means at most one deeplink entry exists, and it sits on
        // top.
        removeDeepLink();
        trackStack.push(DEEPLINK_PAGE_NAME);
    }

    private static void removeDeepLink() {
        // Iterator.remove drops every matching entry while iterating, without a
        // ConcurrentModificationException.
        Iterator<String> iterator = trackStack.iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            if (TextUtils.equals(next, DEEPLINK_PAGE_NAME)) {
                iterator.remove();
            }
        }
    }

    /**
     * When enable is false, no callbacks are registered and the tag setters do nothing, but the
     * public trace methods still push entries.
     */
    public static void init(Application context, boolean enable) {
        TrackHooker.enable = enable;
        if (enable) {
            //初始化埋点信息
            context.registerActivityLifecycleCallbacks(new LitbActivityLifecycleCallbacksImpl() {
                @Override
                public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                    if (activity instanceof DeepLinkAliasActivity) {
                        // A deep-link entry only adds the marker; it neither resets the stack nor
                        // updates lastActivity.
                        traceDeepLink();
                    } else {
                        //进入root页面“重置”分析栈
                        if (activity instanceof RootActivity) {
                            // Returning to root starts a fresh path. traceRootParam later refills
                            // the stack from the visible tab.
                            trackStack.clear();
                        }

                        //从root页面切换到搜索页面重置分析栈
                        if (activity instanceof SearchWordsActivity && lastActivity instanceof RootActivity) {
                            trackStack.clear();
                        }

                        if (activity instanceof ProductListActivity) {
                            Intent intent = activity.getIntent();
                            if (intent != null) {
                                Object param = intent.getSerializableExtra("params");
                                if (param instanceof ProductListParams) {
                                    // Defaults to 0 when no keyword or cid is given. For example,
                                    // a search for shoes pushes the SEARCH_RESULT param followed
                                    // by $shoes. Any other fromType pushes nothing.
                                    String pid = "0";
                                    ProductListParams listParams = (ProductListParams) param;
                                    String fromType = listParams.getFromType();
                                    if ("search".equals(fromType)) {
                                        String keywords = listParams.getKeywords();
                                        if (!TextUtils.isEmpty(keywords)) {
                                            pid = keywords;
                                        }
                                        tracePageId(TracePageEnum.SEARCH_RESULT.getParam(), pid);
                                    } else if ("category_type".equals(fromType)) {
                                        String cid = listParams.getCid();
                                        if (!TextUtils.isEmpty(cid)) {
                                            pid = cid;
                                        }
                                        tracePageId(TracePageEnum.CATEGORY_PRODUCT_LIST.getParam(), pid);
                                    }
                                }
                            }
                        } else if (activity instanceof SearchWordsActivity) {
                            // Pushed bare with no id, which concatParamsOnAddCart treats as a
                            // source marker.
                            trackStack.push(TracePageEnum.SEARCH_MAIN.getParam());
                        } else {
                            if (trackActivitySet.contains(activity.getClass())) {
                                TracePageEnum page = TracePageEnum.getPage(activity);
                                if (page != null) {
                                    // Pages whose enum reports hasPageId push nothing here,
                                    // leaving their entry to a tracePageId call that supplies a
                                    // real id.
                                    if (!page.hasPageId()) {
                                        tracePageId(activity, "0");
                                    }
                                }
                            }
                            lastActivity = activity;
                        }
                    }
                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {
                    try {
                        // Pops at most one entry, and only when the top contains the page name as
                        // a substring, so name|area and name$id entries also match.
                        if (trackActivitySet.contains(activity.getClass())) {
                            String pageName = TracePageEnum.getPageName(activity);
                            if (!trackStack.isEmpty() && trackStack.peek().contains(pageName)) {
                                trackStack.pop();
                            }
                        } else if (activity instanceof CartActivityV2) {
                            // Drops every cart entry on top but never empties the stack. For
                            // example, [categorymain, cart|x, cart] becomes [categorymain], while
                            // [cart] stays as it is.
                            while (trackStack.size() > 1 && trackStack.peek().startsWith("cart")) {
                                trackStack.pop();
                            }
                        }
                    } catch (Exception e) {
                        // Failures in the tracking hooks are only printed, so they never reach the
                        // activity lifecycle.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onActivityResumed(@NonNull Activity activity) {
                    try {
                        if (resumePopPageSet.contains(activity.getClass())) {
                            TracePageEnum page = TracePageEnum.getPage(activity);
                            // peek on an empty stack throws EmptyStackException, which the catch
                            // swallows, so an empty stack just skips the pop.
                            if (page != null && trackStack.peek().startsWith(page.getParam())) {
                                trackStack.pop();
                            }
                        } else if (activity instanceof FindSimilarActivity) {
                            String name = trackStack.peek();
                            // Matches entries pushed through the recommend helpers from the
                            // find-similar page, which contain the page param followed by
                            // |recommendation.
                            if (name.contains(TracePageEnum.FIND_SIMILAR.getParam() + "|" + RECOMMEND_ITEM_CONST)) {
                                trackStack.pop();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 根据root view所在页面及其tag重建分析栈
     */
    public static void traceRootParam(@Nullable View rootView) {
        // Each visible fragment of a known type pushes one entry built from the tags on rootView
        // and its ancestors; fragments of other types add nothing. Contexts that are neither root
        // nor cart leave the stack untouched.
        if (rootView != null) {
            try {
                Context rootContext = rootView.getContext();
                if (rootContext instanceof RootActivity) {
                    // Cleared before the fragments are inspected, so the stack ends up holding
                    // only what the visible tab produced.
                    trackStack.clear();
                    FragmentManager fragmentManager = ((RootActivity) rootContext).getSupportFragmentManager();
                    List<Fragment> fragments = fragmentManager.getFragments();
                    if (!fragments.isEmpty()) {
                        Fragment fragment;
                        for (Iterator<Fragment> iterator = fragments.iterator(); iterator.hasNext(); ) {
                            fragment = iterator.next();
                            final boolean isShow = fragment.isVisible();
                            if (fragment instanceof HomeFragment) {
                                if (isShow) {
                                    createHomeParam(rootView, (HomeFragment) fragment);
                                }
                            } else if (fragment instanceof CategoriesVerticalFragment) {
                                if (isShow) {
                                    trackStack.push("categorymain");
                                }
                            } else if (fragment instanceof CommunityTabFragment) {
                                if (isShow) {
                                    createCommunityParam(fragment);
                                }
                            } else if (fragment instanceof CartFragmentV2) {
                                if (isShow) {
                                    createCartParam(rootView);
                                }
                            } else if (fragment instanceof MyLitbNewFragmentFeatureBV2) {
                                if (isShow) {
                                    // The area comes from the tags on rootView's chain, not from
                                    // the fragment's own view.
                                    String param = findTraceParam(rootView, AREA_TRACK_TAG);
                                    if (!TextUtils.isEmpty(param)) {
                                        trackStack.push("myaccount|" + param);
                                    } else {
                                        trackStack.push("other");
                                    }
                                }
                            }
                        }
                    }
                } else if (rootContext instanceof CartActivityV2) {
                    // Removes stale cart entries first, keeping at least one element, so the stack
                    // holds a single fresh cart entry.
                    while (trackStack.size() > 1 && trackStack.peek().startsWith("cart")) {
                        trackStack.pop();
                    }
                    createCartParam(rootView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pushes cart, or cart|area when an area tag is found on the chain.
     */
    private static void createCartParam(View rootView) {
        String param = findTraceParam(rootView, AREA_TRACK_TAG);
        if (TextUtils.isEmpty(param)) {
            trackStack.push("cart");
        } else {
            trackStack.push("cart|" + param);
        }
    }

    private static void createCommunityParam(Fragment fragment) {
        View rootView = fragment.getView();
        if (rootView != null) {
            MagicIndicator magicIndicator = rootView.findViewById(R.id.magic_indicator);
            if (magicIndicator != null) {
                IPagerNavigator iPagerNavigator = magicIndicator.getNavigator();
                if (iPagerNavigator instanceof CommonNavigator) {
                    // Uses the navigator's current tab index; any other navigator type pushes
                    // nothing.
                    int index = ((CommonNavigator) iPagerNavigator).getNavigatorHelper().getCurrentIndex();
                    trackStack.push(ECommunityTab.Companion.getTrackParams(index));
                }
            }
        }
    }

    /**
     * Nothing is pushed when the fragment has no view, the area tag is empty, or the tab layout is
     * missing. For example, with area flash, the first tab selected and child 3, the entry is
     * home|tab1|flash|3.
     */
    private static void createHomeParam(@NonNull View rootView, HomeFragment fragment) {
        View fragmentView = fragment.getView();
        if (fragmentView != null) {
            String param = findTraceParam(rootView, AREA_TRACK_TAG);
            if (!TextUtils.isEmpty(param)) {
                // The topline area skips the tab number, giving home|topline or
                // home|topline|child.
                if (TextUtils.equals("topline", param)) {
                    String childParam = findTraceParam(rootView, TRACK_CHILD_TAG);
                    if (!TextUtils.isEmpty(childParam)) {
                        trackStack.push("home|" + param + "|" + childParam);
                    } else {
                        trackStack.push("home|" + param);
                    }
                } else {
                    TabLayout tabLayout = fragmentView.findViewById(com.ador.android.R.id.tabLayout);
                    if (tabLayout != null) {
                        // getSelectedTabPosition is zero-based, hence the +1. With no tab selected
                        // it returns -1, which gives tab0.
                        int selectPosition = 1 + tabLayout.getSelectedTabPosition();
                        String childParam = findTraceParam(rootView, TRACK_CHILD_TAG);
                        if (TextUtils.isEmpty(childParam)) {
                            trackStack.push("home|tab" + selectPosition + "|" + param);
                        } else {
                            trackStack.push("home|tab" + selectPosition + "|" + param + "|" + childParam);
                        }
                    }
                }
            }
        }
    }

    /**
     * Walks up the parents until a view carries the tag, so the nearest tagged ancestor wins. It
     * returns an empty string once a parent that is not a View is reached. A tag set to an empty
     * string also returns empty and stops the walk.
     */
    private static String findTraceParam(View rootView, int tag) {
        if (rootView == null) {
            return "";
        }
        Object object = rootView.getTag(tag);
        if (object == null) {
            ViewParent viewParent = rootView.getParent();
            if (viewParent instanceof View) {
                return findTraceParam((View) viewParent, tag);
            }
        } else {
            return object.toString();
        }
        return "";
    }

    /**
     * 标注子view的index值
     */
    public static void setTraceAreaChildIndexParam(@Nullable View rootView, int index) {
        // The index is stored as its decimal string, for example 2 becomes "2".
        setTraceAreaChildParam(rootView, String.valueOf(index));
    }

    /**
     * 子view参数打入view的tag
     */
    public static void setTraceAreaChildParam(@Nullable View rootView, String childParam) {
        if (enable && rootView != null) {
            rootView.setTag(TRACK_CHILD_TAG, childParam);
        }
    }

    /**
     * 参数在组件内部打入
     */
    public static void setTraceAreaParam(@Nullable View rootView, String param) {
        if (enable && rootView != null) {
            rootView.setTag(AREA_TRACK_TAG, param);
        }
    }

    /**
     * 没有页面id的页面
     */
    public static void traceNormalParam(Context mContext, String areaParam) {
        // Non-activity contexts, and pages without a name, push nothing.
        if (mContext instanceof Activity) {
            String name = TracePageEnum.getPageName((Activity) mContext);
            if (!TextUtils.isEmpty(name)) {
                trackStack.push(name + "|" + areaParam);
            }
        }
    }


    /**
     * 有pageId的页面埋点
     */
    public static void tracePageId(@Nullable Context mContext, String pid) {
        if (mContext instanceof Activity) {
            tracePageId(TracePageEnum.getPageName((Activity) mContext), pid);
        }
    }

    public static void traceRcmdParamWithEmptyId(Context mContext) {
        traceRcmdParamWithId(mContext, "0");
    }

    public static void traceRcmdParamWithId(Context mContext, String id) {
        // An empty id becomes 0. For example, from a page named X this pushes X|recommendation$0;
        // the literal $ here is the same as PART_SPLIT.
        traceNormalParam(mContext, RECOMMEND_ITEM_CONST + "$" + (TextUtils.isEmpty(id) ? "0" : id));
    }

    public static void traceRecommendParam(@Nullable Context mContext) {
        traceNormalParam(mContext, RECOMMEND_ITEM_CONST);
    }

    public static void tracePopup() {
        // Replaces the whole path. With only popup in the stack, concatParamsOnAddCart yields
        // 5.4.popup.0.0.
        trackStack.clear();
        trackStack.push(POPUP_NAME);
    }

    private static void tracePageId(String areaParam, String id) {
        final String idTmp;
        // A null or empty id becomes 0, so (tights, abc) pushes tights$abc and (tights, null)
        // pushes tights$0.
        if (TextUtils.isEmpty(id)) {
            idTmp = "0";
        } else {
            idTmp = id;
        }

        trackStack.push(areaParam + PART_SPLIT + idTmp);
    }

    public static void traceH5InnerArea(String copyUrl, String currentUrl) {
        try {
            if (!TextUtils.isEmpty(copyUrl) && !TextUtils.isEmpty(currentUrl)) {
                String copyLinkPath = Uri.parse(copyUrl).getPath();
                String currentLinkPath = Uri.parse(currentUrl).getPath();
                // getPath can return null; the resulting NullPointerException is caught and
                // printed.
                if (copyLinkPath.contains("/app/checkin_new") && currentLinkPath.contains("/p/")) {
                    tracePageId("checkin|recommendation", "0");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void traceH5Params(String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                String path = uri.getPath();
                List<String> pathSegments = uri.getPathSegments();
                // The first matching pattern wins. /active/summer/index.html has the segments
                // [active, summer, index.html], so it pushes tights$summer.
                if (path.matches(".*\\/active\\/.*\\/.*.html.*")) {
                    tracePageId("tights", pathSegments.get(pathSegments.size() - 2));
                } else if (path.matches(".*\\/promotions\\/.*.html.*")) {
                    // The path excludes the query, so /promotions/x.html?id=7 pushes tights$7. A
                    // missing id gives null, which becomes 0.
                    tracePageId("tights", uri.getQueryParameter("id"));
                } else if (path.contains("/fc/")) {
                    String lastPathSegment = uri.getLastPathSegment();
                    tracePageId("fc", lastPathSegment);
                } else if ("add_items".equals(uri.getLastPathSegment())) {
                    Set<String> queryParameterNames = uri.getQueryParameterNames();
                    // coupon_id takes priority over discount_id; if neither is present, nothing is
                    // pushed.
                    if (queryParameterNames.contains("coupon_id")) {
                        tracePageId("addonpage", uri.getQueryParameter("coupon_id"));
                    } else if (queryParameterNames.contains("discount_id")) {
                        tracePageId("addonpage", uri.getQueryParameter("discount_id"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void traceProductArea(ProductAreaEnum param, String id) {
        String pageParam = TracePageEnum.PRODUCT_DETAIL.getParam();
        final String idTmp;
        if (TextUtils.isEmpty(id)) {
            idTmp = "0";
        } else {
            idTmp = id;
        }

        // Builds the PRODUCT_DETAIL param followed by |area, which tracePageId completes with $id.
        StringBuilder builder = new StringBuilder(pageParam).append("|").append(param.getArea());
        String areaParam = builder.toString();

        tracePageId(areaParam, idTmp);
    }

    public static String concatParamsOnAddCart() {
        StringBuilder builder = new StringBuilder();
        try {
            final String websiteId = WEBSITE_ID;
            final String platformId = PLATFORM_ID;

            // Result shape: 5.4, then the source, then the page name, then the page id.
            builder.append(websiteId).append(".").append(platformId);

            final String pid2;
            final String id2;
            boolean hasFindPage = false;
            boolean hasFind = false;
            if (!trackStack.isEmpty()) {
                // Scans from the top down to index 1 for the nearest marker (deeplink, a cart
                // entry, or bare search main). Index 0 is left out and handled below as the entry
                // point.
                for (int i = trackStack.size() - 1; i >= 1; i--) {
                    final String pageParams = trackStack.get(i);
                    if (TextUtils.equals(DEEPLINK_PAGE_NAME, pageParams)
                            || pageParams.startsWith("cart")
                            || TextUtils.equals(TracePageEnum.SEARCH_MAIN.getParam(), pageParams)) {
                        builder.append(".").append(pageParams);
                        if (i == trackStack.size() - 1) {
                            // Set only when the marker is the top entry itself, meaning no page
                            // carrying an id sits above it.
                            hasFindPage = true;
                        }
                        hasFind = true;
                        break;
                    }
                }
            }

            if (!hasFind) {
                if (trackStack.isEmpty()) {
                    builder.append(".").append("other").append(".").append("0").append(".").append("0");
                    String paramsLog = builder.toString();
                    LogUtils.d(TRACE_CODE_TAG, paramsLog);
                    return paramsLog;
                }

                String firstIndex = trackStack.firstElement();

                // An entry point with an id is not a source name, so the code falls back to
                // other.0.0.
                if (firstIndex.contains(PART_SPLIT)) {
                    builder.append(".").append("other").append(".").append("0").append(".").append("0");
                    String paramsLog = builder.toString();
                    LogUtils.d(TRACE_CODE_TAG, paramsLog);
                    return paramsLog;
                } else {
                    // For example, [categorymain, X$123] gives 5.4.categorymain here, then .X.123
                    // below.
                    builder.append(".").append(firstIndex);
                }
            }


            // For example, [home|tab1|flash, deeplink] gives 5.4.deeplink.0.0.
            if (hasFind && hasFindPage) {
                builder.append(".").append("0").append(".").append("0");
            } else {
                boolean hasPages = false;
                if (trackStack.size() >= 1) {
                    String pagePids = trackStack.peek();
                    if (!TextUtils.isEmpty(pagePids) && pagePids.contains(PART_SPLIT)) {

                        String[] splits = pagePids.split("\\" + PART_SPLIT);
                        // Exactly one separator is required. X$1$2 splits into three parts and
                        // falls back to 0.0.
                        if (splits.length == 2) {
                            pid2 = splits[0];
                            id2 = splits[1];
                            builder.append(".").append(pid2).append(".").append(id2);
                            hasPages = true;
                        }
                    }
                }

                if (!hasPages) {
                    builder.append(".").append("0").append(".").append("0");
                }
            }
        } catch (Exception e) {

            // On failure, whatever the builder holds so far, possibly just 5.4, is logged and
            // returned.
            e.printStackTrace();
        }

        final String paramsLog = builder.toString();
        LogUtils.d(TRACE_CODE_TAG, paramsLog);
        return paramsLog;
    }

    public static void judgeTraceAction(ProductAreaEnum pae) {
        try {
            if (!trackStack.isEmpty()) {
                String pagePids = trackStack.peek();
                // Pops the top only when it contains the area name as a substring. An empty stack
                // is skipped before peek.
                if (!TextUtils.isEmpty(pagePids) && pagePids.contains(pae.getArea())) {
                    trackStack.pop();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
