/*
 * Holds search suggestions and the user's search history for the process. The single instance is
 * built on first getInstance. Its constructor loads three lists from stored strings:
 * comma-separated hot keywords, a JSON array of keyword objects, and comma-separated history.
 * Keywords that contain certain filtered terms are dropped while loading. History is kept newest
 * first and is only persisted when writeSearchHistories is called; the add and remove methods
 * change memory alone. The getters return the live lists, so changes made by callers affect the
 * stored state.
 */
package com.zalleren.android.util;

import android.text.TextUtils;

import com.zalleren.android.model.TopKeySearch;
import com.zalleren.android.request.search.TopKeywordsGetRequest;
import com.zalleren.android.request.search.TopKeywordsGetRequestV2;

import java.util.ArrayList;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchManager {

	private final ArrayList<String> mSearchKeywordList;
	/**
	 * Index 0 holds the newest entry; addHistory and addHistoryV2 insert at the front and
	 * addHistory evicts from the back.
	 */
	private final LinkedList<String> mSearchHistoryList;//搜索历史的数据结构：双向链表

	private final ArrayList<TopKeySearch> mSearchKeywordListV2;

	/**
	 * Enforced only by addHistory; addHistoryV2 and the loaded history do not check it.
	 */
	private final static int MAX_SUGGESTION_COUNT = 10;

	private SearchManager() {
		mSearchKeywordList = new ArrayList<String>();
		mSearchHistoryList = new LinkedList<String>();
		mSearchKeywordListV2 = new ArrayList<TopKeySearch>();
		
		readSearchKeywords();
		readSearchHistories();
		readSearchKeywordsV2();
	}

	/**
	 * The holder class is initialized on this first access, so the constructor, and its reads from
	 * storage, runs once at that point.
	 */
	public static SearchManager getInstance() {
		return SingleHolder.instance;
	}

	//请求热词
	public static void loadSearchKeywords(){

		// Both requests are fired here without a listener or a returned result; this method does
		// not change the lists.
		TopKeywordsGetRequest mTopKeywordsGetRequest = new TopKeywordsGetRequest( );
		mTopKeywordsGetRequest.get();

		TopKeywordsGetRequestV2 mTopKeywordsGetRequestV2 = new TopKeywordsGetRequestV2( );
		mTopKeywordsGetRequestV2.get( );

	}


	public static class SingleHolder {
		public static SearchManager instance = new SearchManager();

		private SingleHolder() {}
	}

	/**
	 * 读取文件保存的热词
	 */
	private void readSearchKeywords() {

		String keywords = FileUtil.loadString("pref_search_keywords");
		if (TextUtils.isEmpty(keywords)) {
			return;
		}
		// String.split drops trailing empty strings, so "a,b,," yields just "a" and "b".
		String[] keywordArr = keywords.split(",");
		for (int i = 0; i < keywordArr.length; i++) {
		    if(keywordArr[i] != null && (keywordArr[i].contains("sex") || keywordArr[i].contains("dildo") || keywordArr[i].contains("lingerie"))){
		        continue;
            }
			mSearchKeywordList.add(keywordArr[i]);
		}

    }

	private void readSearchKeywordsV2() {

		String keywords = FileUtil.loadString("prefer_search_keywords_v2");
		if (TextUtils.isEmpty(keywords)) {
			return;
		}

		JSONArray array;
		try {
			// A JSONException, for example an element that is not an object, stops the loop, and
			// items already added are kept.
			array = new JSONArray(keywords);
			int length = array.length( );
			for (int i = 0 ; i < length; i++ ) {

				TopKeySearch search = new TopKeySearch( );

				JSONObject item = array.getJSONObject(i);
				// optString returns an empty string when the key is missing, so keywords is never
				// null at the filter below.
				search.keywords = item.optString("keywords");
				search.markRed = item.optBoolean("markRed");
				search.source = item.optString( "source" );

				if(search.keywords != null && (search.keywords.contains("sex") || search.keywords.contains("dildo") || search.keywords.contains("lingerie"))){
					continue;
				}

				mSearchKeywordListV2.add( search );
			}

		}catch( JSONException e ) {
			e.printStackTrace( );
		}

	}

	private void readSearchHistories() {
		String histories = FileUtil.loadString("pref_history");
		if (TextUtils.isEmpty(histories)) {
			return;
		}
		String[] historyArr = histories.split(",");
		for (String history : historyArr) {
			mSearchHistoryList.addLast(history);
		}
	}

	public void writeSearchHistories() {
		if (mSearchHistoryList.size() == 0) {
			FileUtil.saveString("pref_history", "");
			return;
		}
		// Rebuilds the comma-joined form read by readSearchHistories, oldest entry last; an empty
		// list is stored as an empty string.
		StringBuilder sb = new StringBuilder(mSearchHistoryList.getFirst());
		for (int i = 1; i < mSearchHistoryList.size(); i++) {
			sb.append(",");
			sb.append(mSearchHistoryList.get(i));
		}
		FileUtil.saveString("pref_history", sb.toString());
	}
	
	public void addHistory(String history) {

		if (TextUtils.isEmpty(history))
			return;

		// A repeated query is moved to the front instead of being duplicated, and the list size
		// stays the same.
		if (mSearchHistoryList.contains(history)) {
			mSearchHistoryList.remove(history);
			mSearchHistoryList.addFirst(history);
			return;
		} else {
			// When the list holds exactly 10 entries, the oldest is dropped before the new one
			// goes in, keeping 10.
			if (mSearchHistoryList.size() == MAX_SUGGESTION_COUNT) {
				mSearchHistoryList.removeLast();
			}
			mSearchHistoryList.addFirst(history);
		}
	}

	/**
	 * Same move-to-front rule as addHistory, but there is no size limit, so the history can grow
	 * past MAX_SUGGESTION_COUNT.
	 */
	public void addHistoryV2(String history) {


		if (TextUtils.isEmpty(history)) {
			return;
		}

		if (mSearchHistoryList.contains( history )) {
			mSearchHistoryList.remove(history);
			mSearchHistoryList.addFirst(history);
		}else {
			mSearchHistoryList.addFirst( history );
		}

	}

	public LinkedList<String> getSearchHistories() {
		return mSearchHistoryList;
	}

	public ArrayList<String> getSearchKeywords() {
		return mSearchKeywordList;
	}

	public ArrayList<TopKeySearch> getSearchKeywordsV2() {
		return mSearchKeywordListV2;
	}

	public void removeHistory(String expression) {
		if (TextUtils.isEmpty(expression)) {
			return;
		}
		// Removes only the first matching entry; an entry that is not present is ignored.
		mSearchHistoryList.remove(expression);
	}

	public void removeAllHistory() {
		mSearchHistoryList.clear();
	}
}
