/*
 * Shows the search screen in a SearchFragmentV3, placed once the top-keywords data is settled.
 * That happens at once when there is no category and a cached keyword string exists; otherwise it
 * waits for TopKeywordsGetRequestV2 to succeed or fail. A later intent arriving through
 * onNewIntent reuses the fragment already shown, and mOnNewIntent tells the reply handlers to
 * update it rather than replace it. When FlavorsHelper.isAdor() is true, the category id is forced
 * to "1180".
 */
package com.zalleren.android.business.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.zalleren.android.R;
import com.zalleren.android.config.FlavorsHelper;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.search.TopKeywordsGetRequestV2;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.fragment.HomeBaseFragment;
import com.zalleren.android.ui.fragment.SearchFragment;
import com.zalleren.android.ui.fragment.SearchFragmentV3;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.util.FileUtil;

public class SearchActivity extends SwipeBackBaseActivity {
    public LoadingInfoView mLoadingInfoView;
    public HomeBaseFragment mFragment;
    public boolean mOnNewIntent = false;
    public String searchCategoryID;
    public String mSearchTopList;
    /**
     * Expects a SearchFragmentV3; for any other HomeBaseFragment the cast throws
     * ClassCastException. The category id is set on the fragment before the transaction is
     * committed.
     */
    private void replaceFragment(HomeBaseFragment fragment) {
        mFragment = fragment;
        ((SearchFragmentV3) fragment).setCategoryID(searchCategoryID);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, fragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);
        mOnNewIntent = false;
        mLoadingInfoView = ((LoadingInfoView) findViewById(R.id.review_loading));
        searchCategoryID = getIntent().getStringExtra("search_category_id");
        if( FlavorsHelper.isAdor()){
            searchCategoryID = "1180";
        }
        // Keywords cached under "prefer_search_keywords_v2"; this string only decides whether a
        // request is needed.
        mSearchTopList = FileUtil.loadString(this,"prefer_search_keywords_v2");
        // With no category and a non-empty cache, the request is skipped. Any category id,
        // including the forced "1180", always triggers a fresh request.
        if (TextUtils.isEmpty(searchCategoryID) && !TextUtils.isEmpty(mSearchTopList)) {
            replaceFragment(new SearchFragmentV3());
        } else {
            new TopKeywordsGetRequestV2(searchCategoryID,this).get();
            mLoadingInfoView.setVisibility(View.VISIBLE);
            mLoadingInfoView.showLoading();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccess(RequestType type, Object result) {
        super.onSuccess(type, result);
        mLoadingInfoView.hide();
        // mOnNewIntent is set only by onNewIntent, so the first reply places a new fragment and
        // later replies update the existing one.
        if (mOnNewIntent) {
            ((SearchFragmentV3) mFragment).newIntent(searchCategoryID);
        } else {
            replaceFragment(new SearchFragmentV3());
        }
    }

    @Override
    public void onFailure(RequestType type, Object result) {
        super.onFailure(type, result);
        //loading failed
        mLoadingInfoView.hide();
        // Follows the same flow as onSuccess, so a failed request still shows the search fragment.
        if (mOnNewIntent)
            ((SearchFragmentV3) mFragment).newIntent(searchCategoryID);
        else
            replaceFragment(new SearchFragmentV3());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Before the first fragment is placed, a new intent is ignored along with its category.
        if (mFragment != null) {
            mOnNewIntent = true;
            searchCategoryID = intent.getStringExtra("search_category_id");
            if( FlavorsHelper.isAdor()){
                searchCategoryID = "1180";
            }
            if (mFragment instanceof SearchFragmentV3) {
               // An empty id updates the fragment at once. A non-empty one fetches keywords again,
               // and the reply handler then calls newIntent because mOnNewIntent is set.
               if(TextUtils.isEmpty(searchCategoryID)){
                   ((SearchFragmentV3) mFragment).newIntent(searchCategoryID);
               }else{
                   new TopKeywordsGetRequestV2(searchCategoryID,this).get();
                   mLoadingInfoView.setVisibility(View.VISIBLE);
                   mLoadingInfoView.showLoading();
               }
            } else {
                ((SearchFragment) mFragment).newIntent();
            }
        }
    }
}
