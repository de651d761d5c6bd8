/*
 * Runs a search page: an edit box plus two lists, one of hot keywords and one of history words.
 * The lists are filled from SearchManager. mHotList and mHistoryList are handed to their adapters
 * at creation, and refreshKeywords refills them in place before notifying the adapters. Every
 * route to a search goes through doSearch: the keyboard action, a hot row and a history row.
 * doSearch drops blank words, records and writes the history, then opens the product list.
 * refreshKeywords needs the adapters and the view that onViewCreated builds, so newIntent and
 * onResume check for those first.
 */
package com.zalleren.android.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.zalleren.android.R;
import com.zalleren.android.business.listing.ProductListActivity;
import com.zalleren.android.model.TopKeySearch;
import com.zalleren.android.ui.adapter.SearchHistoryKeywordAdapterV2;
import com.zalleren.android.ui.adapter.SearchHotKeywordAdapterV3;
import com.zalleren.android.util.SearchManager;

import java.util.ArrayList;

/**
 * The search page of SearchActivity: a keyword box, the top searches (cached by
 * TopKeywordsGetRequestV2, read through SearchManager) and the search history. A search adds the
 * word to the history and opens the product list of the keyword.
 */
public class SearchFragmentV3 extends HomeBaseFragment {

    public String mCategoryID;
    public EditText mSearchEdit;
    /**
     * Each list is cleared and refilled in place rather than replaced. The adapter built on it is
     * then notified, and position lookups in the click listeners index the same list.
     */
    public final ArrayList<String> mHistoryList = new ArrayList<>();
    public final ArrayList<TopKeySearch> mHotList = new ArrayList<>();
    public SearchHistoryKeywordAdapterV2 mHistoryAdapter;
    public SearchHotKeywordAdapterV3 mHotAdapter;

    public void setCategoryID(String categoryID) {
        mCategoryID = categoryID;
    }

    /**
     * SearchActivity got a new search intent: the category may have changed and its top searches
     * were asked again, so the lists are shown afresh.
     */
    public void newIntent(String categoryID) {
        mCategoryID = categoryID;
        // mSearchEdit is null until onViewCreated has run. Before that, refreshKeywords would fail
        // on the missing adapters and view, so only the category is stored.
        if (mSearchEdit != null) {
            mSearchEdit.setText("");
            refreshKeywords();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_search_v3, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSearchEdit = view.findViewById(R.id.et_search_keyword);
        mSearchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts the keyboard's search action, or an Enter key event from a hardware key. The
            // event is null for plain editor actions, hence the null check. Returning true
            // consumes the action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                doSearch(mSearchEdit.getText().toString());
                return true;
            }
            return false;
        });
        view.findViewById(R.id.tv_search_cancel).setOnClickListener(v -> mActivity.finish());
        view.findViewById(R.id.tv_search_clear_history).setOnClickListener(v -> {
            // The refresh that follows empties the history list and hides the clear button.
            SearchManager.getInstance().removeAllHistory();
            refreshKeywords();
        });

        ListView hotList = view.findViewById(R.id.lv_search_hot);
        mHotAdapter = new SearchHotKeywordAdapterV3(mActivity, mHotList);
        hotList.setAdapter(mHotAdapter);
        // The adapter was built on mHotList, so the row position indexes it directly.
        hotList.setOnItemClickListener((parent, v, position, id) -> doSearch(mHotList.get(position).keywords));

        ListView historyList = view.findViewById(R.id.lv_search_history);
        mHistoryAdapter = new SearchHistoryKeywordAdapterV2(mActivity, mHistoryList);
        mHistoryAdapter.setOnDeleteListener((v, index) -> {
            // The word is looked up by index before the refresh rebuilds the list. Reading it
            // after the refresh could pick a different word.
            SearchManager.getInstance().removeHistory(mHistoryList.get(index));
            refreshKeywords();
        });
        historyList.setAdapter(mHistoryAdapter);
        historyList.setOnItemClickListener((parent, v, position, id) -> doSearch(mHistoryList.get(position)));
        refreshKeywords();
    }

    /**
     * Reloads both lists from SearchManager and shows the clear button only when there is history.
     * It requires getView() to be non-null.
     */
    private void refreshKeywords() {
        mHotList.clear();
        mHotList.addAll(SearchManager.getInstance().getSearchKeywordsV2());
        mHotAdapter.notifyDataSetChanged();
        mHistoryList.clear();
        mHistoryList.addAll(SearchManager.getInstance().getSearchHistories());
        mHistoryAdapter.notifyDataSetChanged();
        getView().findViewById(R.id.tv_search_clear_history)
                .setVisibility(mHistoryList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void doSearch(String searchWord) {
        // Returns early for null, empty or whitespace-only input such as "   ", so nothing is
        // stored or opened. Other words are stored exactly as typed, without trimming.
        if (TextUtils.isEmpty(searchWord) || searchWord.trim().isEmpty()) {
            return;
        }
        SearchManager.getInstance().addHistory(searchWord);
        // The history is written before the product list opens, so it is already stored when the
        // page is left.
        SearchManager.getInstance().writeSearchHistories();
        ProductListActivity.Companion.openActivity(searchWord, mActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the product list refreshes the history so it shows the word just
        // searched. The null check skips a resume that happens before onViewCreated.
        if (mHistoryAdapter != null) {
            refreshKeywords();
        }
    }
}
