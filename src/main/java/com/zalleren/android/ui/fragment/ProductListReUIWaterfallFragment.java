/*
 * Shows a two-column staggered product grid that pages through one of several product endpoints
 * and marks which items the user has favorited. loadListData picks the endpoint from cid,
 * mFromType and the sort and filter flags, and the answer arrives in onSuccess or onFailure. Each
 * page that is handled goes through addDataList, which either looks favorites up locally or sends
 * a favorites request whose reply comes back through onSuccess, before updateDataList filters the
 * page into the adapter. pageIndex, the two staging lists and the scroll listener's loading flag
 * are shared across these steps, and the adapter and scroll listener are built when the first page
 * of a new view lands.
 */
package com.zalleren.android.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.telnedor.litbcore.utils.StringUtil;
import com.zalleren.android.R;
import com.zalleren.android.business.category.CategoryTreeMenuReUIActivity;
import com.zalleren.android.business.product.v1.ProductDetailActivity;
import com.zalleren.android.model.NarrowCategory;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.PriceInterval;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.favorite.FavoritesSearchRequest;
import com.zalleren.android.request.index.BestDealsRequest;
import com.zalleren.android.request.index.FreeShippingRequest;
import com.zalleren.android.request.index.NewArrivalRequest;
import com.zalleren.android.request.item.ItemQueryRequest;
import com.zalleren.android.request.narrowSearch.NarrowSearchRequest;
import com.zalleren.android.ui.adapter.HomeRecyclerViewAdapter;
import com.zalleren.android.ui.view.SpacesItemDecoration;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.waterfall.ExScrollListener;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.LocalFavorites;
import com.zalleren.android.util.ToastUtil;

import vendor.text.util.strings.MessageBuilder;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 为您推荐的瀑布流
 */
public class ProductListReUIWaterfallFragment extends BaseFragment {

    public RecyclerView recyclerView;

    /**
     * Keyword sent to the item query only when mFromType is "search".
     */
    public String mQuery = "";
    /**
     * The value "search" sends requests to the keyword query, even when a sort or filter is set,
     * unless cid matches one of the special category ids first.
     */
    public String mFromType;
    /**
     * Category id sent with most requests and compared with the cid of the first item in
     * best-deals, free-shipping and new-arrival answers; onCreate turns an empty value into "0".
     */
    public String cid;

    /**
     * One-based page number: raised before a load-more, set back to 1 on refresh, lowered again on
     * failure, and page 1 makes updateDataList clear the adapter.
     */
    public int pageIndex;
    public boolean isSort = false;
    public boolean isFilter = false;
    public String mSortCode = null;
    public PriceInterval mPriceInterval;
    public LoadingInfoView loadingInfoView;
    public RelativeLayout mNoResultView;//无数据时UI
    /**
     * Kept by reference from updataNarrowCategory, so onDestroy clearing it also empties the
     * caller's list object.
     */
    public ArrayList<NarrowCategory> resultListCategory;

    /**
     * For logged-in users, holds the items of a product page while the favorites request is
     * pending; onSuccess reads it back when the favorites reply arrives.
     */
    public ArrayList<ProductInfo> mFavoriteSearchDataList = new ArrayList<>();

    public String currency;//货币单位

    /**
     * The same field list is sent with every product request, so a field the grid needs must be
     * added here.
     */
    public static final String[] FIELDS = {"item_id", "masterCategoryId", "cate_show_imgs", "item_img_shape",
        "item_status", "currency", "sale_price", "original_price", "discount",
        "is_discount", "favorite_times", "is_freeshipping", "has_freegifts",
        "is_cash_on_delivery", "specialPromotionIcons", "display_text", "item_name",
        "is_show_name", "super_sale", "specialPromotionIconsUrl"};
    public static final String joinedFields;

    static {
        // The argument is only an initial capacity; the builder grows to fit the whole joined
        // string, for example "item_id,masterCategoryId,...".
        StringBuilder joinedFieldsBuilder = new StringBuilder(FIELDS.length);
        joinedFieldsBuilder.append(FIELDS[0]);
        for (int i = 1; i < FIELDS.length; i++) {
            joinedFieldsBuilder.append(",").append(FIELDS[i]);
        }
        joinedFields = joinedFieldsBuilder.toString();
    }

    /**
     * Two vertical columns in the staggered grid.
     */
    public int mSpanCount = 2;
    public StaggeredGridLayoutManager staggeredLayoutManager;
    public HomeRecyclerViewAdapter mAdapter;
    private ExScrollListener mExScrollListener;
    /**
     * Staging buffer: updateDataList adds the filtered products of one page, hands them to the
     * adapter, then empties it.
     */
    public ArrayList<ProductInfo> mDataList = new ArrayList<>();

    /**
     * Expects each item view to carry its item id as a String tag; the id is passed as
     * "product_id" and the detail screen slides in from the left.
     */
    public HomeRecyclerViewAdapter.OnRecyclerItemClickListener mOnItemClickListener = view -> {
        String item_id = (String) view.getTag();
        Intent intent = new Intent(mContext, ProductDetailActivity.class);
        intent.putExtra("product_id", item_id);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    };

    /**
     * Until onCreateView sets it to 24, the huge value keeps the back-to-top button hidden.
     */
    public int listThreshold = Integer.MAX_VALUE;//展示返回顶部按钮的阀值
    public ImageButton scrollToTopButton;//返回顶部按钮
    public int pageSize = 12;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A cid set through setCid before creation is kept; only an empty one falls back to "0".
        if (TextUtils.isEmpty(cid)) {
            cid = "0";
        }
        pageIndex = 1;
        currency = FileUtil.loadString(getActivity(), "pref_currency");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.productlist_reui_layout, container, false);
        initView(view);
        initListView(view);
        // 初始化返回顶部悬浮按钮
        listThreshold = 24;
        if (scrollToTopButton != null) {
            scrollToTopButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerView != null && scrollToTopButton != null) {

                        if (mContext != null) {
                            // The app bar is shown again before jumping to the top, but only when
                            // the host is that category screen.
                            if (mContext instanceof CategoryTreeMenuReUIActivity) {
                                ((CategoryTreeMenuReUIActivity) mContext).showAppBarLayout();
                            }
                        }
                        recyclerView.scrollToPosition(0);
                    }
                }
            });
        }

        //选择货币单位
        if (mDataList.size() == 0) {//当从别的页面刚进来需要加载数据
            loadListData(true);
        } else {//货币单位变化时才重新加载
            String curc = FileUtil.loadString(mContext, "pref_currency");
            // Reloads from page 1 only when the stored currency preference differs from the one
            // read at onCreate, then remembers the new value.
            if (!currency.equals(curc)) {
                loadListData(true);
                currency = curc;
            }
        }
        return view;
    }

    private void initListView(View mainView) {
        recyclerView = mainView.findViewById(R.id.your_recommend_recycler);
        staggeredLayoutManager = new StaggeredGridLayoutManager(mSpanCount, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredLayoutManager);
        // Dropping the old adapter makes updateDataList build a new one, with its decoration and
        // scroll listener, for this RecyclerView.
        mAdapter = null;//新的列表视图需要重新创建adapter
    }

    private void initView(View mainView) {
        loadingInfoView = (LoadingInfoView) mainView.findViewById(R.id.loadingInfoView);
        mNoResultView = (RelativeLayout) mainView.findViewById(R.id.no_result);
        scrollToTopButton = mainView.findViewById(R.id.scrollToTopBtn);
    }

    @Override
    public void onDestroy() {
        mSortCode = null;
        if (resultListCategory != null) {
            resultListCategory.clear();
            resultListCategory = null;
        }
        mFavoriteSearchDataList.clear();
        super.onDestroy();
    }

    /**
     * Returns null when there are no groups or no group is selected; otherwise it maps each
     * selected group name to its selected values, e.g. a selected "Color" group with one selected
     * value of key 12 gives {"Color":[{"attributesValuesId":12}]}.
     */
    private JSONObject getSelectedAttributes() {
        if (resultListCategory == null || resultListCategory.size() == 0)
            return null;

        JSONObject selectedResult = new JSONObject();
        boolean allIsNull = true;

        for (NarrowCategory category : resultListCategory) {

            // A selected group with no selected values still adds an empty array and still counts
            // as a filter.
            if (category.is_selected == true) {
                JSONArray selectedValuesJsonArray = new JSONArray();
                allIsNull = false;
                for (NarrowCategory categoryTemp : category.subItemList) {
                    if (categoryTemp.is_selected == true) {

                        JSONObject jasonAttributes = new JSONObject();
                        try {
                            jasonAttributes.put("attributesValuesId", categoryTemp.key);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        selectedValuesJsonArray.put(jasonAttributes);
                    }
                }

                try {
                    // Two selected groups with the same group name leave only the later one in the
                    // result.
                    selectedResult.put(category.group, selectedValuesJsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        if (allIsNull) {
            return null;
        }
        return selectedResult;
    }

    /**
     * An empty or null code turns sorting off; neither this nor updataNarrowCategory reloads, so
     * the new values apply on the next loadListData call.
     */
    public void updataSort(String sortCode, int sortPosition) {
        mSortCode = sortCode;
        isSort = !TextUtils.isEmpty(sortCode);
    }


    public void updataNarrowCategory(ArrayList<NarrowCategory> resultListCategory) {
        this.resultListCategory = resultListCategory;
        // isFilter is true once at least one group is marked selected.
        isFilter = getSelectedAttributes() != null ? true : false;
    }

    /**
     * 初始化adapter
     */
    private void initRecyclerView() {
        // Runs only while mAdapter is null, so the decoration and scroll listener are added once
        // per RecyclerView.
        mAdapter = new HomeRecyclerViewAdapter(mContext);
        mAdapter.setShapeSquare(true);
        mAdapter.addDatas(mDataList);
        mAdapter.setOnRecyclerItemClickListener(mOnItemClickListener);
        recyclerView.setAdapter(mAdapter);
        //add ItemDecoration
        SpacesItemDecoration decoration = new SpacesItemDecoration(0, 0, 0, 0);
        recyclerView.addItemDecoration(decoration);
        //设置滚动监听
        recyclerView.addOnScrollListener(mExScrollListener = new ExScrollListener(staggeredLayoutManager) {
            @Override
            public void onLoadMore() {
                loadListData(false);
            }

            @Override
            public void onShowBackToTop(RecyclerView rv, int totalItemCount, int firstVisibleItem) {
                // This sentinel value from the listener hides the button without reading
                // positions.
                if (Integer.MIN_VALUE == firstVisibleItem) {
                    if (scrollToTopButton != null) {
                        scrollToTopButton.setVisibility(View.GONE);
                    }
                    return;
                }
                //取第一个角标
                int[] firstVisibleItems = staggeredLayoutManager.findFirstCompletelyVisibleItemPositions(null);
                // Uses the first column's first fully visible position plus the number of attached
                // children, e.g. 20 + 6 = 26 > 24 shows the button while 10 + 6 = 16 hides it.
                if (firstVisibleItems[0] + rv.getChildCount() > listThreshold) {
                    if (scrollToTopButton != null) {
                        scrollToTopButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (scrollToTopButton != null) {
                        scrollToTopButton.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 加载更多数据
     */
    public void loadListData(boolean isRefresh) {
        // A refresh starts from page 1, drops any pending favorites staging and shows the spinner,
        // but only when all three views exist.
        if (isRefresh) {
            pageIndex = 1;//数据重置为第一页
            mFavoriteSearchDataList.clear();
            if (mNoResultView != null //判断是否为空
                && recyclerView != null
                && loadingInfoView != null) {
                mNoResultView.setVisibility(View.GONE);
                loadingInfoView.setVisibility(View.VISIBLE);
                loadingInfoView.showLoading();
            }
        } else {
            // Load-more advances first; onFailure steps the page back if the request fails.
            pageIndex++;
        }
        loadListData();
    }

    /**
     * 加载更多数据
     */
    public void loadListData() {
        // Cancels requests HttpManager holds for this fragment so an older page's answer does not
        // arrive after the new request.
        HttpManager.getInstance().cancelAll(this);


        String sortCode = null;
        // The plain listing endpoints are used when neither sort nor filter is active, or for a
        // keyword search; otherwise the narrow search carries sort and filter.
        if (((!isFilter) && (!isSort))
            || "search".equals(mFromType)) {
            //根据类别id选择相应的接口
            // Best deals and free shipping take no page number, so every answer is the same list.
            // Only page 1 asks for it; load-more does not append it again.
            if ("271".equals(cid)) {
                if (pageIndex == 1) {
                    new BestDealsRequest(this).get(joinedFields);
                }
            } else if ("66".equals(cid)) {
                if (pageIndex == 1) {
                    new FreeShippingRequest(this).get(joinedFields);
                }
            } else if ("272".equals(cid)) {
                new NewArrivalRequest(this).get(cid, pageIndex, pageSize, joinedFields);
            } else if ("search".equals(mFromType)) {
                // Keyword search sorts by "2d" unless a sort code was chosen, and sends empty
                // price bounds when no interval is set.
                String sort = TextUtils.isEmpty(mSortCode) ? "2d" : mSortCode;
                new ItemQueryRequest(this).query(mQuery, "", pageIndex, pageSize,
                    mPriceInterval == null ? "" : mPriceInterval.min_price,
                    mPriceInterval == null ? "" : mPriceInterval.max_price, sort, joinedFields);
            } else {
                // Plain category listing always uses the "6d" sort.
                new ItemQueryRequest(this).get(cid, pageIndex, pageSize, "6d", joinedFields);
            }
        } else {
            sortCode = TextUtils.isEmpty(mSortCode) ? "6d" : mSortCode;
            // The selected attributes are sent as a JSON string, or null when none are selected.
            String selectAttrs = getSelectedAttributes() != null ? getSelectedAttributes().toString() : null;
            new NarrowSearchRequest(this).get(cid, pageIndex, pageSize, selectAttrs, sortCode, false, joinedFields);
        }
    }

    @Override
    public void onFailure(RequestType type, Object errorObj) {
        // A failed load-more steps back to the page before so the next scroll retries it; a failed
        // first page hides the spinner instead.
        if (pageIndex > 1) {
            pageIndex--;//加载失败时回退页码
        } else if (loadingInfoView != null) {
            loadingInfoView.hide();
            loadingInfoView.setVisibility(View.GONE);
        }
        // Any page staged for the favorites lookup is dropped, and the load flag is reset so
        // scrolling can try again.
        mFavoriteSearchDataList.clear();
        if (mExScrollListener != null) {
            mExScrollListener.setLoadingStatus(false);
        }
        // Only these three error strings show the network toast; other strings and a null error
        // pass silently.
        if (errorObj != null && errorObj instanceof String) {
            String sMsg;
            String er = (String) errorObj;
            if ("can't resolve host".equalsIgnoreCase(er)) {
                sMsg = mResources.getString(R.string.SorryYournetworkisnotavailabe);
                ToastUtil.showMessage(mContext, sMsg, 1);
            } else if ("socket time out".equalsIgnoreCase(er)) {
                sMsg = mResources.getString(R.string.SorryYournetworkisnotavailabe);
                ToastUtil.showMessage(mContext, sMsg, 1);
            } else if ("error, please try again".equalsIgnoreCase(er)) {
                sMsg = mResources.getString(R.string.SorryYournetworkisnotavailabe);
                ToastUtil.showMessage(mContext, sMsg, 1);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccess(RequestType type, Object result) {
        //网络请求成功
        if (result == null) {
            // A null result is treated as a failure with no message.
            onFailure(type, null);
            return;
        }

        switch (type) {
            case TYPE_NS_DETAIL_GET:
            case TYPE_ITEMS_GET:
            case TYPE_INDEX_FREESHIPPING_GET:
            case TYPE_INDEX_BESTDEALS_GET:
            case TYPE_RECOMMEND_NEWARRIVALS_GET: {
                NarrowSearchResult searchResult = (NarrowSearchResult) result;
                ArrayList<ProductInfo> list = searchResult.productItems;
                try {
                    if ((type == RequestType.TYPE_INDEX_FREESHIPPING_GET)
                        || (type == RequestType.TYPE_INDEX_BESTDEALS_GET)
                        || (type == RequestType.TYPE_RECOMMEND_NEWARRIVALS_GET)) {
                        // Drops an answer whose first item carries another cid, so an answer for a
                        // category switched away from is not appended.
                        if ((list != null) && list.size() != 0) {
                            if (!list.get(0).cid.equals(cid))
                                return;
                        }
                    }

                    addDataList(list);
                    // The retry count is reset once a response is handled without error.
                    mRetryCount = 0;
                } catch (ClassCastException e) {
                    // Retries at most twice: the count goes 0 to 1 and 1 to 2 with a reload each
                    // time, and a third exception resets it and reports failure.
                    if (mRetryCount < 2) {
                        mRetryCount++;
                        loadListData();
                    } else {
                        mRetryCount = 0;
                        onFailure(type, null);
                    }
                }
            }
            break;
            case TYPE_FAVORITES_SEARCH: {
                // The favorites reply is the set of ids the user has favorited; an empty set
                // leaves the staged items' flags as they were.
                HashSet<String> favoriteIdSet = (HashSet<String>) result;
                if (favoriteIdSet.size() > 0) {
                    for (ProductInfo mProduct : mFavoriteSearchDataList) {
                        mProduct.is_favorited = favoriteIdSet.contains(mProduct.item_id);
                    }
                }
                // Completes the page held back in addDataList, then drops it from staging.
                updateDataList(mFavoriteSearchDataList);
                mFavoriteSearchDataList.clear();
            }
            break;
        }
    }

    /**
     * Only the keyword and source type are stored.
     */
    public void setParams(String key, String fromType, String channel) {
        mQuery = key;
        mFromType = fromType;
    }

    public boolean isFilter() {
        return isFilter;
    }

    /**
     * 对获取数据进行判断
     */
    private void addDataList(ArrayList<ProductInfo> datas) {
        // Logged-in users wait for the server's favorites answer; the page is only shown when that
        // reply arrives in onSuccess.
        if (AppUtil.isLogin(mContext)) {
            mFavoriteSearchDataList.addAll(datas);
            StringBuilder mSbProductId = new StringBuilder();
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).item_id != null) {
                    mSbProductId.append(datas.get(i).item_id);
                    mSbProductId.append(",");
                }
            }
            // Ids are joined with a trailing comma, and an empty id string sends "".
            new FavoritesSearchRequest(this).get(
                StringUtil.isStringNull(mSbProductId.toString()) ? "" :
                    MessageBuilder.substring(mSbProductId.toString(), -1, 0));
        } else {
            // Guests are marked from local favorites, and each locally favorited item shows one
            // more favorite count.
            for (ProductInfo mProduct : datas) {
                boolean inserted = LocalFavorites.getInstance().contains(mProduct.item_id);
                mProduct.is_favorited = inserted;
                if (mProduct.is_favorited) {
                    mProduct.favorite_times++;
                }
            }
            updateDataList(datas);
        }
    }

    /**
     * 过滤掉带分类图片的分类项
     */
    public boolean isProduct(ProductInfo info) {
        // Only entries with mCategoryId 0 are products: 0 returns true, while a non-zero id
        // returns false with or without an image, and in that case mCategoryImage needs at least
        // two entries.
        if ((info.mCategoryId != 0)
            && (!StringUtil.isStringNull(info.mCategoryImage[1]))) {
            return false;
        } else if (info.mCategoryId == 0) {
            return true;
        }
        return false;
    }

    private void updateDataList(ArrayList<ProductInfo> datas) {

        for (ProductInfo p : datas) {
            if (isProduct(p)) {
                mDataList.add(p);
            }
        }

        // The first page of a view builds the adapter with mDataList already filled; later pages
        // replace the data on page 1 or drop the old footer before appending.
        if (mAdapter == null) {
            initRecyclerView();
        } else {
            //如果是第一页的话，要清除数据
            if (pageIndex == 1) {
                mAdapter.clearDatas();
            } else {
                // The old footer's spinner animation is cleared before the footer is removed, so
                // the new footer added below is the only one.
                ImageView imageView = ((ImageView) mAdapter.getFooterView().findViewById(R.id.ios_listview_footer_progressbar));
                if (imageView != null) {
                    imageView.setAnimation(null);
                }
                mAdapter.removeFooter();
            }
            mAdapter.addDatas(mDataList);
        }

        // Needs onCreateView to have run, since these views are used without null checks.
        loadingInfoView.hide();
        loadingInfoView.setVisibility(View.GONE);
        mNoResultView.setVisibility(View.GONE);

        // 超过4条时添加加载中的底部视图
        if (mAdapter.getCounts() > 4) {
            View root = recyclerView;
            // A spinning footer is added only when the adapter holds more than 4 entries, e.g. a
            // 12-item page gets one and a 3-item first page does not.
            View loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.ios_listview_footer, (ViewGroup) root, false);
            View loadingViewContainer = loadingView.findViewById(R.id.ios_listview_footer_content);
            loadingView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ImageView ivLoading = (ImageView) loadingView.findViewById(R.id.ios_listview_footer_progressbar);
            loadingViewContainer.setVisibility(View.VISIBLE);
            ivLoading.clearAnimation();
            ivLoading.setImageResource(R.drawable.loading_frame2);
            AnimationDrawable spinner = (AnimationDrawable) ivLoading.getDrawable();
            spinner.start();
            mAdapter.setFooterView(loadingView);
        }
        // Emptied so the next page adds only its own items.
        mDataList.clear();
        // The page is in, so scrolling to the end asks for the next one again.
        mExScrollListener.setLoadingStatus(false);
    }

    /**
     * Setting this after onCreate takes effect on the next loadListData call; an empty value set
     * then is not turned into "0".
     */
    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setFromType(String fromType) {
        mFromType = fromType;
    }
}
