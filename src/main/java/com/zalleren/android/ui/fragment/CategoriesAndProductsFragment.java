/*
 * Shows a header of category tiles (up to nine, in three rows of three) above a recycler of
 * products, loaded page by page through ItemQueryZeusRequest. Each page reaches onRequestSuccess,
 * where a page whose first item has a different cid is dropped. For a logged-out user, favorite
 * flags come from LocalFavorites. For a logged-in user, a FavoritesSearchRequest is sent first,
 * and the page waits in mFavoriteSearchDataList until that reply arrives. updateDataList then
 * splits the entries into products and categories, rebuilds the header on refresh, passes the
 * products to the adapter and appends a new loading footer. mProductList holds only the current
 * page and is cleared at the end of each update.
 */
package com.zalleren.android.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedor.litbcore.utils.StringUtil;
import com.zalleren.android.R;
import com.zalleren.android.business.product.v1.ProductDetailActivity;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.favorite.FavoritesSearchRequest;
import com.zalleren.android.request.item.ItemQueryZeusRequest;
import com.zalleren.android.ui.adapter.HomeRecyclerViewAdapter;
import com.zalleren.android.ui.view.SpacesItemDecoration;
import com.zalleren.android.ui.widget.waterfall.ExScrollListener;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.LocalFavorites;
import com.zalleren.android.util.NoDoubleClickListener;

import synthetic.outline.common.util.MessageBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class CategoriesAndProductsFragment extends BaseWaterFallABFragment<ProductInfo> {

    public HomeRecyclerViewAdapter mAdapter;
    public GlideImageLoader mImageLoader;

    public static final int TYPE_PRODUCT = 0;
    public static final int TYPE_CATEGORY = 1;

    public LinearLayout mCategoryLineOne;
    public LinearLayout mCategoryLineTwo;
    public LinearLayout mCategoryLineThree;
    public View mHeader;
    /**
     * Categories build up across pages and are cleared only when pageType is 1.
     */
    public ArrayList<ProductInfo> mCategoryList = new ArrayList<ProductInfo>();
    /**
     * Holds the products of the page being processed. It is filled in updateDataList and cleared
     * at the end of that method.
     */
    public ArrayList<ProductInfo> mProductList = new ArrayList<ProductInfo>();
    /**
     * Read from FileUtil in onViewCreated, defaulting to true, and passed on with every list
     * request.
     */
    public boolean isABRecommend = false;

    @Override
    public void loadListData() {
        // The fragment itself is passed in as the request's callback. The inherited cid, pageType,
        // pageIndex and SORT_TYPE select the page.
        ItemQueryZeusRequest request = new ItemQueryZeusRequest(this);
        request.get(cid, pageType, pageIndex, SORT_TYPE, this.isABRecommend, false);
    }

    /**
     * Attached to every header tile. Each tile carries its category's ProductInfo as its tag.
     */
    public NoDoubleClickListener mCategoryItemClickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
        }
    };

    /**
     * The number of rows follows the count. More than 3 categories shows row two, and more than 6
     * shows row three. For 7 categories, indices 0-2 fill row one, 3-5 fill row two and index 6
     * goes alone into row three. An empty list leaves the rows untouched. The row fields are
     * assigned in initRecyclerView.
     */
    private void initHeader() {
        swipeRefreshLayout.setEnabled(true);
        if (mCategoryList != null && mCategoryList.size() > 0) {
            mCategoryLineOne.removeAllViews();
            mCategoryLineOne.setVisibility(View.VISIBLE);
            int maxCategoryNumber = 9;
            // Caps the tiles at nine. Any further categories are not shown.
            maxCategoryNumber = mCategoryList.size() > maxCategoryNumber ? maxCategoryNumber : mCategoryList.size();
            if (mCategoryList.size() > 3) {
                mCategoryLineTwo.removeAllViews();
                mCategoryLineTwo.setVisibility(View.VISIBLE);
            } else {
                mCategoryLineTwo.removeAllViews();
                mCategoryLineTwo.setVisibility(View.GONE);
            }
            if (mCategoryList.size() > 6) {
                mCategoryLineThree.removeAllViews();
                mCategoryLineThree.setVisibility(View.VISIBLE);
            } else {
                mCategoryLineThree.removeAllViews();
                mCategoryLineThree.setVisibility(View.GONE);
            }
            for (int i = 0; i < maxCategoryNumber; i++) {
                ProductInfo info = mCategoryList.get(i);
                // Inflated with a null parent, so the tile's root layout_ attributes from XML are
                // not applied.
                RelativeLayout itemLayout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.home_category_item, null);
                itemLayout.setTag(info);
                itemLayout.setOnClickListener(mCategoryItemClickListener);
                if (i < 3) {
                    mCategoryLineOne.addView(itemLayout);
                } else if (i < 6) {
                    mCategoryLineTwo.addView(itemLayout);
                } else {
                    mCategoryLineThree.addView(itemLayout);
                }
                ImageView itemImageView = (ImageView) itemLayout.findViewById(R.id.category_item_img);
                // Index 0 of mCategoryImage is the displayed image. Index 1 is the one checked in
                // isProduct.
                String url = info.mCategoryImage[0];
                mImageLoader.loadImage(url, itemImageView);
                TextView itemNameView = (TextView) itemLayout.findViewById(R.id.category_item_name);
                itemNameView.setText(info.mCategoryName);
            }
        }
    }


    public HomeRecyclerViewAdapter.OnRecyclerItemClickListener mOnItemClickListener = new HomeRecyclerViewAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View v) {
            // Expects the clicked view's tag to be the product id String, which becomes the
            // product_id extra for the detail screen.
            String product_id =  (String)v.getTag();
            Intent intent = new Intent(context, ProductDetailActivity.class);
            intent.putExtra("product_id", product_id);
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    };

    /**
     * Built on the first page of data, when mAdapter is still null. The header rows must exist
     * before initHeader runs, so they are looked up first.
     */
    private void initRecyclerView(){
        mAdapter = new HomeRecyclerViewAdapter(context);
        mAdapter.setShapeSquare(true);
        mAdapter.addDatas(mProductList);
        mAdapter.setOnRecyclerItemClickListener(mOnItemClickListener);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // A zero change duration means changed items rebind without the default cross-fade.
        animator.setChangeDuration(0);
        recyclerView.setItemAnimator(animator);
        recyclerView.setAdapter(mAdapter);
        SpacesItemDecoration decoration = new SpacesItemDecoration(0, 0, 0, 0);
        recyclerView.addItemDecoration(decoration);
        // Inflated with attachToRoot false, so the adapter alone decides where the header goes.
        mHeader =  LayoutInflater.from(getActivity()).inflate(R.layout.recycler_waterfall_header, recyclerView, false);
        mCategoryLineOne = (LinearLayout)mHeader.findViewById(R.id.category_line_one);
        mCategoryLineTwo = (LinearLayout)mHeader.findViewById(R.id.category_line_two);
        mCategoryLineThree = (LinearLayout)mHeader.findViewById(R.id.category_line_three);
        initHeader();
        mAdapter.setHeaderView(mHeader);

        recyclerView.addOnScrollListener(new ExScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                // Reaching the end requests the next page through the inherited
                // loadListData(boolean).
                CategoriesAndProductsFragment.this.loadListData(false);
            }
            @Override
            public void onShowBackToTop(RecyclerView recyclerView, int firstItem, int visibleItemCount) {

                // Integer.MIN_VALUE as the visible count hides the button and stops there.
                if (Integer.MIN_VALUE == visibleItemCount) {
                    if (backToTopButton != null) {
                        backToTopButton.setVisibility(View.GONE);
                    }
                    return;
                }
                // The passed firstItem is replaced by the first completely visible position of the
                // first span. For example, position 20 with 6 attached children gives 26, which
                // exceeds the threshold of 24 set in onViewCreated, so the button shows.
                int[] firstVisibleItems = layoutManager
                        .findFirstCompletelyVisibleItemPositions(null);
                firstItem =  firstVisibleItems[0];
                if (firstItem + recyclerView.getChildCount() > backToTopThreshold) {
                    if (backToTopButton != null) {
                        backToTopButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (backToTopButton != null) {
                        backToTopButton.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void updateDataList(ArrayList<ProductInfo> newDatas) {
        // pageType 1 means a fresh first page, so categories are rebuilt from scratch and the
        // adapter's data is cleared below.
        if (pageType == 1) {
            mCategoryList.clear();
        }
        Iterator<ProductInfo> i = newDatas.iterator();
        while (i.hasNext()) {
            ProductInfo entry = i.next();
            if (isProduct(entry)) {
                mProductList.add(entry);
            } else {
                mCategoryList.add(entry);
            }
        }
        // After a pull-to-refresh, this stops the spinner and redraws the header from the newly
        // split categories.
        if (isRefreshing) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.stopRefresh();
            isRefreshing = false;
            initHeader();
        }
        if (mAdapter == null) {
            initRecyclerView();
        } else {
            if (pageType == 1) {
                mAdapter.clearDatas();
            } else {
                // On later pages the old loading footer is removed, with its progress animation
                // cleared first. A new footer is added below.
                ImageView progressImageView = (ImageView)  mAdapter.getFooterView().findViewById(R.id.ios_listview_footer_progressbar);
                if (progressImageView != null) {
                    progressImageView.setAnimation(null);
                }
                mAdapter.removeFooter();
            }
            mAdapter.addDatas(mProductList);
        }
        onDataUpdated();

        // add footer view
                View root = LayoutInflater.from(getActivity()).inflate(R.layout.ios_listview_footer, recyclerView, false);
                View footerContentView = root.findViewById(R.id.ios_listview_footer_content);
                ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                root.setLayoutParams(lp);
        ImageView progressImageView = (ImageView)root.findViewById(R.id.ios_listview_footer_progressbar);
        footerContentView.setVisibility(View.VISIBLE);
        progressImageView.clearAnimation();
        progressImageView.setImageResource(R.drawable.loading_frame2);
        AnimationDrawable animationDrawable = (AnimationDrawable) progressImageView.getDrawable();
        animationDrawable.start();
            mAdapter.setFooterView(root);
        // The buffer is cleared after the adapter has received it, so the next page starts empty.
        mProductList.clear();
    }

    /**
     * Returns true only when mCategoryId is 0. Both other branches return false, so id 0 is a
     * product and id 7 is a category whether or not image index 1 is set. For a nonzero id,
     * mCategoryImage needs at least two entries.
     */
    public boolean isProduct(ProductInfo info) {
        if (info.mCategoryId != 0 && !StringUtil.isStringNull(info.mCategoryImage[1])) {
            return false;
        } else if (info.mCategoryId == 0) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Holds a page while its favorites search is pending. It is cleared once the reply has been
     * applied.
     */
    public ArrayList<ProductInfo> mFavoriteSearchDataList = new ArrayList<ProductInfo>();

    private void addDataList(ArrayList<ProductInfo> newDatas) {
        // Logged out: each item's favorite flag comes from LocalFavorites, and favorite_times is
        // raised by one for every item found there.
        if(!AppUtil.isLogin(context)){
            Iterator<ProductInfo> iterator = newDatas.iterator();
            while (iterator.hasNext()) {
                ProductInfo entry = iterator.next();
                entry.is_favorited = LocalFavorites.getInstance().contains(entry.item_id);
                if (entry.is_favorited) {
                    entry.favorite_times++;
                }
            }
            updateDataList(newDatas);
        }else{
            // Logged in: a comma follows each non-null item_id. Items without an id stay in the
            // page but are left out of the query, and an empty id string sends "".
            mFavoriteSearchDataList.addAll(newDatas);
            StringBuilder ids = new StringBuilder();
            for(int i=0;i< newDatas.size();i++){
                if(newDatas.get(i).item_id != null) {
                    ids.append(newDatas.get(i).item_id);
                    ids.append(",");
                }
            }
            FavoritesSearchRequest favoritesSearchRequest = new FavoritesSearchRequest(this);
            String idsString = ids.toString();
            favoritesSearchRequest.get(  StringUtil.isStringNull(idsString) ? "" : MessageBuilder.subString(idsString,-1,0));
        }


    }
    @Override
    public void onRequestSuccess(RequestType requestType, Object object) {

        switch (requestType) {
            case TYPE_HOMEPAGES_LATEST_GET: {
                // Only this request type carries product pages; favorites replies are handled in
                // the next case.
                NarrowSearchResult result = (NarrowSearchResult) object;
                ArrayList<ProductInfo> newDatas = result.productItems;
                int total = 0;
                try {
                    total = Integer
                            .valueOf(result.total);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // Stops when there is no data or the page is empty; a total
                // that fails to parse stays 0.
                if (newDatas == null || newDatas.size() <= 0) {
                    return;
                }

                ProductInfo firstProduct = newDatas.get(0);
                // A page whose first item has a different cid is ignored, so a reply for another
                // category does not enter this list. cid must be non-null here.
                if (!cid.equals(firstProduct.cid)){
                    return;
                }
                addDataList(newDatas);
            }
            break;
            case TYPE_FAVORITES_SEARCH:{
                // The reply is dropped when nothing is pending or when the pending page belongs to
                // another category.
                if(mFavoriteSearchDataList.size() == 0||!cid.equals(mFavoriteSearchDataList.get(0).cid)){
                    return;
                }
                HashSet<String> s= (HashSet<String>) object;
                // An empty result set leaves every item's favorite flag as the server delivered
                // it.
                if(s.size()>0){
                    Iterator<ProductInfo> iterator = mFavoriteSearchDataList.iterator();
                    while (iterator.hasNext()) {
                        ProductInfo entry = iterator.next();
                        entry.is_favorited = s.contains(entry.item_id);
                    }
                }
                updateDataList(mFavoriteSearchDataList);
                mFavoriteSearchDataList.clear();
            }
            break;
        }

    }

    @Override
    public void onRequestFinished(RequestType requestType, Object object) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // cid comes from the "CID" argument and is used to filter every reply.
            cid = getArguments().getString("CID");
        }
        mImageLoader = new GlideImageLoader(getActivity(), R.drawable.cateloading);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The A/B flag is read before super.onViewCreated runs.
        this.isABRecommend = FileUtil.loadBoolean("feature_ab_personalize_recommend", true);
        super.onViewCreated(view, savedInstanceState);
        // The back-to-top button appears once the first visible position plus the child count goes
        // past 24.
        backToTopThreshold = 24;
        if (backToTopButton != null) {
            backToTopButton.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (layoutManager != null) {
                        // Jumps first to position 12, then to position 0 with no offset, and hides
                        // the button. It does nothing while layoutManager is null.
                        layoutManager.scrollToPosition(12);
                        layoutManager.scrollToPositionWithOffset(0,0);
                        backToTopButton.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
