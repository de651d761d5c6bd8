/*
 * Shows the signed-in user's questions and answers as a paged list, then adds product text and a
 * small image to each entry. loadUserQa sends a page request, and the result comes back through
 * onSuccess or onFailure, told apart by RequestType. A successful Q&A page triggers a second
 * request for product info on that page's item ids, and the reply is merged into the matching
 * entries of mDataList. Pull-to-load-more moves to the next page. onRefresh, called from onResume
 * and from a local broadcast receiver, starts again at page 1. mPageNo and mIsLoadMore are the
 * state these paths share.
 */
package com.zalleren.android.business.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.UserQa;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.boughttogether.RecentlyViewGetRequest;
import com.zalleren.android.request.qa.UserQAsRequest;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.adapter.MyQasAdapter;
import com.zalleren.android.ui.widget.IOSListView;
import com.zalleren.android.ui.widget.LoadingInfoView;

import java.util.ArrayList;

/**
 * Mine question and answer
 */
public class MyQAActivity extends SwipeBackBaseActivity implements LoadingInfoView.RefreshListener,
        IOSListView.IOSListViewListener, View.OnClickListener {
    
    public IOSListView mListView;
    public LoadingInfoView mLoadingInfoView;
    public MyQasAdapter mQaAdapter;
    public RelativeLayout mNoQasLayout;
    
    /**
     * Only compared against the size of a returned page; the shown request sends just the page
     * number.
     */
    public final int PAGE_SIZE = 10;
    /**
     * One-based number of the page last asked for: onLoadMore raises it before the request, and a
     * failed load-more lowers it again, so the next attempt repeats the same page.
     */
    public int mPageNo = 1;
    /**
     * Set by loadUserQa and read by onSuccess and onFailure: true means the page is appended to
     * mDataList, false means it replaces the list's contents.
     */
    public boolean mIsLoadMore;
    /**
     * The adapter holds this same list, so the callbacks change it in place and call
     * notifyDataSetChanged instead of passing the adapter a new list.
     */
    public ArrayList<UserQa> mDataList = new ArrayList<UserQa>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_qa_layout);
        
        TextView mTitle = (TextView)findViewById(com.facebook.R.id.title);
        mTitle.setText(R.string.my_qa);
        findViewById(R.id.back).setOnClickListener(mBackClickListener);
        findViewById(R.id.buycar).setVisibility(View.INVISIBLE);
        
        mListView = (IOSListView)findViewById(R.id.my_qa_list);
        mListView.setIOSListViewListener(this);//set scroll listener
        mListView.setPullRefreshEnable(false);//close refresh event
        mListView.setPullLoadEnable(true);//support loadmore
        mQaAdapter = new MyQasAdapter(this, mDataList);
        mListView.setAdapter(mQaAdapter);
        mNoQasLayout = (RelativeLayout)findViewById(R.id.noQa);
        
        mLoadingInfoView = (LoadingInfoView)findViewById(R.id.my_qa_loading);
        mLoadingInfoView.setRefreshListener(this);
        // The spinner stays up until the first callback hides it.
        mLoadingInfoView.showLoading();
        
        loadUserQa(mPageNo);
        //add local broadcast receiver
        IntentFilter intentFilter = new IntentFilter();
        // The receiver checks for this exact action string before refreshing.
        intentFilter.addAction("com.zalleren.ACTION_REFRESH_QA_ANSWER");
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        // Registered with the application's local broadcast manager, so only broadcasts sent
        // inside the app reach it; onDestroy unregisters it.
        BoxApplication.getLocalBroadcastManager().registerReceiver(mRefreshReceiver, intentFilter);
    }

    private void loadUserQa(int pageNo) {
        // Any page after the first counts as a load-more, e.g. page 2 appends and page 1 replaces.
        mIsLoadMore = pageNo != 1;
        UserQAsRequest request = new UserQAsRequest(this);
        request.get(pageNo);
    }
    @Override
    public void onClick(View v) {
       
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        BoxApplication.getLocalBroadcastManager().unregisterReceiver(mRefreshReceiver);
        mRefreshReceiver = null;
    }
    @Override
    public void onFailure(RequestType type, Object obj) {
        switch (type) {
            case TYPE_USER_QA_GET:
                // Undo the increment from onLoadMore, so a failed page 3 leaves mPageNo at 2 and
                // the next load-more asks for 3 again.
                if (mIsLoadMore) {
                    mPageNo--;
                }
                mListView.stopLoadMore();
                mLoadingInfoView.hide();
                // The full error view appears only when nothing is shown yet; a failed load-more
                // keeps the existing entries visible.
                if (mDataList.size() == 0){
                    mLoadingInfoView.showError(true);
                }
                break;
            case TYPE_BOUGHTTOGETHERS_RECENTLYVIEW_GET:
                mListView.stopLoadMore();
                mLoadingInfoView.hide();
                break;
        }
    }
    @Override
    public void onSuccess(RequestType type, Object obj) {
        switch (type) {
            case TYPE_USER_QA_GET:
                ArrayList<UserQa> results = (ArrayList<UserQa>)obj;
                // A page-1 result, whether from the first load or a refresh, replaces the old
                // entries.
                if (!mIsLoadMore) {
                    mDataList.clear();
                }
                mDataList.addAll(results);
                // An empty list, after any merge, shows the "no Q&A" layout in place of the list.
                if (mDataList == null || mDataList.size() == 0){
                    mLoadingInfoView.hide();
                    mListView.setVisibility(View.GONE);
                    mNoQasLayout.setVisibility(View.VISIBLE);
                }else{
                    mListView.setVisibility(View.VISIBLE);
                    mNoQasLayout.setVisibility(View.GONE);
                    mQaAdapter.notifyDataSetChanged();
                    //Get product info
                    RecentlyViewGetRequest request = new RecentlyViewGetRequest(this);
                    StringBuilder builder = new StringBuilder();
                    builder.append("[");
                    // The entries come from results, so the JSON covers the new page; an empty
                    // load-more page falls back to the list's first item.
                    UserQa firstQa = results.size() > 0 ? results.get(0) : mDataList.get(0);
                    // For new item ids 5 and 9 this builds [{"item_id":5},{"item_id":9}], with
                    // each value placed in the text unquoted.
                    builder.append("{\"item_id\":" + firstQa.mQAItem.item_id + "}");
                    for(int i = 1; i < results.size(); i++){
                        UserQa tempQa = results.get(i);
                        builder.append(",");
                        builder.append("{\"item_id\":" + tempQa.mQAItem.item_id + "}");
                    }
                    builder.append("]");
                    // The product request asks only for these fields; the merge below reads
                    // display_text and small_image_url from the reply.
                    String fields = "item_id,display_text,item_icons,imageUrlDto,is_cash_on_delivery";
                    request.get(builder.toString(), fields);
                    // A page shorter than PAGE_SIZE, e.g. 7 results, is taken as the last one, so
                    // load-more is turned off until onRefresh turns it back on.
                    if(results.size() < PAGE_SIZE){
                        mListView.setPullLoadEnable(false);
                    }
                }
                break;
            case TYPE_BOUGHTTOGETHERS_RECENTLYVIEW_GET:
                mLoadingInfoView.hide();
                if(obj != null){
                    NarrowSearchResult productResult = (NarrowSearchResult)obj;
                    try {
                        ArrayList<ProductInfo> productList = productResult.productItems;
                        if(productList != null && productList.size() > 0){
                            // The search starts at index 0 and stops at the first entry whose id
                            // equals the first product's id. If none matches, this stays at the
                            // list size.
                            int firstPosition = mDataList.size();
                            for(int i = 0; i < mDataList.size(); i++){
                                if(mDataList.get(i).mQAItem.item_id.equals(productList.get(0).item_id)){
                                    firstPosition = i;
                                    break;
                                }
                            }
                            // Products are matched to entries by walking both in parallel from
                            // firstPosition. With 10 old entries and 3 new ones, products 0..2 are
                            // compared with entries 10..12, and fields are copied only where the
                            // ids are equal.
                            for(int i = 0; i < productList.size(); i++){
                                if(mDataList.get(firstPosition + i).mQAItem.item_id.equals(productList.get(i).item_id)){
                                    mDataList.get(firstPosition + i).productDetail = productList.get(i).display_text;
                                    mDataList.get(firstPosition + i).productSmallImageUrl = productList.get(i).small_image_url;
                                }
                            }
                            mQaAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                    }
                    
                }
                
                break;
        }
    }

    

    @Override
    public void onRefresh() {
        // Resets to page 1 and re-enables load-more, which a short last page may have turned off.
        mPageNo = 1;
        mListView.setSelection(0);
        mListView.setPullLoadEnable(true);
        mListView.stopLoadMore();

        loadUserQa(mPageNo);
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request; onFailure lowers it again if the load
        // fails.
        ++mPageNo;
        mListView.stopRefresh();
        loadUserQa(mPageNo);
    }
    
    public BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
           // The receiver is registered for this action alone, and it starts a full reload from
           // page 1.
           if(intent.getAction().equals("com.zalleren.ACTION_REFRESH_QA_ANSWER")){
               onRefresh();
           }
        }
        
    };
    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground reloads from page 1, so the list picks up changes made on
        // other screens.
        onRefresh();
    }
}
